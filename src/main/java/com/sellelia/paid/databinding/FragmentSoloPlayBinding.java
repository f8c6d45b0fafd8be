/*
 * Holds the inflated fragment_solo_play view tree: a RelativeLayout root plus typed references to
 * the views inside it that callers work with. Callers either use one of the two inflate overloads
 * or pass an existing root to bind, and every path ends in bind. bind looks up each required id in
 * a fixed order and builds the object only when all lookups succeed, so no public field is ever
 * null. The first failing lookup aborts the whole bind with a NullPointerException naming that id.
 */
package com.sellelia.paid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.sellelia.paid.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentSoloPlayBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. getRoot narrows the ViewBinding return type to
     * RelativeLayout, so callers need no cast.
     */
    private final RelativeLayout rootView;

    /**
     * Typed as AppCompatTextView, not as an image view. The layout element with id
     * iv_add_power_up_solo_list_tab must therefore be an AppCompatTextView or a subclass, or bind
     * fails with a ClassCastException.
     */
    public final AppCompatTextView ivAddPowerUpSoloListTab;

    public final AppCompatImageView ivAllyBadgeSolo;

    public final AppCompatImageView ivBadGuyBadgeSolo;

    public final AppCompatImageView ivEpicWinSolo;

    public final AppCompatImageView ivPowerUp1BadgeSolo;

    public final AppCompatImageView ivPowerUp2BadgeSolo;

    public final AppCompatImageView ivPowerUp3BadgeSolo;

    /**
     * The same id names used here for the profile views also appear in the specific-goals binding.
     * Each binding resolves them only inside its own root, so the two sets of fields point at
     * different view objects.
     */
    public final CircleImageView ivProfileSquadPlay;

    public final AppCompatImageView ivQuestBadgeSolo;

    public final LinearLayout layoutSoloLibraryPowerUp;

    public final LinearLayoutCompat llEpicWinSolo;

    public final LinearLayoutCompat llStreakSolo;

    public final RelativeLayout rlCircleSquad;

    public final RelativeLayout rlImageSolo;

    public final RelativeLayout rlNoDataSolo;

    public final RelativeLayout rlNoProfileSquad;

    public final RelativeLayout rlSoloPlayCell;

    /**
     * bind attaches no adapter or layout manager to any of the three RecyclerViews. Supplying them
     * is left to the code that uses this binding.
     */
    public final RecyclerView rvNestedChallengeSolo;

    public final RecyclerView rvStreakSolo;

    public final RecyclerView rvVerticalChallenges;

    public final ShimmerFrameLayout shimmerSoloPlay;

    public final AppCompatTextView tvChallengeTitle;

    public final AppCompatTextView tvEpicWinSolo;

    public final AppCompatTextView tvGreetingSquadPlay;

    public final AppCompatTextView tvNameSquadPlay;

    public final AppCompatTextView tvProfileSquad;

    public final AppCompatTextView tvSeeInviteSquad;

    /**
     * Typed as plain View. Any view class the layout declares under view_epic_line_solo is
     * accepted without a cast failure.
     */
    public final View viewEpicLineSolo;

    /**
     * Private, and called only from bind after every lookup has returned non-null. That is what
     * keeps each public field non-null for the life of the object.
     */
    private FragmentSoloPlayBinding(RelativeLayout rootView,
            AppCompatTextView ivAddPowerUpSoloListTab, AppCompatImageView ivAllyBadgeSolo,
            AppCompatImageView ivBadGuyBadgeSolo, AppCompatImageView ivEpicWinSolo,
            AppCompatImageView ivPowerUp1BadgeSolo, AppCompatImageView ivPowerUp2BadgeSolo,
            AppCompatImageView ivPowerUp3BadgeSolo, CircleImageView ivProfileSquadPlay,
            AppCompatImageView ivQuestBadgeSolo, LinearLayout layoutSoloLibraryPowerUp,
            LinearLayoutCompat llEpicWinSolo, LinearLayoutCompat llStreakSolo,
            RelativeLayout rlCircleSquad, RelativeLayout rlImageSolo, RelativeLayout rlNoDataSolo,
            RelativeLayout rlNoProfileSquad, RelativeLayout rlSoloPlayCell,
            RecyclerView rvNestedChallengeSolo, RecyclerView rvStreakSolo,
            RecyclerView rvVerticalChallenges, ShimmerFrameLayout shimmerSoloPlay,
            AppCompatTextView tvChallengeTitle, AppCompatTextView tvEpicWinSolo,
            AppCompatTextView tvGreetingSquadPlay, AppCompatTextView tvNameSquadPlay,
            AppCompatTextView tvProfileSquad, AppCompatTextView tvSeeInviteSquad,
            View viewEpicLineSolo) {
        this.rootView = rootView;
        this.ivAddPowerUpSoloListTab = ivAddPowerUpSoloListTab;
        this.ivAllyBadgeSolo = ivAllyBadgeSolo;
        this.ivBadGuyBadgeSolo = ivBadGuyBadgeSolo;
        this.ivEpicWinSolo = ivEpicWinSolo;
        this.ivPowerUp1BadgeSolo = ivPowerUp1BadgeSolo;
        this.ivPowerUp2BadgeSolo = ivPowerUp2BadgeSolo;
        this.ivPowerUp3BadgeSolo = ivPowerUp3BadgeSolo;
        this.ivProfileSquadPlay = ivProfileSquadPlay;
        this.ivQuestBadgeSolo = ivQuestBadgeSolo;
        this.layoutSoloLibraryPowerUp = layoutSoloLibraryPowerUp;
        this.llEpicWinSolo = llEpicWinSolo;
        this.llStreakSolo = llStreakSolo;
        this.rlCircleSquad = rlCircleSquad;
        this.rlImageSolo = rlImageSolo;
        this.rlNoDataSolo = rlNoDataSolo;
        this.rlNoProfileSquad = rlNoProfileSquad;
        this.rlSoloPlayCell = rlSoloPlayCell;
        this.rvNestedChallengeSolo = rvNestedChallengeSolo;
        this.rvStreakSolo = rvStreakSolo;
        this.rvVerticalChallenges = rvVerticalChallenges;
        this.shimmerSoloPlay = shimmerSoloPlay;
        this.tvChallengeTitle = tvChallengeTitle;
        this.tvEpicWinSolo = tvEpicWinSolo;
        this.tvGreetingSquadPlay = tvGreetingSquadPlay;
        this.tvNameSquadPlay = tvNameSquadPlay;
        this.tvProfileSquad = tvProfileSquad;
        this.tvSeeInviteSquad = tvSeeInviteSquad;
        this.viewEpicLineSolo = viewEpicLineSolo;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent. The inflater then has no ViewGroup from which to build LayoutParams
     * for the root, so the root's own layout_ attributes are not applied at inflation time.
     */
    @NonNull
    public static FragmentSoloPlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes false to the inflater so it returns the inflated root itself (it would return parent
     * if attaching), which bind needs. addView runs before bind, so if bind throws, the view is
     * already in parent. A true attachToParent with a null parent throws a NullPointerException at
     * addView.
     */
    @NonNull
    public static FragmentSoloPlayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_solo_play, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose children hold these ids, including a root inflated elsewhere.
     * ViewBindings.findChildViewById searches rootView's children and their descendants, not
     * rootView itself. If rootView is not a ViewGroup, every lookup returns null and the first id
     * is reported.
     */
    @NonNull
    public static FragmentSoloPlayBinding bind(@NonNull View rootView) {
        // The first child id that cannot be found is reported after the block.
        int id;
        missingId: {
            // id is set before each lookup, so at any break it already holds the id whose view was
            // missing. Example: if rl_image_solo is absent, the thirteen lookups before it succeed
            // and id becomes R.id.rl_image_solo. The fourteenth lookup returns null, the break
            // leaves id at that value, and the later lookups never run.
            id = R.id.iv_add_power_up_solo_list_tab;
            // The generic result is cast to the declared local type on assignment. A view of
            // another class under this id throws a ClassCastException here instead of reaching the
            // missing-id exception.
            AppCompatTextView ivAddPowerUpSoloListTab = ViewBindings.findChildViewById(rootView, id);
            if (ivAddPowerUpSoloListTab == null) {
                break missingId;
            }

            id = R.id.iv_ally_badge_solo;
            AppCompatImageView ivAllyBadgeSolo = ViewBindings.findChildViewById(rootView, id);
            if (ivAllyBadgeSolo == null) {
                break missingId;
            }

            id = R.id.iv_bad_guy_badge_solo;
            AppCompatImageView ivBadGuyBadgeSolo = ViewBindings.findChildViewById(rootView, id);
            if (ivBadGuyBadgeSolo == null) {
                break missingId;
            }

            id = R.id.iv_epic_win_solo;
            AppCompatImageView ivEpicWinSolo = ViewBindings.findChildViewById(rootView, id);
            if (ivEpicWinSolo == null) {
                break missingId;
            }

            id = R.id.iv_power_up_1_badge_solo;
            AppCompatImageView ivPowerUp1BadgeSolo = ViewBindings.findChildViewById(rootView, id);
            if (ivPowerUp1BadgeSolo == null) {
                break missingId;
            }

            // This id is spelled with a double underscore, unlike its sibling badge ids. Renaming
            // it in the layout means changing this reference as well.
            id = R.id.iv_power_up_2_badge__solo;
            AppCompatImageView ivPowerUp2BadgeSolo = ViewBindings.findChildViewById(rootView, id);
            if (ivPowerUp2BadgeSolo == null) {
                break missingId;
            }

            id = R.id.iv_power_up_3_badge_solo;
            AppCompatImageView ivPowerUp3BadgeSolo = ViewBindings.findChildViewById(rootView, id);
            if (ivPowerUp3BadgeSolo == null) {
                break missingId;
            }

            id = R.id.iv_profile_squad_play;
            // CircleImageView is a library class, so the layout must declare this element with
            // that exact class or a subclass for the cast to hold.
            CircleImageView ivProfileSquadPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivProfileSquadPlay == null) {
                break missingId;
            }

            id = R.id.iv_quest_badge_solo;
            AppCompatImageView ivQuestBadgeSolo = ViewBindings.findChildViewById(rootView, id);
            if (ivQuestBadgeSolo == null) {
                break missingId;
            }

            id = R.id.layout_solo_library_power_up;
            LinearLayout layoutSoloLibraryPowerUp = ViewBindings.findChildViewById(rootView, id);
            if (layoutSoloLibraryPowerUp == null) {
                break missingId;
            }

            id = R.id.ll_epic_win_solo;
            LinearLayoutCompat llEpicWinSolo = ViewBindings.findChildViewById(rootView, id);
            if (llEpicWinSolo == null) {
                break missingId;
            }

            id = R.id.ll_streak_solo;
            LinearLayoutCompat llStreakSolo = ViewBindings.findChildViewById(rootView, id);
            if (llStreakSolo == null) {
                break missingId;
            }

            id = R.id.rl_circle_squad;
            RelativeLayout rlCircleSquad = ViewBindings.findChildViewById(rootView, id);
            if (rlCircleSquad == null) {
                break missingId;
            }

            id = R.id.rl_image_solo;
            RelativeLayout rlImageSolo = ViewBindings.findChildViewById(rootView, id);
            if (rlImageSolo == null) {
                break missingId;
            }

            id = R.id.rl_no_data_solo;
            RelativeLayout rlNoDataSolo = ViewBindings.findChildViewById(rootView, id);
            if (rlNoDataSolo == null) {
                break missingId;
            }

            id = R.id.rl_no_profile_squad;
            RelativeLayout rlNoProfileSquad = ViewBindings.findChildViewById(rootView, id);
            if (rlNoProfileSquad == null) {
                break missingId;
            }

            id = R.id.rl_solo_play_cell;
            RelativeLayout rlSoloPlayCell = ViewBindings.findChildViewById(rootView, id);
            if (rlSoloPlayCell == null) {
                break missingId;
            }

            id = R.id.rv_nested_challenge_solo;
            RecyclerView rvNestedChallengeSolo = ViewBindings.findChildViewById(rootView, id);
            if (rvNestedChallengeSolo == null) {
                break missingId;
            }

            id = R.id.rv_streak_solo;
            RecyclerView rvStreakSolo = ViewBindings.findChildViewById(rootView, id);
            if (rvStreakSolo == null) {
                break missingId;
            }

            id = R.id.rv_vertical_challenges;
            RecyclerView rvVerticalChallenges = ViewBindings.findChildViewById(rootView, id);
            if (rvVerticalChallenges == null) {
                break missingId;
            }

            id = R.id.shimmer_solo_play;
            ShimmerFrameLayout shimmerSoloPlay = ViewBindings.findChildViewById(rootView, id);
            if (shimmerSoloPlay == null) {
                break missingId;
            }

            id = R.id.tv_challenge_title;
            AppCompatTextView tvChallengeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvChallengeTitle == null) {
                break missingId;
            }

            id = R.id.tv_epic_win_solo;
            AppCompatTextView tvEpicWinSolo = ViewBindings.findChildViewById(rootView, id);
            if (tvEpicWinSolo == null) {
                break missingId;
            }

            id = R.id.tv_greeting_squad_play;
            AppCompatTextView tvGreetingSquadPlay = ViewBindings.findChildViewById(rootView, id);
            if (tvGreetingSquadPlay == null) {
                break missingId;
            }

            id = R.id.tv_name_squad_play;
            AppCompatTextView tvNameSquadPlay = ViewBindings.findChildViewById(rootView, id);
            if (tvNameSquadPlay == null) {
                break missingId;
            }

            id = R.id.tv_profile_squad;
            AppCompatTextView tvProfileSquad = ViewBindings.findChildViewById(rootView, id);
            if (tvProfileSquad == null) {
                break missingId;
            }

            id = R.id.tv_see_invite_squad;
            AppCompatTextView tvSeeInviteSquad = ViewBindings.findChildViewById(rootView, id);
            if (tvSeeInviteSquad == null) {
                break missingId;
            }

            id = R.id.view_epic_line_solo;
            // Because the target type is View, this lookup can fail only by returning null, never
            // by a cast.
            View viewEpicLineSolo = ViewBindings.findChildViewById(rootView, id);
            if (viewEpicLineSolo == null) {
                break missingId;
            }

            // Reached only when no break fired. The cast requires the layout root to be a
            // RelativeLayout; otherwise a ClassCastException is thrown even though every child was
            // found. The argument order must match the constructor's parameter order. Many
            // parameters share a type, so a swap would still compile but put the wrong view in a
            // field.
            return new FragmentSoloPlayBinding((RelativeLayout) rootView,
                    ivAddPowerUpSoloListTab, ivAllyBadgeSolo, ivBadGuyBadgeSolo, ivEpicWinSolo,
                    ivPowerUp1BadgeSolo, ivPowerUp2BadgeSolo, ivPowerUp3BadgeSolo,
                    ivProfileSquadPlay, ivQuestBadgeSolo, layoutSoloLibraryPowerUp, llEpicWinSolo,
                    llStreakSolo, rlCircleSquad, rlImageSolo, rlNoDataSolo, rlNoProfileSquad,
                    rlSoloPlayCell, rvNestedChallengeSolo, rvStreakSolo, rvVerticalChallenges,
                    shimmerSoloPlay, tvChallengeTitle, tvEpicWinSolo, tvGreetingSquadPlay,
                    tvNameSquadPlay, tvProfileSquad, tvSeeInviteSquad, viewEpicLineSolo);
        }
        // getResourceName gives the qualified name, e.g.
        // "com.sellelia.paid:id/tv_challenge_title" when that lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is unchecked, so neither bind nor the inflate overloads declare it. A
        // caller that wants to recover must catch NullPointerException around the call.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
