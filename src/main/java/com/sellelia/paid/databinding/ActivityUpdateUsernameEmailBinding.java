/*
 * Binds the username and email update layout into typed fields: two text inputs, their two linear
 * containers and a nested binding for the included button. inflate inflates the layout without
 * attaching, adds it to the parent only on request, and hands the root to bind. bind checks the
 * five ids in order and stops at the first absent one. Otherwise it builds the immutable holder on
 * a LinearLayoutCompat root.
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

public final class ActivityUpdateUsernameEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * A nested binding for the included button layout rather than a View, so its inner views are
   * reached through this object.
   */
  @NonNull
  public final LayoutButtonBinding btUpdateAccount;

  @NonNull
  public final AppCompatEditText etEmailRegister;

  @NonNull
  public final AppCompatEditText etUserNameRegister;

  @NonNull
  public final LinearLayoutCompat llEmailUpdate;

  @NonNull
  public final LinearLayoutCompat llUsernameUpdate;

  private ActivityUpdateUsernameEmailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LayoutButtonBinding btUpdateAccount, @NonNull AppCompatEditText etEmailRegister,
      @NonNull AppCompatEditText etUserNameRegister, @NonNull LinearLayoutCompat llEmailUpdate,
      @NonNull LinearLayoutCompat llUsernameUpdate) {
    this.rootView = rootView;
    this.btUpdateAccount = btUpdateAccount;
    this.etEmailRegister = etEmailRegister;
    this.etUserNameRegister = etUserNameRegister;
    this.llEmailUpdate = llEmailUpdate;
    this.llUsernameUpdate = llUsernameUpdate;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateUsernameEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is created without parent layout
    // params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateUsernameEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root the parent's layout params without attaching it;
    // the explicit addView then requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_update_username_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateUsernameEmailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.bt_update_account;
      // Looked up as a plain View because it is an include; it is handed to
      // LayoutButtonBinding.bind only after the null check.
      View btUpdateAccount = ViewBindings.findChildViewById(rootView, id);
      if (btUpdateAccount == null) {
        break missingId;
      }
      LayoutButtonBinding binding_btUpdateAccount = LayoutButtonBinding.bind(btUpdateAccount);

      // Order matters for errors: with et_email_register and ll_username_update both absent, the
      // exception names et_email_register, the earlier lookup.
      id = R.id.et_email_register;
      AppCompatEditText etEmailRegister = ViewBindings.findChildViewById(rootView, id);
      if (etEmailRegister == null) {
        break missingId;
      }

      id = R.id.et_user_name_register;
      AppCompatEditText etUserNameRegister = ViewBindings.findChildViewById(rootView, id);
      if (etUserNameRegister == null) {
        break missingId;
      }

      id = R.id.ll_email_update;
      LinearLayoutCompat llEmailUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llEmailUpdate == null) {
        break missingId;
      }

      id = R.id.ll_username_update;
      LinearLayoutCompat llUsernameUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llUsernameUpdate == null) {
        break missingId;
      }

      return new ActivityUpdateUsernameEmailBinding((LinearLayoutCompat) rootView,
          binding_btUpdateAccount, etEmailRegister, etUserNameRegister, llEmailUpdate,
          llUsernameUpdate);
    }
    // id still holds the id that came back null. For example,
    // "com.sellelia.paid:id/ll_email_update".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
