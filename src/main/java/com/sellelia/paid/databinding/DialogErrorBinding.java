/*
 * Binds the dialog_error layout: a root RelativeLayout and two required text views. inflate builds
 * the tree and delegates to bind, which resolves both ids in turn. It then either constructs the
 * binding or throws a NullPointerException naming the id it could not find.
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

public final class DialogErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView tvErrorText;

  @NonNull
  public final AppCompatTextView tvOkError;

  private DialogErrorBinding(@NonNull RelativeLayout rootView,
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
  public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always receives false for attaching. When attachment is asked for, it is done
   * with parent.addView after inflation, so that bind gets the new root itself rather than the
   * parent.
   */
  @NonNull
  public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogErrorBinding bind(@NonNull View rootView) {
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

      // Reached only when both lookups returned non-null, so neither text-view field is ever null.
      return new DialogErrorBinding((RelativeLayout) rootView, tvErrorText, tvOkError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
