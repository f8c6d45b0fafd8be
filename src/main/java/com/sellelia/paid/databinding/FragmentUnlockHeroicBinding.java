/*
 * Binds the fragment_unlock_heroic layout to three required views under a RelativeLayout root.
 * inflate creates the view hierarchy and passes its root to bind; bind looks up the three ids in
 * order and either builds the binding or throws a NullPointerException naming the first id it
 * could not find. No field of a built instance is null.
 */
package com.sellelia.paid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellelia.paid.R;

public final class FragmentUnlockHeroicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivHeroicRules;

  @NonNull
  public final AppCompatTextView tvUnlockBody;

  @NonNull
  public final AppCompatTextView tvUnlockText;

  private FragmentUnlockHeroicBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivHeroicRules, @NonNull AppCompatTextView tvUnlockBody,
      @NonNull AppCompatTextView tvUnlockText) {
    this.rootView = rootView;
    this.ivHeroicRules = ivHeroicRules;
    this.tvUnlockBody = tvUnlockBody;
    this.tvUnlockText = tvUnlockText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnlockHeroicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnlockHeroicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation while the false flag leaves attaching to
    // addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_unlock_heroic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnlockHeroicBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // Lookups run in field order and each sets id first, so if both iv_heroic_rules and
      // tv_unlock_text are missing, the error names iv_heroic_rules.
      id = R.id.iv_heroic_rules;
      AppCompatImageView ivHeroicRules = ViewBindings.findChildViewById(rootView, id);
      if (ivHeroicRules == null) {
        break missingId;
      }

      id = R.id.tv_unlock_body;
      AppCompatTextView tvUnlockBody = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockBody == null) {
        break missingId;
      }

      id = R.id.tv_unlock_text;
      AppCompatTextView tvUnlockText = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockText == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; any other root type throws ClassCastException here,
      // after all three views were found.
      return new FragmentUnlockHeroicBinding((RelativeLayout) rootView, ivHeroicRules, tvUnlockBody,
          tvUnlockText);
    }
    // Only a break reaches this point, with id holding the missing view's id, which
    // getResourceName expands into the full name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
