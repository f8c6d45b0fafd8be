/*
 * Binds the challenge layout: inflate builds the view tree from R.layout.fragment_challenge and
 * passes it to bind, which finds two text views by ID and keeps them with the LinearLayoutCompat
 * root in final fields. A caller can also call bind directly on a tree it already has. Either way,
 * a missing view stops binding with an exception that names its ID.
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

public final class FragmentChallengeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvChallengeBody;

  @NonNull
  public final AppCompatTextView tvChallengeText;

  private FragmentChallengeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvChallengeBody, @NonNull AppCompatTextView tvChallengeText) {
    this.rootView = rootView;
    this.tvChallengeBody = tvChallengeBody;
    this.tvChallengeText = tvChallengeText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is done by hand below. That step
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_challenge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChallengeBinding bind(@NonNull View rootView) {
    // Records each ID before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tv_challenge_body;
      AppCompatTextView tvChallengeBody = ViewBindings.findChildViewById(rootView, id);
      if (tvChallengeBody == null) {
        break missingId;
      }

      id = R.id.tv_challenge_text;
      AppCompatTextView tvChallengeText = ViewBindings.findChildViewById(rootView, id);
      if (tvChallengeText == null) {
        break missingId;
      }

      return new FragmentChallengeBinding((LinearLayoutCompat) rootView, tvChallengeBody,
          tvChallengeText);
    }
    // If tv_challenge_body is found but tv_challenge_text is not, id still holds tv_challenge_text
    // when the block is left. getResourceName then gives its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
