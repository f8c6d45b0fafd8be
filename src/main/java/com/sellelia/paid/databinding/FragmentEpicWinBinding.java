/*
 * Binds the epic-win layout: inflate builds R.layout.fragment_epic_win, and bind finds
 * tv_body_epic and tv_challenge_text under a LinearLayoutCompat root, storing them in final
 * fields. tv_challenge_text is the same resource ID the challenge binding looks up. Each binding
 * resolves it only inside the tree it is given, so the two never share a view.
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

public final class FragmentEpicWinBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvBodyEpic;

  @NonNull
  public final AppCompatTextView tvChallengeText;

  private FragmentEpicWinBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvBodyEpic, @NonNull AppCompatTextView tvChallengeText) {
    this.rootView = rootView;
    this.tvBodyEpic = tvBodyEpic;
    this.tvChallengeText = tvChallengeText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEpicWinBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root takes no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEpicWinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation followed by a manual addView. A null parent with attachToParent true
    // fails at that call.
    View root = inflater.inflate(R.layout.fragment_epic_win, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEpicWinBinding bind(@NonNull View rootView) {
    // Records each ID before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tv_body_epic;
      AppCompatTextView tvBodyEpic = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyEpic == null) {
        break missingId;
      }

      id = R.id.tv_challenge_text;
      AppCompatTextView tvChallengeText = ViewBindings.findChildViewById(rootView, id);
      if (tvChallengeText == null) {
        break missingId;
      }

      // Reached only after both text views are found. The cast needs the layout's top element to
      // be a LinearLayoutCompat.
      return new FragmentEpicWinBinding((LinearLayoutCompat) rootView, tvBodyEpic, tvChallengeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
