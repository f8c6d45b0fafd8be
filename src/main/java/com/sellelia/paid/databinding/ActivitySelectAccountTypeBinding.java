/*
 * Resolves the account-type selection layout into one holder of typed references: two cards, a
 * done icon, a bottom row, a plans list, two text views and the included toolbar's own binding.
 * inflate inflates the layout detached, adds it to the parent only when asked, and passes the root
 * to bind. bind checks the eight children in a fixed order and stops at the first one not found,
 * so the reported id depends on that order. The holder is created only after every lookup
 * succeeds, and its fields are final, so a binding never holds a partial set of views.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.sellelia.paid.R;

public final class ActivitySelectAccountTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView cvHeroAccountType;

  @NonNull
  public final MaterialCardView cvPlayerAccountType;

  @NonNull
  public final AppCompatImageView ivDoneSelectAccount;

  @NonNull
  public final LinearLayoutCompat llBottomCell;

  @NonNull
  public final RecyclerView rvPlans;

  /**
   * Unlike the other fields, this holds a nested binding built from the included toolbar view, so
   * its child views come through that object.
   */
  @NonNull
  public final LayoutToolbarBinding tlSelectAccountType;

  @NonNull
  public final AppCompatTextView tvNewsletterRegsister;

  @NonNull
  public final AppCompatTextView tvPromoCode;

  private ActivitySelectAccountTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView cvHeroAccountType, @NonNull MaterialCardView cvPlayerAccountType,
      @NonNull AppCompatImageView ivDoneSelectAccount, @NonNull LinearLayoutCompat llBottomCell,
      @NonNull RecyclerView rvPlans, @NonNull LayoutToolbarBinding tlSelectAccountType,
      @NonNull AppCompatTextView tvNewsletterRegsister, @NonNull AppCompatTextView tvPromoCode) {
    this.rootView = rootView;
    this.cvHeroAccountType = cvHeroAccountType;
    this.cvPlayerAccountType = cvPlayerAccountType;
    this.ivDoneSelectAccount = ivDoneSelectAccount;
    this.llBottomCell = llBottomCell;
    this.rvPlans = rvPlans;
    this.tlSelectAccountType = tlSelectAccountType;
    this.tvNewsletterRegsister = tvNewsletterRegsister;
    this.tvPromoCode = tvPromoCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectAccountTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectAccountTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so the parent only supplies layout params; the
    // explicit addView below does the attaching, which needs a non-null parent when the flag is
    // true.
    View root = inflater.inflate(R.layout.activity_select_account_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectAccountTypeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    missingId: {
      // Lookups run in this order, so if cv_hero_account_type and tv_promo_code are both absent,
      // the error names cv_hero_account_type.
      id = R.id.cv_hero_account_type;
      MaterialCardView cvHeroAccountType = ViewBindings.findChildViewById(rootView, id);
      if (cvHeroAccountType == null) {
        break missingId;
      }

      id = R.id.cv_player_account_type;
      MaterialCardView cvPlayerAccountType = ViewBindings.findChildViewById(rootView, id);
      if (cvPlayerAccountType == null) {
        break missingId;
      }

      id = R.id.iv_done_select_account;
      AppCompatImageView ivDoneSelectAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivDoneSelectAccount == null) {
        break missingId;
      }

      id = R.id.ll_bottom_cell;
      LinearLayoutCompat llBottomCell = ViewBindings.findChildViewById(rootView, id);
      if (llBottomCell == null) {
        break missingId;
      }

      id = R.id.rv_plans;
      RecyclerView rvPlans = ViewBindings.findChildViewById(rootView, id);
      if (rvPlans == null) {
        break missingId;
      }

      id = R.id.tl_select_account_type;
      View tlSelectAccountType = ViewBindings.findChildViewById(rootView, id);
      if (tlSelectAccountType == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so it always receives the included
      // toolbar's root view.
      LayoutToolbarBinding binding_tlSelectAccountType = LayoutToolbarBinding.bind(tlSelectAccountType);

      id = R.id.tv_newsletter_regsister;
      AppCompatTextView tvNewsletterRegsister = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsletterRegsister == null) {
        break missingId;
      }

      id = R.id.tv_promo_code;
      AppCompatTextView tvPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoCode == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout, since only
      // the children were checked.
      return new ActivitySelectAccountTypeBinding((RelativeLayout) rootView, cvHeroAccountType,
          cvPlayerAccountType, ivDoneSelectAccount, llBottomCell, rvPlans, binding_tlSelectAccountType,
          tvNewsletterRegsister, tvPromoCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
