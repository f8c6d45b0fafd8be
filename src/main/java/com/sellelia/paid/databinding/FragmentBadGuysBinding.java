/*
 * Binds the two text views of R.layout.fragment_bad_guys: it inflates the layout without attaching
 * it, finds both views by id, and throws a NullPointerException naming the first one that is
 * missing.
 */
package com.sellelia.paid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellelia.paid.R;

public final class FragmentBadGuysBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  public final AppCompatTextView tvBodyBadGuy;

  public final AppCompatTextView tvChallengeText;

  private FragmentBadGuysBinding(LinearLayoutCompat rootView, AppCompatTextView tvBodyBadGuy,
      AppCompatTextView tvChallengeText) {
    this.rootView = rootView;
    this.tvBodyBadGuy = tvBodyBadGuy;
    this.tvChallengeText = tvChallengeText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left unattached.
   */
  @NonNull
  public static FragmentBadGuysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is added to the parent by addView after inflation, so bind always gets the inflated
   * root; if attachToParent is true, parent must not be null.
   */
  @NonNull
  public static FragmentBadGuysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bad_guys, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayoutCompat because it is cast for the constructor; tv_body_bad_guy
   * is looked up first, then tv_challenge_text.
   */
  @NonNull
  public static FragmentBadGuysBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_body_bad_guy;
      AppCompatTextView tvBodyBadGuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyBadGuy == null) {
        break missingId;
      }

      id = R.id.tv_challenge_text;
      AppCompatTextView tvChallengeText = ViewBindings.findChildViewById(rootView, id);
      if (tvChallengeText == null) {
        break missingId;
      }

      return new FragmentBadGuysBinding((LinearLayoutCompat) rootView, tvBodyBadGuy,
          tvChallengeText);
    }
    // Reached only through a break, with id set to whichever of the two lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
