/*
 * Gives typed access to the layout_add_challenge_showcase layout, whose root and only bound child
 * are both LinearLayoutCompat. inflate builds the tree and calls bind, which requires a child with
 * id ll_challenge_showcase and throws a NullPointerException naming that id when it is absent.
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

public final class LayoutAddChallengeShowcaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Found by id among the root's descendants, so it is a separate view from the one getRoot
   * returns.
   */
  @NonNull
  public final LinearLayoutCompat llChallengeShowcase;

  private LayoutAddChallengeShowcaseBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llChallengeShowcase) {
    this.rootView = rootView;
    this.llChallengeShowcase = llChallengeShowcase;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddChallengeShowcaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddChallengeShowcaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_add_challenge_showcase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddChallengeShowcaseBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ll_challenge_showcase;
      // With only one id, any missing-id failure of bind names ll_challenge_showcase.
      LinearLayoutCompat llChallengeShowcase = ViewBindings.findChildViewById(rootView, id);
      if (llChallengeShowcase == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat fails this cast with a ClassCastException after
      // the lookup succeeds.
      return new LayoutAddChallengeShowcaseBinding((LinearLayoutCompat) rootView, llChallengeShowcase);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
