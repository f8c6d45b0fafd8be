/*
 * Binds the goal-choosing layout under a RelativeLayout root. inflate builds the tree from
 * R.layout.fragment_choose_goals, and bind looks up a goal-list container, a RecyclerView, a
 * shimmer placeholder and two text views, then stores them in final fields. This class only finds
 * and holds these views. It sets no adapter, visibility or text on any of them, so the calling
 * code decides how the list and its placeholder are shown.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.sellelia.paid.R;

public final class FragmentChooseGoalsBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so bind's cast needs the layout's top element to be that type. A
   * different root type throws ClassCastException only after all five lookups pass.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayoutCompat llGoalList;

  @NonNull
  public final RecyclerView rvGoals;

  @NonNull
  public final ShimmerFrameLayout shimmerGoalList;

  @NonNull
  public final AppCompatTextView tvChooseInfoText;

  @NonNull
  public final AppCompatTextView tvChooseLater;

  private FragmentChooseGoalsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat llGoalList, @NonNull RecyclerView rvGoals,
      @NonNull ShimmerFrameLayout shimmerGoalList, @NonNull AppCompatTextView tvChooseInfoText,
      @NonNull AppCompatTextView tvChooseLater) {
    this.rootView = rootView;
    this.llGoalList = llGoalList;
    this.rvGoals = rvGoals;
    this.shimmerGoalList = shimmerGoalList;
    this.tvChooseInfoText = tvChooseInfoText;
    this.tvChooseLater = tvChooseLater;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseGoalsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseGoalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when a parent is given. The parent then only provides layout params,
    // and addView below attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_choose_goals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseGoalsBinding bind(@NonNull View rootView) {
    // Records each ID before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ll_goal_list;
      LinearLayoutCompat llGoalList = ViewBindings.findChildViewById(rootView, id);
      if (llGoalList == null) {
        break missingId;
      }

      id = R.id.rv_goals;
      RecyclerView rvGoals = ViewBindings.findChildViewById(rootView, id);
      if (rvGoals == null) {
        break missingId;
      }

      id = R.id.shimmer_goal_list;
      ShimmerFrameLayout shimmerGoalList = ViewBindings.findChildViewById(rootView, id);
      if (shimmerGoalList == null) {
        break missingId;
      }

      id = R.id.tv_choose_info_text;
      AppCompatTextView tvChooseInfoText = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseInfoText == null) {
        break missingId;
      }

      id = R.id.tv_choose_later;
      AppCompatTextView tvChooseLater = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseLater == null) {
        break missingId;
      }

      // Reached only when all five lookups return views. Lookup order decides which ID the
      // exception names when several are missing: with both rv_goals and tv_choose_later absent,
      // the block is left at rv_goals, so only that ID is reported.
      return new FragmentChooseGoalsBinding((RelativeLayout) rootView, llGoalList, rvGoals,
          shimmerGoalList, tvChooseInfoText, tvChooseLater);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
