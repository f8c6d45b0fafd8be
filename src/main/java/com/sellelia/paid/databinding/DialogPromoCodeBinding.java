/*
 * Binds the dialog_promo_code layout, exposing an editable text field, an image view, a text view
 * and a nested button binding, all beneath a RelativeLayout root. Both inflate paths finish in
 * bind. bind resolves the four ids one after another and only then calls the private constructor,
 * so none of the final fields can be null. The first id not found ends construction with a
 * NullPointerException that carries its resource name.
 */
package com.sellelia.paid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellelia.paid.R;

public final class DialogPromoCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a LayoutButtonBinding built from the view found under bt_yes, rather than the raw view,
   * so that view's children are reachable through the nested binding.
   */
  @NonNull
  public final LayoutButtonBinding btYes;

  @NonNull
  public final AppCompatEditText etPromoCode;

  @NonNull
  public final AppCompatImageView iconClose;

  @NonNull
  public final AppCompatTextView tvErrorPromo;

  private DialogPromoCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutButtonBinding btYes, @NonNull AppCompatEditText etPromoCode,
      @NonNull AppCompatImageView iconClose, @NonNull AppCompatTextView tvErrorPromo) {
    this.rootView = rootView;
    this.btYes = btYes;
    this.etPromoCode = etPromoCode;
    this.iconClose = iconClose;
    this.tvErrorPromo = tvErrorPromo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPromoCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPromoCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachment is off here, parent, if given, only supplies layout parameters. A true
    // attachToParent then adds the root to parent by hand, and with a null parent that addView
    // call throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_promo_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPromoCodeBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.bt_yes;
      View btYes = ViewBindings.findChildViewById(rootView, id);
      if (btYes == null) {
        break missingId;
      }
      LayoutButtonBinding binding_btYes = LayoutButtonBinding.bind(btYes);

      id = R.id.et_promo_code;
      AppCompatEditText etPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (etPromoCode == null) {
        break missingId;
      }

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

      // Casting to RelativeLayout assumes the layout's root element is one; another root type
      // throws ClassCastException.
      return new DialogPromoCodeBinding((RelativeLayout) rootView, binding_btYes, etPromoCode,
          iconClose, tvErrorPromo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
