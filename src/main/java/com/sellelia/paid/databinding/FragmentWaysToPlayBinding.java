/*
 * Binds the fragment_ways_to_play layout: a RelativeLayout root holding a shimmer layout, a scroll
 * view, and a button view that gets its own nested binding. inflate builds the hierarchy and calls
 * bind, which checks three ids in order and throws a NullPointerException with the first missing
 * id's name; otherwise every field is set.
 */
package com.sellelia.paid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.sellelia.paid.R;

public final class FragmentWaysToPlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Exposes the nested binding built from the view found under bt_next, rather than that view
   * itself.
   */
  @NonNull
  public final LayoutExtendedButtonBinding btNext;

  @NonNull
  public final ShimmerFrameLayout shimmerSelectChallenge;

  @NonNull
  public final ScrollView svSelectChallenge;

  private FragmentWaysToPlayBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutExtendedButtonBinding btNext,
      @NonNull ShimmerFrameLayout shimmerSelectChallenge, @NonNull ScrollView svSelectChallenge) {
    this.rootView = rootView;
    this.btNext = btNext;
    this.shimmerSelectChallenge = shimmerSelectChallenge;
    this.svSelectChallenge = svSelectChallenge;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWaysToPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWaysToPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, because the inflated root is added to it
    // with addView before binding.
    View root = inflater.inflate(R.layout.fragment_ways_to_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWaysToPlayBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.bt_next;
      View btNext = ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups and receives only the bt_next view; the
      // null check just above ensures it is never handed null.
      LayoutExtendedButtonBinding binding_btNext = LayoutExtendedButtonBinding.bind(btNext);

      // id is reassigned before this lookup, so a missing shimmer_select_challenge is reported by
      // its own name rather than bt_next.
      id = R.id.shimmer_select_challenge;
      ShimmerFrameLayout shimmerSelectChallenge = ViewBindings.findChildViewById(rootView, id);
      if (shimmerSelectChallenge == null) {
        break missingId;
      }

      id = R.id.sv_select_challenge;
      ScrollView svSelectChallenge = ViewBindings.findChildViewById(rootView, id);
      if (svSelectChallenge == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all three
      // required views were found.
      return new FragmentWaysToPlayBinding((RelativeLayout) rootView, binding_btNext,
          shimmerSelectChallenge, svSelectChallenge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
