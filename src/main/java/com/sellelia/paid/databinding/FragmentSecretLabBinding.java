/*
 * Binds the fragment_secret_lab layout, which has a LinearLayoutCompat root and nine required
 * child views, including a tab bar, a fragment container and a circular image view. Both inflate
 * overloads end in bind, so every way of obtaining an instance checks all nine ids. bind resolves
 * the ids in a fixed order and stops at the first miss, then reports that id's resource name in a
 * NullPointerException. On success the views are stored in final public fields that are set once
 * in the constructor.
 */
package com.sellelia.paid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.sellelia.paid.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Layout Binding class for fragment_secret_lab.xml layout file.
 **/
public final class FragmentSecretLabBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * This holds the container view itself; any fragment placed in it is managed outside this
   * binding.
   */
  @NonNull
  public final FragmentContainerView containerSoloPlay;

  /**
   * The type comes from the circleimageview library, so the layout must declare that class or a
   * subclass under this id.
   */
  @NonNull
  public final CircleImageView ivProfileSquadPlay;

  @NonNull
  public final RelativeLayout rlCircleSquad;

  @NonNull
  public final RelativeLayout rlImageSecret;

  @NonNull
  public final RelativeLayout rlNoProfileSquad;

  @NonNull
  public final TabLayout tabSoloPlay;

  @NonNull
  public final AppCompatTextView tvNameSecret;

  @NonNull
  public final AppCompatTextView tvProfileSquad;

  @NonNull
  public final AppCompatTextView tvStreakValue;

  /**
   * Each argument is non-null, because bind calls this only after every lookup has returned a
   * view.
   */
  private FragmentSecretLabBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FragmentContainerView containerSoloPlay,
      @NonNull CircleImageView ivProfileSquadPlay, @NonNull RelativeLayout rlCircleSquad,
      @NonNull RelativeLayout rlImageSecret, @NonNull RelativeLayout rlNoProfileSquad,
      @NonNull TabLayout tabSoloPlay, @NonNull AppCompatTextView tvNameSecret,
      @NonNull AppCompatTextView tvProfileSquad, @NonNull AppCompatTextView tvStreakValue) {
    this.rootView = rootView;
    this.containerSoloPlay = containerSoloPlay;
    this.ivProfileSquadPlay = ivProfileSquadPlay;
    this.rlCircleSquad = rlCircleSquad;
    this.rlImageSecret = rlImageSecret;
    this.rlNoProfileSquad = rlNoProfileSquad;
    this.tabSoloPlay = tabSoloPlay;
    this.tvNameSecret = tvNameSecret;
    this.tvProfileSquad = tvProfileSquad;
    this.tvStreakValue = tvStreakValue;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecretLabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecretLabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater builds the tree without attaching it. Attaching separately keeps root pointing
    // at the layout's own root, which bind casts to LinearLayoutCompat.
    View root = inflater.inflate(R.layout.fragment_secret_lab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecretLabBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the first missing view.
    int id;
    // Each lookup sets id before searching, so the value left behind on a break always belongs to
    // the view that failed. Views found earlier are simply dropped.
    missingId: {
      id = R.id.container_solo_play;
      // The local variable's type forces a cast on the view that findChildViewById returns. A view
      // of another class with this id throws ClassCastException here instead of reaching the
      // missing-id message.
      FragmentContainerView containerSoloPlay = ViewBindings.findChildViewById(rootView, id);
      if (containerSoloPlay == null) {
        break missingId;
      }

      id = R.id.iv_profile_squad_play;
      CircleImageView ivProfileSquadPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileSquadPlay == null) {
        break missingId;
      }

      id = R.id.rl_circle_squad;
      RelativeLayout rlCircleSquad = ViewBindings.findChildViewById(rootView, id);
      if (rlCircleSquad == null) {
        break missingId;
      }

      id = R.id.rl_image_secret;
      RelativeLayout rlImageSecret = ViewBindings.findChildViewById(rootView, id);
      if (rlImageSecret == null) {
        break missingId;
      }

      id = R.id.rl_no_profile_squad;
      RelativeLayout rlNoProfileSquad = ViewBindings.findChildViewById(rootView, id);
      if (rlNoProfileSquad == null) {
        break missingId;
      }

      id = R.id.tab_solo_play;
      TabLayout tabSoloPlay = ViewBindings.findChildViewById(rootView, id);
      if (tabSoloPlay == null) {
        break missingId;
      }

      id = R.id.tv_name_secret;
      AppCompatTextView tvNameSecret = ViewBindings.findChildViewById(rootView, id);
      if (tvNameSecret == null) {
        break missingId;
      }

      id = R.id.tv_profile_squad;
      AppCompatTextView tvProfileSquad = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileSquad == null) {
        break missingId;
      }

      id = R.id.tv_streak_value;
      AppCompatTextView tvStreakValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStreakValue == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The root cast still fails if the view passed
      // to bind is not a LinearLayoutCompat.
      return new FragmentSecretLabBinding((LinearLayoutCompat) rootView, containerSoloPlay,
          ivProfileSquadPlay, rlCircleSquad, rlImageSecret, rlNoProfileSquad, tabSoloPlay,
          tvNameSecret, tvProfileSquad, tvStreakValue);
    }
    // For example, if only rl_no_profile_squad and tv_streak_value are absent, the search stops at
    // rl_no_profile_squad. That is the fifth check, so the message names it, and the last four
    // lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
