/*
 * Holds typed references to the views of the fragment_more_challenge layout: a search field, a
 * scroll container, a shimmer view, a no-data group and four groups, each made of a cell, a
 * RecyclerView and a see-all text view. Callers get an instance from inflate, which inflates the
 * layout and passes its root to bind, or they call bind directly on a view tree that is already
 * inflated. bind looks up each required view by id in a fixed order. It either builds the holder
 * through the private constructor or throws on the first id it cannot find. All fields are final
 * and are set once.
 */
package com.sellelia.paid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.sellelia.paid.R;

public final class FragmentMoreChallengeBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot, so bind requires
   * the layout's root to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatEditText etSearchChallenges;

  @NonNull
  public final NestedScrollView nsvMoreChallenges;

  @NonNull
  public final RelativeLayout rlEmotionalCell;

  @NonNull
  public final RelativeLayout rlMentalCell;

  @NonNull
  public final RelativeLayout rlNoDataChallenges;

  @NonNull
  public final RelativeLayout rlPhysicalCell;

  @NonNull
  public final RelativeLayout rlSocialCell;

  @NonNull
  public final RecyclerView rvEmotionalChallenge;

  @NonNull
  public final RecyclerView rvMentalChallenge;

  @NonNull
  public final RecyclerView rvPhysicalChallenge;

  @NonNull
  public final RecyclerView rvSocialChallenge;

  @NonNull
  public final ShimmerFrameLayout shimmerMoreChallenges;

  @NonNull
  public final AppCompatTextView tvSeeAllEmotionalChallenges;

  @NonNull
  public final AppCompatTextView tvSeeAllMetalChallenges;

  @NonNull
  public final AppCompatTextView tvSeeAllPhysicalChallenges;

  @NonNull
  public final AppCompatTextView tvSeeAllSocialChallenges;

  private FragmentMoreChallengeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText etSearchChallenges, @NonNull NestedScrollView nsvMoreChallenges,
      @NonNull RelativeLayout rlEmotionalCell, @NonNull RelativeLayout rlMentalCell,
      @NonNull RelativeLayout rlNoDataChallenges, @NonNull RelativeLayout rlPhysicalCell,
      @NonNull RelativeLayout rlSocialCell, @NonNull RecyclerView rvEmotionalChallenge,
      @NonNull RecyclerView rvMentalChallenge, @NonNull RecyclerView rvPhysicalChallenge,
      @NonNull RecyclerView rvSocialChallenge, @NonNull ShimmerFrameLayout shimmerMoreChallenges,
      @NonNull AppCompatTextView tvSeeAllEmotionalChallenges,
      @NonNull AppCompatTextView tvSeeAllMetalChallenges,
      @NonNull AppCompatTextView tvSeeAllPhysicalChallenges,
      @NonNull AppCompatTextView tvSeeAllSocialChallenges) {
    this.rootView = rootView;
    this.etSearchChallenges = etSearchChallenges;
    this.nsvMoreChallenges = nsvMoreChallenges;
    this.rlEmotionalCell = rlEmotionalCell;
    this.rlMentalCell = rlMentalCell;
    this.rlNoDataChallenges = rlNoDataChallenges;
    this.rlPhysicalCell = rlPhysicalCell;
    this.rlSocialCell = rlSocialCell;
    this.rvEmotionalChallenge = rvEmotionalChallenge;
    this.rvMentalChallenge = rvMentalChallenge;
    this.rvPhysicalChallenge = rvPhysicalChallenge;
    this.rvSocialChallenge = rvSocialChallenge;
    this.shimmerMoreChallenges = shimmerMoreChallenges;
    this.tvSeeAllEmotionalChallenges = tvSeeAllEmotionalChallenges;
    this.tvSeeAllMetalChallenges = tvSeeAllMetalChallenges;
    this.tvSeeAllPhysicalChallenges = tvSeeAllPhysicalChallenges;
    this.tvSeeAllSocialChallenges = tvSeeAllSocialChallenges;
  }

  /**
   * Narrows ViewBinding.getRoot's View return type to RelativeLayout, so callers can use layout
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no LayoutParams from a container; use the
   * three-argument overload when the parent's layout params matter.
   */
  @NonNull
  public static FragmentMoreChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because parent.addView
   * is then called on it.
   */
  @NonNull
  public static FragmentMoreChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and attach set to false, the inflater still builds layout params from parent
    // but returns the layout's own root; any attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_more_challenge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing id throws while the root is already attached to
    // parent.
    return bind(root);
  }

  /**
   * Accepts any view tree containing these ids, including one inflated elsewhere; the cast at the
   * end throws ClassCastException if rootView is not a RelativeLayout, but only after every lookup
   * has succeeded.
   */
  @NonNull
  public static FragmentMoreChallengeBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, after a break, it still holds the id that failed; the
    // exception message is built from it.
    int id;
    // Labeled block used as a single failure exit: a null lookup breaks out, skips the return and
    // falls through to the throw. Because checks run in the order written, only the first missing
    // id is reported when several are absent.
    missingId: {
      id = R.id.et_search_challenges;
      // The result type is taken from the variable, so a view with this id but of another class
      // throws ClassCastException here instead of breaking out.
      AppCompatEditText etSearchChallenges = ViewBindings.findChildViewById(rootView, id);
      if (etSearchChallenges == null) {
        break missingId;
      }

      id = R.id.nsv_more_challenges;
      NestedScrollView nsvMoreChallenges = ViewBindings.findChildViewById(rootView, id);
      if (nsvMoreChallenges == null) {
        break missingId;
      }

      id = R.id.rl_emotional_cell;
      RelativeLayout rlEmotionalCell = ViewBindings.findChildViewById(rootView, id);
      if (rlEmotionalCell == null) {
        break missingId;
      }

      id = R.id.rl_mental_cell;
      RelativeLayout rlMentalCell = ViewBindings.findChildViewById(rootView, id);
      if (rlMentalCell == null) {
        break missingId;
      }

      id = R.id.rl_no_data_challenges;
      RelativeLayout rlNoDataChallenges = ViewBindings.findChildViewById(rootView, id);
      if (rlNoDataChallenges == null) {
        break missingId;
      }

      id = R.id.rl_physical_cell;
      RelativeLayout rlPhysicalCell = ViewBindings.findChildViewById(rootView, id);
      if (rlPhysicalCell == null) {
        break missingId;
      }

      id = R.id.rl_social_cell;
      RelativeLayout rlSocialCell = ViewBindings.findChildViewById(rootView, id);
      if (rlSocialCell == null) {
        break missingId;
      }

      id = R.id.rv_emotional_challenge;
      RecyclerView rvEmotionalChallenge = ViewBindings.findChildViewById(rootView, id);
      if (rvEmotionalChallenge == null) {
        break missingId;
      }

      id = R.id.rv_mental_challenge;
      RecyclerView rvMentalChallenge = ViewBindings.findChildViewById(rootView, id);
      if (rvMentalChallenge == null) {
        break missingId;
      }

      id = R.id.rv_physical_challenge;
      RecyclerView rvPhysicalChallenge = ViewBindings.findChildViewById(rootView, id);
      if (rvPhysicalChallenge == null) {
        break missingId;
      }

      id = R.id.rv_social_challenge;
      RecyclerView rvSocialChallenge = ViewBindings.findChildViewById(rootView, id);
      if (rvSocialChallenge == null) {
        break missingId;
      }

      id = R.id.shimmer_more_challenges;
      ShimmerFrameLayout shimmerMoreChallenges = ViewBindings.findChildViewById(rootView, id);
      if (shimmerMoreChallenges == null) {
        break missingId;
      }

      id = R.id.tv_see_all_emotional_challenges;
      AppCompatTextView tvSeeAllEmotionalChallenges = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAllEmotionalChallenges == null) {
        break missingId;
      }

      id = R.id.tv_see_all_metal_challenges;
      AppCompatTextView tvSeeAllMetalChallenges = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAllMetalChallenges == null) {
        break missingId;
      }

      id = R.id.tv_see_all_physical_challenges;
      AppCompatTextView tvSeeAllPhysicalChallenges = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAllPhysicalChallenges == null) {
        break missingId;
      }

      id = R.id.tv_see_all_social_challenges;
      AppCompatTextView tvSeeAllSocialChallenges = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAllSocialChallenges == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null. Arguments follow the
      // constructor's order, and swapping two of the same type, such as the four RecyclerViews,
      // would compile but wire the wrong views.
      return new FragmentMoreChallengeBinding((RelativeLayout) rootView, etSearchChallenges,
          nsvMoreChallenges, rlEmotionalCell, rlMentalCell, rlNoDataChallenges, rlPhysicalCell,
          rlSocialCell, rvEmotionalChallenge, rvMentalChallenge, rvPhysicalChallenge,
          rvSocialChallenge, shimmerMoreChallenges, tvSeeAllEmotionalChallenges,
          tvSeeAllMetalChallenges, tvSeeAllPhysicalChallenges, tvSeeAllSocialChallenges);
    }
    // Turns the numeric id into its package:type/entry name, e.g.
    // com.sellelia.paid:id/rv_social_challenge, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // No partly filled binding is ever returned; callers either get every view or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
