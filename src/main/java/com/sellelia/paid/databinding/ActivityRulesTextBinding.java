/*
 * Binds the text-rules layout, activity_rules_text, to its LinearLayoutCompat root, a RecyclerView
 * and a toolbar held as a nested LayoutToolbarBinding. Both inflate overloads create the tree and
 * pass it to bind, which finds the two views by id and throws, naming the id, if either is
 * missing.
 */
package com.sellelia.paid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellelia.paid.R;

public final class ActivityRulesTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rvRules;

  /**
   * Holds the toolbar's nested binding, not the raw view with id tl_rules.
   */
  @NonNull
  public final LayoutToolbarBinding tlRules;

  private ActivityRulesTextBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rvRules, @NonNull LayoutToolbarBinding tlRules) {
    this.rootView = rootView;
    this.rvRules = rvRules;
    this.tlRules = tlRules;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRulesTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRulesTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root, rather than the parent, as the view handed to bind.
    View root = inflater.inflate(R.layout.activity_rules_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRulesTextBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // The list is looked up before the toolbar, so if both are missing the error names rv_rules.
      id = R.id.rv_rules;
      RecyclerView rvRules = ViewBindings.findChildViewById(rootView, id);
      if (rvRules == null) {
        break missingId;
      }

      id = R.id.tl_rules;
      View tlRules = ViewBindings.findChildViewById(rootView, id);
      if (tlRules == null) {
        break missingId;
      }
      // The toolbar view is wrapped only after it is found, so bind never passes a null view to
      // LayoutToolbarBinding.bind.
      LayoutToolbarBinding binding_tlRules = LayoutToolbarBinding.bind(tlRules);

      return new ActivityRulesTextBinding((LinearLayoutCompat) rootView, rvRules,
          binding_tlRules);
    }
    // The resource name is looked up from id only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
