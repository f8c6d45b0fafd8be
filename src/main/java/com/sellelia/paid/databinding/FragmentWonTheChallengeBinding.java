/*
 * Gives typed access to the views of the fragment_won_the_challenge layout: a scroll root, a
 * nested button binding and three text views. Both inflate overloads build the view tree and hand
 * it to bind. bind looks up each required child by id in a fixed order, wraps the button child in
 * a LayoutButtonBinding, and throws a NullPointerException naming the first id it cannot find. A
 * returned binding therefore has every field set, and its fields never change after construction.
 */
package com.sellelia.paid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellelia.paid.R;

public final class FragmentWonTheChallengeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Binding for the included button; its root is the view with id bt_select_new_challenge, which
   * LayoutButtonBinding.bind casts to MaterialCardView.
   */
  @NonNull
  public final LayoutButtonBinding btSelectNewChallenge;

  @NonNull
  public final AppCompatTextView tvChallengeWonName;

  @NonNull
  public final AppCompatTextView tvDetailWonChallenge;

  @NonNull
  public final AppCompatTextView tvEpicWinNmae;

  private FragmentWonTheChallengeBinding(@NonNull ScrollView rootView,
      @NonNull LayoutButtonBinding btSelectNewChallenge,
      @NonNull AppCompatTextView tvChallengeWonName,
      @NonNull AppCompatTextView tvDetailWonChallenge,
      @NonNull AppCompatTextView tvEpicWinNmae) {
    this.rootView = rootView;
    this.btSelectNewChallenge = btSelectNewChallenge;
    this.tvChallengeWonName = tvChallengeWonName;
    this.tvDetailWonChallenge = tvDetailWonChallenge;
    this.tvEpicWinNmae = tvEpicWinNmae;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWonTheChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWonTheChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false returns the layout's own root, with layout params
    // built for parent, instead of returning parent itself; attaching is then done separately.
    View root = inflater.inflate(R.layout.fragment_won_the_challenge, parent, false);
    // A true attachToParent needs a non-null parent here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWonTheChallengeBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bt_select_new_challenge;
      View btSelectNewChallenge = ViewBindings.findChildViewById(rootView, id);
      if (btSelectNewChallenge == null) {
        break missingId;
      }
      // The button binding runs before the text views are checked, so a button lacking
      // tv_action_text throws from LayoutButtonBinding.bind first.
      LayoutButtonBinding binding_btSelectNewChallenge = LayoutButtonBinding.bind(btSelectNewChallenge);

      id = R.id.tv_challenge_won_name;
      AppCompatTextView tvChallengeWonName = ViewBindings.findChildViewById(rootView, id);
      if (tvChallengeWonName == null) {
        break missingId;
      }

      id = R.id.tv_detail_won_challenge;
      AppCompatTextView tvDetailWonChallenge = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailWonChallenge == null) {
        break missingId;
      }

      id = R.id.tv_epic_win_nmae;
      AppCompatTextView tvEpicWinNmae = ViewBindings.findChildViewById(rootView, id);
      if (tvEpicWinNmae == null) {
        break missingId;
      }

      return new FragmentWonTheChallengeBinding((ScrollView) rootView, binding_btSelectNewChallenge,
          tvChallengeWonName, tvDetailWonChallenge, tvEpicWinNmae);
    }
    // Gives the full name, e.g. "com.sellelia.paid:id/tv_epic_win_nmae", rather than a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
