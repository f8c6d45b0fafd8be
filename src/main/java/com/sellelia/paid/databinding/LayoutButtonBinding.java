/*
 * Wraps the layout_button layout, whose root card is also the button itself, plus the text view
 * inside it. Other bindings call bind on an included view found by their own id, so that view must
 * be a MaterialCardView containing a tv_action_text child. bind casts the root first, then looks
 * up the text and throws a NullPointerException naming tv_action_text if it is absent.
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

public final class LayoutButtonBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as rootView; both come from one cast in bind.
   */
  @NonNull
  public final MaterialCardView btActionButton;

  @NonNull
  public final AppCompatTextView tvActionText;

  private LayoutButtonBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView btActionButton, @NonNull AppCompatTextView tvActionText) {
    this.rootView = rootView;
    this.btActionButton = btActionButton;
    this.tvActionText = tvActionText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutButtonBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root of another type fails with a
    // ClassCastException rather than the missing-id error.
    MaterialCardView btActionButton = (MaterialCardView) rootView;

    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_action_text;
      AppCompatTextView tvActionText = ViewBindings.findChildViewById(rootView, id);
      if (tvActionText == null) {
        break missingId;
      }

      return new LayoutButtonBinding((MaterialCardView) rootView, btActionButton, tvActionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
