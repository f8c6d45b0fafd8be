/*
 * Holds the image, body text and title text of a rules layout under a RelativeLayout root. Either
 * inflate overload creates the views from the layout resource and then calls bind. bind checks
 * that all three children exist, in the order image, body, title, before it builds the holder.
 * Callers that already have an inflated view can pass it to bind directly.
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

public final class LayoutRulesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivImageRules;

  @NonNull
  public final AppCompatTextView tvBodyRules;

  @NonNull
  public final AppCompatTextView tvTitleTextRules;

  private LayoutRulesBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivImageRules, @NonNull AppCompatTextView tvBodyRules,
      @NonNull AppCompatTextView tvTitleTextRules) {
    this.rootView = rootView;
    this.ivImageRules = ivImageRules;
    this.tvBodyRules = tvBodyRules;
    this.tvTitleTextRules = tvTitleTextRules;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the layout root. Attaching
    // afterwards needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.layout_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRulesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the image and body are found but the title is not, id is R.id.tv_title_text_rules when
      // control leaves the block, and that name appears in the exception.
      id = R.id.iv_image_rules;
      AppCompatImageView ivImageRules = ViewBindings.findChildViewById(rootView, id);
      if (ivImageRules == null) {
        break missingId;
      }

      id = R.id.tv_body_rules;
      AppCompatTextView tvBodyRules = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyRules == null) {
        break missingId;
      }

      id = R.id.tv_title_text_rules;
      AppCompatTextView tvTitleTextRules = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTextRules == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and throws ClassCastException otherwise, but only
      // after all three children were found.
      return new LayoutRulesBinding((RelativeLayout) rootView, ivImageRules, tvBodyRules,
          tvTitleTextRules);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
