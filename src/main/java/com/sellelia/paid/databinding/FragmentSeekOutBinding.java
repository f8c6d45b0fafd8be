/*
 * Binds the fragment_seek_out layout, with its LinearLayoutCompat root, to two text views. inflate
 * creates the view tree and passes it to bind. bind checks tv_challenge_text and then
 * tv_seek_out_body, returning a binding only when both are found.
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

/**
 * Layout Binding class for fragment_seek_out.xml layout file.
 **/
public final class FragmentSeekOutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvChallengeText;

  @NonNull
  public final AppCompatTextView tvSeekOutBody;

  /**
   * Private, so callers must go through bind, which guarantees both text views exist first.
   */
  private FragmentSeekOutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvChallengeText, @NonNull AppCompatTextView tvSeekOutBody) {
    this.rootView = rootView;
    this.tvChallengeText = tvChallengeText;
    this.tvSeekOutBody = tvSeekOutBody;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeekOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeekOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater itself. When attachToParent is true, the code
    // below adds it, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_seek_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSeekOutBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the first missing view.
    int id;
    missingId: {
      id = R.id.tv_challenge_text;
      AppCompatTextView tvChallengeText = ViewBindings.findChildViewById(rootView, id);
      if (tvChallengeText == null) {
        break missingId;
      }

      id = R.id.tv_seek_out_body;
      AppCompatTextView tvSeekOutBody = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekOutBody == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayoutCompat, or a
      // ClassCastException is thrown.
      return new FragmentSeekOutBinding((LinearLayoutCompat) rootView, tvChallengeText,
          tvSeekOutBody);
    }
    // When both text views are missing, the message names tv_challenge_text, since that lookup
    // runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
