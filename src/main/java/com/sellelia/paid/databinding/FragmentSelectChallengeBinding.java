/*
 * Binds the fragment_select_challenge layout, rooted in a RelativeLayout, to its child views. One
 * child is an included layout that is wrapped in its own LayoutExtendedButtonBinding rather than
 * held as a raw view. inflate builds the tree from the resource and calls bind. bind resolves six
 * ids in order, binds the included view as soon as it is found, and either returns a binding
 * holding everything or throws naming the first missing id.
 */
package com.sellelia.paid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.sellelia.paid.R;

/**
 * Layout Binding class for fragment_select_challenge.xml layout file.
 **/
public final class FragmentSelectChallengeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding rather than a view, so callers reach the included layout's children
   * through this object.
   */
  @NonNull
  public final LayoutExtendedButtonBinding btNext;

  @NonNull
  public final MaterialCardView cvMoreChallengesGoal;

  @NonNull
  public final MaterialCardView cvSquadGoal;

  @NonNull
  public final RecyclerView rvSelectChallenge;

  @NonNull
  public final ShimmerFrameLayout shimmerSelectChallenge;

  @NonNull
  public final ScrollView svSelectChallenge;

  private FragmentSelectChallengeBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutExtendedButtonBinding btNext,
      @NonNull MaterialCardView cvMoreChallengesGoal, @NonNull MaterialCardView cvSquadGoal,
      @NonNull RecyclerView rvSelectChallenge, @NonNull ShimmerFrameLayout shimmerSelectChallenge,
      @NonNull ScrollView svSelectChallenge) {
    this.rootView = rootView;
    this.btNext = btNext;
    this.cvMoreChallengesGoal = cvMoreChallengesGoal;
    this.cvSquadGoal = cvSquadGoal;
    this.rvSelectChallenge = rvSelectChallenge;
    this.shimmerSelectChallenge = shimmerSelectChallenge;
    this.svSelectChallenge = svSelectChallenge;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the addView below runs only when asked, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_select_challenge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectChallengeBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the first missing view.
    int id;
    missingId: {
      id = R.id.bt_next;
      // Looked up as a plain View because its concrete type is checked by the nested binding, not
      // by this class.
      View btNext = ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }
      // The nested bind runs before the remaining five lookups. If it throws, that exception
      // leaves this method directly. If a later lookup fails, this nested binding is discarded.
      LayoutExtendedButtonBinding binding_btNext = LayoutExtendedButtonBinding.bind(btNext);

      id = R.id.cv_more_challenges_goal;
      // The cast to the variable's type means a view of another class under this id throws
      // ClassCastException here.
      MaterialCardView cvMoreChallengesGoal = ViewBindings.findChildViewById(rootView, id);
      if (cvMoreChallengesGoal == null) {
        break missingId;
      }

      id = R.id.cv_squad_goal;
      MaterialCardView cvSquadGoal = ViewBindings.findChildViewById(rootView, id);
      if (cvSquadGoal == null) {
        break missingId;
      }

      id = R.id.rv_select_challenge;
      RecyclerView rvSelectChallenge = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectChallenge == null) {
        break missingId;
      }

      id = R.id.shimmer_select_challenge;
      ShimmerFrameLayout shimmerSelectChallenge = ViewBindings.findChildViewById(rootView, id);
      if (shimmerSelectChallenge == null) {
        break missingId;
      }

      id = R.id.sv_select_challenge;
      ScrollView svSelectChallenge = ViewBindings.findChildViewById(rootView, id);
      if (svSelectChallenge == null) {
        break missingId;
      }

      // Reached only after all six ids are found and the nested binding is built. The cast fails
      // if the root is not a RelativeLayout.
      return new FragmentSelectChallengeBinding((RelativeLayout) rootView, binding_btNext,
          cvMoreChallengesGoal, cvSquadGoal, rvSelectChallenge, shimmerSelectChallenge,
          svSelectChallenge);
    }
    // Only the ids checked in this method can appear here. For example, a missing cv_squad_goal
    // with everything else present yields a message naming cv_squad_goal after bt_next and
    // cv_more_challenges_goal have already been resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
