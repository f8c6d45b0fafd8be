/*
 * Binds a dialog layout whose confirm control is an included layout, exposing it as a nested
 * LayoutButtonBinding beside a close icon and two text views. inflate reads
 * R.layout.promo_success_dialog and defers to bind, which checks each id in order and throws with
 * the first one it cannot find.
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

import com.sellelia.paid.R;

public final class PromoSuccessDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding rather than a view, so the included layout is reached through it.
   */
  @NonNull
  public final LayoutButtonBinding btYes;

  @NonNull
  public final AppCompatImageView iconClose;

  @NonNull
  public final AppCompatTextView tvErrorPromo;

  @NonNull
  public final AppCompatTextView tvFreeTrialTextPromo;

  private PromoSuccessDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutButtonBinding btYes, @NonNull AppCompatImageView iconClose,
      @NonNull AppCompatTextView tvErrorPromo, @NonNull AppCompatTextView tvFreeTrialTextPromo) {
    this.rootView = rootView;
    this.btYes = btYes;
    this.iconClose = iconClose;
    this.tvErrorPromo = tvErrorPromo;
    this.tvFreeTrialTextPromo = tvFreeTrialTextPromo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.promo_success_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoSuccessDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bt_yes;
      // Looked up as a plain View because bt_yes marks the root of the included layout, which is
      // then handed to LayoutButtonBinding.bind to wrap.
      View btYes = ViewBindings.findChildViewById(rootView, id);
      if (btYes == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so if this nested bind throws, the exception leaves
      // this method directly and the later ids here are never checked.
      LayoutButtonBinding binding_btYes = LayoutButtonBinding.bind(btYes);

      id = R.id.icon_close;
      AppCompatImageView iconClose = ViewBindings.findChildViewById(rootView, id);
      if (iconClose == null) {
        break missingId;
      }

      id = R.id.tv_error_promo;
      AppCompatTextView tvErrorPromo = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorPromo == null) {
        break missingId;
      }

      id = R.id.tv_free_trial_text_promo;
      AppCompatTextView tvFreeTrialTextPromo = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeTrialTextPromo == null) {
        break missingId;
      }

      // RelativeLayout cast on the root: a different root type throws ClassCastException rather
      // than the missing-view error.
      return new PromoSuccessDialogBinding((RelativeLayout) rootView, binding_btYes, iconClose,
          tvErrorPromo, tvFreeTrialTextPromo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
