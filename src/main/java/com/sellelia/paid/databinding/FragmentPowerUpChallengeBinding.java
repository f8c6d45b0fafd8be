/*
 * Binds the fragment_power_up_challenge layout, under a RelativeLayout root, to typed fields.
 * These are two included layouts wrapped in LayoutExtendedButtonBinding and LayoutToolbarBinding,
 * plus image views, text views, a scroll container and a shimmer view. inflate inflates the layout
 * without attaching it, optionally adds it to the parent, and then calls bind. bind finds every
 * view by id in a fixed order and binds each included layout as soon as its view is found. It
 * throws NullPointerException naming the first id that is missing.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.sellelia.paid.R;

public final class FragmentPowerUpChallengeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding, not a View; reach the included layout's views through its fields.
   */
  @NonNull
  public final LayoutExtendedButtonBinding btAcceptChallenge;

  @NonNull
  public final AppCompatImageView ivBadgePowerUp;

  @NonNull
  public final AppCompatImageView ivLikePowerUp;

  @NonNull
  public final AppCompatImageView ivUnlikePowerUp;

  @NonNull
  public final NestedScrollView nsvPowerUp;

  @NonNull
  public final ShimmerFrameLayout shimmerPowerUp;

  @NonNull
  public final LayoutToolbarBinding toolbarBattle;

  @NonNull
  public final AppCompatTextView tvDescriptionPowerUp;

  @NonNull
  public final AppCompatTextView tvNoThanks;

  @NonNull
  public final AppCompatTextView tvTitlePowerUp;

  /**
   * Takes the nested bindings rather than the raw included views, so the View that bind found for
   * each include is not kept here.
   */
  private FragmentPowerUpChallengeBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutExtendedButtonBinding btAcceptChallenge,
      @NonNull AppCompatImageView ivBadgePowerUp, @NonNull AppCompatImageView ivLikePowerUp,
      @NonNull AppCompatImageView ivUnlikePowerUp, @NonNull NestedScrollView nsvPowerUp,
      @NonNull ShimmerFrameLayout shimmerPowerUp, @NonNull LayoutToolbarBinding toolbarBattle,
      @NonNull AppCompatTextView tvDescriptionPowerUp, @NonNull AppCompatTextView tvNoThanks,
      @NonNull AppCompatTextView tvTitlePowerUp) {
    this.rootView = rootView;
    this.btAcceptChallenge = btAcceptChallenge;
    this.ivBadgePowerUp = ivBadgePowerUp;
    this.ivLikePowerUp = ivLikePowerUp;
    this.ivUnlikePowerUp = ivUnlikePowerUp;
    this.nsvPowerUp = nsvPowerUp;
    this.shimmerPowerUp = shimmerPowerUp;
    this.toolbarBattle = toolbarBattle;
    this.tvDescriptionPowerUp = tvDescriptionPowerUp;
    this.tvNoThanks = tvNoThanks;
    this.tvTitlePowerUp = tvTitlePowerUp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPowerUpChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, since parent.addView is
   * called on it.
   */
  @NonNull
  public static FragmentPowerUpChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_power_up_challenge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPowerUpChallengeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bt_accept_challenge;
      View btAcceptChallenge = ViewBindings.findChildViewById(rootView, id);
      if (btAcceptChallenge == null) {
        break missingId;
      }
      // Binding the included layout here, before the later lookups, means an exception from
      // LayoutExtendedButtonBinding.bind surfaces even if later ids are also missing.
      LayoutExtendedButtonBinding binding_btAcceptChallenge = LayoutExtendedButtonBinding.bind(btAcceptChallenge);

      id = R.id.iv_badge_power_up;
      AppCompatImageView ivBadgePowerUp = ViewBindings.findChildViewById(rootView, id);
      if (ivBadgePowerUp == null) {
        break missingId;
      }

      id = R.id.iv_like_power_up;
      AppCompatImageView ivLikePowerUp = ViewBindings.findChildViewById(rootView, id);
      if (ivLikePowerUp == null) {
        break missingId;
      }

      id = R.id.iv_unlike_power_up;
      AppCompatImageView ivUnlikePowerUp = ViewBindings.findChildViewById(rootView, id);
      if (ivUnlikePowerUp == null) {
        break missingId;
      }

      id = R.id.nsv_power_up;
      NestedScrollView nsvPowerUp = ViewBindings.findChildViewById(rootView, id);
      if (nsvPowerUp == null) {
        break missingId;
      }

      id = R.id.shimmer_power_up;
      ShimmerFrameLayout shimmerPowerUp = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPowerUp == null) {
        break missingId;
      }

      id = R.id.toolbar_battle;
      // Looked up as a plain View because only LayoutToolbarBinding.bind needs it; a null result
      // breaks out with id still set to R.id.toolbar_battle.
      View toolbarBattle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBattle == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_toolbarBattle = LayoutToolbarBinding.bind(toolbarBattle);

      id = R.id.tv_description_power_up;
      AppCompatTextView tvDescriptionPowerUp = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionPowerUp == null) {
        break missingId;
      }

      id = R.id.tv_no_thanks;
      AppCompatTextView tvNoThanks = ViewBindings.findChildViewById(rootView, id);
      if (tvNoThanks == null) {
        break missingId;
      }

      id = R.id.tv_title_power_up;
      AppCompatTextView tvTitlePowerUp = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePowerUp == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed: one include, three image views, the scroll
      // view, the shimmer view, the toolbar include and three text views. The three image views
      // share a type, so a swap among them would still compile.
      return new FragmentPowerUpChallengeBinding((RelativeLayout) rootView, binding_btAcceptChallenge,
          ivBadgePowerUp, ivLikePowerUp, ivUnlikePowerUp, nsvPowerUp, shimmerPowerUp,
          binding_toolbarBattle, tvDescriptionPowerUp, tvNoThanks, tvTitlePowerUp);
    }
    // e.g. com.sellelia.paid:id/tv_no_thanks when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown only after the labeled block exits by break, so no partly filled binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
