/*
 * Binds the games cell layout: a LinearLayout root and seven required children, namely an image
 * button, two image views, two relative layouts and two text views. inflate creates the view tree,
 * and bind resolves each child in a fixed order, stopping at the first absent one with an
 * exception that names it. The root appears twice, through getRoot and the rlRootGameCell field.
 * The shape matches the solo play cell binding, but this one uses a plain LinearLayout root and
 * adds an image button and a second image view.
 */
package com.sellelia.paid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellelia.paid.R;

public final class LayoutGamesCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AppCompatImageButton, unlike the image views beside it. The assignment from
   * findChildViewById casts to this type, so a different widget under this id throws
   * ClassCastException.
   */
  @NonNull
  public final AppCompatImageButton ivAddActivitySquad;

  @NonNull
  public final AppCompatImageView ivAddSquadBad;

  @NonNull
  public final AppCompatImageView ivPlayGames;

  @NonNull
  public final RelativeLayout rlGamesCell;

  @NonNull
  public final RelativeLayout rlHeaderGamesCell;

  @NonNull
  public final LinearLayout rlRootGameCell;

  @NonNull
  public final AppCompatTextView tvGameTitleSquad;

  @NonNull
  public final AppCompatTextView tvGameTypeCell;

  private LayoutGamesCellBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton ivAddActivitySquad,
      @NonNull AppCompatImageView ivAddSquadBad, @NonNull AppCompatImageView ivPlayGames,
      @NonNull RelativeLayout rlGamesCell, @NonNull RelativeLayout rlHeaderGamesCell,
      @NonNull LinearLayout rlRootGameCell, @NonNull AppCompatTextView tvGameTitleSquad,
      @NonNull AppCompatTextView tvGameTypeCell) {
    this.rootView = rootView;
    this.ivAddActivitySquad = ivAddActivitySquad;
    this.ivAddSquadBad = ivAddSquadBad;
    this.ivPlayGames = ivPlayGames;
    this.rlGamesCell = rlGamesCell;
    this.rlHeaderGamesCell = rlHeaderGamesCell;
    this.rlRootGameCell = rlRootGameCell;
    this.tvGameTitleSquad = tvGameTitleSquad;
    this.tvGameTypeCell = tvGameTypeCell;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGamesCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGamesCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching in the inflater would make it return
    // the parent, and bind would then search the wrong tree. A null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.layout_games_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGamesCellBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, and on the first null the block is left with id still set.
    // For example, a missing iv_play_games stops the search before the relative layouts and text
    // views are checked.
    missingId: {
      id = R.id.iv_add_activity_squad;
      AppCompatImageButton ivAddActivitySquad = ViewBindings.findChildViewById(rootView, id);
      if (ivAddActivitySquad == null) {
        break missingId;
      }

      id = R.id.iv_add_squad_bad;
      AppCompatImageView ivAddSquadBad = ViewBindings.findChildViewById(rootView, id);
      if (ivAddSquadBad == null) {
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

      // The root becomes rlRootGameCell by a cast, not a lookup, between the header lookup and the
      // title lookup. A root of another type throws ClassCastException here.
      LinearLayout rlRootGameCell = (LinearLayout) rootView;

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

      return new LayoutGamesCellBinding((LinearLayout) rootView, ivAddActivitySquad, ivAddSquadBad,
          ivPlayGames, rlGamesCell, rlHeaderGamesCell, rlRootGameCell, tvGameTitleSquad,
          tvGameTypeCell);
    }
    // The message is built from the full resource name of the failed id, so the error points at
    // the layout entry rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
