/*
 * Gives typed access to the layout_active_sqaud_discover layout: a relative root holding a card,
 * an image, a linear row and four text views. Both inflate overloads build the tree and end in
 * bind, which resolves each id below the root and stops at the first one not found, reporting it
 * in a NullPointerException. When every child is found, bind casts the root to RelativeLayout. No
 * field is reassigned after construction, so a binding stays tied to one inflated tree.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.sellelia.paid.R;

public final class LayoutActiveSqaudDiscoverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView cvActiveSquads;

  @NonNull
  public final AppCompatImageView ivImageActiveSquad;

  /**
   * The view with id ll_start_date_active must be a LinearLayoutCompat; otherwise the assignment
   * in bind fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat llStartDateActive;

  @NonNull
  public final AppCompatTextView tvBodyActiveSquad;

  @NonNull
  public final AppCompatTextView tvStartDateChallenge;

  @NonNull
  public final AppCompatTextView tvSubTitleActiveSquad;

  @NonNull
  public final AppCompatTextView tvTitleActiveSquad;

  private LayoutActiveSqaudDiscoverBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView cvActiveSquads, @NonNull AppCompatImageView ivImageActiveSquad,
      @NonNull LinearLayoutCompat llStartDateActive, @NonNull AppCompatTextView tvBodyActiveSquad,
      @NonNull AppCompatTextView tvStartDateChallenge,
      @NonNull AppCompatTextView tvSubTitleActiveSquad,
      @NonNull AppCompatTextView tvTitleActiveSquad) {
    this.rootView = rootView;
    this.cvActiveSquads = cvActiveSquads;
    this.ivImageActiveSquad = ivImageActiveSquad;
    this.llStartDateActive = llStartDateActive;
    this.tvBodyActiveSquad = tvBodyActiveSquad;
    this.tvStartDateChallenge = tvStartDateChallenge;
    this.tvSubTitleActiveSquad = tvSubTitleActiveSquad;
    this.tvTitleActiveSquad = tvTitleActiveSquad;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActiveSqaudDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActiveSqaudDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false returns this layout's own root, with layout params
    // built for parent, rather than parent; attaching happens in the next step if asked.
    View root = inflater.inflate(R.layout.layout_active_sqaud_discover, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActiveSqaudDiscoverBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id name, and the first missing id ends the search; if
      // both tv_body_active_squad and tv_title_active_squad were absent, only tv_body_active_squad
      // would be named in the exception.
      id = R.id.cv_active_squads;
      MaterialCardView cvActiveSquads = ViewBindings.findChildViewById(rootView, id);
      if (cvActiveSquads == null) {
        break missingId;
      }

      id = R.id.iv_image_active_squad;
      AppCompatImageView ivImageActiveSquad = ViewBindings.findChildViewById(rootView, id);
      if (ivImageActiveSquad == null) {
        break missingId;
      }

      id = R.id.ll_start_date_active;
      LinearLayoutCompat llStartDateActive = ViewBindings.findChildViewById(rootView, id);
      if (llStartDateActive == null) {
        break missingId;
      }

      id = R.id.tv_body_active_squad;
      AppCompatTextView tvBodyActiveSquad = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyActiveSquad == null) {
        break missingId;
      }

      id = R.id.tv_start_date_challenge;
      AppCompatTextView tvStartDateChallenge = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDateChallenge == null) {
        break missingId;
      }

      id = R.id.tv_sub_title_active_squad;
      AppCompatTextView tvSubTitleActiveSquad = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitleActiveSquad == null) {
        break missingId;
      }

      id = R.id.tv_title_active_squad;
      AppCompatTextView tvTitleActiveSquad = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleActiveSquad == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a RelativeLayout gives a
      // ClassCastException only when every child was found.
      return new LayoutActiveSqaudDiscoverBinding((RelativeLayout) rootView, cvActiveSquads,
          ivImageActiveSquad, llStartDateActive, tvBodyActiveSquad, tvStartDateChallenge,
          tvSubTitleActiveSquad, tvTitleActiveSquad);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
