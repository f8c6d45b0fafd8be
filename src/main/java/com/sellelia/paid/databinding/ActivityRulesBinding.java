/*
 * Binds the rules screen layout, activity_rules, to its RelativeLayout root and eight views. Among
 * them are a ViewPager2 with a dots indicator, a done image, rule title and body texts, and a
 * toolbar held as a nested LayoutToolbarBinding. inflate builds the tree and always ends in bind.
 * bind looks the views up in field order and stops at the first missing id with a
 * NullPointerException that names it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.sellelia.paid.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class ActivityRulesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The DotsIndicator type comes from the viewpagerdotsindicator library; like the other fields,
   * it is only the view found by id here.
   */
  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final AppCompatImageView ivDoneRule;

  @NonNull
  public final RelativeLayout rlBottomIndicators;

  /**
   * The toolbar is held as its own binding, built from the view with id toolbar_rules, so views
   * inside the toolbar layout are reached through this field.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarRules;

  @NonNull
  public final AppCompatTextView tvHowToPlayText;

  @NonNull
  public final AppCompatTextView tvRuleBody;

  @NonNull
  public final AppCompatTextView tvRuleTitle;

  /**
   * The only paging view bound here; the layout ties nothing to the dots indicator.
   */
  @NonNull
  public final ViewPager2 viewPagerRules;

  private ActivityRulesBinding(@NonNull RelativeLayout rootView,
      @NonNull DotsIndicator dotsIndicator, @NonNull AppCompatImageView ivDoneRule,
      @NonNull RelativeLayout rlBottomIndicators, @NonNull LayoutToolbarBinding toolbarRules,
      @NonNull AppCompatTextView tvHowToPlayText, @NonNull AppCompatTextView tvRuleBody,
      @NonNull AppCompatTextView tvRuleTitle, @NonNull ViewPager2 viewPagerRules) {
    this.rootView = rootView;
    this.dotsIndicator = dotsIndicator;
    this.ivDoneRule = ivDoneRule;
    this.rlBottomIndicators = rlBottomIndicators;
    this.toolbarRules = toolbarRules;
    this.tvHowToPlayText = tvHowToPlayText;
    this.tvRuleBody = tvRuleBody;
    this.tvRuleTitle = tvRuleTitle;
    this.viewPagerRules = viewPagerRules;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the RelativeLayout root that
    // bind casts, even when a parent is given.
    View root = inflater.inflate(R.layout.activity_rules, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRulesBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // The views are searched in field order, so the dots indicator is checked first and an error
      // names the earliest missing view in that order.
      id = R.id.dots_indicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.iv_done_rule;
      AppCompatImageView ivDoneRule = ViewBindings.findChildViewById(rootView, id);
      if (ivDoneRule == null) {
        break missingId;
      }

      id = R.id.rl_bottom_indicators;
      RelativeLayout rlBottomIndicators = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomIndicators == null) {
        break missingId;
      }

      id = R.id.toolbar_rules;
      View toolbarRules = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRules == null) {
        break missingId;
      }
      // The nested toolbar binding is created before the remaining text views and pager are looked
      // up.
      LayoutToolbarBinding binding_toolbarRules = LayoutToolbarBinding.bind(toolbarRules);

      id = R.id.tv_how_to_play_text;
      AppCompatTextView tvHowToPlayText = ViewBindings.findChildViewById(rootView, id);
      if (tvHowToPlayText == null) {
        break missingId;
      }

      id = R.id.tv_rule_body;
      AppCompatTextView tvRuleBody = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleBody == null) {
        break missingId;
      }

      id = R.id.tv_rule_title;
      AppCompatTextView tvRuleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleTitle == null) {
        break missingId;
      }

      id = R.id.view_pager_rules;
      ViewPager2 viewPagerRules = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerRules == null) {
        break missingId;
      }

      // Requires the bound root to be a RelativeLayout; any other root type throws
      // ClassCastException here, after every lookup has passed.
      return new ActivityRulesBinding((RelativeLayout) rootView, dotsIndicator, ivDoneRule,
          rlBottomIndicators, binding_toolbarRules, tvHowToPlayText, tvRuleBody, tvRuleTitle,
          viewPagerRules);
    }
    // Example: if all views up to tv_rule_title exist but view_pager_rules does not, id was last
    // set to R.id.view_pager_rules, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
