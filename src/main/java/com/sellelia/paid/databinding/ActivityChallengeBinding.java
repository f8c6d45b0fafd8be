/*
 * Holds typed references to the challenge screen's layout: a fragment container and an included
 * toolbar. inflate creates the layout, and bind looks up both children by id. If one is not found,
 * bind throws a NullPointerException with the resource name of the first missing one.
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
 * Typed references to the views of R.layout.activity_challenge.
 */
public final class ActivityChallengeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The container that hosts the screen's fragment; this class only finds it and adds no fragment.
   */
  @NonNull
  public final FragmentContainerView containerChallenge;

  @NonNull
  public final LayoutToolbarBinding tlChallenges;

  private ActivityChallengeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FragmentContainerView containerChallenge,
      @NonNull LayoutToolbarBinding tlChallenges) {
    this.rootView = rootView;
    this.containerChallenge = containerChallenge;
    this.tlChallenges = tlChallenges;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_challenge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChallengeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is looked up first, so when both views are missing the error names
      // container_challenge.
      id = R.id.container_challenge;
      FragmentContainerView containerChallenge = ViewBindings.findChildViewById(rootView, id);
      if (containerChallenge == null) {
        break missingId;
      }

      id = R.id.tl_challenges;
      View tlChallenges = ViewBindings.findChildViewById(rootView, id);
      if (tlChallenges == null) {
        break missingId;
      }
      // The toolbar is an included layout, so its view is wrapped in LayoutToolbarBinding and
      // exposed as tlChallenges.
      LayoutToolbarBinding binding_tlChallenges = LayoutToolbarBinding.bind(tlChallenges);

      return new ActivityChallengeBinding((LinearLayoutCompat) rootView, containerChallenge, binding_tlChallenges);
    }
    // id still holds the value from the failed lookup, which getResourceName turns into a readable
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
