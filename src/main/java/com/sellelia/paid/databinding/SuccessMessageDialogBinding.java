/*
 * Binds a dialog layout with three AppCompatTextView children under a RelativeLayout root. inflate
 * reads R.layout.success_message_dialog and passes the root to bind. bind resolves tv_error_text,
 * tv_ok_error and tv_title_text_dialog in that order and builds the binding only when all three
 * exist.
 */
package com.sellelia.paid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellelia.paid.R;

public final class SuccessMessageDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView tvErrorText;

  @NonNull
  public final AppCompatTextView tvOkError;

  @NonNull
  public final AppCompatTextView tvTitleTextDialog;

  private SuccessMessageDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView tvErrorText, @NonNull AppCompatTextView tvOkError,
      @NonNull AppCompatTextView tvTitleTextDialog) {
    this.rootView = rootView;
    this.tvErrorText = tvErrorText;
    this.tvOkError = tvOkError;
    this.tvTitleTextDialog = tvTitleTextDialog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuccessMessageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuccessMessageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; the add happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.success_message_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuccessMessageDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // If tv_error_text is found but tv_ok_error is not, id holds R.id.tv_ok_error at the break and
    // tv_title_text_dialog is never searched.
    missingId: {
      id = R.id.tv_error_text;
      AppCompatTextView tvErrorText = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorText == null) {
        break missingId;
      }

      id = R.id.tv_ok_error;
      AppCompatTextView tvOkError = ViewBindings.findChildViewById(rootView, id);
      if (tvOkError == null) {
        break missingId;
      }

      id = R.id.tv_title_text_dialog;
      AppCompatTextView tvTitleTextDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTextDialog == null) {
        break missingId;
      }

      // The RelativeLayout cast means a root of another type throws ClassCastException here, after
      // all three lookups succeed.
      return new SuccessMessageDialogBinding((RelativeLayout) rootView, tvErrorText, tvOkError,
          tvTitleTextDialog);
    }
    // getResourceName turns the int id into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
