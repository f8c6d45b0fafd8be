/*
 * Binds the fragment_power_up_success layout, a LinearLayoutCompat root, to typed fields. These
 * are an included layout wrapped in LayoutExtendedButtonBinding, a MaterialCardView, three image
 * views, a RelativeLayout and three text views. inflate inflates the layout without attaching it,
 * optionally adds it to the parent, and calls bind. bind resolves the nine ids in order and stops
 * at the first missing one, throwing a NullPointerException that names it. Otherwise it casts the
 * root and builds the holder.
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

public final class FragmentPowerUpSuccessBinding implements ViewBinding {
  /**
   * Typed as LinearLayoutCompat, so bind's final cast requires the layout root to be exactly that
   * class or a subclass.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * A nested binding made from the view with id bt_continue; the included views are reached
   * through its fields.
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
  public final RelativeLayout rlStrengthTaggedPowerUp;

  @NonNull
  public final AppCompatTextView tvBadGuyTaggedStrength;

  @NonNull
  public final AppCompatTextView tvDefaultValueStrength;

  @NonNull
  public final AppCompatTextView tvTaggedValueBadGuy;

  /**
   * Private, so bind is the only caller, and it passes the nested binding rather than the raw
   * bt_continue view.
   */
  private FragmentPowerUpSuccessBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LayoutExtendedButtonBinding btContinue,
      @NonNull MaterialCardView cvBadGuyTaggedStrength,
      @NonNull AppCompatImageView ivShieldResilence, @NonNull AppCompatImageView ivStrengthAssigned,
      @NonNull AppCompatImageView ivStrengthTagged,
      @NonNull RelativeLayout rlStrengthTaggedPowerUp,
      @NonNull AppCompatTextView tvBadGuyTaggedStrength,
      @NonNull AppCompatTextView tvDefaultValueStrength,
      @NonNull AppCompatTextView tvTaggedValueBadGuy) {
    this.rootView = rootView;
    this.btContinue = btContinue;
    this.cvBadGuyTaggedStrength = cvBadGuyTaggedStrength;
    this.ivShieldResilence = ivShieldResilence;
    this.ivStrengthAssigned = ivStrengthAssigned;
    this.ivStrengthTagged = ivStrengthTagged;
    this.rlStrengthTaggedPowerUp = rlStrengthTaggedPowerUp;
    this.tvBadGuyTaggedStrength = tvBadGuyTaggedStrength;
    this.tvDefaultValueStrength = tvDefaultValueStrength;
    this.tvTaggedValueBadGuy = tvTaggedValueBadGuy;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no LayoutParams from a
   * container.
   */
  @NonNull
  public static FragmentPowerUpSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPowerUpSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so the inflater returns the layout root; attaching, if
    // requested, is done by the addView call below.
    View root = inflater.inflate(R.layout.fragment_power_up_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPowerUpSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bt_continue;
      View btContinue = ViewBindings.findChildViewById(rootView, id);
      if (btContinue == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so an exception from the nested bind propagates out
      // first, even if other ids are also missing.
      LayoutExtendedButtonBinding binding_btContinue = LayoutExtendedButtonBinding.bind(btContinue);

      id = R.id.cv_bad_guy_tagged_strength;
      MaterialCardView cvBadGuyTaggedStrength = ViewBindings.findChildViewById(rootView, id);
      if (cvBadGuyTaggedStrength == null) {
        break missingId;
      }

      // The id name must match the layout's spelling exactly; renaming it in the layout alone
      // removes R.id.iv_shield_resilence and stops this line compiling.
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

      id = R.id.rl_strength_tagged_power_up;
      RelativeLayout rlStrengthTaggedPowerUp = ViewBindings.findChildViewById(rootView, id);
      if (rlStrengthTaggedPowerUp == null) {
        break missingId;
      }

      id = R.id.tv_bad_guy_tagged_strength;
      AppCompatTextView tvBadGuyTaggedStrength = ViewBindings.findChildViewById(rootView, id);
      if (tvBadGuyTaggedStrength == null) {
        break missingId;
      }

      id = R.id.tv_default_value_strength;
      AppCompatTextView tvDefaultValueStrength = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultValueStrength == null) {
        break missingId;
      }

      id = R.id.tv_tagged_value_bad_guy;
      AppCompatTextView tvTaggedValueBadGuy = ViewBindings.findChildViewById(rootView, id);
      if (tvTaggedValueBadGuy == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The three AppCompatImageView and three
      // AppCompatTextView arguments can be swapped without a compile error, so keep them in the
      // constructor's order.
      return new FragmentPowerUpSuccessBinding((LinearLayoutCompat) rootView, binding_btContinue,
          cvBadGuyTaggedStrength, ivShieldResilence, ivStrengthAssigned, ivStrengthTagged,
          rlStrengthTaggedPowerUp, tvBadGuyTaggedStrength, tvDefaultValueStrength,
          tvTaggedValueBadGuy);
    }
    // e.g. com.sellelia.paid:id/tv_tagged_value_bad_guy when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName above turns the failed id into the package:type/entry form, for example
    // com.sellelia.paid:id/bt_continue, so the message names the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
