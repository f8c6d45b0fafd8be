/*
 * Holds a typed reference to the one required view of the main layout, a text view with id
 * tv_splash_logo under a RelativeLayout root. bind throws a NullPointerException naming
 * tv_splash_logo if the layout lacks it.
 */
package com.sellelia.paid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellelia.paid.R;

/**
 * Typed references to the views of R.layout.activity_main.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView tvSplashLogo;

  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView tvSplashLogo) {
    this.rootView = rootView;
    this.tvSplashLogo = tvSplashLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached; with attachToParent true the root is added to parent
    // afterwards, and a null parent then throws.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_splash_logo;
      AppCompatTextView tvSplashLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvSplashLogo == null) {
        break missingId;
      }

      // bind casts its argument to RelativeLayout, so binding a view of another type throws
      // ClassCastException.
      return new ActivityMainBinding((RelativeLayout) rootView, tvSplashLogo);
    }
    // Reached only when tv_splash_logo was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
