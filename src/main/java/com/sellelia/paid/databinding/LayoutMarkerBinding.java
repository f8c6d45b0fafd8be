/*
 * Wraps the inflated marker layout, a LinearLayoutCompat root holding two text views, so callers
 * reach those views through fields instead of repeated lookups. Both inflate overloads lead into
 * bind, which resolves the children once and builds the immutable holder. bind can also be called
 * directly on a view that was inflated elsewhere.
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

public final class LayoutMarkerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvDateMarker;

  @NonNull
  public final AppCompatTextView tvScoreMarker;

  private LayoutMarkerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvDateMarker, @NonNull AppCompatTextView tvScoreMarker) {
    this.rootView = rootView;
    this.tvDateMarker = tvDateMarker;
    this.tvScoreMarker = tvScoreMarker;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it. Attaching is
    // done by hand below, so when attachToParent is true a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.layout_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMarkerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id always holds the id being looked up, so after a break it names the first view not
      // found. For example, a found date marker and an absent score marker leave id at
      // R.id.tv_score_marker.
      id = R.id.tv_date_marker;
      AppCompatTextView tvDateMarker = ViewBindings.findChildViewById(rootView, id);
      if (tvDateMarker == null) {
        break missingId;
      }

      id = R.id.tv_score_marker;
      AppCompatTextView tvScoreMarker = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreMarker == null) {
        break missingId;
      }

      return new LayoutMarkerBinding((LinearLayoutCompat) rootView, tvDateMarker, tvScoreMarker);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
