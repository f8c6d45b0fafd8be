/*
 * Binds the expanded action button layout, whose root is a MaterialCardView holding one required
 * text view. bind casts the root and exposes it through both getRoot and btExpandedActionButton.
 * It then looks up the text view and throws NullPointerException naming the id if it is absent.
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

public final class LayoutExtendedButtonBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView btExpandedActionButton;

  @NonNull
  public final AppCompatTextView tvActionTextExpanded;

  private LayoutExtendedButtonBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView btExpandedActionButton,
      @NonNull AppCompatTextView tvActionTextExpanded) {
    this.rootView = rootView;
    this.btExpandedActionButton = btExpandedActionButton;
    this.tvActionTextExpanded = tvActionTextExpanded;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExtendedButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExtendedButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding by hand keeps bind working on the card itself.
    // Otherwise bind would get the parent that an attaching inflate returns.
    View root = inflater.inflate(R.layout.layout_extended_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExtendedButtonBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so a root that is not a MaterialCardView fails with
    // ClassCastException first. btExpandedActionButton and rootView are the same object.
    MaterialCardView btExpandedActionButton = (MaterialCardView) rootView;

    int id;
    missingId: {
      id = R.id.tv_action_text_expanded;
      AppCompatTextView tvActionTextExpanded = ViewBindings.findChildViewById(rootView, id);
      if (tvActionTextExpanded == null) {
        break missingId;
      }

      return new LayoutExtendedButtonBinding((MaterialCardView) rootView, btExpandedActionButton,
          tvActionTextExpanded);
    }
    // Reached only when tv_action_text_expanded is absent, the single id this block checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
