/*
 * Binds the fragment_power_up layout, a LinearLayoutCompat root with two text views, to typed
 * fields. inflate inflates the layout without attaching it and then calls bind. bind looks up
 * tv_body_power_up and then tv_challenge_text, and builds the holder only when both exist.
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

import com.sellelia.paid.R;

public final class FragmentPowerUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvBodyPowerUp;

  @NonNull
  public final AppCompatTextView tvChallengeText;

  private FragmentPowerUpBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvBodyPowerUp, @NonNull AppCompatTextView tvChallengeText) {
    this.rootView = rootView;
    this.tvBodyPowerUp = tvBodyPowerUp;
    this.tvChallengeText = tvChallengeText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPowerUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPowerUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView call below, which requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_power_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If both views are missing, only tv_body_power_up is named in the exception, because it is
   * checked first.
   */
  @NonNull
  public static FragmentPowerUpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_body_power_up;
      AppCompatTextView tvBodyPowerUp = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyPowerUp == null) {
        break missingId;
      }

      id = R.id.tv_challenge_text;
      AppCompatTextView tvChallengeText = ViewBindings.findChildViewById(rootView, id);
      if (tvChallengeText == null) {
        break missingId;
      }

      return new FragmentPowerUpBinding((LinearLayoutCompat) rootView, tvBodyPowerUp,
          tvChallengeText);
    }
    // Here id still holds the failed lookup, for example R.id.tv_challenge_text when only the
    // second view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
