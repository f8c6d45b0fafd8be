/*
 * Holds the reminder settings layout under a RelativeLayout root: a notifications card, a daily
 * reminder switch, the reminder time row with its value and subtext labels, and a loading shimmer.
 * Instances come from inflate, which inflates R.layout.fragment_reminder_time and calls bind, or
 * from bind on a root that is already inflated. bind searches for the six views in a fixed order
 * and throws on the first missing one, so every field is non-null afterwards. The class reads
 * nothing from the switch and sets no state or visibility on any view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.suke.widget.SwitchButton;
import com.sellelia.paid.R;

public final class FragmentReminderTimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView cvNotificationsPref;

  @NonNull
  public final LinearLayoutCompat rlReminderTime;

  @NonNull
  public final ShimmerFrameLayout shimmerReminderTime;

  /**
   * Typed as SwitchButton, so the view with this id in the layout must be that class or assigning
   * the lookup result throws ClassCastException.
   */
  @NonNull
  public final SwitchButton swDailyReminderPref;

  @NonNull
  public final AppCompatTextView tvReminderTimeValue;

  @NonNull
  public final AppCompatTextView tvTimeSubtext;

  /**
   * Only bind calls this constructor, after all six lookups have succeeded; it stores the
   * arguments without further checks.
   */
  private FragmentReminderTimeBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView cvNotificationsPref, @NonNull LinearLayoutCompat rlReminderTime,
      @NonNull ShimmerFrameLayout shimmerReminderTime, @NonNull SwitchButton swDailyReminderPref,
      @NonNull AppCompatTextView tvReminderTimeValue, @NonNull AppCompatTextView tvTimeSubtext) {
    this.rootView = rootView;
    this.cvNotificationsPref = cvNotificationsPref;
    this.rlReminderTime = rlReminderTime;
    this.shimmerReminderTime = shimmerReminderTime;
    this.swDailyReminderPref = swDailyReminderPref;
    this.tvReminderTimeValue = tvReminderTimeValue;
    this.tvTimeSubtext = tvTimeSubtext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReminderTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout attributes are not turned into LayoutParams, so
    // whoever adds the view later supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReminderTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return this layout's root rather than the parent, and the
    // parent is used only for LayoutParams; when attachToParent is true, the following addView
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_reminder_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReminderTimeBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so the failure path can report which one broke out of
    // the block.
    missingId: {
      id = R.id.cv_notifications_pref;
      MaterialCardView cvNotificationsPref = ViewBindings.findChildViewById(rootView, id);
      if (cvNotificationsPref == null) {
        break missingId;
      }

      id = R.id.rl_reminder_time;
      LinearLayoutCompat rlReminderTime = ViewBindings.findChildViewById(rootView, id);
      if (rlReminderTime == null) {
        break missingId;
      }

      id = R.id.shimmer_reminder_time;
      ShimmerFrameLayout shimmerReminderTime = ViewBindings.findChildViewById(rootView, id);
      if (shimmerReminderTime == null) {
        break missingId;
      }

      id = R.id.sw_daily_reminder_pref;
      SwitchButton swDailyReminderPref = ViewBindings.findChildViewById(rootView, id);
      if (swDailyReminderPref == null) {
        break missingId;
      }

      id = R.id.tv_reminder_time_value;
      AppCompatTextView tvReminderTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvReminderTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_time_subtext;
      AppCompatTextView tvTimeSubtext = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSubtext == null) {
        break missingId;
      }

      // The cast assumes rootView is the RelativeLayout root of this layout; any other root type
      // throws ClassCastException here.
      return new FragmentReminderTimeBinding((RelativeLayout) rootView, cvNotificationsPref,
          rlReminderTime, shimmerReminderTime, swDailyReminderPref, tvReminderTimeValue,
          tvTimeSubtext);
    }
    // For example, if tv_time_subtext is absent while the first five lookups succeed, the message
    // ends with id/tv_time_subtext; getResourceName throws Resources.NotFoundException for an id
    // these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
