/*
 * Wraps the inflated see-all-history layout so callers reach its list and its included toolbar
 * through typed fields instead of repeated lookups. Either inflate overload inflates the layout
 * and hands the root to bind, and bind can also be called directly on a root that is already
 * inflated. bind resolves each required child and builds one immutable holder. A missing child
 * ends binding with a NullPointerException naming that id, and a root that is not a
 * LinearLayoutCompat fails at the cast.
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

public final class ActivitySeeAllHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rvSeeAllHistory;

  /**
   * Holds the binding of the included toolbar layout, not the raw toolbar view.
   */
  @NonNull
  public final LayoutToolbarBinding tlSeeAllHistory;

  private ActivitySeeAllHistoryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rvSeeAllHistory, @NonNull LayoutToolbarBinding tlSeeAllHistory) {
    this.rootView = rootView;
    this.rvSeeAllHistory = rvSeeAllHistory;
    this.tlSeeAllHistory = tlSeeAllHistory;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeeAllHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeeAllHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout params; the
    // attaching happens on the next line, so a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_see_all_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeeAllHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.rv_see_all_history;
      RecyclerView rvSeeAllHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvSeeAllHistory == null) {
        break missingId;
      }

      id = R.id.tl_see_all_history;
      View tlSeeAllHistory = ViewBindings.findChildViewById(rootView, id);
      if (tlSeeAllHistory == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_tlSeeAllHistory = LayoutToolbarBinding.bind(tlSeeAllHistory);

      return new ActivitySeeAllHistoryBinding((LinearLayoutCompat) rootView, rvSeeAllHistory,
          binding_tlSeeAllHistory);
    }
    // Gives the full name, for example "com.sellelia.paid:id/rv_see_all_history".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
