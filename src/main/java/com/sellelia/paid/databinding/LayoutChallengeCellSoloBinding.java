/*
 * Binds the solo challenge cell layout to typed fields. inflate turns the layout resource into a
 * view tree, and bind looks up four required children under a LinearLayoutCompat root and wraps
 * them in an immutable holder. Callers read the public final fields instead of repeating lookups,
 * and getRoot hands back the top view to show. If any of the four ids is absent, bind throws
 * before any instance is built.
 */
package com.sellelia.paid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellelia.paid.R;

public final class LayoutChallengeCellSoloBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView ivAddPowerUpSoloListTab;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final RecyclerView rvNestedChallengeSolo;

  @NonNull
  public final AppCompatTextView tvChallengeTitle;

  private LayoutChallengeCellSoloBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView ivAddPowerUpSoloListTab, @NonNull RelativeLayout layoutTitle,
      @NonNull RecyclerView rvNestedChallengeSolo, @NonNull AppCompatTextView tvChallengeTitle) {
    this.rootView = rootView;
    this.ivAddPowerUpSoloListTab = ivAddPowerUpSoloListTab;
    this.layoutTitle = layoutTitle;
    this.rvNestedChallengeSolo = rvNestedChallengeSolo;
    this.tvChallengeTitle = tvChallengeTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChallengeCellSoloBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChallengeCellSoloBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params suited to it.
    // Attaching stays false here because an attaching inflate returns the parent, and bind would
    // then search the wrong tree. With attachToParent true, a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_challenge_cell_solo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChallengeCellSoloBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this labelled block leaves id
    // naming the first view not found. The checks run in the written order, so if two ids are
    // absent only the earlier one is reported.
    missingId: {
      id = R.id.iv_add_power_up_solo_list_tab;
      AppCompatTextView ivAddPowerUpSoloListTab = ViewBindings.findChildViewById(rootView, id);
      if (ivAddPowerUpSoloListTab == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.rv_nested_challenge_solo;
      RecyclerView rvNestedChallengeSolo = ViewBindings.findChildViewById(rootView, id);
      if (rvNestedChallengeSolo == null) {
        break missingId;
      }

      id = R.id.tv_challenge_title;
      AppCompatTextView tvChallengeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChallengeTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so a top element that is not a LinearLayoutCompat throws
      // ClassCastException here, after all four lookups have passed.
      return new LayoutChallengeCellSoloBinding((LinearLayoutCompat) rootView,
          ivAddPowerUpSoloListTab, layoutTitle, rvNestedChallengeSolo, tvChallengeTitle);
    }
    // Reached only through a break. getResourceName turns the int id into its full resource name,
    // so the message names the layout entry rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
