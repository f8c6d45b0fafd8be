/*
 * Wraps the activity_challenge_list layout so callers reach its LinearLayoutCompat root and its
 * included toolbar through typed fields. Both inflate overloads build the view tree and pass it to
 * bind. bind finds the toolbar by ID and wraps it in its own LayoutToolbarBinding. If the toolbar
 * is absent, bind throws a NullPointerException that names the missing ID.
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

public final class ActivityChallengeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LayoutToolbarBinding tlChallengeList;

  private ActivityChallengeListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LayoutToolbarBinding tlChallengeList) {
    this.rootView = rootView;
    this.tlChallengeList = tlChallengeList;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChallengeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChallengeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to that parent, while false
    // stops it from attaching, so root is the layout's own top view rather than the parent;
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_challenge_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChallengeListBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      View tlChallengeList = ViewBindings.findChildViewById(rootView, R.id.tl_challenge_list);
      if (tlChallengeList == null) {
        id = R.id.tl_challenge_list;
        break missingId;
      }
      LayoutToolbarBinding binding_tlChallengeList = LayoutToolbarBinding.bind(tlChallengeList);

      return new ActivityChallengeListBinding((LinearLayoutCompat) rootView,
          binding_tlChallengeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the int ID back into its full name, so the message ends in
    // :id/tl_challenge_list when the toolbar is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
