/*
 * Binds R.layout.fancy_showcase_view_layout_title: the RelativeLayout root is exposed both through
 * getRoot and as a public field, and one TextView is found by id beneath it. Both inflate
 * overloads end in bind, which throws if that id is absent.
 */
package com.sellelia.paid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellelia.paid.R;

public final class FancyShowcaseViewLayoutTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout fcsvTitleContainer;

  @NonNull
  public final TextView fscvTitle;

  private FancyShowcaseViewLayoutTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout fcsvTitleContainer, @NonNull TextView fscvTitle) {
    this.rootView = rootView;
    this.fcsvTitleContainer = fcsvTitleContainer;
    this.fscvTitle = fscvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FancyShowcaseViewLayoutTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FancyShowcaseViewLayoutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fancy_showcase_view_layout_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FancyShowcaseViewLayoutTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The container is the root itself, not a looked-up child, so fcsvTitleContainer and getRoot
      // return the same object. The cast runs first, so a root that is not a RelativeLayout fails
      // with ClassCastException before any id is checked.
      RelativeLayout fcsvTitleContainer = (RelativeLayout) rootView;

      id = R.id.fscv_title;
      TextView fscvTitle = ViewBindings.findChildViewById(rootView, id);
      if (fscvTitle == null) {
        break missingId;
      }

      // Both the root argument and fcsvTitleContainer are the same rootView object.
      return new FancyShowcaseViewLayoutTitleBinding((RelativeLayout) rootView,
          fcsvTitleContainer, fscvTitle);
    }
    // Only fscv_title can be missing here, so this message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
