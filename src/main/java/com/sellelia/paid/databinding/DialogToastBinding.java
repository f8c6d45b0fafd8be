/*
 * Binds dialog_toast, whose root is a CardView rather than a RelativeLayout, together with two
 * required text views. bind looks both ids up under that root and constructs the binding, or
 * throws a NullPointerException with the missing id's resource name. inflate builds the tree and
 * ends in bind.
 */
package com.sellelia.paid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellelia.paid.R;

public final class DialogToastBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView btImSure;

  @NonNull
  public final AppCompatTextView tvDeleteDesc;

  private DialogToastBinding(@NonNull CardView rootView, @NonNull AppCompatTextView btImSure,
      @NonNull AppCompatTextView tvDeleteDesc) {
    this.rootView = rootView;
    this.btImSure = btImSure;
    this.tvDeleteDesc = tvDeleteDesc;
  }

  /**
   * The return type is CardView, matching the cast in bind, so callers get the card's methods
   * without a cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, the addView call below throws
    // NullPointerException after inflation has already happened.
    View root = inflater.inflate(R.layout.dialog_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogToastBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.bt_im_sure;
      AppCompatTextView btImSure = ViewBindings.findChildViewById(rootView, id);
      if (btImSure == null) {
        break missingId;
      }

      id = R.id.tv_delete_desc;
      AppCompatTextView tvDeleteDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteDesc == null) {
        break missingId;
      }

      // If the layout's root element is not a CardView, this cast throws ClassCastException even
      // though both children were found.
      return new DialogToastBinding((CardView) rootView, btImSure, tvDeleteDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
