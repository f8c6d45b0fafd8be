/*
 * Holds the reflections layout's list, its loading shimmer and its empty-state container under a
 * RelativeLayout root. inflate builds the view tree from R.layout.fragment_reflection and passes
 * it to bind. bind finds the three views in the order rlNoDataReflections, rvReflections,
 * shimmerReflections, and it either returns a fully populated binding or throws naming the first
 * absent id. Showing and hiding these three views is not done here.
 */
package com.sellelia.paid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.sellelia.paid.R;

public final class FragmentReflectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The declared type has to match the class of the view with this id in the layout, because
   * findChildViewById's result is cast on assignment.
   */
  @NonNull
  public final LinearLayoutCompat rlNoDataReflections;

  @NonNull
  public final RecyclerView rvReflections;

  @NonNull
  public final ShimmerFrameLayout shimmerReflections;

  private FragmentReflectionBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat rlNoDataReflections, @NonNull RecyclerView rvReflections,
      @NonNull ShimmerFrameLayout shimmerReflections) {
    this.rootView = rootView;
    this.rlNoDataReflections = rlNoDataReflections;
    this.rvReflections = rvReflections;
    this.shimmerReflections = shimmerReflections;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReflectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes produce no LayoutParams, so the caller
    // supplies them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReflectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any parent given here only supplies LayoutParams; attaching is a separate addView call,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_reflection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReflectionBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that a break leaves it naming the view that was not
    // found.
    missingId: {
      id = R.id.rl_no_data_reflections;
      LinearLayoutCompat rlNoDataReflections = ViewBindings.findChildViewById(rootView, id);
      if (rlNoDataReflections == null) {
        break missingId;
      }

      id = R.id.rv_reflections;
      RecyclerView rvReflections = ViewBindings.findChildViewById(rootView, id);
      if (rvReflections == null) {
        break missingId;
      }

      id = R.id.shimmer_reflections;
      ShimmerFrameLayout shimmerReflections = ViewBindings.findChildViewById(rootView, id);
      if (shimmerReflections == null) {
        break missingId;
      }

      // The cast assumes rootView is this layout's RelativeLayout root and throws
      // ClassCastException otherwise.
      return new FragmentReflectionBinding((RelativeLayout) rootView, rlNoDataReflections,
          rvReflections, shimmerReflections);
    }
    // This point is reached only through a break, and id still holds the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
