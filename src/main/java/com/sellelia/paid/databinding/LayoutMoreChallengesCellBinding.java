/*
 * Holds typed references to the views of a challenge cell layout: a card, a circular image and a
 * title text, under a RelativeLayout root. inflate creates the view tree from the layout resource,
 * optionally attaches it to a parent, then hands it to bind. bind looks up each child by id in a
 * fixed order and either returns a holder with every field set or throws. Each holder keeps
 * references into one inflated tree and shares no state with other instances.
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

public final class LayoutMoreChallengesCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView cvMoreChallengeCell;

  @NonNull
  public final CircleImageView ivImageMoreChallenge;

  @NonNull
  public final AppCompatTextView tvTitleChallenge;

  /**
   * Private, so instances only come from bind, which has already rejected any missing child before
   * calling this.
   */
  private LayoutMoreChallengesCellBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView cvMoreChallengeCell,
      @NonNull CircleImageView ivImageMoreChallenge, @NonNull AppCompatTextView tvTitleChallenge) {
    this.rootView = rootView;
    this.cvMoreChallengeCell = cvMoreChallengeCell;
    this.ivImageMoreChallenge = ivImageMoreChallenge;
    this.tvTitleChallenge = tvTitleChallenge;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMoreChallengesCellBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates without a parent, so the root gets no parent-derived
    // layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMoreChallengesCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the inflater return the layout's own root rather
    // than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.layout_more_challenges_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMoreChallengesCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run card, image, then title. The first null breaks out and skips the rest, so only
      // one missing id is reported even if several are absent.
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

      id = R.id.tv_title_challenge;
      AppCompatTextView tvTitleChallenge = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleChallenge == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout. Any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new LayoutMoreChallengesCellBinding((RelativeLayout) rootView, cvMoreChallengeCell,
          ivImageMoreChallenge, tvTitleChallenge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
