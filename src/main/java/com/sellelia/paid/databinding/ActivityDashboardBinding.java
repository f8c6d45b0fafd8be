/*
 * Binds the activity_dashboard layout. It exposes a bottom navigation bar, a fragment container,
 * four indicator RelativeLayouts, a toolbar holder and two included toolbar layouts, each wrapped
 * by its own binding class. Both inflate overloads route through bind, which checks the IDs one
 * after another and throws on the first one that is absent. The root RelativeLayout is stored
 * twice: as the private root returned by getRoot and as the public rootView field.
 */
package com.sellelia.paid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sellelia.paid.R;

public final class ActivityDashboardBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same cast view both here and to rootView.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final RelativeLayout rlDiscoverIndicator;

  @NonNull
  public final RelativeLayout rlSecretLabIndicator;

  @NonNull
  public final RelativeLayout rlSoloIndicator;

  @NonNull
  public final RelativeLayout rlSquadIndicator;

  @NonNull
  public final RelativeLayout rlToolbar;

  /**
   * Not looked up by ID: bind fills it with the root view itself, so rootView and getRoot() refer
   * to the same object.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Wraps the include at tl_home_2 with LayoutToolbarBinding; toolbarHome below uses
   * LayoutToolbar2Binding instead, so each include must contain the layout its binding class
   * expects.
   */
  @NonNull
  public final LayoutToolbarBinding tlHome2;

  @NonNull
  public final LayoutToolbar2Binding toolbarHome;

  private ActivityDashboardBinding(@NonNull RelativeLayout root,
      @NonNull BottomNavigationView bottomNavigation, @NonNull FragmentContainerView container,
      @NonNull RelativeLayout rlDiscoverIndicator, @NonNull RelativeLayout rlSecretLabIndicator,
      @NonNull RelativeLayout rlSoloIndicator, @NonNull RelativeLayout rlSquadIndicator,
      @NonNull RelativeLayout rlToolbar, @NonNull RelativeLayout rootView,
      @NonNull LayoutToolbarBinding tlHome2, @NonNull LayoutToolbar2Binding toolbarHome) {
    this.root = root;
    this.bottomNavigation = bottomNavigation;
    this.container = container;
    this.rlDiscoverIndicator = rlDiscoverIndicator;
    this.rlSecretLabIndicator = rlSecretLabIndicator;
    this.rlSoloIndicator = rlSoloIndicator;
    this.rlSquadIndicator = rlSquadIndicator;
    this.rlToolbar = rlToolbar;
    this.rootView = rootView;
    this.tlHome2 = tlHome2;
    this.toolbarHome = toolbarHome;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false gives parent-specific layout params while returning the
    // layout's own top view; manual attaching below requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // The lookups begin with bottom_navigation, so when it and later views are all missing, only
    // bottom_navigation is named in the exception.
    missingId: {
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, R.id.bottom_navigation);
      if (bottomNavigation == null) {
        id = R.id.bottom_navigation;
        break missingId;
      }

      FragmentContainerView container = ViewBindings.findChildViewById(rootView, R.id.container);
      if (container == null) {
        id = R.id.container;
        break missingId;
      }

      RelativeLayout rlDiscoverIndicator = ViewBindings.findChildViewById(rootView, R.id.rl_discover_indicator);
      if (rlDiscoverIndicator == null) {
        id = R.id.rl_discover_indicator;
        break missingId;
      }

      RelativeLayout rlSecretLabIndicator = ViewBindings.findChildViewById(rootView, R.id.rl_secret_lab_indicator);
      if (rlSecretLabIndicator == null) {
        id = R.id.rl_secret_lab_indicator;
        break missingId;
      }

      RelativeLayout rlSoloIndicator = ViewBindings.findChildViewById(rootView, R.id.rl_solo_indicator);
      if (rlSoloIndicator == null) {
        id = R.id.rl_solo_indicator;
        break missingId;
      }

      RelativeLayout rlSquadIndicator = ViewBindings.findChildViewById(rootView, R.id.rl_squad_indicator);
      if (rlSquadIndicator == null) {
        id = R.id.rl_squad_indicator;
        break missingId;
      }

      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, R.id.rl_toolbar);
      if (rlToolbar == null) {
        id = R.id.rl_toolbar;
        break missingId;
      }

      // This cast runs before the toolbar lookups, so a root that is not a RelativeLayout throws
      // ClassCastException even when tl_home_2 or toolbar_home is also absent.
      RelativeLayout rootView1 = (RelativeLayout) rootView;
      View tlHome2 = ViewBindings.findChildViewById(rootView, R.id.tl_home_2);
      if (tlHome2 == null) {
        id = R.id.tl_home_2;
        break missingId;
      }
      LayoutToolbarBinding binding_tlHome2 = LayoutToolbarBinding.bind(tlHome2);

      View toolbarHome = ViewBindings.findChildViewById(rootView, R.id.toolbar_home);
      if (toolbarHome == null) {
        id = R.id.toolbar_home;
        break missingId;
      }
      // Any exception from the nested bind escapes directly and does not go through the missing-ID
      // message below.
      LayoutToolbar2Binding binding_toolbarHome = LayoutToolbar2Binding.bind(toolbarHome);

      return new ActivityDashboardBinding((RelativeLayout) rootView, bottomNavigation, container,
          rlDiscoverIndicator, rlSecretLabIndicator, rlSoloIndicator, rlSquadIndicator, rlToolbar,
          rootView1, binding_tlHome2, binding_toolbarHome);
    }
    // For example, a missing toolbar_home produces a message ending in :id/toolbar_home, which is
    // reached only after every earlier check has passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
