/*
 * Binds the fragment_science_card layout to typed view references. The two inflate overloads build
 * the view tree from the layout resource and pass its root to bind. bind looks up each required
 * child by id and either returns a binding holding all of them or throws naming the first one it
 * could not find. The instance keeps no other state, and its fields never change after
 * construction.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.sellelia.paid.R;

/**
 * Layout Binding class for fragment_science_card.xml layout file.
 **/
public final class FragmentScienceCardBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, whose return type is narrowed to LinearLayoutCompat
   * so callers need no cast.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llScienceCell;

  @NonNull
  public final RecyclerView rvScienceCard;

  @NonNull
  public final ShimmerFrameLayout shimmerScienceCard;

  private FragmentScienceCardBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llScienceCell, @NonNull RecyclerView rvScienceCard,
      @NonNull ShimmerFrameLayout shimmerScienceCard) {
    this.rootView = rootView;
    this.llScienceCell = llScienceCell;
    this.rvScienceCard = rvScienceCard;
    this.shimmerScienceCard = shimmerScienceCard;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScienceCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScienceCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout params for the root, and
    // the view is added only when asked. A null parent with attachToParent true makes addView
    // throw a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_science_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScienceCardBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the first missing view.
    int id;
    missingId: {
      id = R.id.ll_science_cell;
      LinearLayoutCompat llScienceCell = ViewBindings.findChildViewById(rootView, id);
      if (llScienceCell == null) {
        break missingId;
      }

      id = R.id.rv_science_card;
      RecyclerView rvScienceCard = ViewBindings.findChildViewById(rootView, id);
      if (rvScienceCard == null) {
        break missingId;
      }

      id = R.id.shimmer_science_card;
      ShimmerFrameLayout shimmerScienceCard = ViewBindings.findChildViewById(rootView, id);
      if (shimmerScienceCard == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The cast throws ClassCastException if the
      // view passed in is not a LinearLayoutCompat, even though every child was found.
      return new FragmentScienceCardBinding((LinearLayoutCompat) rootView, llScienceCell,
          rvScienceCard, shimmerScienceCard);
    }
    // If ll_science_cell exists but rv_science_card does not, id still holds R.id.rv_science_card
    // here, the message names that resource, and the shimmer lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
