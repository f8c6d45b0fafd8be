/*
 * Binds dialog_trial_expired: a RelativeLayout root with four required children, among them a view
 * that is itself wrapped in a nested LayoutButtonBinding. Callers use either inflate overload,
 * both of which hand the inflated root to bind, or call bind on an existing tree. bind resolves
 * ids in a fixed order and only then runs the private constructor, so a constructed binding never
 * holds a null view. The first absent id aborts with a NullPointerException.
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

public final class DialogTrialExpiredBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutButtonBinding btYes;

  @NonNull
  public final AppCompatImageView iconClose;

  @NonNull
  public final AppCompatTextView tvErrorPromo;

  @NonNull
  public final AppCompatTextView tvFreeTrialTextPromo;

  private DialogTrialExpiredBinding(@NonNull RelativeLayout rootView,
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
  public static DialogTrialExpiredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets attachToRoot false so that it returns the new root itself. Attaching is done
   * afterwards with parent.addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static DialogTrialExpiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_trial_expired, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTrialExpiredBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.bt_yes;
      View btYes = ViewBindings.findChildViewById(rootView, id);
      if (btYes == null) {
        break missingId;
      }
      // The raw view found under bt_yes is wrapped at once, and the field btYes stores that
      // wrapped binding, not the view.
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

      return new DialogTrialExpiredBinding((RelativeLayout) rootView, binding_btYes, iconClose,
          tvErrorPromo, tvFreeTrialTextPromo);
    }
    // Resolves the numeric id to its resource name, so the thrown message identifies which entry
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
