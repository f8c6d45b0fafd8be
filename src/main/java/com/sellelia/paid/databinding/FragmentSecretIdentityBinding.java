/*
 * Binds the fragment_secret_identity layout, whose root must be a LinearLayoutCompat, to its two
 * text views. inflate creates the view tree and then calls bind. bind looks up tv_secret_body
 * before tv_secret_title and throws a NullPointerException naming whichever is missing first.
 */
package com.sellelia.paid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellelia.paid.R;

/**
 * Layout Binding class for fragment_secret_identity.xml layout file.
 **/
public final class FragmentSecretIdentityBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvSecretBody;

  @NonNull
  public final AppCompatTextView tvSecretTitle;

  /**
   * Private, so bind is the only way to obtain an instance, and it checks every view before
   * calling this constructor.
   */
  private FragmentSecretIdentityBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvSecretBody, @NonNull AppCompatTextView tvSecretTitle) {
    this.rootView = rootView;
    this.tvSecretBody = tvSecretBody;
    this.tvSecretTitle = tvSecretTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecretIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecretIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is allowed here. When attachToParent is true, parent must be non-null for the
    // addView call below.
    View root = inflater.inflate(R.layout.fragment_secret_identity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecretIdentityBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the first missing view.
    int id;
    missingId: {
      id = R.id.tv_secret_body;
      AppCompatTextView tvSecretBody = ViewBindings.findChildViewById(rootView, id);
      if (tvSecretBody == null) {
        break missingId;
      }

      id = R.id.tv_secret_title;
      AppCompatTextView tvSecretTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSecretTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is handed a view of any other class.
      return new FragmentSecretIdentityBinding((LinearLayoutCompat) rootView, tvSecretBody,
          tvSecretTitle);
    }
    // If neither text view exists, the body is checked first, so the message names tv_secret_body.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
