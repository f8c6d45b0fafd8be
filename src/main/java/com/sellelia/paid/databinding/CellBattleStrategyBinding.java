/*
 * Wraps the cell_battle_strategy layout: a RelativeLayout root holding one text view, exposed as a
 * typed field. inflate creates the tree and bind checks that the text view is present before
 * building the instance. A missing view ends in a NullPointerException that names its id.
 */
package com.sellelia.paid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellelia.paid.R;

public final class CellBattleStrategyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView tvBattleStrategyBadGuy;

  /**
   * Called only from bind after the text view lookup succeeds.
   */
  private CellBattleStrategyBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView tvBattleStrategyBadGuy) {
    this.rootView = rootView;
    this.tvBattleStrategyBadGuy = tvBattleStrategyBadGuy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellBattleStrategyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellBattleStrategyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added to parent by hand when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.cell_battle_strategy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellBattleStrategyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // With a single lookup, tv_battle_strategy_bad_guy is the only id the exception below can ever
    // name.
    missingId: {
      id = R.id.tv_battle_strategy_bad_guy;
      AppCompatTextView tvBattleStrategyBadGuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBattleStrategyBadGuy == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new CellBattleStrategyBinding((RelativeLayout) rootView, tvBattleStrategyBadGuy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
