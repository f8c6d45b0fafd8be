/*
 * Gives typed access to the eight child views of the cell_archive layout under its RelativeLayout
 * root: a SwipeLayout, two cards, a circular image, a LinearLayoutCompat, a RelativeLayout and two
 * text views. The inflate overloads create the tree and pass it to bind. bind finds each view by
 * id, stops at the first one absent and reports it by name. A returned instance therefore has
 * every field filled and stays bound to that single tree.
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

public final class CellArchiveBinding implements ViewBinding {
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
  public final RelativeLayout rlRightView;

  /**
   * Looked up among the root's descendants only, like every other field here, so this id cannot be
   * the root's own id.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final AppCompatTextView tvBodyActiveSquad;

  @NonNull
  public final AppCompatTextView tvSubTitleActiveSquad;

  /**
   * Only bind calls this, once all eight lookups have found their views.
   */
  private CellArchiveBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView cvActiveSquads, @NonNull MaterialCardView cvDragSolo,
      @NonNull CircleImageView ivImageActiveSquad, @NonNull LinearLayoutCompat llArchiveSolo,
      @NonNull RelativeLayout rlRightView, @NonNull SwipeLayout swipeLayout,
      @NonNull AppCompatTextView tvBodyActiveSquad,
      @NonNull AppCompatTextView tvSubTitleActiveSquad) {
    this.rootView = rootView;
    this.cvActiveSquads = cvActiveSquads;
    this.cvDragSolo = cvDragSolo;
    this.ivImageActiveSquad = ivImageActiveSquad;
    this.llArchiveSolo = llArchiveSolo;
    this.rlRightView = rlRightView;
    this.swipeLayout = swipeLayout;
    this.tvBodyActiveSquad = tvBodyActiveSquad;
    this.tvSubTitleActiveSquad = tvSubTitleActiveSquad;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches through addView below when asked; a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.cell_archive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellArchiveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in field order. If cv_drag_solo and tv_body_active_squad are both missing, the
    // block is left at cv_drag_solo, and that is the only id reported.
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

      // A view with this id that is not an AppCompatTextView makes the assignment throw
      // ClassCastException rather than being treated as missing.
      id = R.id.tv_body_active_squad;
      AppCompatTextView tvBodyActiveSquad = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyActiveSquad == null) {
        break missingId;
      }

      id = R.id.tv_sub_title_active_squad;
      AppCompatTextView tvSubTitleActiveSquad = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitleActiveSquad == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so the layout's root must be of that type.
      return new CellArchiveBinding((RelativeLayout) rootView, cvActiveSquads, cvDragSolo,
          ivImageActiveSquad, llArchiveSolo, rlRightView, swipeLayout, tvBodyActiveSquad,
          tvSubTitleActiveSquad);
    }
    // Turns the failed id into its "package:id/name" form so the exception names the exact missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
