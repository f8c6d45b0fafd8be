/*
 * Gives typed access to the one nested LinearLayoutCompat of a showcase layout whose root is also
 * a LinearLayoutCompat. inflate builds and optionally attaches the tree, then calls bind, which
 * requires that one child.
 */
package com.sellelia.paid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellelia.paid.R;

public final class LayoutSecretIdentityShowcaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Found by id lookup in bind, while getRoot returns the outer layout.
   */
  @NonNull
  public final LinearLayoutCompat llSecretShowcase;

  private LayoutSecretIdentityShowcaseBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llSecretShowcase) {
    this.rootView = rootView;
    this.llSecretShowcase = llSecretShowcase;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSecretIdentityShowcaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSecretIdentityShowcaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params. The explicit addView below attaches the view and
    // needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.layout_secret_identity_showcase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSecretIdentityShowcaseBinding bind(@NonNull View rootView) {
    // A single required child is checked inline: if it is absent, its resource name goes into the
    // NullPointerException.
    int id = R.id.ll_secret_showcase;
    LinearLayoutCompat llSecretShowcase = ViewBindings.findChildViewById(rootView, id);
    if (llSecretShowcase == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast assumes a LinearLayoutCompat root and throws ClassCastException for any other root
    // type.
    return new LayoutSecretIdentityShowcaseBinding((LinearLayoutCompat) rootView, llSecretShowcase);
  }
}
