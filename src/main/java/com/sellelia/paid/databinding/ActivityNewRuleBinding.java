/*
 * Wraps the activity_new_rule layout: inflate builds the view tree from the layout resource and
 * passes its root to bind, which finds the five required child views by id and keeps them in final
 * fields. bind stops at the first id it cannot find, so every binding it returns holds non-null
 * views. The toolbar is an included layout, so it is held as its own LayoutToolbarBinding rather
 * than as a bare view.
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
import androidx.viewpager2.widget.ViewPager2;

import com.sellelia.paid.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * Typed references to the views of R.layout.activity_new_rule.
 */
public final class ActivityNewRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final DotsIndicator dotsIndicator;

  /**
   * Wraps the included toolbar view, built by LayoutToolbarBinding.bind inside bind.
   */
  @NonNull
  public final LayoutToolbarBinding tlNewRules;

  @NonNull
  public final AppCompatTextView tvRuleBody;

  @NonNull
  public final AppCompatTextView tvRuleTitle;

  @NonNull
  public final ViewPager2 viewPagerRules;

  private ActivityNewRuleBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull DotsIndicator dotsIndicator,
      @NonNull LayoutToolbarBinding tlNewRules,
      @NonNull AppCompatTextView tvRuleBody,
      @NonNull AppCompatTextView tvRuleTitle,
      @NonNull ViewPager2 viewPagerRules) {
    this.rootView = rootView;
    this.dotsIndicator = dotsIndicator;
    this.tlNewRules = tlNewRules;
    this.tvRuleBody = tvRuleBody;
    this.tvRuleTitle = tvRuleTitle;
    this.viewPagerRules = viewPagerRules;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and passes parent only so the root takes its layout params. A
    // true attachToParent then adds the root by hand, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_new_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewRuleBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id on the first missing view, which
    // the code after the block reports. Views after that one are not searched.
    missingId: {
      id = R.id.dots_indicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.tl_new_rules;
      View tlNewRules = ViewBindings.findChildViewById(rootView, id);
      if (tlNewRules == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_tlNewRules = LayoutToolbarBinding.bind(tlNewRules);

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

      // The root is cast here, so a root that is not a LinearLayoutCompat throws
      // ClassCastException.
      return new ActivityNewRuleBinding((LinearLayoutCompat) rootView, dotsIndicator, binding_tlNewRules, tvRuleBody, tvRuleTitle, viewPagerRules);
    }
    // For example, with no view_pager_rules child, id is still R.id.view_pager_rules and the
    // message ends in a name of the form package:id/view_pager_rules.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
