/*
 * Wraps the fragment_library_discover layout so callers reach its views through typed fields
 * instead of repeated id lookups. Either inflate overload builds the view tree and hands its root
 * to bind. bind looks up twelve child views by id in a fixed order and passes them, with the root,
 * to the private constructor. A binding exists only when every lookup succeeded, so all public
 * fields are non-null; otherwise bind throws a NullPointerException naming the missing id.
 */
package com.sellelia.paid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.sellelia.paid.R;

public final class FragmentLibraryDiscoverBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts to this type, so a layout whose
   * root is not a RelativeLayout fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is set once from bind's lookup of the matching id, so none is null on a
   * constructed binding.
   */
  @NonNull
  public final MaterialCardView cvMoreChallenges;

  @NonNull
  public final AppCompatTextView ivAddChallengeExplore;

  @NonNull
  public final AppCompatImageView ivImageActiveSquad;

  @NonNull
  public final RelativeLayout rlLibrary;

  @NonNull
  public final RelativeLayout rlSoloSuggestionsExplore;

  @NonNull
  public final RelativeLayout rlSquadNoData;

  @NonNull
  public final RecyclerView rvInvitesLibrary;

  @NonNull
  public final RecyclerView rvSuggestedChallengeLibrary;

  @NonNull
  public final ShimmerFrameLayout shimmerLibrary;

  @NonNull
  public final AppCompatTextView tvActiveChallenegeText;

  @NonNull
  public final AppCompatTextView tvChallengeInviteTextLibrary;

  @NonNull
  public final AppCompatTextView tvSubTitleActiveSquad;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null.
   */
  private FragmentLibraryDiscoverBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView cvMoreChallenges, @NonNull AppCompatTextView ivAddChallengeExplore,
      @NonNull AppCompatImageView ivImageActiveSquad, @NonNull RelativeLayout rlLibrary,
      @NonNull RelativeLayout rlSoloSuggestionsExplore, @NonNull RelativeLayout rlSquadNoData,
      @NonNull RecyclerView rvInvitesLibrary, @NonNull RecyclerView rvSuggestedChallengeLibrary,
      @NonNull ShimmerFrameLayout shimmerLibrary, @NonNull AppCompatTextView tvActiveChallenegeText,
      @NonNull AppCompatTextView tvChallengeInviteTextLibrary,
      @NonNull AppCompatTextView tvSubTitleActiveSquad) {
    this.rootView = rootView;
    this.cvMoreChallenges = cvMoreChallenges;
    this.ivAddChallengeExplore = ivAddChallengeExplore;
    this.ivImageActiveSquad = ivImageActiveSquad;
    this.rlLibrary = rlLibrary;
    this.rlSoloSuggestionsExplore = rlSoloSuggestionsExplore;
    this.rlSquadNoData = rlSquadNoData;
    this.rvInvitesLibrary = rvInvitesLibrary;
    this.rvSuggestedChallengeLibrary = rvSuggestedChallengeLibrary;
    this.shimmerLibrary = shimmerLibrary;
    this.tvActiveChallenegeText = tvActiveChallenegeText;
    this.tvChallengeInviteTextLibrary = tvChallengeInviteTextLibrary;
    this.tvSubTitleActiveSquad = tvSubTitleActiveSquad;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLibraryDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and without attaching, so the root gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLibraryDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout params from it, but
    // attachToRoot is false so the inflater never adds the view itself.
    View root = inflater.inflate(R.layout.fragment_library_discover, parent, false);
    // Attachment happens only here, and parent must then be non-null or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the descendants of rootView with ViewBindings.findChildViewById, in declaration
   * order; id always holds the id being checked, so a break leaves the failing one in it.
   */
  @NonNull
  public static FragmentLibraryDiscoverBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if cv_more_challenges is found but iv_add_challenge_explore is not, the second
    // check breaks with id == R.id.iv_add_challenge_explore and the later lookups are skipped.
    // Only the first missing view is reported even when several are absent.
    missingId: {
      id = R.id.cv_more_challenges;
      MaterialCardView cvMoreChallenges = ViewBindings.findChildViewById(rootView, id);
      if (cvMoreChallenges == null) {
        break missingId;
      }

      id = R.id.iv_add_challenge_explore;
      AppCompatTextView ivAddChallengeExplore = ViewBindings.findChildViewById(rootView, id);
      if (ivAddChallengeExplore == null) {
        break missingId;
      }

      id = R.id.iv_image_active_squad;
      AppCompatImageView ivImageActiveSquad = ViewBindings.findChildViewById(rootView, id);
      if (ivImageActiveSquad == null) {
        break missingId;
      }

      id = R.id.rl_library;
      RelativeLayout rlLibrary = ViewBindings.findChildViewById(rootView, id);
      if (rlLibrary == null) {
        break missingId;
      }

      id = R.id.rl_solo_suggestions_explore;
      RelativeLayout rlSoloSuggestionsExplore = ViewBindings.findChildViewById(rootView, id);
      if (rlSoloSuggestionsExplore == null) {
        break missingId;
      }

      id = R.id.rl_squad_no_data;
      RelativeLayout rlSquadNoData = ViewBindings.findChildViewById(rootView, id);
      if (rlSquadNoData == null) {
        break missingId;
      }

      id = R.id.rv_invites_library;
      RecyclerView rvInvitesLibrary = ViewBindings.findChildViewById(rootView, id);
      if (rvInvitesLibrary == null) {
        break missingId;
      }

      id = R.id.rv_suggested_challenge_library;
      RecyclerView rvSuggestedChallengeLibrary = ViewBindings.findChildViewById(rootView, id);
      if (rvSuggestedChallengeLibrary == null) {
        break missingId;
      }

      id = R.id.shimmer_library;
      ShimmerFrameLayout shimmerLibrary = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLibrary == null) {
        break missingId;
      }

      id = R.id.tv_active_challenege_text;
      AppCompatTextView tvActiveChallenegeText = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveChallenegeText == null) {
        break missingId;
      }

      id = R.id.tv_challenge_invite_text_library;
      AppCompatTextView tvChallengeInviteTextLibrary = ViewBindings.findChildViewById(rootView, id);
      if (tvChallengeInviteTextLibrary == null) {
        break missingId;
      }

      id = R.id.tv_sub_title_active_squad;
      AppCompatTextView tvSubTitleActiveSquad = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitleActiveSquad == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null; the cast assumes the layout root
      // is a RelativeLayout.
      return new FragmentLibraryDiscoverBinding((RelativeLayout) rootView, cvMoreChallenges,
          ivAddChallengeExplore, ivImageActiveSquad, rlLibrary, rlSoloSuggestionsExplore,
          rlSquadNoData, rvInvitesLibrary, rvSuggestedChallengeLibrary, shimmerLibrary,
          tvActiveChallenegeText, tvChallengeInviteTextLibrary, tvSubTitleActiveSquad);
    }
    // getResourceName turns the numeric id into a "package:id/entry" string, ending in
    // id/iv_add_challenge_explore for the case above, so the message names the view rather than a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
