/*
 * Binds the layout_showcase_claim_epicwin layout, whose LinearLayoutCompat root holds one required
 * child, llEpicWinShowcase. The inflate overloads create the tree and pass its root to bind. bind
 * finds that child by id and throws with the id's resource name when it is absent. Otherwise it
 * builds the binding around the root and the child.
 */
package com.sellelia.paid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellelia.paid.R;

public final class LayoutShowcaseClaimEpicwinBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llEpicWinShowcase;

  private LayoutShowcaseClaimEpicwinBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llEpicWinShowcase) {
    this.rootView = rootView;
    this.llEpicWinShowcase = llEpicWinShowcase;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShowcaseClaimEpicwinBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShowcaseClaimEpicwinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the return value as the layout root. Attaching, when asked for, happens
    // afterwards through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_showcase_claim_epicwin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShowcaseClaimEpicwinBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll_epic_win_showcase;
      // Only descendants of rootView are searched. A root that itself carries this id would not
      // satisfy the lookup, and bind would throw.
      LinearLayoutCompat llEpicWinShowcase = ViewBindings.findChildViewById(rootView, id);
      if (llEpicWinShowcase == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or the cast fails with a ClassCastException before
      // any binding exists.
      return new LayoutShowcaseClaimEpicwinBinding((LinearLayoutCompat) rootView, llEpicWinShowcase);
    }
    // Only one lookup exists, so the id reported here is always ll_epic_win_showcase.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
