/*
 * Turns the dialog_delete_reflection layout into a typed holder for its root RelativeLayout and
 * three required child views, one of which is wrapped in a nested LayoutButtonBinding. Both
 * inflate overloads end in bind, and bind is the only caller of the private constructor, so every
 * instance has passed the lookup of all three ids. Lookup fails fast with a NullPointerException
 * that names the first absent id, rather than leaving any field null.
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

public final class DialogDeleteReflectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Wraps the view found under bt_keep_account, so its own child views are reached through this
   * nested binding.
   */
  @NonNull
  public final LayoutButtonBinding btKeepAccount;

  @NonNull
  public final AppCompatImageView iconClose;

  @NonNull
  public final AppCompatTextView tvDeleteAccount;

  private DialogDeleteReflectionBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutButtonBinding btKeepAccount, @NonNull AppCompatImageView iconClose,
      @NonNull AppCompatTextView tvDeleteAccount) {
    this.rootView = rootView;
    this.btKeepAccount = btKeepAccount;
    this.iconClose = iconClose;
    this.tvDeleteAccount = tvDeleteAccount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteReflectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater only for layout parameters, and attaching is done by hand
   * afterwards; attachToParent true with a null parent fails at addView with a
   * NullPointerException.
   */
  @NonNull
  public static DialogDeleteReflectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_delete_reflection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteReflectionBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.bt_keep_account;
      View btKeepAccount = ViewBindings.findChildViewById(rootView, id);
      if (btKeepAccount == null) {
        break missingId;
      }
      LayoutButtonBinding binding_btKeepAccount = LayoutButtonBinding.bind(btKeepAccount);

      id = R.id.icon_close;
      AppCompatImageView iconClose = ViewBindings.findChildViewById(rootView, id);
      if (iconClose == null) {
        break missingId;
      }

      id = R.id.tv_delete_account;
      AppCompatTextView tvDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAccount == null) {
        break missingId;
      }

      // The cast expects the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new DialogDeleteReflectionBinding((RelativeLayout) rootView, binding_btKeepAccount,
          iconClose, tvDeleteAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
