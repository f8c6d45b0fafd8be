/*
 * Gathers the views of the fragment_quest_challenge layout into one object, so callers use typed
 * final fields instead of repeated id lookups. Either inflate overload builds the view tree and
 * hands its root to bind. bind looks up each required child by id, wraps two of them in nested
 * bindings, and calls the private constructor only after every lookup succeeds. The first id that
 * is not found ends bind with a NullPointerException naming that resource, so a returned instance
 * never holds a null field.
 */
package com.sellelia.paid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.sellelia.paid.R;

public final class FragmentQuestChallengeBinding implements ViewBinding {
  /**
   * Kept private and handed out by getRoot, whose return type is narrowed from the View that
   * ViewBinding declares to LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Holds a LayoutButtonBinding built from the view found under bt_completed_quest, not that view
   * itself; toolbarBattle below is built the same way through LayoutToolbarBinding.
   */
  @NonNull
  public final LayoutButtonBinding btCompletedQuest;

  @NonNull
  public final AppCompatImageView ivBadgeQuest1;

  @NonNull
  public final AppCompatImageView ivBadgeQuest2;

  @NonNull
  public final LinearLayoutCompat llQuestScienceCard;

  @NonNull
  public final NestedScrollView nsvQuest;

  @NonNull
  public final ShimmerFrameLayout shimmerQuest;

  @NonNull
  public final LayoutToolbarBinding toolbarBattle;

  @NonNull
  public final AppCompatTextView tvDescQuest;

  @NonNull
  public final AppCompatTextView tvLaterQuest;

  @NonNull
  public final AppCompatTextView tvQuestScienceCard;

  @NonNull
  public final AppCompatTextView tvTitleQuest;

  private FragmentQuestChallengeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LayoutButtonBinding btCompletedQuest, @NonNull AppCompatImageView ivBadgeQuest1,
      @NonNull AppCompatImageView ivBadgeQuest2, @NonNull LinearLayoutCompat llQuestScienceCard,
      @NonNull NestedScrollView nsvQuest, @NonNull ShimmerFrameLayout shimmerQuest,
      @NonNull LayoutToolbarBinding toolbarBattle, @NonNull AppCompatTextView tvDescQuest,
      @NonNull AppCompatTextView tvLaterQuest, @NonNull AppCompatTextView tvQuestScienceCard,
      @NonNull AppCompatTextView tvTitleQuest) {
    this.rootView = rootView;
    this.btCompletedQuest = btCompletedQuest;
    this.ivBadgeQuest1 = ivBadgeQuest1;
    this.ivBadgeQuest2 = ivBadgeQuest2;
    this.llQuestScienceCard = llQuestScienceCard;
    this.nsvQuest = nsvQuest;
    this.shimmerQuest = shimmerQuest;
    this.toolbarBattle = toolbarBattle;
    this.tvDescQuest = tvDescQuest;
    this.tvLaterQuest = tvLaterQuest;
    this.tvQuestScienceCard = tvQuestScienceCard;
    this.tvTitleQuest = tvTitleQuest;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached, and its layout_* attributes are not turned into
    // layout params by any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so a given parent only supplies layout params; attaching, when asked
    // for, is done by the addView below.
    View root = inflater.inflate(R.layout.fragment_quest_challenge, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestChallengeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id kept for the error message.
    int id;
    // id is overwritten before each lookup, so after a break it holds the view that was missing.
    // Lookups run top to bottom and stop at the first gap: with both iv_badge_quest_1 and
    // tv_title_quest absent, the message names iv_badge_quest_1.
    missingId: {
      id = R.id.bt_completed_quest;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no view carries the id.
      View btCompletedQuest = ViewBindings.findChildViewById(rootView, id);
      if (btCompletedQuest == null) {
        break missingId;
      }
      // Wraps the found view before the next lookup, so anything LayoutButtonBinding.bind throws
      // ends this bind before the remaining ids are checked; the toolbar view is wrapped the same
      // way further down.
      LayoutButtonBinding btCompletedQuestBinding = LayoutButtonBinding.bind(btCompletedQuest);

      id = R.id.iv_badge_quest_1;
      AppCompatImageView ivBadgeQuest1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBadgeQuest1 == null) {
        break missingId;
      }

      id = R.id.iv_badge_quest_2;
      AppCompatImageView ivBadgeQuest2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBadgeQuest2 == null) {
        break missingId;
      }

      id = R.id.ll_quest_science_card;
      LinearLayoutCompat llQuestScienceCard = ViewBindings.findChildViewById(rootView, id);
      if (llQuestScienceCard == null) {
        break missingId;
      }

      id = R.id.nsv_quest;
      NestedScrollView nsvQuest = ViewBindings.findChildViewById(rootView, id);
      if (nsvQuest == null) {
        break missingId;
      }

      id = R.id.shimmer_quest;
      ShimmerFrameLayout shimmerQuest = ViewBindings.findChildViewById(rootView, id);
      if (shimmerQuest == null) {
        break missingId;
      }

      id = R.id.toolbar_battle;
      View toolbarBattle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBattle == null) {
        break missingId;
      }
      LayoutToolbarBinding toolbarBattleBinding = LayoutToolbarBinding.bind(toolbarBattle);

      id = R.id.tv_desc_quest;
      AppCompatTextView tvDescQuest = ViewBindings.findChildViewById(rootView, id);
      if (tvDescQuest == null) {
        break missingId;
      }

      id = R.id.tv_later_quest;
      AppCompatTextView tvLaterQuest = ViewBindings.findChildViewById(rootView, id);
      if (tvLaterQuest == null) {
        break missingId;
      }

      id = R.id.tv_quest_science_card;
      AppCompatTextView tvQuestScienceCard = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestScienceCard == null) {
        break missingId;
      }

      id = R.id.tv_title_quest;
      AppCompatTextView tvTitleQuest = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleQuest == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayoutCompat; any other root type makes this line
      // throw ClassCastException.
      return new FragmentQuestChallengeBinding((LinearLayoutCompat) rootView, btCompletedQuestBinding,
          ivBadgeQuest1, ivBadgeQuest2, llQuestScienceCard, nsvQuest, shimmerQuest,
          toolbarBattleBinding, tvDescQuest, tvLaterQuest, tvQuestScienceCard, tvTitleQuest);
    }
    // Reached only through a break, since the success path returns inside the block.
    // getResourceName turns the int id into a package:type/entry name, one ending in
    // id/tv_title_quest for example.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
