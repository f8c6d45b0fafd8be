/*
 * Binds a list cell laid out under a RelativeLayout root and exposes its card, round image and two
 * text views as final fields. inflate reads R.layout.more_challenges_activity_cell and passes the
 * root to bind. bind resolves the four children in order and builds the binding only if all of
 * them exist; otherwise it throws with the first missing id.
 */
package com.sellelia.paid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.sellelia.paid.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class MoreChallengesActivityCellBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the inflated root to RelativeLayout, so binding any other root
   * type throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView cvMoreChallengeCell;

  @NonNull
  public final CircleImageView ivImageMoreChallenge;

  @NonNull
  public final AppCompatTextView tvEpicWinChallenge;

  @NonNull
  public final AppCompatTextView tvTitleChallenge;

  private MoreChallengesActivityCellBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView cvMoreChallengeCell,
      @NonNull CircleImageView ivImageMoreChallenge,
      @NonNull AppCompatTextView tvEpicWinChallenge,
      @NonNull AppCompatTextView tvTitleChallenge) {
    this.rootView = rootView;
    this.cvMoreChallengeCell = cvMoreChallengeCell;
    this.ivImageMoreChallenge = ivImageMoreChallenge;
    this.tvEpicWinChallenge = tvEpicWinChallenge;
    this.tvTitleChallenge = tvTitleChallenge;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreChallengesActivityCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreChallengesActivityCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; adding to it happens below, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.more_challenges_activity_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreChallengesActivityCellBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Each id is written before its lookup so the exit path reports the view that failed; with the
    // card and image present but tv_epic_win_challenge absent, id holds R.id.tv_epic_win_challenge
    // and tv_title_challenge is never searched.
    missingId: {
      id = R.id.cv_more_challenge_cell;
      MaterialCardView cvMoreChallengeCell = ViewBindings.findChildViewById(rootView, id);
      if (cvMoreChallengeCell == null) {
        break missingId;
      }

      id = R.id.iv_image_more_challenge;
      CircleImageView ivImageMoreChallenge = ViewBindings.findChildViewById(rootView, id);
      if (ivImageMoreChallenge == null) {
        break missingId;
      }

      id = R.id.tv_epic_win_challenge;
      AppCompatTextView tvEpicWinChallenge = ViewBindings.findChildViewById(rootView, id);
      if (tvEpicWinChallenge == null) {
        break missingId;
      }

      id = R.id.tv_title_challenge;
      AppCompatTextView tvTitleChallenge = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleChallenge == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views, which is what backs the
      // NonNull fields.
      return new MoreChallengesActivityCellBinding((RelativeLayout) rootView, cvMoreChallengeCell,
          ivImageMoreChallenge, tvEpicWinChallenge, tvTitleChallenge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, e.g.
    // "com.sellelia.paid:id/tv_title_challenge".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
