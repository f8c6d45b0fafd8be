/*
 * Binds the password-reset layout, activity_reset_password, to its root and three views: a nested
 * button binding and two edit texts. The inflate overloads create the tree and pass it to bind.
 * bind finds each view by id and throws, naming the id, on the first one it cannot find.
 */
package com.sellelia.paid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellelia.paid.R;

public final class ActivityResetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * A nested LayoutButtonBinding made from the view with id bt_reset_password, so the button's
   * inner views are reached through it.
   */
  @NonNull
  public final LayoutButtonBinding btResetPassword;

  @NonNull
  public final AppCompatEditText etConfirmPasswordReset;

  @NonNull
  public final AppCompatEditText etNewPasswordReset;

  private ActivityResetPasswordBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LayoutButtonBinding btResetPassword,
      @NonNull AppCompatEditText etConfirmPasswordReset,
      @NonNull AppCompatEditText etNewPasswordReset) {
    this.rootView = rootView;
    this.btResetPassword = btResetPassword;
    this.etConfirmPasswordReset = etConfirmPasswordReset;
    this.etNewPasswordReset = etNewPasswordReset;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the returned view, which bind casts to LinearLayoutCompat;
    // attaching, if asked for, is done by addView.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.bt_reset_password;
      View btResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (btResetPassword == null) {
        break missingId;
      }
      // The included button is wrapped before the two edit texts are looked up.
      LayoutButtonBinding binding_btResetPassword = LayoutButtonBinding.bind(btResetPassword);

      id = R.id.et_confirm_password_reset;
      AppCompatEditText etConfirmPasswordReset = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPasswordReset == null) {
        break missingId;
      }

      id = R.id.et_new_password_reset;
      AppCompatEditText etNewPasswordReset = ViewBindings.findChildViewById(rootView, id);
      if (etNewPasswordReset == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the tree passed to bind is not a
      // LinearLayoutCompat.
      return new ActivityResetPasswordBinding((LinearLayoutCompat) rootView,
          binding_btResetPassword, etConfirmPasswordReset, etNewPasswordReset);
    }
    // id still holds the lookup that failed, so the message names that view, for example one
    // ending in id/et_new_password_reset when only that edit text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
