/*
 * Holds typed references to the more-challenges layout: a fragment container and an included
 * toolbar under a LinearLayoutCompat root. inflate creates the layout unattached and passes it to
 * bind. bind finds each child by id in a fixed order and throws a NullPointerException naming the
 * first one missing.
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

import com.sellelia.paid.R;

/**
 * Typed references to the views of R.layout.activity_more_challenges.
 */
public final class ActivityMoreChallengesBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FragmentContainerView containerMoreChallenges;

  /**
   * Binding of the included toolbar layout, not the toolbar view itself.
   */
  @NonNull
  public final LayoutToolbarBinding tlMoreChallenges;

  private ActivityMoreChallengesBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FragmentContainerView containerMoreChallenges,
      @NonNull LayoutToolbarBinding tlMoreChallenges) {
    this.rootView = rootView;
    this.containerMoreChallenges = containerMoreChallenges;
    this.tlMoreChallenges = tlMoreChallenges;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreChallengesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreChallengesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout params; the view is attached below, and only if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_more_challenges, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreChallengesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up before the toolbar, so this id is the one reported when both views are absent.
      id = R.id.container_more_challenges;
      FragmentContainerView containerMoreChallenges = ViewBindings.findChildViewById(rootView, id);
      if (containerMoreChallenges == null) {
        break missingId;
      }

      id = R.id.tl_more_challenges;
      View tlMoreChallenges = ViewBindings.findChildViewById(rootView, id);
      if (tlMoreChallenges == null) {
        break missingId;
      }
      // Wraps the included toolbar, so its inner views are reached through tlMoreChallenges.
      LayoutToolbarBinding binding_tlMoreChallenges = LayoutToolbarBinding.bind(tlMoreChallenges);

      return new ActivityMoreChallengesBinding((LinearLayoutCompat) rootView, containerMoreChallenges, binding_tlMoreChallenges);
    }
    // id is left at the failed lookup, here either container_more_challenges or
    // tl_more_challenges.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
