/*
 * Gives typed access to the views of the fragment_manage_setting layout, whose root is a
 * LinearLayoutCompat. The inflate overloads create the view tree from that layout and pass its
 * root to bind. bind finds twenty descendant views by id, one after another, and only if all are
 * present calls the private constructor, which stores them in final fields. Because that is the
 * sole path to an instance, every public field is non-null and lies inside the tree returned by
 * getRoot. A layout lacking any of those ids makes bind throw a NullPointerException naming the
 * first missing one.
 */
package com.sellelia.paid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.sellelia.paid.R;

public final class FragmentManageSettingBinding implements ViewBinding {
  /**
   * Filled by casting the view passed to bind rather than by id lookup, so it is the tree's top
   * view and never one of the twenty ids searched.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Field names are the ids in camel case, e.g. tv_price_hero_2 becomes tvPriceHero2. Each is
   * assigned once in the constructor and stays non-null for the binding's lifetime.
   */
  @NonNull
  public final MaterialCardView cvFreeTrialCard;

  @NonNull
  public final MaterialCardView cvHeroCardHero;

  @NonNull
  public final MaterialCardView cvHeroCardPlayer;

  @NonNull
  public final MaterialCardView cvPlayerCard;

  /**
   * Shares the root's type but is a separate view, found by its own id below the root.
   */
  @NonNull
  public final LinearLayoutCompat llActiveSubDetail;

  @NonNull
  public final RecyclerView rvFeaturesAccount;

  @NonNull
  public final ShimmerFrameLayout shimmerManageSub;

  /**
   * Views placed inside this scroll view are still found by bind, since the lookup searches the
   * whole subtree under the root.
   */
  @NonNull
  public final ScrollView svManageSub;

  @NonNull
  public final AppCompatTextView tvActiveSubNextBillingDate;

  @NonNull
  public final AppCompatTextView tvCanceSub;

  @NonNull
  public final AppCompatTextView tvFreeTrialDaysLeft;

  @NonNull
  public final AppCompatTextView tvNextBillDate;

  @NonNull
  public final AppCompatTextView tvPlanEndDateIncative;

  @NonNull
  public final AppCompatTextView tvPlanStartDate;

  @NonNull
  public final AppCompatTextView tvPriceHero;

  @NonNull
  public final AppCompatTextView tvPriceHero2;

  @NonNull
  public final AppCompatTextView tvStartedAtPlayer;

  @NonNull
  public final AppCompatTextView tvTrialEnd;

  @NonNull
  public final AppCompatTextView tvTrialStartDate;

  @NonNull
  public final AppCompatTextView tvUpgradeManageSetting;

  /**
   * Private, so instances come only from bind after all twenty lookups succeed. The argument order
   * must match the call in bind, because many neighbouring parameters share a type and a swap
   * would still compile.
   */
  private FragmentManageSettingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialCardView cvFreeTrialCard, @NonNull MaterialCardView cvHeroCardHero,
      @NonNull MaterialCardView cvHeroCardPlayer, @NonNull MaterialCardView cvPlayerCard,
      @NonNull LinearLayoutCompat llActiveSubDetail, @NonNull RecyclerView rvFeaturesAccount,
      @NonNull ShimmerFrameLayout shimmerManageSub, @NonNull ScrollView svManageSub,
      @NonNull AppCompatTextView tvActiveSubNextBillingDate,
      @NonNull AppCompatTextView tvCanceSub, @NonNull AppCompatTextView tvFreeTrialDaysLeft,
      @NonNull AppCompatTextView tvNextBillDate, @NonNull AppCompatTextView tvPlanEndDateIncative,
      @NonNull AppCompatTextView tvPlanStartDate, @NonNull AppCompatTextView tvPriceHero,
      @NonNull AppCompatTextView tvPriceHero2, @NonNull AppCompatTextView tvStartedAtPlayer,
      @NonNull AppCompatTextView tvTrialEnd, @NonNull AppCompatTextView tvTrialStartDate,
      @NonNull AppCompatTextView tvUpgradeManageSetting) {
    this.rootView = rootView;
    this.cvFreeTrialCard = cvFreeTrialCard;
    this.cvHeroCardHero = cvHeroCardHero;
    this.cvHeroCardPlayer = cvHeroCardPlayer;
    this.cvPlayerCard = cvPlayerCard;
    this.llActiveSubDetail = llActiveSubDetail;
    this.rvFeaturesAccount = rvFeaturesAccount;
    this.shimmerManageSub = shimmerManageSub;
    this.svManageSub = svManageSub;
    this.tvActiveSubNextBillingDate = tvActiveSubNextBillingDate;
    this.tvCanceSub = tvCanceSub;
    this.tvFreeTrialDaysLeft = tvFreeTrialDaysLeft;
    this.tvNextBillDate = tvNextBillDate;
    this.tvPlanEndDateIncative = tvPlanEndDateIncative;
    this.tvPlanStartDate = tvPlanStartDate;
    this.tvPriceHero = tvPriceHero;
    this.tvPriceHero2 = tvPriceHero2;
    this.tvStartedAtPlayer = tvStartedAtPlayer;
    this.tvTrialEnd = tvTrialEnd;
    this.tvTrialStartDate = tvTrialStartDate;
    this.tvUpgradeManageSetting = tvUpgradeManageSetting;
  }

  /**
   * Returns the exact view passed to bind, so every public field is a descendant of it.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout params from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive the root's layout params from it, while false keeps
    // the view detached until the check below.
    View root = inflater.inflate(R.layout.fragment_manage_setting, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws
    // NullPointerException; the view is added as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches the children of rootView and their descendants but
   * never matches rootView itself. rootView must therefore be a ViewGroup for any lookup to
   * succeed.
   */
  @NonNull
  public static FragmentManageSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if the first nine views exist but tv_cance_sub does not, the tenth check breaks
    // with id set to R.id.tv_cance_sub. The remaining ten lookups never run, and only that id is
    // reported even if others are also missing.
    missingId: {
      id = R.id.cv_free_trial_card;
      MaterialCardView cvFreeTrialCard = ViewBindings.findChildViewById(rootView, id);
      if (cvFreeTrialCard == null) {
        break missingId;
      }

      id = R.id.cv_hero_card_hero;
      MaterialCardView cvHeroCardHero = ViewBindings.findChildViewById(rootView, id);
      if (cvHeroCardHero == null) {
        break missingId;
      }

      id = R.id.cv_hero_card_player;
      MaterialCardView cvHeroCardPlayer = ViewBindings.findChildViewById(rootView, id);
      if (cvHeroCardPlayer == null) {
        break missingId;
      }

      id = R.id.cv_player_card;
      MaterialCardView cvPlayerCard = ViewBindings.findChildViewById(rootView, id);
      if (cvPlayerCard == null) {
        break missingId;
      }

      id = R.id.ll_active_sub_detail;
      LinearLayoutCompat llActiveSubDetail = ViewBindings.findChildViewById(rootView, id);
      if (llActiveSubDetail == null) {
        break missingId;
      }

      id = R.id.rv_features_account;
      RecyclerView rvFeaturesAccount = ViewBindings.findChildViewById(rootView, id);
      if (rvFeaturesAccount == null) {
        break missingId;
      }

      id = R.id.shimmer_manage_sub;
      ShimmerFrameLayout shimmerManageSub = ViewBindings.findChildViewById(rootView, id);
      if (shimmerManageSub == null) {
        break missingId;
      }

      id = R.id.sv_manage_sub;
      ScrollView svManageSub = ViewBindings.findChildViewById(rootView, id);
      if (svManageSub == null) {
        break missingId;
      }

      id = R.id.tv_active_sub_next_billing_date;
      AppCompatTextView tvActiveSubNextBillingDate = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveSubNextBillingDate == null) {
        break missingId;
      }

      id = R.id.tv_cance_sub;
      AppCompatTextView tvCanceSub = ViewBindings.findChildViewById(rootView, id);
      if (tvCanceSub == null) {
        break missingId;
      }

      id = R.id.tv_free_trial_days_left;
      AppCompatTextView tvFreeTrialDaysLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeTrialDaysLeft == null) {
        break missingId;
      }

      id = R.id.tv_next_bill_date;
      AppCompatTextView tvNextBillDate = ViewBindings.findChildViewById(rootView, id);
      if (tvNextBillDate == null) {
        break missingId;
      }

      id = R.id.tv_plan_end_date_incative;
      AppCompatTextView tvPlanEndDateIncative = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanEndDateIncative == null) {
        break missingId;
      }

      id = R.id.tv_plan_start_date;
      AppCompatTextView tvPlanStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanStartDate == null) {
        break missingId;
      }

      id = R.id.tv_price_hero;
      AppCompatTextView tvPriceHero = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceHero == null) {
        break missingId;
      }

      id = R.id.tv_price_hero_2;
      AppCompatTextView tvPriceHero2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceHero2 == null) {
        break missingId;
      }

      id = R.id.tv_started_at_player;
      AppCompatTextView tvStartedAtPlayer = ViewBindings.findChildViewById(rootView, id);
      if (tvStartedAtPlayer == null) {
        break missingId;
      }

      id = R.id.tv_trial_end;
      AppCompatTextView tvTrialEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvTrialEnd == null) {
        break missingId;
      }

      id = R.id.tv_trial_start_date;
      AppCompatTextView tvTrialStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTrialStartDate == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_manage_setting;
      AppCompatTextView tvUpgradeManageSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeManageSetting == null) {
        break missingId;
      }

      // Reached only after all twenty lookups returned non-null; the cast throws
      // ClassCastException if the inflated root is not a LinearLayoutCompat.
      return new FragmentManageSettingBinding((LinearLayoutCompat) rootView, cvFreeTrialCard,
          cvHeroCardHero, cvHeroCardPlayer, cvPlayerCard, llActiveSubDetail, rvFeaturesAccount,
          shimmerManageSub, svManageSub, tvActiveSubNextBillingDate, tvCanceSub,
          tvFreeTrialDaysLeft, tvNextBillDate, tvPlanEndDateIncative, tvPlanStartDate, tvPriceHero,
          tvPriceHero2, tvStartedAtPlayer, tvTrialEnd, tvTrialStartDate, tvUpgradeManageSetting);
    }
    // Converts the stored id to its "package:id/entry" name, so the failure in the example above
    // ends in id/tv_cance_sub instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
