/*
 * Binds the goal cell layout: a LinearLayoutCompat root, a CircleImageView and a title text view.
 * bind looks up the image, takes the root by cast, then looks up the title. Any absent child ends
 * in a NullPointerException naming its id. getRoot and llGoalCell give back the same root object.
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

public final class LayoutGoalsCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CircleImageView civGoals;

  /**
   * Same object as rootView, set from the cast in bind rather than found by id.
   */
  @NonNull
  public final LinearLayoutCompat llGoalCell;

  @NonNull
  public final AppCompatTextView tvGoalTitle;

  private LayoutGoalsCellBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CircleImageView civGoals, @NonNull LinearLayoutCompat llGoalCell,
      @NonNull AppCompatTextView tvGoalTitle) {
    this.rootView = rootView;
    this.civGoals = civGoals;
    this.llGoalCell = llGoalCell;
    this.tvGoalTitle = tvGoalTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoalsCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoalsCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that bind gets the inflated root, not the parent. With attachToParent
    // true, the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_goals_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoalsCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.civ_goals;
      CircleImageView civGoals = ViewBindings.findChildViewById(rootView, id);
      if (civGoals == null) {
        break missingId;
      }

      // This cast sits between the two lookups, so a wrongly typed root fails with
      // ClassCastException only once civ_goals has been found, and before tv_goal_title is
      // checked.
      LinearLayoutCompat llGoalCell = (LinearLayoutCompat) rootView;

      id = R.id.tv_goal_title;
      AppCompatTextView tvGoalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoalTitle == null) {
        break missingId;
      }

      return new LayoutGoalsCellBinding((LinearLayoutCompat) rootView, civGoals, llGoalCell,
          tvGoalTitle);
    }
    // id is civ_goals or tv_goal_title here, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
