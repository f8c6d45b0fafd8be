/*
 * Gives typed access to the layout_challenge_cell_nested_solo layout: a relative root containing a
 * card, three image views, a linear row, two nested relative layouts, a SwipeLayout and three text
 * views. Both inflate overloads build the tree and end in bind. bind resolves eleven ids below the
 * root in alphabetical order and stops at the first one absent, throwing a NullPointerException
 * that names it. When every child is found, bind casts the root to RelativeLayout. Every field of
 * a returned binding is therefore set and stays tied to that one tree.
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
import com.zerobranch.layout.SwipeLayout;

public final class LayoutChallengeCellNestedSoloBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView cvEmptyCard;

  @NonNull
  public final AppCompatImageView ivDeleteActivity;

  @NonNull
  public final AppCompatImageView ivEditActivity;

  @NonNull
  public final AppCompatImageView ivPlaySolo;

  @NonNull
  public final LinearLayoutCompat llArchiveSolo;

  /**
   * Both RelativeLayout fields are lookups of descendants and are separate views from rootView,
   * which is also a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlNestedCellChallnege;

  @NonNull
  public final RelativeLayout rlRightView;

  /**
   * The SwipeLayout type comes from the com.zerobranch.layout library; the view with id
   * swipe_layout must be that class or a subclass, or bind fails with a ClassCastException at its
   * lookup.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final AppCompatTextView tvEmptyCardTitle;

  @NonNull
  public final AppCompatTextView tvSeeAll;

  @NonNull
  public final AppCompatTextView tvTitleActivitySolo;

  private LayoutChallengeCellNestedSoloBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView cvEmptyCard, @NonNull AppCompatImageView ivDeleteActivity,
      @NonNull AppCompatImageView ivEditActivity, @NonNull AppCompatImageView ivPlaySolo,
      @NonNull LinearLayoutCompat llArchiveSolo, @NonNull RelativeLayout rlNestedCellChallnege,
      @NonNull RelativeLayout rlRightView, @NonNull SwipeLayout swipeLayout,
      @NonNull AppCompatTextView tvEmptyCardTitle, @NonNull AppCompatTextView tvSeeAll,
      @NonNull AppCompatTextView tvTitleActivitySolo) {
    this.rootView = rootView;
    this.cvEmptyCard = cvEmptyCard;
    this.ivDeleteActivity = ivDeleteActivity;
    this.ivEditActivity = ivEditActivity;
    this.ivPlaySolo = ivPlaySolo;
    this.llArchiveSolo = llArchiveSolo;
    this.rlNestedCellChallnege = rlNestedCellChallnege;
    this.rlRightView = rlRightView;
    this.swipeLayout = swipeLayout;
    this.tvEmptyCardTitle = tvEmptyCardTitle;
    this.tvSeeAll = tvSeeAll;
    this.tvTitleActivitySolo = tvTitleActivitySolo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChallengeCellNestedSoloBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not applied, since the inflater has no
    // container to build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChallengeCellNestedSoloBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching returns this layout's own root with layout params built for
    // parent; the addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.layout_challenge_cell_nested_solo, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChallengeCellNestedSoloBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // Eleven lookups follow, alphabetical by id name; with cv_empty_card present but
      // iv_edit_activity and tv_see_all both absent, the method breaks at iv_edit_activity and
      // never checks tv_see_all.
      id = R.id.cv_empty_card;
      MaterialCardView cvEmptyCard = ViewBindings.findChildViewById(rootView, id);
      if (cvEmptyCard == null) {
        break missingId;
      }

      id = R.id.iv_delete_activity;
      AppCompatImageView ivDeleteActivity = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteActivity == null) {
        break missingId;
      }

      id = R.id.iv_edit_activity;
      AppCompatImageView ivEditActivity = ViewBindings.findChildViewById(rootView, id);
      if (ivEditActivity == null) {
        break missingId;
      }

      id = R.id.iv_play_solo;
      AppCompatImageView ivPlaySolo = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaySolo == null) {
        break missingId;
      }

      id = R.id.ll_archive_solo;
      LinearLayoutCompat llArchiveSolo = ViewBindings.findChildViewById(rootView, id);
      if (llArchiveSolo == null) {
        break missingId;
      }

      id = R.id.rl_nested_cell_challnege;
      RelativeLayout rlNestedCellChallnege = ViewBindings.findChildViewById(rootView, id);
      if (rlNestedCellChallnege == null) {
        break missingId;
      }

      id = R.id.rl_right_view;
      RelativeLayout rlRightView = ViewBindings.findChildViewById(rootView, id);
      if (rlRightView == null) {
        break missingId;
      }

      // swipe_layout is looked up like any other child, so the SwipeLayout must sit below the root
      // rather than be the root itself.
      id = R.id.swipe_layout;
      SwipeLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tv_empty_card_title;
      AppCompatTextView tvEmptyCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyCardTitle == null) {
        break missingId;
      }

      id = R.id.tv_see_all;
      AppCompatTextView tvSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAll == null) {
        break missingId;
      }

      id = R.id.tv_title_activity_solo;
      AppCompatTextView tvTitleActivitySolo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleActivitySolo == null) {
        break missingId;
      }

      // The cast comes after all eleven lookups, so a root that is not a RelativeLayout fails with
      // a ClassCastException only when every child was found.
      return new LayoutChallengeCellNestedSoloBinding((RelativeLayout) rootView, cvEmptyCard,
          ivDeleteActivity, ivEditActivity, ivPlaySolo, llArchiveSolo, rlNestedCellChallnege,
          rlRightView, swipeLayout, tvEmptyCardTitle, tvSeeAll, tvTitleActivitySolo);
    }
    // The name has the form package:type/entry, e.g. com.sellelia.paid:id/swipe_layout when
    // that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
