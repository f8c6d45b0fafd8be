/*
 * Binds the views of the fragment_quest_success layout into typed final fields. inflate builds the
 * view tree and passes its root to bind. bind fetches nine children by id in a fixed order, wraps
 * the one under bt_continue in a LayoutExtendedButtonBinding, and constructs the binding only when
 * all nine are present. A missing id ends bind with a NullPointerException that names it, so no
 * field of a returned instance is null.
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

public final class FragmentQuestSuccessBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * A nested binding made from the view under bt_continue; the other eight fields are the found
   * views themselves.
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
  public final RelativeLayout rlStrengthTaggedQuest;

  @NonNull
  public final AppCompatTextView tvBadGuyTaggedStrength;

  @NonNull
  public final AppCompatTextView tvStrengthValueDefaultQuest;

  @NonNull
  public final AppCompatTextView tvTaggedValueBadGuy;

  private FragmentQuestSuccessBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LayoutExtendedButtonBinding btContinue,
      @NonNull MaterialCardView cvBadGuyTaggedStrength,
      @NonNull AppCompatImageView ivShieldResilence, @NonNull AppCompatImageView ivStrengthAssigned,
      @NonNull AppCompatImageView ivStrengthTagged,
      @NonNull RelativeLayout rlStrengthTaggedQuest,
      @NonNull AppCompatTextView tvBadGuyTaggedStrength,
      @NonNull AppCompatTextView tvStrengthValueDefaultQuest,
      @NonNull AppCompatTextView tvTaggedValueBadGuy) {
    this.rootView = rootView;
    this.btContinue = btContinue;
    this.cvBadGuyTaggedStrength = cvBadGuyTaggedStrength;
    this.ivShieldResilence = ivShieldResilence;
    this.ivStrengthAssigned = ivStrengthAssigned;
    this.ivStrengthTagged = ivStrengthTagged;
    this.rlStrengthTaggedQuest = rlStrengthTaggedQuest;
    this.tvBadGuyTaggedStrength = tvBadGuyTaggedStrength;
    this.tvStrengthValueDefaultQuest = tvStrengthValueDefaultQuest;
    this.tvTaggedValueBadGuy = tvTaggedValueBadGuy;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: with no parent, nothing is attached and no container-derived
    // layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root. The parent, when given, only
    // shapes the layout params.
    View root = inflater.inflate(R.layout.fragment_quest_success, parent, false);
    // With attachToParent true, a null parent fails here at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestSuccessBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id kept for the error message.
    int id;
    // Each step stores its id before the lookup, so at a break id names the missing view. The
    // order is fixed and only the first gap is reported: a layout lacking both iv_strength_tagged
    // and tv_tagged_value_bad_guy reports iv_strength_tagged.
    missingId: {
      id = R.id.bt_continue;
      // The lookup searches only the descendants of rootView and yields null when the id is
      // absent.
      View btContinue = ViewBindings.findChildViewById(rootView, id);
      if (btContinue == null) {
        break missingId;
      }
      // Runs before the card lookup, so a failure inside LayoutExtendedButtonBinding.bind stops
      // here without checking the other eight ids.
      LayoutExtendedButtonBinding btContinueBinding = LayoutExtendedButtonBinding.bind(btContinue);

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

      id = R.id.rl_strength_tagged_quest;
      RelativeLayout rlStrengthTaggedQuest = ViewBindings.findChildViewById(rootView, id);
      if (rlStrengthTaggedQuest == null) {
        break missingId;
      }

      id = R.id.tv_bad_guy_tagged_strength;
      AppCompatTextView tvBadGuyTaggedStrength = ViewBindings.findChildViewById(rootView, id);
      if (tvBadGuyTaggedStrength == null) {
        break missingId;
      }

      id = R.id.tv_strength_value_default_quest;
      AppCompatTextView tvStrengthValueDefaultQuest = ViewBindings.findChildViewById(rootView, id);
      if (tvStrengthValueDefaultQuest == null) {
        break missingId;
      }

      id = R.id.tv_tagged_value_bad_guy;
      AppCompatTextView tvTaggedValueBadGuy = ViewBindings.findChildViewById(rootView, id);
      if (tvTaggedValueBadGuy == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a LinearLayoutCompat, even
      // though all nine children were found.
      return new FragmentQuestSuccessBinding((LinearLayoutCompat) rootView, btContinueBinding,
          cvBadGuyTaggedStrength, ivShieldResilence, ivStrengthAssigned, ivStrengthTagged,
          rlStrengthTaggedQuest, tvBadGuyTaggedStrength, tvStrengthValueDefaultQuest,
          tvTaggedValueBadGuy);
    }
    // Only reached via break. getResourceName turns the int id into a package:type/entry name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
