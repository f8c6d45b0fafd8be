/*
 * Binds the change-password layout: inflate builds the tree from
 * R.layout.fragment_change_password, and bind collects three edit texts plus one included layout.
 * The included layout is wrapped in its own LayoutExtendedButtonBinding and not exposed as a raw
 * view. The holder keeps the LinearLayoutCompat root and these four references in final fields, so
 * one instance stays tied to one inflated tree. Any missing ID aborts binding with a
 * NullPointerException that names it.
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

public final class FragmentChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * A nested binding over the view found at bt_change_password, not that view itself.
   */
  @NonNull
  public final LayoutExtendedButtonBinding btChangePassword;

  @NonNull
  public final AppCompatEditText etConfirmPasswordChange;

  @NonNull
  public final AppCompatEditText etNewPasswordChange;

  @NonNull
  public final AppCompatEditText etOldPasswordChange;

  private FragmentChangePasswordBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LayoutExtendedButtonBinding btChangePassword,
      @NonNull AppCompatEditText etConfirmPasswordChange,
      @NonNull AppCompatEditText etNewPasswordChange,
      @NonNull AppCompatEditText etOldPasswordChange) {
    this.rootView = rootView;
    this.btChangePassword = btChangePassword;
    this.etConfirmPasswordChange = etConfirmPasswordChange;
    this.etNewPasswordChange = etNewPasswordChange;
    this.etOldPasswordChange = etOldPasswordChange;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attachment happens in the next step, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    // Records each ID before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.bt_change_password;
      View btChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (btChangePassword == null) {
        break missingId;
      }
      // Wrapping happens right after the lookup and before the edit texts are checked. Any
      // exception from the nested bind therefore propagates before a missing edit text could be
      // reported.
      LayoutExtendedButtonBinding binding_btChangePassword = LayoutExtendedButtonBinding.bind(btChangePassword);

      id = R.id.et_confirm_password_change;
      AppCompatEditText etConfirmPasswordChange = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPasswordChange == null) {
        break missingId;
      }

      id = R.id.et_new_password_change;
      AppCompatEditText etNewPasswordChange = ViewBindings.findChildViewById(rootView, id);
      if (etNewPasswordChange == null) {
        break missingId;
      }

      id = R.id.et_old_password_change;
      AppCompatEditText etOldPasswordChange = ViewBindings.findChildViewById(rootView, id);
      if (etOldPasswordChange == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed. The cast then requires the layout's top element
      // to be a LinearLayoutCompat.
      return new FragmentChangePasswordBinding((LinearLayoutCompat) rootView,
          binding_btChangePassword, etConfirmPasswordChange, etNewPasswordChange,
          etOldPasswordChange);
    }
    // Lookups run button, confirm, new, old. If both et_new_password_change and
    // et_old_password_change are absent, id holds the new-password ID when the block is left, so
    // only that one is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
