/*
 * Binds R.layout.fragment_ally_success: a nested LayoutExtendedButtonBinding built from
 * bt_continue and one image view. inflate builds the tree and calls bind, which throws a
 * NullPointerException naming the first missing id.
 */
package com.sellelia.paid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellelia.paid.R;

public final class FragmentAllySuccessBinding implements ViewBinding {
  /**
   * Unlike the other bindings, the root is typed as a plain View. Any root view type is accepted,
   * and getRoot returns it without a cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LayoutExtendedButtonBinding btContinue;

  @NonNull
  public final AppCompatImageView ivStrengthAssigned;

  private FragmentAllySuccessBinding(@NonNull View rootView,
      @NonNull LayoutExtendedButtonBinding btContinue,
      @NonNull AppCompatImageView ivStrengthAssigned) {
    this.rootView = rootView;
    this.btContinue = btContinue;
    this.ivStrengthAssigned = ivStrengthAssigned;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ally_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so the root passed to bind may already be attached to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAllySuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bt_continue;
      View btContinue = ViewBindings.findChildViewById(rootView, id);
      if (btContinue == null) {
        break missingId;
      }
      // The nested binding is built before iv_strength_assigned is checked.
      LayoutExtendedButtonBinding binding_btContinue = LayoutExtendedButtonBinding.bind(btContinue);

      id = R.id.iv_strength_assigned;
      AppCompatImageView ivStrengthAssigned = ViewBindings.findChildViewById(rootView, id);
      if (ivStrengthAssigned == null) {
        break missingId;
      }

      // rootView is passed uncast, so this return cannot fail with a ClassCastException.
      return new FragmentAllySuccessBinding(rootView, binding_btContinue, ivStrengthAssigned);
    }
    // Reached only through a break, with id set to bt_continue or iv_strength_assigned, whichever
    // was missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
