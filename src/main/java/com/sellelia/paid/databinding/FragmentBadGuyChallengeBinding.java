/*
 * Builds one object that holds typed references to the widgets of the
 * R.layout.fragment_bad_guy_challenge view tree, so callers use fields instead of repeated id
 * lookups. Both inflate overloads load the layout without attaching it and then pass the root to
 * bind. bind finds each required view in a fixed order and creates the object only when every
 * lookup succeeds. The first id that cannot be found ends the sequence with a NullPointerException
 * that names its resource, so no instance with a null field is ever created. The accept button and
 * the toolbar are held as their own binding objects, not as plain views.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.sellelia.paid.R;

public final class FragmentBadGuyChallengeBinding implements ViewBinding {
  /**
   * Wraps the included button layout in its own binding, so its inner widgets are reached through
   * this object rather than through a plain View.
   */
  public final LayoutExtendedButtonBinding btAcceptChallenge;

  public final MaterialCardView cvBattleStrategy;

  public final MaterialCardView cvBattleTips;

  public final AppCompatImageView ivBadgeAlly1;

  public final AppCompatImageView ivBadgeAlly2;

  public final AppCompatImageView ivBattleTips;

  public final AppCompatImageView ivIconBadGuy;

  /**
   * Holds the same object as rootView: bind fills it by casting the root, not by an id lookup.
   */
  public final RelativeLayout llBadGuyDetail;

  /**
   * Private and reached only through getRoot; its RelativeLayout type means callers need no cast.
   */
  private final RelativeLayout rootView;

  public final NestedScrollView nsvBadGuy;

  public final ShimmerFrameLayout shimmerBadGuy;

  /**
   * Like btAcceptChallenge, the included toolbar arrives already wrapped in its binding.
   */
  public final LayoutToolbarBinding toolbarBattle;

  public final AppCompatTextView tvBadGuyDesc;

  public final AppCompatTextView tvBattleStrategyBadGuy;

  public final AppCompatTextView tvBattleTips;

  public final AppCompatTextView tvBattleTipsBadGuy;

  public final AppCompatTextView tvNoThanksBadGuy;

  public final AppCompatTextView tvTitleBadGuy;

  /**
   * Private, so instances come only from bind after every required view has been found; each
   * argument is stored as given, with no further checks.
   */
  private FragmentBadGuyChallengeBinding(RelativeLayout rootView,
      LayoutExtendedButtonBinding btAcceptChallenge, MaterialCardView cvBattleStrategy,
      MaterialCardView cvBattleTips, AppCompatImageView ivBadgeAlly1,
      AppCompatImageView ivBadgeAlly2, AppCompatImageView ivBattleTips,
      AppCompatImageView ivIconBadGuy, RelativeLayout llBadGuyDetail, NestedScrollView nsvBadGuy,
      ShimmerFrameLayout shimmerBadGuy, LayoutToolbarBinding toolbarBattle,
      AppCompatTextView tvBadGuyDesc, AppCompatTextView tvBattleStrategyBadGuy,
      AppCompatTextView tvBattleTips, AppCompatTextView tvBattleTipsBadGuy,
      AppCompatTextView tvNoThanksBadGuy, AppCompatTextView tvTitleBadGuy) {
    this.rootView = rootView;
    this.btAcceptChallenge = btAcceptChallenge;
    this.cvBattleStrategy = cvBattleStrategy;
    this.cvBattleTips = cvBattleTips;
    this.ivBadgeAlly1 = ivBadgeAlly1;
    this.ivBadgeAlly2 = ivBadgeAlly2;
    this.ivBattleTips = ivBattleTips;
    this.ivIconBadGuy = ivIconBadGuy;
    this.llBadGuyDetail = llBadGuyDetail;
    this.nsvBadGuy = nsvBadGuy;
    this.shimmerBadGuy = shimmerBadGuy;
    this.toolbarBattle = toolbarBattle;
    this.tvBadGuyDesc = tvBadGuyDesc;
    this.tvBattleStrategyBadGuy = tvBattleStrategyBadGuy;
    this.tvBattleTips = tvBattleTips;
    this.tvBattleTipsBadGuy = tvBattleTipsBadGuy;
    this.tvNoThanksBadGuy = tvNoThanksBadGuy;
    this.tvTitleBadGuy = tvTitleBadGuy;
  }

  /**
   * Returns the outermost view of the layout, which is the view a fragment hands back as its
   * content.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so no layout parameters from a container are
   * applied to the root.
   */
  @NonNull
  public static FragmentBadGuyChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attaching, and the view is added afterwards by addView, so
   * bind receives the new root either way; when attachToParent is true, parent must not be null
   * because addView is called on it directly.
   */
  @NonNull
  public static FragmentBadGuyChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bad_guy_challenge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each required child of rootView by id and returns a filled binding or throws; rootView
   * must be a RelativeLayout, because it is cast both for the root field and for llBadGuyDetail.
   */
  @NonNull
  public static FragmentBadGuyChallengeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // The labelled block lets any failed lookup skip the constructor call and jump to the error
    // path, with id still holding the resource that failed.
    missingId: {
      id = R.id.bt_accept_challenge;
      View btAcceptChallenge = ViewBindings.findChildViewById(rootView, id);
      if (btAcceptChallenge == null) {
        break missingId;
      }
      // Runs only after the button view is known to exist, so the nested bind never receives null.
      LayoutExtendedButtonBinding binding_btAcceptChallenge = LayoutExtendedButtonBinding.bind(btAcceptChallenge);

      id = R.id.cv_battle_strategy;
      MaterialCardView cvBattleStrategy = ViewBindings.findChildViewById(rootView, id);
      if (cvBattleStrategy == null) {
        break missingId;
      }

      id = R.id.cv_battle_tips;
      MaterialCardView cvBattleTips = ViewBindings.findChildViewById(rootView, id);
      if (cvBattleTips == null) {
        break missingId;
      }

      id = R.id.iv_badge_ally_1;
      AppCompatImageView ivBadgeAlly1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBadgeAlly1 == null) {
        break missingId;
      }

      id = R.id.iv_badge_ally_2;
      AppCompatImageView ivBadgeAlly2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBadgeAlly2 == null) {
        break missingId;
      }

      id = R.id.iv_battle_tips;
      AppCompatImageView ivBattleTips = ViewBindings.findChildViewById(rootView, id);
      if (ivBattleTips == null) {
        break missingId;
      }

      id = R.id.iv_icon_bad_guy;
      AppCompatImageView ivIconBadGuy = ViewBindings.findChildViewById(rootView, id);
      if (ivIconBadGuy == null) {
        break missingId;
      }

      // No lookup is done here; the root itself serves as this view, so this step can never be the
      // one reported missing.
      RelativeLayout llBadGuyDetail = (RelativeLayout) rootView;

      id = R.id.nsv_bad_guy;
      NestedScrollView nsvBadGuy = ViewBindings.findChildViewById(rootView, id);
      if (nsvBadGuy == null) {
        break missingId;
      }

      id = R.id.shimmer_bad_guy;
      ShimmerFrameLayout shimmerBadGuy = ViewBindings.findChildViewById(rootView, id);
      if (shimmerBadGuy == null) {
        break missingId;
      }

      id = R.id.toolbar_battle;
      View toolbarBattle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBattle == null) {
        break missingId;
      }
      // The toolbar view found above is wrapped the same way as the button.
      LayoutToolbarBinding binding_toolbarBattle = LayoutToolbarBinding.bind(toolbarBattle);

      id = R.id.tv_bad_guy_desc;
      AppCompatTextView tvBadGuyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBadGuyDesc == null) {
        break missingId;
      }

      id = R.id.tv_battle_strategy_bad_guy;
      AppCompatTextView tvBattleStrategyBadGuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBattleStrategyBadGuy == null) {
        break missingId;
      }

      id = R.id.tv_battle_tips;
      AppCompatTextView tvBattleTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBattleTips == null) {
        break missingId;
      }

      id = R.id.tv_battle_tips_bad_guy;
      AppCompatTextView tvBattleTipsBadGuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBattleTipsBadGuy == null) {
        break missingId;
      }

      id = R.id.tv_no_thanks_bad_guy;
      AppCompatTextView tvNoThanksBadGuy = ViewBindings.findChildViewById(rootView, id);
      if (tvNoThanksBadGuy == null) {
        break missingId;
      }

      id = R.id.tv_title_bad_guy;
      AppCompatTextView tvTitleBadGuy = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBadGuy == null) {
        break missingId;
      }

      // Reached only when all sixteen id lookups have returned views.
      return new FragmentBadGuyChallengeBinding((RelativeLayout) rootView, binding_btAcceptChallenge,
          cvBattleStrategy, cvBattleTips, ivBadgeAlly1, ivBadgeAlly2, ivBattleTips, ivIconBadGuy,
          llBadGuyDetail, nsvBadGuy, shimmerBadGuy, binding_toolbarBattle, tvBadGuyDesc,
          tvBattleStrategyBadGuy, tvBattleTips, tvBattleTipsBadGuy, tvNoThanksBadGuy, tvTitleBadGuy);
    }
    // Converts the last id tried into its full resource name. For example, if cv_battle_tips were
    // absent, the lookups would stop at that point and the message would end with the name the
    // resources give for R.id.cv_battle_tips, usually written as package:id/cv_battle_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
