/*
 * Gives typed access to the forgot-password layout's views. inflate builds the view tree and
 * passes it to bind. bind looks up the two required children by id, and the private constructor
 * stores them with the root. The included send-button view is wrapped in a LayoutButtonBinding,
 * and the email field is held as an AppCompatEditText. getRoot hands back the LinearLayoutCompat
 * root.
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

public final class ActivityForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LayoutButtonBinding btSendForgotPassword;

  @NonNull
  public final AppCompatEditText etEmailForgotPassword;

  private ActivityForgotPasswordBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LayoutButtonBinding btSendForgotPassword,
      @NonNull AppCompatEditText etEmailForgotPassword) {
    this.rootView = rootView;
    this.btSendForgotPassword = btSendForgotPassword;
    this.etEmailForgotPassword = etEmailForgotPassword;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because parent.addView is called on it. The
   * inflater gets attachToRoot false either way, so parent only shapes the layout params, and the
   * view is added at most once.
   */
  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so breaking out of this block leaves id on the first missing
    // view, and the exception names that view. For example, if bt_send_forgot_password is found
    // but et_email_forgot_password is absent, the message names the email field.
    missingId: {
      id = R.id.bt_send_forgot_password;
      View btSendForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (btSendForgotPassword == null) {
        break missingId;
      }
      LayoutButtonBinding binding_btSendForgotPassword = LayoutButtonBinding.bind(btSendForgotPassword);

      id = R.id.et_email_forgot_password;
      AppCompatEditText etEmailForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (etEmailForgotPassword == null) {
        break missingId;
      }

      return new ActivityForgotPasswordBinding((LinearLayoutCompat) rootView,
          binding_btSendForgotPassword, etEmailForgotPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
