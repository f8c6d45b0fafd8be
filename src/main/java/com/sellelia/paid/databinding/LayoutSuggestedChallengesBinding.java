/*
 * Binds the layout_suggested_challenges layout, a RelativeLayout root with four required children:
 * a MaterialCardView, a CircleImageView, an AppCompatImageView and an AppCompatTextView. The
 * inflate overloads build the tree and pass its root to bind. bind checks the four ids in a fixed
 * order and throws naming the first one absent. Otherwise it hands the root and the four children
 * to the private constructor, so a returned binding never holds a null field.
 */
package com.sellelia.paid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.sellelia.paid.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutSuggestedChallengesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView cvActiveSquads;

  /**
   * Declared as the CircleImageView class from the de.hdodenhof circleimageview library, so the
   * view carrying iv_image_active_squad must be that class or a subclass.
   */
  @NonNull
  public final CircleImageView ivImageActiveSquad;

  @NonNull
  public final AppCompatImageView ivPlaySuggested;

  @NonNull
  public final AppCompatTextView tvSubTitleActiveSquad;

  /**
   * Only stores its arguments; bind has already checked that each child is present.
   */
  private LayoutSuggestedChallengesBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView cvActiveSquads, @NonNull CircleImageView ivImageActiveSquad,
      @NonNull AppCompatImageView ivPlaySuggested,
      @NonNull AppCompatTextView tvSubTitleActiveSquad) {
    this.rootView = rootView;
    this.cvActiveSquads = cvActiveSquads;
    this.ivImageActiveSquad = ivImageActiveSquad;
    this.ivPlaySuggested = ivPlaySuggested;
    this.tvSubTitleActiveSquad = tvSubTitleActiveSquad;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSuggestedChallengesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is not attached and has no layout params created from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSuggestedChallengesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the layout root, and the parent, if any, only shapes its
    // layout params. Returning the parent instead would break the RelativeLayout cast in bind.
    View root = inflater.inflate(R.layout.layout_suggested_challenges, parent, false);
    if (attachToParent) {
      // A true flag with a null parent reaches addView on null, so callers pairing them must
      // supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSuggestedChallengesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cv_active_squads;
      // Searches the root's children and their descendants, but never the root itself.
      MaterialCardView cvActiveSquads = ViewBindings.findChildViewById(rootView, id);
      if (cvActiveSquads == null) {
        break missingId;
      }

      id = R.id.iv_image_active_squad;
      // The assignment casts to CircleImageView. A different view class under this id fails with a
      // ClassCastException here, not with the missing-id message.
      CircleImageView ivImageActiveSquad = ViewBindings.findChildViewById(rootView, id);
      if (ivImageActiveSquad == null) {
        break missingId;
      }

      id = R.id.iv_play_suggested;
      AppCompatImageView ivPlaySuggested = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaySuggested == null) {
        break missingId;
      }

      id = R.id.tv_sub_title_active_squad;
      AppCompatTextView tvSubTitleActiveSquad = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitleActiveSquad == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; another root type throws a ClassCastException after all
      // four lookups have already succeeded.
      return new LayoutSuggestedChallengesBinding((RelativeLayout) rootView, cvActiveSquads,
          ivImageActiveSquad, ivPlaySuggested, tvSubTitleActiveSquad);
    }
    // Example: with cv_active_squads present and both iv_image_active_squad and iv_play_suggested
    // absent, the break comes at the second check, so the message names iv_image_active_squad.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
