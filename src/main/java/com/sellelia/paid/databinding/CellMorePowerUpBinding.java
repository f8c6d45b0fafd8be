/*
 * Exposes the cell_more_power_up layout as typed fields: a LinearLayout root, an image, two
 * RelativeLayouts and two text views. bind looks up five of the views by id. The sixth field,
 * rlRootGameCell, is not looked up but taken from the root itself. The inflate overloads build the
 * tree and delegate to bind, which throws with the name of the first id it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellelia.paid.R;

public final class CellMorePowerUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivPlayGames;

  @NonNull
  public final RelativeLayout rlGamesCell;

  @NonNull
  public final RelativeLayout rlHeaderGamesCell;

  /**
   * The same object as rootView, so rlRootGameCell and getRoot() always return one view.
   */
  @NonNull
  public final LinearLayout rlRootGameCell;

  @NonNull
  public final AppCompatTextView tvGameTitleSquad;

  @NonNull
  public final AppCompatTextView tvGameTypeCell;

  /**
   * Reached only from bind; rootView and rlRootGameCell arrive as the same reference.
   */
  private CellMorePowerUpBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivPlayGames, @NonNull RelativeLayout rlGamesCell,
      @NonNull RelativeLayout rlHeaderGamesCell, @NonNull LinearLayout rlRootGameCell,
      @NonNull AppCompatTextView tvGameTitleSquad, @NonNull AppCompatTextView tvGameTypeCell) {
    this.rootView = rootView;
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
  public static CellMorePowerUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellMorePowerUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; when attachToParent is true, the view is added to parent below, so parent
    // must not be null then.
    View root = inflater.inflate(R.layout.cell_more_power_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellMorePowerUpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // If rl_games_cell and tv_game_type_cell are both missing, the block is left at rl_games_cell,
    // and only that id appears in the message.
    missingId: {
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

      // Taken directly from the root without a lookup, because the child search only covers
      // descendants and never matches the root itself; a non-LinearLayout root throws
      // ClassCastException here.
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

      // Passes the root twice, once as rootView and once as rlRootGameCell.
      return new CellMorePowerUpBinding((LinearLayout) rootView, ivPlayGames, rlGamesCell,
          rlHeaderGamesCell, rlRootGameCell, tvGameTitleSquad, tvGameTypeCell);
    }
    // id is still the last value assigned before the break, so the message names the view whose
    // lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
