/*
 * Holds direct references to the views of the fragment_squad_play_fragments layout, whose root
 * must be a RelativeLayout. Callers get an instance from inflate, which inflates the layout and
 * hands its root to bind, or call bind directly on a root that is already inflated. bind looks up
 * each id once and throws a NullPointerException naming the first required id it cannot find;
 * otherwise it passes every view to the private constructor. Fields marked NonNull are therefore
 * always set in a built instance, while fields marked Nullable are looked up without a check and
 * may hold null.
 */
package com.sellelia.paid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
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

/**
 * Every field is final and set once in the constructor, so a binding keeps pointing at the views
 * of the one root it was built from.
 */
public final class FragmentSquadPlayFragmentsBinding implements ViewBinding {
  /**
   * The root view given to bind, cast to RelativeLayout; getRoot is the only way it leaves the
   * object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivAllySquad;

  @NonNull
  public final AppCompatImageView ivBadGuyBadgeSquad;

  @NonNull
  public final AppCompatImageView ivPlayGames;

  /**
   * May be null, because bind assigns it without a check; code using it must test for null first,
   * unlike ivPlayGames above.
   */
  @Nullable
  public final AppCompatImageView ivPlayGames2;

  @NonNull
  public final AppCompatImageView ivPowerUp1BadgeSquad;

  @NonNull
  public final AppCompatImageView ivPowerUp2BadgeSquad;

  @NonNull
  public final AppCompatImageView ivPowerUp3BadgeSquad;

  @NonNull
  public final CircleImageView ivProfileSquadPlay;

  @NonNull
  public final AppCompatImageView ivQuestSquad;

  @NonNull
  public final LinearLayoutCompat llChallengesSquad;

  @Nullable
  public final LinearLayoutCompat llEpicWinSquad;

  @Nullable
  public final LinearLayoutCompat llStreakSquad;

  @Nullable
  public final LinearLayoutCompat llWeekdaysSquad;

  @NonNull
  public final RelativeLayout rlCircleSquad;

  @NonNull
  public final RelativeLayout rlImageSquad;

  @NonNull
  public final RelativeLayout rlNoDataSquad;

  @NonNull
  public final RelativeLayout rlNoProfileSquad;

  /**
   * Null whenever the inflated layout has no rl_power_up_cell view; its absence never stops
   * binding.
   */
  @Nullable
  public final RelativeLayout rlPowerUpCell;

  @NonNull
  public final RelativeLayout rlPowerUpViewMoreSquad;

  /**
   * Optional counterpart of rlPowerUpViewMoreSquad: the _2 id is looked up without a null check,
   * so this field can be null while rlPowerUpViewMoreSquad cannot.
   */
  @Nullable
  public final RelativeLayout rlPowerUpViewMoreSquad2;

  @NonNull
  public final RelativeLayout rlSquadPlayCell;

  @NonNull
  public final RecyclerView rvHorizontalPowerUpsSquad;

  @NonNull
  public final RecyclerView rvOtherGamesSquad;

  @Nullable
  public final RecyclerView rvStreakSquad;

  @NonNull
  public final ShimmerFrameLayout shimmerSquadPlay;

  /**
   * Optional scroll container; bind requires rvHorizontalPowerUpsSquad even when this field is
   * null, so the two are not tied together.
   */
  @Nullable
  public final HorizontalScrollView svHorizontalPowerUpsSquad;

  @Nullable
  public final AppCompatTextView tvDaysSquad;

  @Nullable
  public final AppCompatTextView tvEpicWinSquad;

  @NonNull
  public final AppCompatTextView tvGreetingSquadPlay;

  @NonNull
  public final AppCompatTextView tvNameSquadPlay;

  @NonNull
  public final AppCompatTextView tvPowerUpText;

  @NonNull
  public final AppCompatTextView tvProfileSquad;

  @NonNull
  public final AppCompatTextView tvSeeInviteSquad;

  /**
   * Typed as plain View, so only View methods are available without a cast; null when the layout
   * lacks view_epic_line.
   */
  @Nullable
  public final View viewEpicLine;

  /**
   * Private, so an instance can only be built by bind, which has already checked each NonNull
   * argument; the parameter order matches the call in bind.
   */
  private FragmentSquadPlayFragmentsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivAllySquad, @NonNull AppCompatImageView ivBadGuyBadgeSquad,
      @NonNull AppCompatImageView ivPlayGames, @Nullable AppCompatImageView ivPlayGames2,
      @NonNull AppCompatImageView ivPowerUp1BadgeSquad,
      @NonNull AppCompatImageView ivPowerUp2BadgeSquad,
      @NonNull AppCompatImageView ivPowerUp3BadgeSquad,
      @NonNull CircleImageView ivProfileSquadPlay, @NonNull AppCompatImageView ivQuestSquad,
      @NonNull LinearLayoutCompat llChallengesSquad, @Nullable LinearLayoutCompat llEpicWinSquad,
      @Nullable LinearLayoutCompat llStreakSquad, @Nullable LinearLayoutCompat llWeekdaysSquad,
      @NonNull RelativeLayout rlCircleSquad, @NonNull RelativeLayout rlImageSquad,
      @NonNull RelativeLayout rlNoDataSquad, @NonNull RelativeLayout rlNoProfileSquad,
      @Nullable RelativeLayout rlPowerUpCell, @NonNull RelativeLayout rlPowerUpViewMoreSquad,
      @Nullable RelativeLayout rlPowerUpViewMoreSquad2, @NonNull RelativeLayout rlSquadPlayCell,
      @NonNull RecyclerView rvHorizontalPowerUpsSquad, @NonNull RecyclerView rvOtherGamesSquad,
      @Nullable RecyclerView rvStreakSquad, @NonNull ShimmerFrameLayout shimmerSquadPlay,
      @Nullable HorizontalScrollView svHorizontalPowerUpsSquad,
      @Nullable AppCompatTextView tvDaysSquad, @Nullable AppCompatTextView tvEpicWinSquad,
      @NonNull AppCompatTextView tvGreetingSquadPlay, @NonNull AppCompatTextView tvNameSquadPlay,
      @NonNull AppCompatTextView tvPowerUpText, @NonNull AppCompatTextView tvProfileSquad,
      @NonNull AppCompatTextView tvSeeInviteSquad, @Nullable View viewEpicLine) {
    this.rootView = rootView;
    this.ivAllySquad = ivAllySquad;
    this.ivBadGuyBadgeSquad = ivBadGuyBadgeSquad;
    this.ivPlayGames = ivPlayGames;
    this.ivPlayGames2 = ivPlayGames2;
    this.ivPowerUp1BadgeSquad = ivPowerUp1BadgeSquad;
    this.ivPowerUp2BadgeSquad = ivPowerUp2BadgeSquad;
    this.ivPowerUp3BadgeSquad = ivPowerUp3BadgeSquad;
    this.ivProfileSquadPlay = ivProfileSquadPlay;
    this.ivQuestSquad = ivQuestSquad;
    this.llChallengesSquad = llChallengesSquad;
    this.llEpicWinSquad = llEpicWinSquad;
    this.llStreakSquad = llStreakSquad;
    this.llWeekdaysSquad = llWeekdaysSquad;
    this.rlCircleSquad = rlCircleSquad;
    this.rlImageSquad = rlImageSquad;
    this.rlNoDataSquad = rlNoDataSquad;
    this.rlNoProfileSquad = rlNoProfileSquad;
    this.rlPowerUpCell = rlPowerUpCell;
    this.rlPowerUpViewMoreSquad = rlPowerUpViewMoreSquad;
    this.rlPowerUpViewMoreSquad2 = rlPowerUpViewMoreSquad2;
    this.rlSquadPlayCell = rlSquadPlayCell;
    this.rvHorizontalPowerUpsSquad = rvHorizontalPowerUpsSquad;
    this.rvOtherGamesSquad = rvOtherGamesSquad;
    this.rvStreakSquad = rvStreakSquad;
    this.shimmerSquadPlay = shimmerSquadPlay;
    this.svHorizontalPowerUpsSquad = svHorizontalPowerUpsSquad;
    this.tvDaysSquad = tvDaysSquad;
    this.tvEpicWinSquad = tvEpicWinSquad;
    this.tvGreetingSquadPlay = tvGreetingSquadPlay;
    this.tvNameSquadPlay = tvNameSquadPlay;
    this.tvPowerUpText = tvPowerUpText;
    this.tvProfileSquad = tvProfileSquad;
    this.tvSeeInviteSquad = tvSeeInviteSquad;
    this.viewEpicLine = viewEpicLine;
  }

  /**
   * Returns the same RelativeLayout that was passed to bind, typed more narrowly than the
   * interface's View so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; same as
   * inflate(inflater, null, false).
   */
  @NonNull
  public static FragmentSquadPlayFragmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static FragmentSquadPlayFragmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent, while attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_squad_play_fragments, parent, false);
    if (attachToParent) {
      // Adds the inflated root as the last child of parent, carrying the layout params set up
      // during inflation.
      parent.addView(root);
    }
    // bind receives the inflated root, not parent, so every lookup starts from this layout's own
    // views.
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout or the final cast throws ClassCastException; that cast runs
   * only after every required view was found.
   */
  @NonNull
  public static FragmentSquadPlayFragmentsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id for the error below;
    // optional views may stay null.
    int id;
    missingId: {
      // id is overwritten before each lookup, so at a break it holds exactly the id that failed;
      // for example, if iv_ally_squad is found but iv_bad_guy_badge_squad is not, the next break
      // leaves id equal to R.id.iv_bad_guy_badge_squad and the message names that view.
      id = R.id.iv_ally_squad;
      AppCompatImageView ivAllySquad = ViewBindings.findChildViewById(rootView, id);
      if (ivAllySquad == null) {
        break missingId;
      }

      id = R.id.iv_bad_guy_badge_squad;
      AppCompatImageView ivBadGuyBadgeSquad = ViewBindings.findChildViewById(rootView, id);
      if (ivBadGuyBadgeSquad == null) {
        break missingId;
      }

      id = R.id.iv_play_games;
      AppCompatImageView ivPlayGames = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayGames == null) {
        break missingId;
      }

      // No null check follows, so a missing iv_play_games2 leaves the local null and binding goes
      // on; the overwritten id matters only if a later required lookup fails, and that lookup sets
      // its own id first.
      id = R.id.iv_play_games2;
      AppCompatImageView ivPlayGames2 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.iv_power_up_1_badge_squad;
      AppCompatImageView ivPowerUp1BadgeSquad = ViewBindings.findChildViewById(rootView, id);
      if (ivPowerUp1BadgeSquad == null) {
        break missingId;
      }

      // The resource name has a double underscore, so the layout's id must be spelled exactly
      // iv_power_up_2_badge__squad for this required lookup to succeed.
      id = R.id.iv_power_up_2_badge__squad;
      AppCompatImageView ivPowerUp2BadgeSquad = ViewBindings.findChildViewById(rootView, id);
      if (ivPowerUp2BadgeSquad == null) {
        break missingId;
      }

      id = R.id.iv_power_up_3_badge_squad;
      AppCompatImageView ivPowerUp3BadgeSquad = ViewBindings.findChildViewById(rootView, id);
      if (ivPowerUp3BadgeSquad == null) {
        break missingId;
      }

      id = R.id.iv_profile_squad_play;
      CircleImageView ivProfileSquadPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileSquadPlay == null) {
        break missingId;
      }

      id = R.id.iv_quest_squad;
      AppCompatImageView ivQuestSquad = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestSquad == null) {
        break missingId;
      }

      id = R.id.ll_challenges_squad;
      LinearLayoutCompat llChallengesSquad = ViewBindings.findChildViewById(rootView, id);
      if (llChallengesSquad == null) {
        break missingId;
      }

      // These three lookups are optional in a row; none of them can end binding, and each missing
      // one just becomes a null field.
      id = R.id.ll_epic_win_squad;
      LinearLayoutCompat llEpicWinSquad = ViewBindings.findChildViewById(rootView, id);

      id = R.id.ll_streak_squad;
      LinearLayoutCompat llStreakSquad = ViewBindings.findChildViewById(rootView, id);

      id = R.id.ll_weekdays_squad;
      LinearLayoutCompat llWeekdaysSquad = ViewBindings.findChildViewById(rootView, id);

      id = R.id.rl_circle_squad;
      RelativeLayout rlCircleSquad = ViewBindings.findChildViewById(rootView, id);
      if (rlCircleSquad == null) {
        break missingId;
      }

      id = R.id.rl_image_squad;
      RelativeLayout rlImageSquad = ViewBindings.findChildViewById(rootView, id);
      if (rlImageSquad == null) {
        break missingId;
      }

      id = R.id.rl_no_data_squad;
      RelativeLayout rlNoDataSquad = ViewBindings.findChildViewById(rootView, id);
      if (rlNoDataSquad == null) {
        break missingId;
      }

      id = R.id.rl_no_profile_squad;
      RelativeLayout rlNoProfileSquad = ViewBindings.findChildViewById(rootView, id);
      if (rlNoProfileSquad == null) {
        break missingId;
      }

      // Optional lookup sitting between required ones; the required checks before and after it
      // still run in order.
      id = R.id.rl_power_up_cell;
      RelativeLayout rlPowerUpCell = ViewBindings.findChildViewById(rootView, id);

      id = R.id.rl_power_up_view_more_squad;
      RelativeLayout rlPowerUpViewMoreSquad = ViewBindings.findChildViewById(rootView, id);
      if (rlPowerUpViewMoreSquad == null) {
        break missingId;
      }

      // Optional, although its sibling rl_power_up_view_more_squad just above is required and
      // would already have aborted binding if missing.
      id = R.id.rl_power_up_view_more_squad_2;
      RelativeLayout rlPowerUpViewMoreSquad2 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.rl_squad_play_cell;
      RelativeLayout rlSquadPlayCell = ViewBindings.findChildViewById(rootView, id);
      if (rlSquadPlayCell == null) {
        break missingId;
      }

      id = R.id.rv_horizontal_power_ups_squad;
      RecyclerView rvHorizontalPowerUpsSquad = ViewBindings.findChildViewById(rootView, id);
      if (rvHorizontalPowerUpsSquad == null) {
        break missingId;
      }

      id = R.id.rv_other_games_squad;
      RecyclerView rvOtherGamesSquad = ViewBindings.findChildViewById(rootView, id);
      if (rvOtherGamesSquad == null) {
        break missingId;
      }

      // Optional, while both other RecyclerViews are required, so rvStreakSquad is the only list
      // that callers must null-check.
      id = R.id.rv_streak_squad;
      RecyclerView rvStreakSquad = ViewBindings.findChildViewById(rootView, id);

      id = R.id.shimmer_squad_play;
      ShimmerFrameLayout shimmerSquadPlay = ViewBindings.findChildViewById(rootView, id);
      if (shimmerSquadPlay == null) {
        break missingId;
      }

      id = R.id.sv_horizontal_power_ups_squad;
      HorizontalScrollView svHorizontalPowerUpsSquad = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tv_days_squad;
      AppCompatTextView tvDaysSquad = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tv_epic_win_squad;
      AppCompatTextView tvEpicWinSquad = ViewBindings.findChildViewById(rootView, id);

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

      id = R.id.tv_power_up_text;
      AppCompatTextView tvPowerUpText = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerUpText == null) {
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

      // The last lookup is optional, so a failure after this point is impossible and control
      // always reaches the constructor call.
      id = R.id.view_epic_line;
      View viewEpicLine = ViewBindings.findChildViewById(rootView, id);

      // Reached only when every required lookup succeeded; arguments must follow the constructor's
      // parameter order, and since many share a type, swapping two would still compile but bind
      // the wrong view.
      return new FragmentSquadPlayFragmentsBinding((RelativeLayout) rootView, ivAllySquad,
          ivBadGuyBadgeSquad, ivPlayGames, ivPlayGames2, ivPowerUp1BadgeSquad, ivPowerUp2BadgeSquad,
          ivPowerUp3BadgeSquad, ivProfileSquadPlay, ivQuestSquad, llChallengesSquad, llEpicWinSquad,
          llStreakSquad, llWeekdaysSquad, rlCircleSquad, rlImageSquad, rlNoDataSquad,
          rlNoProfileSquad, rlPowerUpCell, rlPowerUpViewMoreSquad, rlPowerUpViewMoreSquad2,
          rlSquadPlayCell, rvHorizontalPowerUpsSquad, rvOtherGamesSquad, rvStreakSquad,
          shimmerSquadPlay, svHorizontalPowerUpsSquad, tvDaysSquad, tvEpicWinSquad,
          tvGreetingSquadPlay, tvNameSquadPlay, tvPowerUpText, tvProfileSquad, tvSeeInviteSquad,
          viewEpicLine);
    }
    // Reached only through a break, when id still holds the failed id; getResourceName turns it
    // into the full package:type/entry name placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so it also propagates out of both inflate
    // methods without any declared handling.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
