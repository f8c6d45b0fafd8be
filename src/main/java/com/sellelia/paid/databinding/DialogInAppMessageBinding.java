/*
 * Gives typed access to the views of the dialog_in_app_message layout: its root RelativeLayout
 * plus two text views that must both be present. Inflating goes through bind, which looks each id
 * up beneath the root. A missing id stops construction with a NullPointerException carrying that
 * id's resource name.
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

public final class DialogInAppMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView tvInAppMessage;

  @NonNull
  public final AppCompatTextView tvOkInApp;

  private DialogInAppMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView tvInAppMessage, @NonNull AppCompatTextView tvOkInApp) {
    this.rootView = rootView;
    this.tvInAppMessage = tvInAppMessage;
    this.tvOkInApp = tvOkInApp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root view this binding was built from, already cast to RelativeLayout in bind.
    return rootView;
  }

  @NonNull
  public static DialogInAppMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInAppMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_in_app_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInAppMessageBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.tv_in_app_message;
      // An id that exists but names a view of another class would not break here; the generic
      // lookup's result is cast on assignment, so it would throw ClassCastException instead.
      AppCompatTextView tvInAppMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvInAppMessage == null) {
        break missingId;
      }

      id = R.id.tv_ok_in_app;
      AppCompatTextView tvOkInApp = ViewBindings.findChildViewById(rootView, id);
      if (tvOkInApp == null) {
        break missingId;
      }

      return new DialogInAppMessageBinding((RelativeLayout) rootView, tvInAppMessage, tvOkInApp);
    }
    // Only the first missing id is reported, since the block is left at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
