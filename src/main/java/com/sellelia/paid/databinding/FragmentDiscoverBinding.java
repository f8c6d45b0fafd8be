/*
 * Binds the discover screen: inflate builds R.layout.fragment_discover, and bind resolves a
 * FragmentContainerView, a MaterialCardView and a TabLayout under a LinearLayoutCompat root. The
 * binding only holds these references in final fields. It adds no tabs, commits no fragments and
 * ties no tab to any container content.
 */
package com.sellelia.paid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.sellelia.paid.R;

public final class FragmentDiscoverBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FragmentContainerView containerDiscover;

  /**
   * Looked up separately from tabDiscover, so both IDs must exist in the layout for bind to
   * succeed.
   */
  @NonNull
  public final MaterialCardView cvTabDiscover;

  @NonNull
  public final TabLayout tabDiscover;

  private FragmentDiscoverBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FragmentContainerView containerDiscover, @NonNull MaterialCardView cvTabDiscover,
      @NonNull TabLayout tabDiscover) {
    this.rootView = rootView;
    this.containerDiscover = containerDiscover;
    this.cvTabDiscover = cvTabDiscover;
    this.tabDiscover = tabDiscover;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so no layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done below with addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_discover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoverBinding bind(@NonNull View rootView) {
    // Records each ID before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.container_discover;
      FragmentContainerView containerDiscover = ViewBindings.findChildViewById(rootView, id);
      if (containerDiscover == null) {
        break missingId;
      }

      id = R.id.cv_tab_discover;
      MaterialCardView cvTabDiscover = ViewBindings.findChildViewById(rootView, id);
      if (cvTabDiscover == null) {
        break missingId;
      }

      id = R.id.tab_discover;
      TabLayout tabDiscover = ViewBindings.findChildViewById(rootView, id);
      if (tabDiscover == null) {
        break missingId;
      }

      // If container_discover exists but cv_tab_discover does not, the block is left with id set
      // to cv_tab_discover, and tab_discover is never searched. Success also requires a
      // LinearLayoutCompat root for this cast.
      return new FragmentDiscoverBinding((LinearLayoutCompat) rootView, containerDiscover,
          cvTabDiscover, tabDiscover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
