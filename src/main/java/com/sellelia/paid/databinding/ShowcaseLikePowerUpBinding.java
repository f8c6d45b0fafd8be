/*
 * Binds a layout whose LinearLayoutCompat root holds one required child container,
 * ll_like_showcase, exposed as a final field. inflate reads R.layout.showcase_like_power_up and
 * passes the root to bind.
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

public final class ShowcaseLikePowerUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llLikeShowcase;

  private ShowcaseLikePowerUpBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llLikeShowcase) {
    this.rootView = rootView;
    this.llLikeShowcase = llLikeShowcase;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowcaseLikePowerUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowcaseLikePowerUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.showcase_like_power_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowcaseLikePowerUpBinding bind(@NonNull View rootView) {
    // With a single required view there is no labeled block: the id constant is used directly in
    // both the lookup and the error message.
    LinearLayoutCompat llLikeShowcase = ViewBindings.findChildViewById(rootView, R.id.ll_like_showcase);
    if (llLikeShowcase == null) {
      // The message names the resource, e.g. "Missing required view with ID:
      // com.sellelia.paid:id/ll_like_showcase".
      String missingId = rootView.getResources().getResourceName(R.id.ll_like_showcase);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast to LinearLayoutCompat, so a root of another type throws ClassCastException
    // here.
    return new ShowcaseLikePowerUpBinding((LinearLayoutCompat) rootView, llLikeShowcase);
  }
}
