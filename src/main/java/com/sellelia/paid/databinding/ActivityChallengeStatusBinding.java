/*
 * Binds the activity_challenge_status layout, exposing a fragment container and an included
 * toolbar as typed fields over a LinearLayoutCompat root. The inflate overloads create the tree
 * and delegate to bind. bind looks up each required view in field order, stops at the first one
 * that is absent, and reports that ID in a NullPointerException.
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

public final class ActivityChallengeStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FragmentContainerView containerChallengeStatus;

  @NonNull
  public final LayoutToolbarBinding tlChallengeStatus;

  private ActivityChallengeStatusBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FragmentContainerView containerChallengeStatus,
      @NonNull LayoutToolbarBinding tlChallengeStatus) {
    this.rootView = rootView;
    this.containerChallengeStatus = containerChallengeStatus;
    this.tlChallengeStatus = tlChallengeStatus;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChallengeStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChallengeStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_challenge_status, parent, false);
    // Passing true requires a non-null parent, since addView is then called on it; the
    // one-argument inflate sidesteps this by passing null together with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChallengeStatusBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      FragmentContainerView containerChallengeStatus = ViewBindings.findChildViewById(rootView, R.id.container_challenge_status);
      // The container is checked first, so when both views are absent only
      // container_challenge_status is named in the exception.
      if (containerChallengeStatus == null) {
        id = R.id.container_challenge_status;
        break missingId;
      }

      View tlChallengeStatus = ViewBindings.findChildViewById(rootView, R.id.tl_challenge_status);
      if (tlChallengeStatus == null) {
        id = R.id.tl_challenge_status;
        break missingId;
      }
      // The toolbar is looked up as a plain View and then wrapped in its own binding, so its inner
      // widgets are reached through tlChallengeStatus rather than through this class.
      LayoutToolbarBinding binding_tlChallengeStatus = LayoutToolbarBinding.bind(tlChallengeStatus);

      // The cast assumes the layout's top view is a LinearLayoutCompat; any other root type passes
      // every lookup and then fails here with ClassCastException.
      return new ActivityChallengeStatusBinding((LinearLayoutCompat) rootView,
          containerChallengeStatus, binding_tlChallengeStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
