/*
 * Binds the loader layout: a RelativeLayout root holding one required Lottie animation view. bind
 * finds the animation by id and wraps both in an instance, or throws a NullPointerException naming
 * the id when the view is absent.
 */
package com.sellelia.paid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.sellelia.paid.R;

public final class LayoutLoaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView lottieLoader;

  private LayoutLoaderBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView lottieLoader) {
    this.rootView = rootView;
    this.lottieLoader = lottieLoader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false in the inflater call so that bind is given the inflated RelativeLayout. The
    // root is added to parent afterwards only when asked, and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.layout_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This id is written in camelCase, unlike the snake_case ids of the other layouts, so it
      // must match the layout entry exactly as spelled.
      id = R.id.lottieLoader;
      LottieAnimationView lottieLoader = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoader == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after the lookup, so a wrong root type shows up as
      // ClassCastException only when the animation view exists.
      return new LayoutLoaderBinding((RelativeLayout) rootView, lottieLoader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
