/*
 * Binds the views of the layout_setting_cell layout to typed fields: a RelativeLayout root, a
 * MaterialCardView and an AppCompatTextView. Both inflate overloads build the view tree and hand
 * its root to bind. bind looks up each required child by id and throws if one is absent. Only when
 * every child is found does bind call the private constructor, so every field of a returned
 * binding is non-null.
 */
package com.sellelia.paid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.sellelia.paid.R;

public final class LayoutSettingCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView cvSettings;

  @NonNull
  public final AppCompatTextView tvSettingTitle;

  /**
   * Private, so bind is the only way in, and bind calls it only after every lookup has succeeded.
   */
  private LayoutSettingCellBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView cvSettings, @NonNull AppCompatTextView tvSettingTitle) {
    this.rootView = rootView;
    this.cvSettings = cvSettings;
    this.tvSettingTitle = tvSettingTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingCellBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached, and the inflater does not create its layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent. The
    // parent, when given, is still used to create layout params for that root. Attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.layout_setting_cell, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingCellBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cv_settings;
      // findChildViewById searches only the children of rootView, not rootView itself. It returns
      // null when the id is absent or when rootView is not a ViewGroup.
      MaterialCardView cvSettings = ViewBindings.findChildViewById(rootView, id);
      if (cvSettings == null) {
        break missingId;
      }

      id = R.id.tv_setting_title;
      AppCompatTextView tvSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type ends in a
      // ClassCastException.
      return new LayoutSettingCellBinding((RelativeLayout) rootView, cvSettings, tvSettingTitle);
    }
    // If both cv_settings and tv_setting_title are missing, the message names cv_settings, because
    // it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
