/*
 * Holds typed references to the more-power-up layout: an included button layout, two recycler
 * views and an included toolbar. bind checks the four ids in order and wraps the two included
 * layouts in their own bindings. It returns a binding only when all four are present; otherwise it
 * throws a NullPointerException naming the first missing id.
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

/**
 * Typed references to the views of R.layout.activity_more_power_up.
 */
public final class ActivityMorePowerUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Binding of the included button layout under id bt_more.
   */
  @NonNull
  public final LayoutButtonBinding btMore;

  /**
   * One of two separate recycler views; this class only finds them, and setting their adapters is
   * left to the caller.
   */
  @NonNull
  public final RecyclerView rvPowerTypes;

  @NonNull
  public final RecyclerView rvPowerUpsMore;

  /**
   * Uses the id tl_more_challenges, the same name as the toolbar in the more-challenges layout;
   * each binding searches only its own root, so the shared name does not clash.
   */
  @NonNull
  public final LayoutToolbarBinding tlMoreChallenges;

  private ActivityMorePowerUpBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LayoutButtonBinding btMore,
      @NonNull RecyclerView rvPowerTypes,
      @NonNull RecyclerView rvPowerUpsMore,
      @NonNull LayoutToolbarBinding tlMoreChallenges) {
    this.rootView = rootView;
    this.btMore = btMore;
    this.rvPowerTypes = rvPowerTypes;
    this.rvPowerUpsMore = rvPowerUpsMore;
    this.tlMoreChallenges = tlMoreChallenges;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMorePowerUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMorePowerUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_more_power_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMorePowerUpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup sets id first, so a break leaves the missing view's id behind for the message.
      id = R.id.bt_more;
      View btMore = ViewBindings.findChildViewById(rootView, id);
      if (btMore == null) {
        break missingId;
      }
      LayoutButtonBinding binding_btMore = LayoutButtonBinding.bind(btMore);

      id = R.id.rv_power_types;
      RecyclerView rvPowerTypes = ViewBindings.findChildViewById(rootView, id);
      if (rvPowerTypes == null) {
        break missingId;
      }

      id = R.id.rv_power_ups_more;
      RecyclerView rvPowerUpsMore = ViewBindings.findChildViewById(rootView, id);
      if (rvPowerUpsMore == null) {
        break missingId;
      }

      id = R.id.tl_more_challenges;
      View tlMoreChallenges = ViewBindings.findChildViewById(rootView, id);
      if (tlMoreChallenges == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_tlMoreChallenges = LayoutToolbarBinding.bind(tlMoreChallenges);

      // The root is cast to LinearLayoutCompat; a view of another type throws ClassCastException
      // here.
      return new ActivityMorePowerUpBinding((LinearLayoutCompat) rootView, binding_btMore, rvPowerTypes, rvPowerUpsMore, binding_tlMoreChallenges);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
