/*
 * Binds the single image view of a rules layout whose root is a LinearLayoutCompat. It uses the
 * same inflate-then-bind path, but with one lookup there is no labeled block.
 */
package com.sellelia.paid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellelia.paid.R;

public final class LayoutNewRulesBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivRules;

  private LayoutNewRulesBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivRules) {
    this.rootView = rootView;
    this.ivRules = ivRules;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding afterwards means bind always receives the layout's own root,
    // not the parent. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_new_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewRulesBinding bind(@NonNull View rootView) {
    // With only one required child, failure is handled inline: a null lookup becomes a
    // NullPointerException carrying the resource name of iv_rules.
    int id = R.id.iv_rules;
    AppCompatImageView ivRules = ViewBindings.findChildViewById(rootView, id);
    if (ivRules == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast follows the lookup, so a wrong root type is detected only after the image view has
    // been found.
    return new LayoutNewRulesBinding((LinearLayoutCompat) rootView, ivRules);
  }
}
