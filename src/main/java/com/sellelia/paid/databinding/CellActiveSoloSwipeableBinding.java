/*
 * Holds typed references to the eleven child views of the cell_active_solo_swipeable layout under
 * its RelativeLayout root. These are a SwipeLayout, two cards, a circular image, two
 * LinearLayoutCompats, one RelativeLayout and four text views. inflate builds the tree and hands
 * it to bind. bind looks up each id in a fixed order and either returns a fully filled instance or
 * throws, so a binding that is returned never holds a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.sellelia.paid.R;
import com.zerobranch.layout.SwipeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CellActiveSoloSwipeableBinding implements ViewBinding {
  /**
   * The top of the inflated tree; getRoot returns this same object, and it is the view a caller
   * adds to a list or parent.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView cvActiveSquads;

  @NonNull
  public final MaterialCardView cvDragSolo;

  @NonNull
  public final CircleImageView ivImageActiveSquad;

  @NonNull
  public final LinearLayoutCompat llArchiveSolo;

  @NonNull
  public final LinearLayoutCompat llStartDateActive;

  @NonNull
  public final RelativeLayout rlRightView;

  /**
   * Found with the same child search as the other views, which looks only below the root; the
   * swipe_layout id must therefore sit on a descendant, not on the root itself.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final AppCompatTextView tvDatePrefix;

  @NonNull
  public final AppCompatTextView tvStartDateChallenge;

  @NonNull
  public final AppCompatTextView tvSubTitleActiveSquad;

  @NonNull
  public final AppCompatTextView tvTitleActiveSquad;

  /**
   * Reached only from bind after all eleven lookups have succeeded, so every argument is non-null.
   */
  private CellActiveSoloSwipeableBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView cvActiveSquads, @NonNull MaterialCardView cvDragSolo,
      @NonNull CircleImageView ivImageActiveSquad, @NonNull LinearLayoutCompat llArchiveSolo,
      @NonNull LinearLayoutCompat llStartDateActive, @NonNull RelativeLayout rlRightView,
      @NonNull SwipeLayout swipeLayout, @NonNull AppCompatTextView tvDatePrefix,
      @NonNull AppCompatTextView tvStartDateChallenge,
      @NonNull AppCompatTextView tvSubTitleActiveSquad,
      @NonNull AppCompatTextView tvTitleActiveSquad) {
    this.rootView = rootView;
    this.cvActiveSquads = cvActiveSquads;
    this.cvDragSolo = cvDragSolo;
    this.ivImageActiveSquad = ivImageActiveSquad;
    this.llArchiveSolo = llArchiveSolo;
    this.llStartDateActive = llStartDateActive;
    this.rlRightView = rlRightView;
    this.swipeLayout = swipeLayout;
    this.tvDatePrefix = tvDatePrefix;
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
  public static CellActiveSoloSwipeableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellActiveSoloSwipeableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams of the parent's type while
    // leaving the attaching to addView below; attachToParent true with a null parent is not
    // allowed.
    View root = inflater.inflate(R.layout.cell_active_solo_swipeable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellActiveSoloSwipeableBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The lookup order decides which id gets reported. For example, if both ll_archive_solo and
    // tv_date_prefix are missing, the block is left at ll_archive_solo, so only that one is named
    // in the exception.
    missingId: {
      id = R.id.cv_active_squads;
      MaterialCardView cvActiveSquads = ViewBindings.findChildViewById(rootView, id);
      if (cvActiveSquads == null) {
        break missingId;
      }

      id = R.id.cv_drag_solo;
      MaterialCardView cvDragSolo = ViewBindings.findChildViewById(rootView, id);
      if (cvDragSolo == null) {
        break missingId;
      }

      id = R.id.iv_image_active_squad;
      CircleImageView ivImageActiveSquad = ViewBindings.findChildViewById(rootView, id);
      if (ivImageActiveSquad == null) {
        break missingId;
      }

      id = R.id.ll_archive_solo;
      LinearLayoutCompat llArchiveSolo = ViewBindings.findChildViewById(rootView, id);
      if (llArchiveSolo == null) {
        break missingId;
      }

      id = R.id.ll_start_date_active;
      LinearLayoutCompat llStartDateActive = ViewBindings.findChildViewById(rootView, id);
      if (llStartDateActive == null) {
        break missingId;
      }

      id = R.id.rl_right_view;
      RelativeLayout rlRightView = ViewBindings.findChildViewById(rootView, id);
      if (rlRightView == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      SwipeLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tv_date_prefix;
      AppCompatTextView tvDatePrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvDatePrefix == null) {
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

      // The cast requires the layout's root to be a RelativeLayout; a different root type fails
      // here with ClassCastException.
      return new CellActiveSoloSwipeableBinding((RelativeLayout) rootView, cvActiveSquads, cvDragSolo,
          ivImageActiveSquad, llArchiveSolo, llStartDateActive, rlRightView, swipeLayout,
          tvDatePrefix, tvStartDateChallenge, tvSubTitleActiveSquad, tvTitleActiveSquad);
    }
    // Resolves the id left over from the failed lookup into its resource name, e.g.
    // "package:id/tv_title_active_squad" when only the title is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
