/*
 * Binds the title and body text views of a text-only rules layout whose root is a
 * LinearLayoutCompat. inflate creates the tree, optionally attaches it, and passes it to bind.
 * bind looks up the body and then the title, and builds the holder only when both exist.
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

public final class LayoutRulesTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvBodyRulesText;

  @NonNull
  public final AppCompatTextView tvTitleRulesText;

  private LayoutRulesTextBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvBodyRulesText, @NonNull AppCompatTextView tvTitleRulesText) {
    this.rootView = rootView;
    this.tvBodyRulesText = tvBodyRulesText;
    this.tvTitleRulesText = tvTitleRulesText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRulesTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRulesTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes layout params during inflation. Attachment happens in the
    // explicit addView, which throws when the flag is true and the parent is null.
    View root = inflater.inflate(R.layout.layout_rules_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRulesTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The body is checked before the title, so when both are missing the exception names
      // tv_body_rules_text.
      id = R.id.tv_body_rules_text;
      AppCompatTextView tvBodyRulesText = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyRulesText == null) {
        break missingId;
      }

      id = R.id.tv_title_rules_text;
      AppCompatTextView tvTitleRulesText = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRulesText == null) {
        break missingId;
      }

      return new LayoutRulesTextBinding((LinearLayoutCompat) rootView, tvBodyRulesText,
          tvTitleRulesText);
    }
    // A missing view surfaces as a NullPointerException whose message is the fixed prefix followed
    // by the resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
