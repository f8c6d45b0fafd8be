/*
 * Binds the science card layout, activity_science_card, to its LinearLayoutCompat root, a
 * FragmentContainerView and a toolbar kept as a nested LayoutToolbarBinding. inflate builds the
 * tree and then calls bind, which finds both views by id and throws a NullPointerException naming
 * the first one absent.
 */
package com.sellelia.paid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellelia.paid.R;

public final class ActivityScienceCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Only the container view is bound here; the layout itself places no fragment in it.
   */
  @NonNull
  public final FragmentContainerView containerScienceCard;

  @NonNull
  public final LayoutToolbarBinding tlScienceCard;

  private ActivityScienceCardBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FragmentContainerView containerScienceCard,
      @NonNull LayoutToolbarBinding tlScienceCard) {
    this.rootView = rootView;
    this.containerScienceCard = containerScienceCard;
    this.tlScienceCard = tlScienceCard;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScienceCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScienceCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root, which the later cast
    // requires, while still using parent for layout params.
    View root = inflater.inflate(R.layout.activity_science_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScienceCardBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // The container is checked before the toolbar, so when both are absent the error names
      // container_science_card.
      id = R.id.container_science_card;
      FragmentContainerView containerScienceCard = ViewBindings.findChildViewById(rootView, id);
      if (containerScienceCard == null) {
        break missingId;
      }

      id = R.id.tl_science_card;
      View tlScienceCard = ViewBindings.findChildViewById(rootView, id);
      if (tlScienceCard == null) {
        break missingId;
      }
      // The toolbar view is turned into its own binding, so callers reach its inner views through
      // tlScienceCard.
      LayoutToolbarBinding binding_tlScienceCard = LayoutToolbarBinding.bind(tlScienceCard);

      return new ActivityScienceCardBinding((LinearLayoutCompat) rootView, containerScienceCard,
          binding_tlScienceCard);
    }
    // id holds whichever of the two lookups failed, and its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
