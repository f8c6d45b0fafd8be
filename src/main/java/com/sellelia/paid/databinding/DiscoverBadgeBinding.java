/*
 * Binds the two text views of R.layout.discover_badge under a RelativeLayout root. inflate builds
 * the tree and passes it to bind, which requires both ids and reports the first one that is
 * absent.
 */
package com.sellelia.paid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellelia.paid.R;

public final class DiscoverBadgeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView tvDiscoverCount;

  @NonNull
  public final AppCompatTextView tvDiscoverCountSolo;

  private DiscoverBadgeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView tvDiscoverCount,
      @NonNull AppCompatTextView tvDiscoverCountSolo) {
    this.rootView = rootView;
    this.tvDiscoverCount = tvDiscoverCount;
    this.tvDiscoverCountSolo = tvDiscoverCountSolo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and lets the check below decide whether to add the root to parent.
    View root = inflater.inflate(R.layout.discover_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverBadgeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // tv_discover_count is checked before tv_discover_count_solo. If both are missing, only
    // tv_discover_count is named in the exception.
    missingId: {
      id = R.id.tv_discover_count;
      AppCompatTextView tvDiscoverCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscoverCount == null) {
        break missingId;
      }

      id = R.id.tv_discover_count_solo;
      AppCompatTextView tvDiscoverCountSolo = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscoverCountSolo == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout, or a ClassCastException is
      // thrown here.
      return new DiscoverBadgeBinding((RelativeLayout) rootView, tvDiscoverCount,
          tvDiscoverCountSolo);
    }
    // Reached only through a break, so id always names a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
