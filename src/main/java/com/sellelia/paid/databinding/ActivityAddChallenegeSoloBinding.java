/*
 * Holds typed references to the views of the add-challenge layout. inflate creates the layout and
 * hands it to bind, which looks up each required child by id and wraps the included button and
 * toolbar in their own bindings. The binding is built only when every view is found; the first
 * missing id stops the lookup and is reported by its resource name in a NullPointerException.
 */
package com.sellelia.paid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellelia.paid.R;

/**
 * Typed references to the views of R.layout.activity_add_challenege_solo.
 */
public final class ActivityAddChallenegeSoloBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind casts the view it is given to
   * LinearLayoutCompat, so a root of another type throws ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * This is the binding of an included layout, not a plain view; LayoutExtendedButtonBinding.bind
   * builds it from the view with id bt_create_challenge_solo.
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

  @NonNull
  public final AppCompatSpinner spStrengthToBuild;

  /**
   * Binding of the included toolbar layout found under id tl_add_challenge.
   */
  @NonNull
  public final LayoutToolbarBinding tlAddChallenge;

  @NonNull
  public final AppCompatTextView tvDaysTextCreateActivity;

  @NonNull
  public final AppCompatTextView tvNewsletterRegsister;

  @NonNull
  public final AppCompatTextView tvStrengthToBuild;

  private ActivityAddChallenegeSoloBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LayoutExtendedButtonBinding btCreateChallengeSolo,
      @NonNull AppCompatEditText etBattleStrategyCreateActivity,
      @NonNull AppCompatEditText etDescCreateActivity,
      @NonNull AppCompatEditText etTitleCreateActivity,
      @NonNull LinearLayoutCompat llBattleStrategy,
      @NonNull LinearLayoutCompat llQuest,
      @NonNull LinearLayoutCompat llQuestCreateQuest,
      @NonNull RecyclerView rvDaysQuestCreateActivity,
      @NonNull AppCompatSpinner spStrengthToBuild,
      @NonNull LayoutToolbarBinding tlAddChallenge,
      @NonNull AppCompatTextView tvDaysTextCreateActivity,
      @NonNull AppCompatTextView tvNewsletterRegsister,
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
    this.spStrengthToBuild = spStrengthToBuild;
    this.tlAddChallenge = tlAddChallenge;
    this.tvDaysTextCreateActivity = tvDaysTextCreateActivity;
    this.tvNewsletterRegsister = tvNewsletterRegsister;
    this.tvStrengthToBuild = tvStrengthToBuild;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddChallenegeSoloBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated without parent layout params and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddChallenegeSoloBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and is added by hand only when asked, so bind sees
    // the same root either way; a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_add_challenege_solo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddChallenegeSoloBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so after a break it names the view that was missing.
    int id;
    // Each lookup that returns null breaks out of this labelled block and skips the constructor;
    // the order of the lookups decides which id is reported when several are absent.
    missingId: {
      id = R.id.bt_create_challenge_solo;
      // Looks up the view with this id below rootView; null means the layout lacks it.
      View btCreateChallengeSolo = ViewBindings.findChildViewById(rootView, id);
      if (btCreateChallengeSolo == null) {
        break missingId;
      }
      // Wraps the found view in the included layout's binding, so its inner views are reached
      // through btCreateChallengeSolo.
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

      id = R.id.sp_strength_to_build;
      AppCompatSpinner spStrengthToBuild = ViewBindings.findChildViewById(rootView, id);
      if (spStrengthToBuild == null) {
        break missingId;
      }

      id = R.id.tl_add_challenge;
      View tlAddChallenge = ViewBindings.findChildViewById(rootView, id);
      if (tlAddChallenge == null) {
        break missingId;
      }
      // The toolbar include is wrapped the same way and exposed as tlAddChallenge.
      LayoutToolbarBinding binding_tlAddChallenge = LayoutToolbarBinding.bind(tlAddChallenge);

      id = R.id.tv_days_text_create_activity;
      AppCompatTextView tvDaysTextCreateActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvDaysTextCreateActivity == null) {
        break missingId;
      }

      id = R.id.tv_newsletter_regsister;
      AppCompatTextView tvNewsletterRegsister = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsletterRegsister == null) {
        break missingId;
      }

      id = R.id.tv_strength_to_build;
      AppCompatTextView tvStrengthToBuild = ViewBindings.findChildViewById(rootView, id);
      if (tvStrengthToBuild == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root cast assumes the layout's top view is a
      // LinearLayoutCompat.
      return new ActivityAddChallenegeSoloBinding((LinearLayoutCompat) rootView, binding_btCreateChallengeSolo, etBattleStrategyCreateActivity, etDescCreateActivity, etTitleCreateActivity, llBattleStrategy, llQuest, llQuestCreateQuest, rvDaysQuestCreateActivity, spStrengthToBuild, binding_tlAddChallenge, tvDaysTextCreateActivity, tvNewsletterRegsister, tvStrengthToBuild);
    }
    // getResourceName turns the numeric id into its full name, such as
    // com.sellelia.paid:id/et_title_create_activity, so the message tells which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
