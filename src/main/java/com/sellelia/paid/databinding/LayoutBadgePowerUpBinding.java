/*
 * Wraps the layout_badge_power_up layout, whose root is itself a CircleImageView. bind does no id
 * lookups: it casts the root and stores the same view in both rootView and civPowerUpBadges, so
 * getRoot and the field always refer to one object.
 */
package com.sellelia.paid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sellelia.paid.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutBadgePowerUpBinding implements ViewBinding {
  @NonNull
  private final CircleImageView rootView;

  @NonNull
  public final CircleImageView civPowerUpBadges;

  private LayoutBadgePowerUpBinding(@NonNull CircleImageView rootView,
      @NonNull CircleImageView civPowerUpBadges) {
    this.rootView = rootView;
    this.civPowerUpBadges = civPowerUpBadges;
  }

  @Override
  @NonNull
  public CircleImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBadgePowerUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBadgePowerUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_badge_power_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBadgePowerUpBinding bind(@NonNull View rootView) {
    // An explicit check gives a NullPointerException labelled rootView before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is any other view type.
    CircleImageView civPowerUpBadges = (CircleImageView) rootView;

    return new LayoutBadgePowerUpBinding((CircleImageView) rootView, civPowerUpBadges);
  }
}
