/*
 * Gives calling code direct, typed references to the views of the fragment_squad_discover layout,
 * so it never looks them up itself. Both inflate methods build the view tree from that layout and
 * pass its root to bind. bind looks up each required child by id in a fixed order, then either
 * builds the binding or throws an exception naming the first id it could not find. The class keeps
 * no mutable state: every field is final and set once by the private constructor, which only bind
 * calls, so any instance holds all its views.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.sellelia.paid.R;

/**
 * Implementing ViewBinding lets generic fragment or activity code call getRoot without knowing the
 * concrete layout.
 */
public final class FragmentSquadDiscoverBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. bind casts the given view to this type, so the
   * layout's top element must be a RelativeLayout or bind fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The public fields from here on can be marked NonNull because bind returns a binding only after
   * every lookup has found its view.
   */
  @NonNull
  public final AppCompatImageView ivAddChallengePlay;

  @NonNull
  public final LinearLayoutCompat llActiveTab;

  @NonNull
  public final LinearLayoutCompat llCompletedTab;

  @NonNull
  public final LinearLayoutCompat llHistoryRestData;

  @NonNull
  public final NestedScrollView nsvSquad;

  @NonNull
  public final RelativeLayout rlActiveSoloPlay;

  @NonNull
  public final RelativeLayout rlSquadNoData;

  /**
   * Eight RecyclerView fields follow one after another. Each is a separate view found under its
   * own id, so filling one list has no effect on the others.
   */
  @NonNull
  public final RecyclerView rvActiveSquadsDiscover;

  @NonNull
  public final RecyclerView rvArchivedSolo;

  @NonNull
  public final RecyclerView rvArchivedSquad;

  @NonNull
  public final RecyclerView rvCompletedSolo;

  @NonNull
  public final RecyclerView rvCompletedSquadsDiscover;

  @NonNull
  public final RecyclerView rvDeclinedHistory;

  @NonNull
  public final RecyclerView rvSoloActive;

  @NonNull
  public final RecyclerView rvSquadsInviteActive;

  /**
   * A view from the shimmer library that draws an animated highlight over its children. Whether
   * and when it animates depends on its own attributes and on calls made to it from outside this
   * class.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerSquad;

  /**
   * A Material components TabLayout. Its tabs come from the layout or from calling code, because
   * this class adds none.
   */
  @NonNull
  public final TabLayout tabLibrary;

  @NonNull
  public final AppCompatTextView tvActiveSquadText;

  @NonNull
  public final AppCompatTextView tvArchiveSoloText;

  @NonNull
  public final AppCompatTextView tvArchiveSquadText;

  @NonNull
  public final AppCompatTextView tvChallengeInviteText;

  @NonNull
  public final AppCompatTextView tvCompletedSoloText;

  @NonNull
  public final AppCompatTextView tvCompletedSquadText;

  @NonNull
  public final AppCompatTextView tvDeclineChallengeInviteTextHistory;

  @NonNull
  public final AppCompatTextView tvInfoPlayNoData;

  @NonNull
  public final AppCompatTextView tvSeeAllCompletedSoloChallenges;

  @NonNull
  public final AppCompatTextView tvSeeAllCompletedSquadChallenges;

  @NonNull
  public final AppCompatTextView tvSeeAllPausedSoloChallenges;

  @NonNull
  public final AppCompatTextView tvSeeAllPausedSquadChallenges;

  @NonNull
  public final AppCompatTextView tvSquadInvitationText;

  @NonNull
  public final AppCompatTextView tvSquadInviteActiveText;

  @NonNull
  public final AppCompatTextView tvTitlePlayNoData;

  /**
   * The parameters come in the same order as the lookups in bind. Many of them share a type
   * (fifteen AppCompatTextView, eight RecyclerView), so two swapped arguments would still compile
   * and would silently wire the wrong view into a field.
   */
  private FragmentSquadDiscoverBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivAddChallengePlay, @NonNull LinearLayoutCompat llActiveTab,
      @NonNull LinearLayoutCompat llCompletedTab, @NonNull LinearLayoutCompat llHistoryRestData,
      @NonNull NestedScrollView nsvSquad, @NonNull RelativeLayout rlActiveSoloPlay,
      @NonNull RelativeLayout rlSquadNoData, @NonNull RecyclerView rvActiveSquadsDiscover,
      @NonNull RecyclerView rvArchivedSolo, @NonNull RecyclerView rvArchivedSquad,
      @NonNull RecyclerView rvCompletedSolo, @NonNull RecyclerView rvCompletedSquadsDiscover,
      @NonNull RecyclerView rvDeclinedHistory, @NonNull RecyclerView rvSoloActive,
      @NonNull RecyclerView rvSquadsInviteActive, @NonNull ShimmerFrameLayout shimmerSquad,
      @NonNull TabLayout tabLibrary, @NonNull AppCompatTextView tvActiveSquadText,
      @NonNull AppCompatTextView tvArchiveSoloText, @NonNull AppCompatTextView tvArchiveSquadText,
      @NonNull AppCompatTextView tvChallengeInviteText,
      @NonNull AppCompatTextView tvCompletedSoloText,
      @NonNull AppCompatTextView tvCompletedSquadText,
      @NonNull AppCompatTextView tvDeclineChallengeInviteTextHistory,
      @NonNull AppCompatTextView tvInfoPlayNoData,
      @NonNull AppCompatTextView tvSeeAllCompletedSoloChallenges,
      @NonNull AppCompatTextView tvSeeAllCompletedSquadChallenges,
      @NonNull AppCompatTextView tvSeeAllPausedSoloChallenges,
      @NonNull AppCompatTextView tvSeeAllPausedSquadChallenges,
      @NonNull AppCompatTextView tvSquadInvitationText,
      @NonNull AppCompatTextView tvSquadInviteActiveText,
      @NonNull AppCompatTextView tvTitlePlayNoData) {
    // Plain field assignments with no checks, because bind has already rejected any null view.
    this.rootView = rootView;
    this.ivAddChallengePlay = ivAddChallengePlay;
    this.llActiveTab = llActiveTab;
    this.llCompletedTab = llCompletedTab;
    this.llHistoryRestData = llHistoryRestData;
    this.nsvSquad = nsvSquad;
    this.rlActiveSoloPlay = rlActiveSoloPlay;
    this.rlSquadNoData = rlSquadNoData;
    this.rvActiveSquadsDiscover = rvActiveSquadsDiscover;
    this.rvArchivedSolo = rvArchivedSolo;
    this.rvArchivedSquad = rvArchivedSquad;
    this.rvCompletedSolo = rvCompletedSolo;
    this.rvCompletedSquadsDiscover = rvCompletedSquadsDiscover;
    this.rvDeclinedHistory = rvDeclinedHistory;
    this.rvSoloActive = rvSoloActive;
    this.rvSquadsInviteActive = rvSquadsInviteActive;
    this.shimmerSquad = shimmerSquad;
    this.tabLibrary = tabLibrary;
    this.tvActiveSquadText = tvActiveSquadText;
    this.tvArchiveSoloText = tvArchiveSoloText;
    this.tvArchiveSquadText = tvArchiveSquadText;
    this.tvChallengeInviteText = tvChallengeInviteText;
    this.tvCompletedSoloText = tvCompletedSoloText;
    this.tvCompletedSquadText = tvCompletedSquadText;
    this.tvDeclineChallengeInviteTextHistory = tvDeclineChallengeInviteTextHistory;
    this.tvInfoPlayNoData = tvInfoPlayNoData;
    this.tvSeeAllCompletedSoloChallenges = tvSeeAllCompletedSoloChallenges;
    this.tvSeeAllCompletedSquadChallenges = tvSeeAllCompletedSquadChallenges;
    this.tvSeeAllPausedSoloChallenges = tvSeeAllPausedSoloChallenges;
    this.tvSeeAllPausedSquadChallenges = tvSeeAllPausedSquadChallenges;
    this.tvSquadInvitationText = tvSquadInvitationText;
    this.tvSquadInviteActiveText = tvSquadInviteActiveText;
    this.tvTitlePlayNoData = tvTitlePlayNoData;
  }

  /**
   * The covariant return type lets callers use RelativeLayout methods without a cast. This is the
   * view a fragment would return from its view-creation callback.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no parent to build layout parameters from. Any
   * layout_ attributes on the root element are then ignored until the view is added somewhere.
   */
  @NonNull
  public static FragmentSquadDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSquadDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When a parent is given, it is still used to
    // create layout parameters for the root, and attaching happens by hand on the next lines.
    View root = inflater.inflate(R.layout.fragment_squad_discover, parent, false);
    // A true attachToParent needs a non-null parent. With a null parent the addView call below
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run on the newly inflated root, and they run after any attaching to the parent.
    return bind(root);
  }

  /**
   * Takes any already-inflated view whose tree contains all the required ids. This is the entry
   * point when the view was inflated somewhere other than the inflate methods.
   */
  @NonNull
  public static FragmentSquadDiscoverBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error below.
    int id;
    // Each lookup writes its id into id before searching, so when a lookup fails and breaks out,
    // id holds exactly the id that was not found.
    missingId: {
      id = R.id.iv_add_challenge_play;
      // ViewBindings.findChildViewById searches the descendants of rootView and returns null when
      // no view has that id. Its generic return is cast unchecked to the local's type, so a view
      // of some other class fails here with a ClassCastException rather than a null.
      AppCompatImageView ivAddChallengePlay = ViewBindings.findChildViewById(rootView, id);
      if (ivAddChallengePlay == null) {
        // Leaves the labeled block at once, so no later lookup runs. For example, if only
        // rl_squad_no_data were absent, the six lookups before it would succeed, id would hold
        // R.id.rl_squad_no_data, and control would jump straight to the error at the end.
        break missingId;
      }

      // The lookups keep the same order as the constructor parameters and the fields, which makes
      // each local easy to match to its argument position.
      id = R.id.ll_active_tab;
      LinearLayoutCompat llActiveTab = ViewBindings.findChildViewById(rootView, id);
      if (llActiveTab == null) {
        break missingId;
      }

      id = R.id.ll_completed_tab;
      LinearLayoutCompat llCompletedTab = ViewBindings.findChildViewById(rootView, id);
      if (llCompletedTab == null) {
        break missingId;
      }

      id = R.id.ll_history_rest_data;
      LinearLayoutCompat llHistoryRestData = ViewBindings.findChildViewById(rootView, id);
      if (llHistoryRestData == null) {
        break missingId;
      }

      id = R.id.nsv_squad;
      NestedScrollView nsvSquad = ViewBindings.findChildViewById(rootView, id);
      if (nsvSquad == null) {
        break missingId;
      }

      id = R.id.rl_active_solo_play;
      RelativeLayout rlActiveSoloPlay = ViewBindings.findChildViewById(rootView, id);
      if (rlActiveSoloPlay == null) {
        break missingId;
      }

      id = R.id.rl_squad_no_data;
      RelativeLayout rlSquadNoData = ViewBindings.findChildViewById(rootView, id);
      if (rlSquadNoData == null) {
        break missingId;
      }

      // Each RecyclerView lookup uses its own id. A layout that reused one id for two lists would
      // let both lookups return the same view.
      id = R.id.rv_active_squads_discover;
      RecyclerView rvActiveSquadsDiscover = ViewBindings.findChildViewById(rootView, id);
      if (rvActiveSquadsDiscover == null) {
        break missingId;
      }

      id = R.id.rv_archived_solo;
      RecyclerView rvArchivedSolo = ViewBindings.findChildViewById(rootView, id);
      if (rvArchivedSolo == null) {
        break missingId;
      }

      id = R.id.rv_archived_squad;
      RecyclerView rvArchivedSquad = ViewBindings.findChildViewById(rootView, id);
      if (rvArchivedSquad == null) {
        break missingId;
      }

      id = R.id.rv_completed_solo;
      RecyclerView rvCompletedSolo = ViewBindings.findChildViewById(rootView, id);
      if (rvCompletedSolo == null) {
        break missingId;
      }

      id = R.id.rv_completed_squads_discover;
      RecyclerView rvCompletedSquadsDiscover = ViewBindings.findChildViewById(rootView, id);
      if (rvCompletedSquadsDiscover == null) {
        break missingId;
      }

      id = R.id.rv_declined_history;
      RecyclerView rvDeclinedHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvDeclinedHistory == null) {
        break missingId;
      }

      id = R.id.rv_solo_active;
      RecyclerView rvSoloActive = ViewBindings.findChildViewById(rootView, id);
      if (rvSoloActive == null) {
        break missingId;
      }

      id = R.id.rv_squads_invite_active;
      RecyclerView rvSquadsInviteActive = ViewBindings.findChildViewById(rootView, id);
      if (rvSquadsInviteActive == null) {
        break missingId;
      }

      // Typed as the shimmer library's ShimmerFrameLayout, so the layout must declare that exact
      // class or a subclass under this id.
      id = R.id.shimmer_squad;
      ShimmerFrameLayout shimmerSquad = ViewBindings.findChildViewById(rootView, id);
      if (shimmerSquad == null) {
        break missingId;
      }

      // Typed as the Material TabLayout, under the same rule: another view class here fails the
      // cast instead of returning null.
      id = R.id.tab_library;
      TabLayout tabLibrary = ViewBindings.findChildViewById(rootView, id);
      if (tabLibrary == null) {
        break missingId;
      }

      id = R.id.tv_active_squad_text;
      AppCompatTextView tvActiveSquadText = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveSquadText == null) {
        break missingId;
      }

      id = R.id.tv_archive_solo_text;
      AppCompatTextView tvArchiveSoloText = ViewBindings.findChildViewById(rootView, id);
      if (tvArchiveSoloText == null) {
        break missingId;
      }

      id = R.id.tv_archive_squad_text;
      AppCompatTextView tvArchiveSquadText = ViewBindings.findChildViewById(rootView, id);
      if (tvArchiveSquadText == null) {
        break missingId;
      }

      id = R.id.tv_challenge_invite_text;
      AppCompatTextView tvChallengeInviteText = ViewBindings.findChildViewById(rootView, id);
      if (tvChallengeInviteText == null) {
        break missingId;
      }

      id = R.id.tv_completed_solo_text;
      AppCompatTextView tvCompletedSoloText = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletedSoloText == null) {
        break missingId;
      }

      id = R.id.tv_completed_squad_text;
      AppCompatTextView tvCompletedSquadText = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletedSquadText == null) {
        break missingId;
      }

      // This lookup runs late in the sequence, so if it fails, every earlier view was found but
      // none are kept, because all of them are locals inside the block.
      id = R.id.tv_decline_challenge_invite_text_history;
      AppCompatTextView tvDeclineChallengeInviteTextHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvDeclineChallengeInviteTextHistory == null) {
        break missingId;
      }

      id = R.id.tv_info_play_no_data;
      AppCompatTextView tvInfoPlayNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoPlayNoData == null) {
        break missingId;
      }

      id = R.id.tv_see_all_completed_solo_challenges;
      AppCompatTextView tvSeeAllCompletedSoloChallenges = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAllCompletedSoloChallenges == null) {
        break missingId;
      }

      id = R.id.tv_see_all_completed_squad_challenges;
      AppCompatTextView tvSeeAllCompletedSquadChallenges = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAllCompletedSquadChallenges == null) {
        break missingId;
      }

      id = R.id.tv_see_all_paused_solo_challenges;
      AppCompatTextView tvSeeAllPausedSoloChallenges = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAllPausedSoloChallenges == null) {
        break missingId;
      }

      id = R.id.tv_see_all_paused_squad_challenges;
      AppCompatTextView tvSeeAllPausedSquadChallenges = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAllPausedSquadChallenges == null) {
        break missingId;
      }

      id = R.id.tv_squad_invitation_text;
      AppCompatTextView tvSquadInvitationText = ViewBindings.findChildViewById(rootView, id);
      if (tvSquadInvitationText == null) {
        break missingId;
      }

      id = R.id.tv_squad_invite_active_text;
      AppCompatTextView tvSquadInviteActiveText = ViewBindings.findChildViewById(rootView, id);
      if (tvSquadInviteActiveText == null) {
        break missingId;
      }

      // The thirty-second and last lookup. After it, every local in the block is non-null.
      id = R.id.tv_title_play_no_data;
      AppCompatTextView tvTitlePlayNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePlayNoData == null) {
        break missingId;
      }

      // Reached only when all thirty-two lookups succeed. The cast of rootView to RelativeLayout
      // happens here, after the searches, so a root of the wrong type fails only after every child
      // has been found.
      return new FragmentSquadDiscoverBinding((RelativeLayout) rootView, ivAddChallengePlay,
          llActiveTab, llCompletedTab, llHistoryRestData, nsvSquad, rlActiveSoloPlay, rlSquadNoData,
          rvActiveSquadsDiscover, rvArchivedSolo, rvArchivedSquad, rvCompletedSolo,
          rvCompletedSquadsDiscover, rvDeclinedHistory, rvSoloActive, rvSquadsInviteActive,
          shimmerSquad, tabLibrary, tvActiveSquadText, tvArchiveSoloText, tvArchiveSquadText,
          tvChallengeInviteText, tvCompletedSoloText, tvCompletedSquadText,
          tvDeclineChallengeInviteTextHistory, tvInfoPlayNoData, tvSeeAllCompletedSoloChallenges,
          tvSeeAllCompletedSquadChallenges, tvSeeAllPausedSoloChallenges,
          tvSeeAllPausedSquadChallenges, tvSquadInvitationText, tvSquadInviteActiveText,
          tvTitlePlayNoData);
    }
    // Reached only through a break, with id set to the missing view's id. getResourceName turns
    // that int into the full package:type/name string, so the message names the view instead of
    // giving a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Uses NullPointerException for the missing view. Callers that catch failures from bind must
    // catch this type, or a ClassCastException for a view of the wrong class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
