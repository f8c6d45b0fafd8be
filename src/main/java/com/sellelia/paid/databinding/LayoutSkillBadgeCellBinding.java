/*
 * Binds the layout_skill_badge_cell layout: a LinearLayoutCompat root holding a CircleImageView
 * and an AppCompatTextView. The inflate overloads create the tree and delegate to bind. bind looks
 * up the two children in order and throws naming the first one absent. The llSkillBadgeCell field
 * is the root itself, taken by a cast rather than looked up.
 */
package com.sellelia.paid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellelia.paid.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutSkillBadgeCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CircleImageView civSkillBadge;

  /**
   * Holds the same object as rootView and getRoot(), not a separate child.
   */
  @NonNull
  public final LinearLayoutCompat llSkillBadgeCell;

  @NonNull
  public final AppCompatTextView tvSkillBadge;

  private LayoutSkillBadgeCellBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CircleImageView civSkillBadge, @NonNull LinearLayoutCompat llSkillBadgeCell,
      @NonNull AppCompatTextView tvSkillBadge) {
    this.rootView = rootView;
    this.civSkillBadge = civSkillBadge;
    this.llSkillBadgeCell = llSkillBadgeCell;
    this.tvSkillBadge = tvSkillBadge;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSkillBadgeCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSkillBadgeCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the layout root. The optional parent only supplies
    // layout params until addView attaches it.
    View root = inflater.inflate(R.layout.layout_skill_badge_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSkillBadgeCellBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.civ_skill_badge;
      // The assignment casts the found view to CircleImageView. A view with this id but of another
      // class would fail here with a ClassCastException, not with the missing-id error.
      CircleImageView civSkillBadge = ViewBindings.findChildViewById(rootView, id);
      if (civSkillBadge == null) {
        break missingId;
      }

      // The root is taken directly because the child search skips rootView itself. No id is
      // assigned here, since a failed cast throws a ClassCastException and never reaches the
      // missing-id throw.
      LinearLayoutCompat llSkillBadgeCell = (LinearLayoutCompat) rootView;

      id = R.id.tv_skill_badge;
      AppCompatTextView tvSkillBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvSkillBadge == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as llSkillBadgeCell.
      return new LayoutSkillBadgeCellBinding((LinearLayoutCompat) rootView, civSkillBadge,
          llSkillBadgeCell, tvSkillBadge);
    }
    // With civ_skill_badge present but tv_skill_badge missing, id holds tv_skill_badge at the
    // break, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
