/*
 * Binding for the success badge layout, whose only bound view is its LinearLayoutCompat root. bind
 * needs no child lookup, so it cannot fail on a missing id, only on a null or wrongly typed root.
 */
package com.sellelia.paid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.sellelia.paid.R;

public final class LayoutChallengeSuccessBadgeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llLayoutBadgeSuccess;

  private LayoutChallengeSuccessBadgeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llLayoutBadgeSuccess) {
    this.rootView = rootView;
    this.llLayoutBadgeSuccess = llLayoutBadgeSuccess;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChallengeSuccessBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChallengeSuccessBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_challenge_success_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChallengeSuccessBadgeBinding bind(@NonNull View rootView) {
    // An explicit null check takes the place of the lookup failures other bindings report. A null
    // root throws NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // llLayoutBadgeSuccess and rootView end up as the same object, both taken from this one
    // unchecked cast. A root of another type throws ClassCastException.
    LinearLayoutCompat llLayoutBadgeSuccess = (LinearLayoutCompat) rootView;

    return new LayoutChallengeSuccessBadgeBinding((LinearLayoutCompat) rootView,
        llLayoutBadgeSuccess);
  }
}
