/*
 * Holds references to the views of the fragment_preference layout, so callers reach them without
 * repeated id lookups. Both inflate overloads inflate the layout and pass the new tree to bind.
 * bind looks up ten required child views by id in a fixed order and builds an instance only when
 * all of them are found; otherwise it throws, naming the first id that is missing. Every field is
 * final, so an instance stays tied to the one view tree it was built from.
 */
package com.sellelia.paid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.suke.widget.SwitchButton;
import com.sellelia.paid.R;

public final class FragmentPreferenceBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot with its concrete LinearLayoutCompat type
   * rather than plain View.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialCardView cvDailyReminderPref;

  @NonNull
  public final MaterialCardView cvNotificationsPref;

  @NonNull
  public final MaterialCardView cvReminderTimePref;

  @NonNull
  public final MaterialCardView cvSettingsPref;

  @NonNull
  public final AppCompatImageView ivArrowReminderPref;

  @NonNull
  public final AppCompatImageView ivArrowSettingPref;

  @NonNull
  public final ShimmerFrameLayout shimmerPref;

  @NonNull
  public final ScrollView svPref;

  @NonNull
  public final SwitchButton swNotificationPref;

  @NonNull
  public final SwitchButton swReminderPref;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentPreferenceBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialCardView cvDailyReminderPref, @NonNull MaterialCardView cvNotificationsPref,
      @NonNull MaterialCardView cvReminderTimePref, @NonNull MaterialCardView cvSettingsPref,
      @NonNull AppCompatImageView ivArrowReminderPref,
      @NonNull AppCompatImageView ivArrowSettingPref, @NonNull ShimmerFrameLayout shimmerPref,
      @NonNull ScrollView svPref, @NonNull SwitchButton swNotificationPref,
      @NonNull SwitchButton swReminderPref) {
    this.rootView = rootView;
    this.cvDailyReminderPref = cvDailyReminderPref;
    this.cvNotificationsPref = cvNotificationsPref;
    this.cvReminderTimePref = cvReminderTimePref;
    this.cvSettingsPref = cvSettingsPref;
    this.ivArrowReminderPref = ivArrowReminderPref;
    this.ivArrowSettingPref = ivArrowSettingPref;
    this.shimmerPref = shimmerPref;
    this.svPref = svPref;
    this.swNotificationPref = swNotificationPref;
    this.swReminderPref = swReminderPref;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root get no parent to resolve against, and the
    // root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at this step; the parent only supplies layout params, and adding
    // happens below, so passing true also requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreferenceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the throw after this block, so the return is reached only when all
    // ten views exist. Example: if cv_daily_reminder_pref is found but cv_notifications_pref is
    // not, id still holds R.id.cv_notifications_pref at the break, that name is reported, and the
    // remaining eight lookups never run.
    missingId: {
      id = R.id.cv_daily_reminder_pref;
      // findChildViewById searches below rootView, not rootView itself, and yields null when no
      // view has the id.
      MaterialCardView cvDailyReminderPref = ViewBindings.findChildViewById(rootView, id);
      if (cvDailyReminderPref == null) {
        break missingId;
      }

      id = R.id.cv_notifications_pref;
      MaterialCardView cvNotificationsPref = ViewBindings.findChildViewById(rootView, id);
      if (cvNotificationsPref == null) {
        break missingId;
      }

      id = R.id.cv_reminder_time_pref;
      MaterialCardView cvReminderTimePref = ViewBindings.findChildViewById(rootView, id);
      if (cvReminderTimePref == null) {
        break missingId;
      }

      id = R.id.cv_settings_pref;
      MaterialCardView cvSettingsPref = ViewBindings.findChildViewById(rootView, id);
      if (cvSettingsPref == null) {
        break missingId;
      }

      id = R.id.iv_arrow_reminder_pref;
      AppCompatImageView ivArrowReminderPref = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowReminderPref == null) {
        break missingId;
      }

      id = R.id.iv_arrow_setting_pref;
      AppCompatImageView ivArrowSettingPref = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowSettingPref == null) {
        break missingId;
      }

      id = R.id.shimmer_pref;
      ShimmerFrameLayout shimmerPref = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPref == null) {
        break missingId;
      }

      id = R.id.sv_pref;
      ScrollView svPref = ViewBindings.findChildViewById(rootView, id);
      if (svPref == null) {
        break missingId;
      }

      id = R.id.sw_notification_pref;
      SwitchButton swNotificationPref = ViewBindings.findChildViewById(rootView, id);
      if (swNotificationPref == null) {
        break missingId;
      }

      id = R.id.sw_reminder_pref;
      SwitchButton swReminderPref = ViewBindings.findChildViewById(rootView, id);
      if (swReminderPref == null) {
        break missingId;
      }

      // The cast expects a LinearLayoutCompat root; bind given any other view type fails here with
      // ClassCastException, even after every lookup has succeeded.
      return new FragmentPreferenceBinding((LinearLayoutCompat) rootView, cvDailyReminderPref,
          cvNotificationsPref, cvReminderTimePref, cvSettingsPref, ivArrowReminderPref,
          ivArrowSettingPref, shimmerPref, svPref, swNotificationPref, swReminderPref);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers of bind and inflate are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
