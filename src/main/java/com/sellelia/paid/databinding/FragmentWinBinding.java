/*
 * Binds the fragment_win layout, with a LinearLayoutCompat root, to its title and body text views.
 * inflate builds the hierarchy and passes the root to bind; bind checks tv_win_body and then
 * tv_win_title and either returns a binding with both set or throws a NullPointerException naming
 * the first missing id.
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

public final class FragmentWinBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvWinBody;

  @NonNull
  public final AppCompatTextView tvWinTitle;

  private FragmentWinBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvWinBody, @NonNull AppCompatTextView tvWinTitle) {
    this.rootView = rootView;
    this.tvWinBody = tvWinBody;
    this.tvWinTitle = tvWinTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because the root is added with parent.addView
   * after inflation.
   */
  @NonNull
  public static FragmentWinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_win, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWinBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // Body is checked before title, so if both are missing the message names tv_win_body.
      id = R.id.tv_win_body;
      AppCompatTextView tvWinBody = ViewBindings.findChildViewById(rootView, id);
      if (tvWinBody == null) {
        break missingId;
      }

      id = R.id.tv_win_title;
      AppCompatTextView tvWinTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWinTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException after both
      // text views were found.
      return new FragmentWinBinding((LinearLayoutCompat) rootView, tvWinBody, tvWinTitle);
    }
    // Only reached by a break, when id holds the missing view's id; getResourceName expands it to
    // the full resource name placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
