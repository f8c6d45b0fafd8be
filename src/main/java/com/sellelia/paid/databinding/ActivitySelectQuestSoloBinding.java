/*
 * Turns the solo quest creation layout into one holder of typed references. It holds three text
 * inputs, three linear sections, a days list, four text views and nested bindings for the included
 * button and toolbar. inflate inflates the layout detached, adds it to the parent only when asked,
 * and then calls bind. bind walks the thirteen ids in a fixed order, wraps each include in its own
 * binding as soon as it is found, and stops at the first id that yields null. Only a complete set
 * reaches the private constructor, so callers never see a half-bound screen.
 */
package com.sellelia.paid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellelia.paid.R;

public final class ActivitySelectQuestSoloBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Nested binding for the included extended-button layout; its inner views are reached through
   * this object, not as fields here.
   */
  @NonNull
  public final LayoutExtendedButtonBinding btCreateChallengeSolo;

  @NonNull
  public final AppCompatEditText etBattleStrategyCreateActivity;

  @NonNull
  public final AppCompatEditText etDescCreateActivity;

  @NonNull
  public final AppCompatEditText etTitleCreateActivity;

  @NonNull
  public final LinearLayoutCompat llBattleStrategy;

  @NonNull
  public final LinearLayoutCompat llQuest;

  @NonNull
  public final LinearLayoutCompat llQuestCreateQuest;

  @NonNull
  public final RecyclerView rvDaysQuestCreateActivity;

  /**
   * Also a nested binding, built from the included toolbar view rather than stored as a raw View.
   */
  @NonNull
  public final LayoutToolbarBinding tlAddChallenge;

  @NonNull
  public final AppCompatTextView tvDaysTextCreateActivity;

  @NonNull
  public final AppCompatTextView tvNewsletterRegsister;

  @NonNull
  public final AppCompatTextView tvNoThanks;

  @NonNull
  public final AppCompatTextView tvStrengthToBuild;

  /**
   * Private so instances come only from bind, after every reference has been checked non-null.
   */
  private ActivitySelectQuestSoloBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LayoutExtendedButtonBinding btCreateChallengeSolo,
      @NonNull AppCompatEditText etBattleStrategyCreateActivity,
      @NonNull AppCompatEditText etDescCreateActivity,
      @NonNull AppCompatEditText etTitleCreateActivity,
      @NonNull LinearLayoutCompat llBattleStrategy, @NonNull LinearLayoutCompat llQuest,
      @NonNull LinearLayoutCompat llQuestCreateQuest,
      @NonNull RecyclerView rvDaysQuestCreateActivity, @NonNull LayoutToolbarBinding tlAddChallenge,
      @NonNull AppCompatTextView tvDaysTextCreateActivity,
      @NonNull AppCompatTextView tvNewsletterRegsister, @NonNull AppCompatTextView tvNoThanks,
      @NonNull AppCompatTextView tvStrengthToBuild) {
    this.rootView = rootView;
    this.btCreateChallengeSolo = btCreateChallengeSolo;
    this.etBattleStrategyCreateActivity = etBattleStrategyCreateActivity;
    this.etDescCreateActivity = etDescCreateActivity;
    this.etTitleCreateActivity = etTitleCreateActivity;
    this.llBattleStrategy = llBattleStrategy;
    this.llQuest = llQuest;
    this.llQuestCreateQuest = llQuestCreateQuest;
    this.rvDaysQuestCreateActivity = rvDaysQuestCreateActivity;
    this.tlAddChallenge = tlAddChallenge;
    this.tvDaysTextCreateActivity = tvDaysTextCreateActivity;
    this.tvNewsletterRegsister = tvNewsletterRegsister;
    this.tvNoThanks = tvNoThanks;
    this.tvStrengthToBuild = tvStrengthToBuild;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectQuestSoloBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, layout_ attributes on the root are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectQuestSoloBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets it generate layout params without adding the view; the
    // addView below attaches only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_select_quest_solo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectQuestSoloBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    missingId: {
      // The first lookup that fails decides the reported id: with bt_create_challenge_solo and
      // tv_strength_to_build both absent, only bt_create_challenge_solo is named.
      id = R.id.bt_create_challenge_solo;
      View btCreateChallengeSolo = ViewBindings.findChildViewById(rootView, id);
      if (btCreateChallengeSolo == null) {
        break missingId;
      }
      // Binding the include comes right after its null check, so a later missing id still throws
      // before the constructor runs, and this nested binding is then dropped.
      LayoutExtendedButtonBinding binding_btCreateChallengeSolo = LayoutExtendedButtonBinding.bind(btCreateChallengeSolo);

      id = R.id.et_battle_strategy_create_activity;
      AppCompatEditText etBattleStrategyCreateActivity = ViewBindings.findChildViewById(rootView, id);
      if (etBattleStrategyCreateActivity == null) {
        break missingId;
      }

      id = R.id.et_desc_create_activity;
      AppCompatEditText etDescCreateActivity = ViewBindings.findChildViewById(rootView, id);
      if (etDescCreateActivity == null) {
        break missingId;
      }

      id = R.id.et_title_create_activity;
      AppCompatEditText etTitleCreateActivity = ViewBindings.findChildViewById(rootView, id);
      if (etTitleCreateActivity == null) {
        break missingId;
      }

      id = R.id.ll_battle_strategy;
      LinearLayoutCompat llBattleStrategy = ViewBindings.findChildViewById(rootView, id);
      if (llBattleStrategy == null) {
        break missingId;
      }

      id = R.id.ll_quest;
      LinearLayoutCompat llQuest = ViewBindings.findChildViewById(rootView, id);
      if (llQuest == null) {
        break missingId;
      }

      id = R.id.ll_quest_create_quest;
      LinearLayoutCompat llQuestCreateQuest = ViewBindings.findChildViewById(rootView, id);
      if (llQuestCreateQuest == null) {
        break missingId;
      }

      id = R.id.rv_days_quest_create_activity;
      RecyclerView rvDaysQuestCreateActivity = ViewBindings.findChildViewById(rootView, id);
      if (rvDaysQuestCreateActivity == null) {
        break missingId;
      }

      id = R.id.tl_add_challenge;
      // Looked up as a plain View and then handed to LayoutToolbarBinding.bind, which receives the
      // include's root.
      View tlAddChallenge = ViewBindings.findChildViewById(rootView, id);
      if (tlAddChallenge == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_tlAddChallenge = LayoutToolbarBinding.bind(tlAddChallenge);

      id = R.id.tv_days_text_create_activity;
      AppCompatTextView tvDaysTextCreateActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvDaysTextCreateActivity == null) {
        break missingId;
      }

      // The same id name appears in the account-type layout, but this lookup only searches under
      // this root, so the two do not clash.
      id = R.id.tv_newsletter_regsister;
      AppCompatTextView tvNewsletterRegsister = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsletterRegsister == null) {
        break missingId;
      }

      id = R.id.tv_no_thanks;
      AppCompatTextView tvNoThanks = ViewBindings.findChildViewById(rootView, id);
      if (tvNoThanks == null) {
        break missingId;
      }

      id = R.id.tv_strength_to_build;
      AppCompatTextView tvStrengthToBuild = ViewBindings.findChildViewById(rootView, id);
      if (tvStrengthToBuild == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the layout root is not a
      // LinearLayoutCompat; the thirteen checks above cover only descendants.
      return new ActivitySelectQuestSoloBinding((LinearLayoutCompat) rootView,
          binding_btCreateChallengeSolo, etBattleStrategyCreateActivity, etDescCreateActivity,
          etTitleCreateActivity, llBattleStrategy, llQuest, llQuestCreateQuest,
          rvDaysQuestCreateActivity, binding_tlAddChallenge, tvDaysTextCreateActivity,
          tvNewsletterRegsister, tvNoThanks, tvStrengthToBuild);
    }
    // For example, a missing tv_no_thanks reports "com.sellelia.paid:id/tv_no_thanks".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
