/*
 * Binds the views of R.layout.dialog_upgrade_user_type to six typed fields under a RelativeLayout
 * root. inflate creates the tree and hands it to bind, which checks each required id in order and
 * throws on the first one that is missing. Because the constructor is private, every instance
 * holds six non-null references and no nested bindings.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.sellelia.paid.R;

public final class DialogUpgradeUserTypeBinding implements ViewBinding {
  /**
   * The root stays private. getRoot returns it with the RelativeLayout type, so callers need no
   * cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view with id bt_action_button is held as a MaterialCardView, so the lookup's generic
   * return is typed to that class.
   */
  @NonNull
  public final MaterialCardView btActionButton;

  @NonNull
  public final AppCompatImageView iconClose;

  @NonNull
  public final RecyclerView rvFeatureUpgradeDialog;

  @NonNull
  public final AppCompatTextView tvActionText;

  @NonNull
  public final AppCompatTextView tvPriceUpgrade;

  @NonNull
  public final AppCompatTextView tvPromoCode;

  private DialogUpgradeUserTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView btActionButton, @NonNull AppCompatImageView iconClose,
      @NonNull RecyclerView rvFeatureUpgradeDialog, @NonNull AppCompatTextView tvActionText,
      @NonNull AppCompatTextView tvPriceUpgrade, @NonNull AppCompatTextView tvPromoCode) {
    this.rootView = rootView;
    this.btActionButton = btActionButton;
    this.iconClose = iconClose;
    this.rvFeatureUpgradeDialog = rvFeatureUpgradeDialog;
    this.tvActionText = tvActionText;
    this.tvPriceUpgrade = tvPriceUpgrade;
    this.tvPromoCode = tvPromoCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpgradeUserTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the returned root has no parent layout
    // parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpgradeUserTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater. A true value is honoured by the addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_upgrade_user_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpgradeUserTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from any check lands after this block with id set to the missing view's id.
    missingId: {
      id = R.id.bt_action_button;
      MaterialCardView btActionButton = ViewBindings.findChildViewById(rootView, id);
      if (btActionButton == null) {
        break missingId;
      }

      id = R.id.icon_close;
      AppCompatImageView iconClose = ViewBindings.findChildViewById(rootView, id);
      if (iconClose == null) {
        break missingId;
      }

      id = R.id.rv_feature_upgrade_dialog;
      RecyclerView rvFeatureUpgradeDialog = ViewBindings.findChildViewById(rootView, id);
      if (rvFeatureUpgradeDialog == null) {
        break missingId;
      }

      id = R.id.tv_action_text;
      AppCompatTextView tvActionText = ViewBindings.findChildViewById(rootView, id);
      if (tvActionText == null) {
        break missingId;
      }

      id = R.id.tv_price_upgrade;
      AppCompatTextView tvPriceUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUpgrade == null) {
        break missingId;
      }

      id = R.id.tv_promo_code;
      AppCompatTextView tvPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoCode == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout. Otherwise this cast throws a ClassCastException once
      // all six lookups have passed.
      return new DialogUpgradeUserTypeBinding((RelativeLayout) rootView, btActionButton, iconClose,
          rvFeatureUpgradeDialog, tvActionText, tvPriceUpgrade, tvPromoCode);
    }
    // Turns the numeric id into its resource name. For example, a missing tv_promo_code is
    // reported by that name, not by its integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
