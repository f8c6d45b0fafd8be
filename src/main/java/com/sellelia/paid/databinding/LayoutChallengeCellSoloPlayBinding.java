/*
 * Wraps the solo play cell in typed view references. inflate builds the view tree from its layout
 * resource, and bind finds six required children, failing on the first one absent. The
 * LinearLayoutCompat root is exposed twice, through getRoot and through rlRootGameCell, and both
 * hold the same object. Instances come only from bind, so every field is non-null once an instance
 * exists.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellelia.paid.R;

public final class LayoutChallengeCellSoloPlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivAddChallengeSolo;

  @NonNull
  public final AppCompatImageView ivPlayGames;

  @NonNull
  public final RelativeLayout rlGamesCell;

  @NonNull
  public final RelativeLayout rlHeaderGamesCell;

  /**
   * Holds the same object as rootView; bind sets it from a cast rather than a lookup.
   */
  @NonNull
  public final LinearLayoutCompat rlRootGameCell;

  @NonNull
  public final AppCompatTextView tvGameTitleSquad;

  @NonNull
  public final AppCompatTextView tvGameTypeCell;

  private LayoutChallengeCellSoloPlayBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivAddChallengeSolo, @NonNull AppCompatImageView ivPlayGames,
      @NonNull RelativeLayout rlGamesCell, @NonNull RelativeLayout rlHeaderGamesCell,
      @NonNull LinearLayoutCompat rlRootGameCell, @NonNull AppCompatTextView tvGameTitleSquad,
      @NonNull AppCompatTextView tvGameTypeCell) {
    this.rootView = rootView;
    this.ivAddChallengeSolo = ivAddChallengeSolo;
    this.ivPlayGames = ivPlayGames;
    this.rlGamesCell = rlGamesCell;
    this.rlHeaderGamesCell = rlHeaderGamesCell;
    this.rlRootGameCell = rlRootGameCell;
    this.tvGameTitleSquad = tvGameTitleSquad;
    this.tvGameTypeCell = tvGameTypeCell;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChallengeCellSoloPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChallengeCellSoloPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater call so that bind receives the inflated root rather than
    // the parent. When attachToParent is true, the root is added afterwards, and that step needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_challenge_cell_solo_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChallengeCellSoloPlayBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it holding the first missing view's id.
    // For example, if rl_games_cell is absent, the later lookups never run and the message names
    // rl_games_cell.
    missingId: {
      id = R.id.iv_add_challenge_solo;
      AppCompatImageView ivAddChallengeSolo = ViewBindings.findChildViewById(rootView, id);
      if (ivAddChallengeSolo == null) {
        break missingId;
      }

      id = R.id.iv_play_games;
      AppCompatImageView ivPlayGames = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayGames == null) {
        break missingId;
      }

      id = R.id.rl_games_cell;
      RelativeLayout rlGamesCell = ViewBindings.findChildViewById(rootView, id);
      if (rlGamesCell == null) {
        break missingId;
      }

      id = R.id.rl_header_games_cell;
      RelativeLayout rlHeaderGamesCell = ViewBindings.findChildViewById(rootView, id);
      if (rlHeaderGamesCell == null) {
        break missingId;
      }

      // No lookup here: this field is the root itself, cast without a check. A root that is not a
      // LinearLayoutCompat throws ClassCastException at this point, after the four lookups above
      // have passed.
      LinearLayoutCompat rlRootGameCell = (LinearLayoutCompat) rootView;

      id = R.id.tv_game_title_squad;
      AppCompatTextView tvGameTitleSquad = ViewBindings.findChildViewById(rootView, id);
      if (tvGameTitleSquad == null) {
        break missingId;
      }

      id = R.id.tv_game_type_cell;
      AppCompatTextView tvGameTypeCell = ViewBindings.findChildViewById(rootView, id);
      if (tvGameTypeCell == null) {
        break missingId;
      }

      return new LayoutChallengeCellSoloPlayBinding((LinearLayoutCompat) rootView,
          ivAddChallengeSolo, ivPlayGames, rlGamesCell, rlHeaderGamesCell, rlRootGameCell,
          tvGameTitleSquad, tvGameTypeCell);
    }
    // The message carries the resolved resource name of the id left by the break, which requires
    // the Resources of rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
