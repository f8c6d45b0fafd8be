/*
 * Binds the goals screen: inflate builds R.layout.fragment_goals, and bind collects a nested
 * LinearLayoutCompat cell, a shimmer placeholder and three text views beneath a LinearLayoutCompat
 * root, storing them in final fields. If any of the five IDs is missing, binding stops with a
 * NullPointerException that names the first absent one in lookup order. The holder itself sets no
 * text and starts no shimmer.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.sellelia.paid.R;

public final class FragmentGoalsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Same type as the root but a separate child view, found by its own ID.
   */
  @NonNull
  public final LinearLayoutCompat llGoalSecretLabCell;

  @NonNull
  public final ShimmerFrameLayout shimmerGoal;

  @NonNull
  public final AppCompatTextView tvGoalAreaGoal;

  @NonNull
  public final AppCompatTextView tvSpecificGoal;

  @NonNull
  public final AppCompatTextView tvTextSpecificGoal;

  private FragmentGoalsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llGoalSecretLabCell, @NonNull ShimmerFrameLayout shimmerGoal,
      @NonNull AppCompatTextView tvGoalAreaGoal, @NonNull AppCompatTextView tvSpecificGoal,
      @NonNull AppCompatTextView tvTextSpecificGoal) {
    this.rootView = rootView;
    this.llGoalSecretLabCell = llGoalSecretLabCell;
    this.shimmerGoal = shimmerGoal;
    this.tvGoalAreaGoal = tvGoalAreaGoal;
    this.tvSpecificGoal = tvSpecificGoal;
    this.tvTextSpecificGoal = tvTextSpecificGoal;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoalsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so no layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params. The addView below does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_goals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoalsBinding bind(@NonNull View rootView) {
    // Records each ID before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      // Checked first, so if this cell and any later view are both missing, only
      // ll_goal_secret_lab_cell appears in the message.
      id = R.id.ll_goal_secret_lab_cell;
      LinearLayoutCompat llGoalSecretLabCell = ViewBindings.findChildViewById(rootView, id);
      if (llGoalSecretLabCell == null) {
        break missingId;
      }

      id = R.id.shimmer_goal;
      ShimmerFrameLayout shimmerGoal = ViewBindings.findChildViewById(rootView, id);
      if (shimmerGoal == null) {
        break missingId;
      }

      id = R.id.tv_goal_area_goal;
      AppCompatTextView tvGoalAreaGoal = ViewBindings.findChildViewById(rootView, id);
      if (tvGoalAreaGoal == null) {
        break missingId;
      }

      id = R.id.tv_specific_goal;
      AppCompatTextView tvSpecificGoal = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecificGoal == null) {
        break missingId;
      }

      id = R.id.tv_text_specific_goal;
      AppCompatTextView tvTextSpecificGoal = ViewBindings.findChildViewById(rootView, id);
      if (tvTextSpecificGoal == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. A root of any type other than
      // LinearLayoutCompat throws ClassCastException here.
      return new FragmentGoalsBinding((LinearLayoutCompat) rootView, llGoalSecretLabCell,
          shimmerGoal, tvGoalAreaGoal, tvSpecificGoal, tvTextSpecificGoal);
    }
    // For example, with every view but tv_text_specific_goal present, the last lookup breaks out
    // and this resolves that ID's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
