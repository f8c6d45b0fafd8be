/*
 * Binds dialog_resend_verification: a RelativeLayout root and two text views that must both exist
 * in it. Instances come only from bind, reached directly or through either inflate overload. bind
 * checks the two ids in order before constructing, and throws a NullPointerException that names
 * the first absent id.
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

public final class DialogResendVerificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView tvErrorText;

  @NonNull
  public final AppCompatTextView tvOkError;

  private DialogResendVerificationBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView tvErrorText, @NonNull AppCompatTextView tvOkError) {
    this.rootView = rootView;
    this.tvErrorText = tvErrorText;
    this.tvOkError = tvOkError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogResendVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogResendVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called with attachToRoot false even when attaching. With true, the inflater would
    // return parent instead of the new root, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.dialog_resend_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already-inflated tree whose root holds tv_error_text and tv_ok_error; a root that
   * is not a RelativeLayout fails at the cast before the constructor runs.
   */
  @NonNull
  public static DialogResendVerificationBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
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

      // Both fields passed here are non-null, since each null lookup leaves the block before this
      // return.
      return new DialogResendVerificationBinding((RelativeLayout) rootView, tvErrorText, tvOkError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
