/*
 * Gives typed access to a layout rooted in a MaterialCardView that holds one dismiss text view.
 * getRoot narrows the return type to MaterialCardView, so callers get the card type without
 * casting. inflate builds the tree, optionally attaches it, and passes it to bind, which checks
 * the one child.
 */
package com.sellelia.paid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.sellelia.paid.R;

public final class LayoutPasswordRulesBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatTextView tvDismissSecurity;

  private LayoutPasswordRulesBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatTextView tvDismissSecurity) {
    this.rootView = rootView;
    this.tvDismissSecurity = tvDismissSecurity;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPasswordRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPasswordRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The manual addView below is the single place
    // the view is attached, and a true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.layout_password_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPasswordRulesBinding bind(@NonNull View rootView) {
    int id = R.id.tv_dismiss_security;
    AppCompatTextView tvDismissSecurity = ViewBindings.findChildViewById(rootView, id);
    // A missing child is reported by its resource name rather than the raw int id, which makes a
    // mismatched layout easier to trace.
    if (tvDismissSecurity == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must really be a MaterialCardView; otherwise this cast throws ClassCastException
    // after the child lookup succeeded.
    return new LayoutPasswordRulesBinding((MaterialCardView) rootView, tvDismissSecurity);
  }
}
