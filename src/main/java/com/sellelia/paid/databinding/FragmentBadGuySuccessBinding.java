/*
 * Binds the R.layout.fragment_bad_guy_success view tree, made up of a continue button and a set of
 * card, image, text and layout children, into one object of final fields. The two-argument inflate
 * loads the layout without attaching it and then calls bind. bind looks up each required child by
 * id in a fixed order and creates the object only when every lookup succeeds. A missing view ends
 * the sequence with a NullPointerException that names its resource, so no field is ever left null.
 * The continue button is held as its own nested binding.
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

import com.google.android.material.card.MaterialCardView;
import com.sellelia.paid.R;

public final class FragmentBadGuySuccessBinding implements ViewBinding {
  /**
   * Nested binding for the included button layout, created in bind from the view with id
   * bt_continue.
   */
  @NonNull
  public final LayoutExtendedButtonBinding btContinue;

  @NonNull
  public final MaterialCardView cvBadGuyTaggedStrength;

  @NonNull
  public final AppCompatImageView ivShieldResilence;

  @NonNull
  public final AppCompatImageView ivStrengthAssigned;

  @NonNull
  public final AppCompatImageView ivStrengthTagged;

  @NonNull
  public final LinearLayoutCompat llBadGuyDefaultBadge;

  @NonNull
  public final LinearLayoutCompat llBonus;

  /**
   * Same object as rootView; bind assigns it by casting the root, so unlike the id lookups it can
   * never fail.
   */
  @NonNull
  public final LinearLayoutCompat llRoot;

  @NonNull
  public final RelativeLayout rlBonusBadge;

  @NonNull
  public final RelativeLayout rlStrengthAssigned;

  @NonNull
  public final RelativeLayout rlStrengthTaggedBadGuy;

  /**
   * Private field behind getRoot; because it is a LinearLayoutCompat, bind throws
   * ClassCastException if given a root of any other type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvBadGuyTaggedStrength;

  @NonNull
  public final AppCompatTextView tvStrengthTaggedBadGuy;

  @NonNull
  public final AppCompatTextView tvTaggedValueBadGuy;

  private FragmentBadGuySuccessBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LayoutExtendedButtonBinding btContinue,
      @NonNull MaterialCardView cvBadGuyTaggedStrength,
      @NonNull AppCompatImageView ivShieldResilence,
      @NonNull AppCompatImageView ivStrengthAssigned, @NonNull AppCompatImageView ivStrengthTagged,
      @NonNull LinearLayoutCompat llBadGuyDefaultBadge, @NonNull LinearLayoutCompat llBonus,
      @NonNull LinearLayoutCompat llRoot, @NonNull RelativeLayout rlBonusBadge,
      @NonNull RelativeLayout rlStrengthAssigned,
      @NonNull RelativeLayout rlStrengthTaggedBadGuy,
      @NonNull AppCompatTextView tvBadGuyTaggedStrength,
      @NonNull AppCompatTextView tvStrengthTaggedBadGuy,
      @NonNull AppCompatTextView tvTaggedValueBadGuy) {
    this.rootView = rootView;
    this.btContinue = btContinue;
    this.cvBadGuyTaggedStrength = cvBadGuyTaggedStrength;
    this.ivShieldResilence = ivShieldResilence;
    this.ivStrengthAssigned = ivStrengthAssigned;
    this.ivStrengthTagged = ivStrengthTagged;
    this.llBadGuyDefaultBadge = llBadGuyDefaultBadge;
    this.llBonus = llBonus;
    this.llRoot = llRoot;
    this.rlBonusBadge = rlBonusBadge;
    this.rlStrengthAssigned = rlStrengthAssigned;
    this.rlStrengthTaggedBadGuy = rlStrengthTaggedBadGuy;
    this.tvBadGuyTaggedStrength = tvBadGuyTaggedStrength;
    this.tvStrengthTaggedBadGuy = tvStrengthTaggedBadGuy;
    this.tvTaggedValueBadGuy = tvTaggedValueBadGuy;
  }

  /**
   * Returns the outer LinearLayoutCompat, which is the same instance held in llRoot.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment.
   */
  @NonNull
  public static FragmentBadGuySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, the inflater uses it for layout parameters but never attaches the
   * view; attaching is done afterwards by addView, so bind gets the new root rather than the
   * parent. A true attachToParent needs a non-null parent.
   */
  @NonNull
  public static FragmentBadGuySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bad_guy_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs thirteen id lookups in field order and casts the root twice, once for llRoot and once for
   * the constructor.
   */
  @NonNull
  public static FragmentBadGuySuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Breaking out of this block means the lookup just above it failed; id is left set to that
    // resource for the message below.
    missingId: {
      id = R.id.bt_continue;
      View btContinue = ViewBindings.findChildViewById(rootView, id);
      if (btContinue == null) {
        break missingId;
      }
      LayoutExtendedButtonBinding binding_btContinue = LayoutExtendedButtonBinding.bind(btContinue);

      id = R.id.cv_bad_guy_tagged_strength;
      MaterialCardView cvBadGuyTaggedStrength = ViewBindings.findChildViewById(rootView, id);
      if (cvBadGuyTaggedStrength == null) {
        break missingId;
      }

      id = R.id.iv_shield_resilence;
      AppCompatImageView ivShieldResilence = ViewBindings.findChildViewById(rootView, id);
      if (ivShieldResilence == null) {
        break missingId;
      }

      id = R.id.iv_strength_assigned;
      AppCompatImageView ivStrengthAssigned = ViewBindings.findChildViewById(rootView, id);
      if (ivStrengthAssigned == null) {
        break missingId;
      }

      id = R.id.iv_strength_tagged;
      AppCompatImageView ivStrengthTagged = ViewBindings.findChildViewById(rootView, id);
      if (ivStrengthTagged == null) {
        break missingId;
      }

      id = R.id.ll_bad_guy_default_badge;
      LinearLayoutCompat llBadGuyDefaultBadge = ViewBindings.findChildViewById(rootView, id);
      if (llBadGuyDefaultBadge == null) {
        break missingId;
      }

      id = R.id.ll_bonus;
      LinearLayoutCompat llBonus = ViewBindings.findChildViewById(rootView, id);
      if (llBonus == null) {
        break missingId;
      }

      // The root stands in for llRoot directly, without an id lookup, between the checks for
      // ll_bonus and rl_bonus_badge.
      LinearLayoutCompat llRoot = (LinearLayoutCompat) rootView;

      id = R.id.rl_bonus_badge;
      RelativeLayout rlBonusBadge = ViewBindings.findChildViewById(rootView, id);
      if (rlBonusBadge == null) {
        break missingId;
      }

      id = R.id.rl_strength_assigned;
      RelativeLayout rlStrengthAssigned = ViewBindings.findChildViewById(rootView, id);
      if (rlStrengthAssigned == null) {
        break missingId;
      }

      id = R.id.rl_strength_tagged_bad_guy;
      RelativeLayout rlStrengthTaggedBadGuy = ViewBindings.findChildViewById(rootView, id);
      if (rlStrengthTaggedBadGuy == null) {
        break missingId;
      }

      id = R.id.tv_bad_guy_tagged_strength;
      AppCompatTextView tvBadGuyTaggedStrength = ViewBindings.findChildViewById(rootView, id);
      if (tvBadGuyTaggedStrength == null) {
        break missingId;
      }

      id = R.id.tv_strength_tagged_bad_guy;
      AppCompatTextView tvStrengthTaggedBadGuy = ViewBindings.findChildViewById(rootView, id);
      if (tvStrengthTaggedBadGuy == null) {
        break missingId;
      }

      id = R.id.tv_tagged_value_bad_guy;
      AppCompatTextView tvTaggedValueBadGuy = ViewBindings.findChildViewById(rootView, id);
      if (tvTaggedValueBadGuy == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups have found their views.
      return new FragmentBadGuySuccessBinding((LinearLayoutCompat) rootView, binding_btContinue,
          cvBadGuyTaggedStrength, ivShieldResilence, ivStrengthAssigned, ivStrengthTagged,
          llBadGuyDefaultBadge, llBonus, llRoot, rlBonusBadge, rlStrengthAssigned,
          rlStrengthTaggedBadGuy, tvBadGuyTaggedStrength, tvStrengthTaggedBadGuy,
          tvTaggedValueBadGuy);
    }
    // For example, if rl_strength_assigned were missing, the rl_bonus_badge lookup before it would
    // succeed, and the message would name R.id.rl_strength_assigned rather than any view checked
    // later.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
