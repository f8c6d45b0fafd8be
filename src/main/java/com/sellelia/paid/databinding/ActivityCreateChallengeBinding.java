/*
 * Binds the activity_create_challenge layout on a RelativeLayout root. It collects three edit
 * fields, two image views, a card, a spinner, a text view, two grouping layouts and two included
 * layouts. bind walks the IDs in field order. For each of the two includes, a button and a
 * toolbar, bind finds the include's top view and passes it to that layout's own binding, so
 * callers get nested typed access. Any missing top-level ID stops construction with a
 * NullPointerException that names it.
 */
package com.sellelia.paid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.sellelia.paid.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityCreateChallengeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding, not a View, so the included button's widgets are reached through this
   * object rather than by searching the activity's tree.
   */
  @NonNull
  public final LayoutExtendedButtonBinding btCreateChallengeSolo;

  @NonNull
  public final MaterialCardView cvAddPhotoChallenge;

  @NonNull
  public final AppCompatEditText etBattleStrategyCreateActivity;

  @NonNull
  public final AppCompatEditText etEpicWinChallenge;

  @NonNull
  public final AppCompatEditText etTitleCreateChallenge;

  /**
   * Comes from the de.hdodenhof circleimageview library; bind requires a view of exactly this
   * class at R.id.iv_add_challenge_icon.
   */
  @NonNull
  public final CircleImageView ivAddChallengeIcon;

  @NonNull
  public final AppCompatImageView ivUploadIcon;

  @NonNull
  public final LinearLayoutCompat llBattleStrategy;

  @NonNull
  public final LinearLayoutCompat llQuest;

  @NonNull
  public final AppCompatSpinner spStrengthToBuildChallenge;

  /**
   * Also a nested binding, made from whatever view sits at R.id.tl_create_challenge.
   */
  @NonNull
  public final LayoutToolbarBinding tlCreateChallenge;

  @NonNull
  public final AppCompatTextView tvStrengthToBuildChallenge;

  private ActivityCreateChallengeBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutExtendedButtonBinding btCreateChallengeSolo,
      @NonNull MaterialCardView cvAddPhotoChallenge,
      @NonNull AppCompatEditText etBattleStrategyCreateActivity,
      @NonNull AppCompatEditText etEpicWinChallenge,
      @NonNull AppCompatEditText etTitleCreateChallenge,
      @NonNull CircleImageView ivAddChallengeIcon, @NonNull AppCompatImageView ivUploadIcon,
      @NonNull LinearLayoutCompat llBattleStrategy, @NonNull LinearLayoutCompat llQuest,
      @NonNull AppCompatSpinner spStrengthToBuildChallenge,
      @NonNull LayoutToolbarBinding tlCreateChallenge,
      @NonNull AppCompatTextView tvStrengthToBuildChallenge) {
    this.rootView = rootView;
    this.btCreateChallengeSolo = btCreateChallengeSolo;
    this.cvAddPhotoChallenge = cvAddPhotoChallenge;
    this.etBattleStrategyCreateActivity = etBattleStrategyCreateActivity;
    this.etEpicWinChallenge = etEpicWinChallenge;
    this.etTitleCreateChallenge = etTitleCreateChallenge;
    this.ivAddChallengeIcon = ivAddChallengeIcon;
    this.ivUploadIcon = ivUploadIcon;
    this.llBattleStrategy = llBattleStrategy;
    this.llQuest = llQuest;
    this.spStrengthToBuildChallenge = spStrengthToBuildChallenge;
    this.tlCreateChallenge = tlCreateChallenge;
    this.tvStrengthToBuildChallenge = tvStrengthToBuildChallenge;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to compute layout params, and false keeps root as the layout's
    // own top view; when attachToParent is true, parent must be non-null because addView is called
    // on it.
    View root = inflater.inflate(R.layout.activity_create_challenge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateChallengeBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      // Included layouts are looked up as a plain View because the type of their top view is fixed
      // by the included file; the typed wrapper is made just after the null check.
      View btCreateChallengeSolo = ViewBindings.findChildViewById(rootView, R.id.bt_create_challenge_solo);
      if (btCreateChallengeSolo == null) {
        id = R.id.bt_create_challenge_solo;
        break missingId;
      }
      // The include is bound before the remaining lookups, so any exception from the nested bind
      // surfaces before the later top-level IDs are checked.
      LayoutExtendedButtonBinding binding_btCreateChallengeSolo = LayoutExtendedButtonBinding.bind(btCreateChallengeSolo);

      MaterialCardView cvAddPhotoChallenge = ViewBindings.findChildViewById(rootView, R.id.cv_add_photo_challenge);
      if (cvAddPhotoChallenge == null) {
        id = R.id.cv_add_photo_challenge;
        break missingId;
      }

      AppCompatEditText etBattleStrategyCreateActivity = ViewBindings.findChildViewById(rootView, R.id.et_battle_strategy_create_activity);
      if (etBattleStrategyCreateActivity == null) {
        id = R.id.et_battle_strategy_create_activity;
        break missingId;
      }

      AppCompatEditText etEpicWinChallenge = ViewBindings.findChildViewById(rootView, R.id.et_epic_win_challenge);
      if (etEpicWinChallenge == null) {
        id = R.id.et_epic_win_challenge;
        break missingId;
      }

      AppCompatEditText etTitleCreateChallenge = ViewBindings.findChildViewById(rootView, R.id.et_title_create_challenge);
      if (etTitleCreateChallenge == null) {
        id = R.id.et_title_create_challenge;
        break missingId;
      }

      // A view with this ID that is not a CircleImageView throws ClassCastException here and is
      // not reported as missing.
      CircleImageView ivAddChallengeIcon = ViewBindings.findChildViewById(rootView, R.id.iv_add_challenge_icon);
      if (ivAddChallengeIcon == null) {
        id = R.id.iv_add_challenge_icon;
        break missingId;
      }

      AppCompatImageView ivUploadIcon = ViewBindings.findChildViewById(rootView, R.id.iv_upload_icon);
      if (ivUploadIcon == null) {
        id = R.id.iv_upload_icon;
        break missingId;
      }

      LinearLayoutCompat llBattleStrategy = ViewBindings.findChildViewById(rootView, R.id.ll_battle_strategy);
      if (llBattleStrategy == null) {
        id = R.id.ll_battle_strategy;
        break missingId;
      }

      LinearLayoutCompat llQuest = ViewBindings.findChildViewById(rootView, R.id.ll_quest);
      if (llQuest == null) {
        id = R.id.ll_quest;
        break missingId;
      }

      AppCompatSpinner spStrengthToBuildChallenge = ViewBindings.findChildViewById(rootView, R.id.sp_strength_to_build_challenge);
      if (spStrengthToBuildChallenge == null) {
        id = R.id.sp_strength_to_build_challenge;
        break missingId;
      }

      View tlCreateChallenge = ViewBindings.findChildViewById(rootView, R.id.tl_create_challenge);
      if (tlCreateChallenge == null) {
        id = R.id.tl_create_challenge;
        break missingId;
      }
      // The toolbar binding is created in the middle of the sequence, so a missing
      // tv_strength_to_build_challenge is still caught after both includes have been bound
      // successfully.
      LayoutToolbarBinding binding_tlCreateChallenge = LayoutToolbarBinding.bind(tlCreateChallenge);

      // This is the last check, so it is reported only when every earlier lookup succeeded.
      AppCompatTextView tvStrengthToBuildChallenge = ViewBindings.findChildViewById(rootView, R.id.tv_strength_to_build_challenge);
      if (tvStrengthToBuildChallenge == null) {
        id = R.id.tv_strength_to_build_challenge;
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all lookups, so a layout whose top
      // view is some other ViewGroup passes every check and fails at this cast.
      return new ActivityCreateChallengeBinding((RelativeLayout) rootView, binding_btCreateChallengeSolo,
          cvAddPhotoChallenge, etBattleStrategyCreateActivity, etEpicWinChallenge,
          etTitleCreateChallenge, ivAddChallengeIcon, ivUploadIcon, llBattleStrategy, llQuest,
          spStrengthToBuildChallenge, binding_tlCreateChallenge, tvStrengthToBuildChallenge);
    }
    // The message carries the full resource name; for instance, a missing spinner yields a message
    // ending in :id/sp_strength_to_build_challenge.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
