/*
 * Wraps an inflated toolbar layout so callers reach its seven child views through typed final
 * fields instead of repeated lookups. Either inflate overload reads R.layout.layout_toolbar and
 * hands the result to bind. bind looks up each required child by id and calls the private
 * constructor only when all of them are found. The root must itself be a Toolbar, since both
 * getRoot and tlSuper return that root view.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellelia.paid.R;

public final class LayoutToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final AppCompatImageView ivActionButtonEnd;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RelativeLayout rlTlSuper;

  /**
   * Same object as rootView: bind casts the root instead of searching for a child with this id.
   */
  @NonNull
  public final Toolbar tlSuper;

  @NonNull
  public final AppCompatTextView tvActionToolbar;

  @NonNull
  public final AppCompatTextView tvActionToolbarDummy;

  @NonNull
  public final AppCompatTextView tvTitle;

  private LayoutToolbarBinding(@NonNull Toolbar rootView,
      @NonNull AppCompatImageView ivActionButtonEnd, @NonNull AppCompatImageView ivBack,
      @NonNull RelativeLayout rlTlSuper, @NonNull Toolbar tlSuper,
      @NonNull AppCompatTextView tvActionToolbar, @NonNull AppCompatTextView tvActionToolbarDummy,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivActionButtonEnd = ivActionButtonEnd;
    this.ivBack = ivBack;
    this.rlTlSuper = rlTlSuper;
    this.tlSuper = tlSuper;
    this.tvActionToolbar = tvActionToolbar;
    this.tvActionToolbarDummy = tvActionToolbarDummy;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout_ size attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params and leaves the add
    // to the next step; when attachToParent is true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups run in a fixed order and the first missing view wins: if both iv_back and tv_title
    // are absent, id is left at R.id.iv_back and only that name is reported.
    missingId: {
      id = R.id.iv_action_button_end;
      AppCompatImageView ivActionButtonEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivActionButtonEnd == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_tl_super;
      RelativeLayout rlTlSuper = ViewBindings.findChildViewById(rootView, id);
      if (rlTlSuper == null) {
        break missingId;
      }

      // No id is assigned here, so a root that is not a Toolbar throws ClassCastException instead
      // of the missing-view error.
      Toolbar tlSuper = (Toolbar) rootView;

      id = R.id.tv_action_toolbar;
      AppCompatTextView tvActionToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvActionToolbar == null) {
        break missingId;
      }

      id = R.id.tv_action_toolbar_dummy;
      AppCompatTextView tvActionToolbarDummy = ViewBindings.findChildViewById(rootView, id);
      if (tvActionToolbarDummy == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutToolbarBinding((Toolbar) rootView, ivActionButtonEnd, ivBack, rlTlSuper,
          tlSuper, tvActionToolbar, tvActionToolbarDummy, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
