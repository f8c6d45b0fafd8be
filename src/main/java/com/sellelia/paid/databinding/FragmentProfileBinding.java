/*
 * Gives direct, typed access to the views of the fragment_profile layout. inflate builds the view
 * tree and hands it to bind. bind fetches twenty-four required children one by one and stops at
 * the first absent id, throwing with that id's resource name. Only a complete set reaches the
 * private constructor, which stores each view in a final field; the RelativeLayout root is
 * returned through getRoot. The fields are set once and only read after that, and no listeners or
 * contents are attached here.
 */
package com.sellelia.paid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.sellelia.paid.R;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Kept private; it is reachable only through getRoot, and it is the view a fragment would return
   * as its content.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as MaterialCardView, so only card and view methods such as click listeners are available
   * without a cast.
   */
  @NonNull
  public final MaterialCardView btCancelProfile;

  @NonNull
  public final MaterialCardView btSaveChangesProfile;

  /**
   * Unlike the other three et fields, this one is an AppCompatTextView, not an AppCompatEditText,
   * so it exposes no editable-text methods such as getText returning Editable.
   */
  @NonNull
  public final AppCompatTextView etEmailAddressProfile;

  @NonNull
  public final AppCompatEditText etFirstNameProfile;

  @NonNull
  public final AppCompatEditText etLastNameProfile;

  @NonNull
  public final AppCompatEditText etSpecialCodeProfile;

  @NonNull
  public final AppCompatImageView ivCodeProfile;

  @NonNull
  public final AppCompatImageView ivDobProfile;

  @NonNull
  public final AppCompatImageView ivEmailProfile;

  @NonNull
  public final AppCompatImageView ivFirstNameProfile;

  @NonNull
  public final AppCompatImageView ivLastNameProfile;

  @NonNull
  public final LinearLayoutCompat llProfileLowerCell;

  @NonNull
  public final ShimmerFrameLayout shimmerProfile;

  @NonNull
  public final AppCompatSpinner spinnerNewsletter;

  /**
   * A RelativeLayout child found by id, separate from the RelativeLayout root held in rootView.
   */
  @NonNull
  public final RelativeLayout svProfile;

  @NonNull
  public final AppCompatTextView tvActionText;

  @NonNull
  public final AppCompatTextView tvDeleteAccountProfile;

  @NonNull
  public final AppCompatTextView tvDobProfile;

  @NonNull
  public final AppCompatTextView tvNewsletterProfile;

  @NonNull
  public final AppCompatTextView tvUserNameProfile;

  /**
   * The four view fields are plain View, so only base View methods such as visibility and
   * background apply without a cast.
   */
  @NonNull
  public final View viewEmailAddress;

  @NonNull
  public final View viewFirstName;

  @NonNull
  public final View viewLastName;

  @NonNull
  public final View viewSpecialCode;

  /**
   * Reachable only from bind; every parameter has already passed a null check there.
   */
  private FragmentProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView btCancelProfile, @NonNull MaterialCardView btSaveChangesProfile,
      @NonNull AppCompatTextView etEmailAddressProfile,
      @NonNull AppCompatEditText etFirstNameProfile,
      @NonNull AppCompatEditText etLastNameProfile,
      @NonNull AppCompatEditText etSpecialCodeProfile,
      @NonNull AppCompatImageView ivCodeProfile, @NonNull AppCompatImageView ivDobProfile,
      @NonNull AppCompatImageView ivEmailProfile, @NonNull AppCompatImageView ivFirstNameProfile,
      @NonNull AppCompatImageView ivLastNameProfile,
      @NonNull LinearLayoutCompat llProfileLowerCell, @NonNull ShimmerFrameLayout shimmerProfile,
      @NonNull AppCompatSpinner spinnerNewsletter, @NonNull RelativeLayout svProfile,
      @NonNull AppCompatTextView tvActionText,
      @NonNull AppCompatTextView tvDeleteAccountProfile, @NonNull AppCompatTextView tvDobProfile,
      @NonNull AppCompatTextView tvNewsletterProfile, @NonNull AppCompatTextView tvUserNameProfile,
      @NonNull View viewEmailAddress, @NonNull View viewFirstName, @NonNull View viewLastName,
      @NonNull View viewSpecialCode) {
    this.rootView = rootView;
    this.btCancelProfile = btCancelProfile;
    this.btSaveChangesProfile = btSaveChangesProfile;
    this.etEmailAddressProfile = etEmailAddressProfile;
    this.etFirstNameProfile = etFirstNameProfile;
    this.etLastNameProfile = etLastNameProfile;
    this.etSpecialCodeProfile = etSpecialCodeProfile;
    this.ivCodeProfile = ivCodeProfile;
    this.ivDobProfile = ivDobProfile;
    this.ivEmailProfile = ivEmailProfile;
    this.ivFirstNameProfile = ivFirstNameProfile;
    this.ivLastNameProfile = ivLastNameProfile;
    this.llProfileLowerCell = llProfileLowerCell;
    this.shimmerProfile = shimmerProfile;
    this.spinnerNewsletter = spinnerNewsletter;
    this.svProfile = svProfile;
    this.tvActionText = tvActionText;
    this.tvDeleteAccountProfile = tvDeleteAccountProfile;
    this.tvDobProfile = tvDobProfile;
    this.tvNewsletterProfile = tvNewsletterProfile;
    this.tvUserNameProfile = tvUserNameProfile;
    this.viewEmailAddress = viewEmailAddress;
    this.viewFirstName = viewFirstName;
    this.viewLastName = viewLastName;
    this.viewSpecialCode = viewSpecialCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root, because attach is fixed to
    // false here. The add happens in the next step when attachToParent is true, and that path
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any add, so a missing child throws while the root is already inside the
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The label names the exit taken when a lookup fails; falling out of the block is possible
    // only through a break, since its last statement returns. The local String missingId further
    // down shares the name, which Java allows because labels and variables are kept apart.
    // Example: with twenty views present and tv_user_name_profile missing, the break leaves id set
    // to R.id.tv_user_name_profile, and that name appears in the message.
    missingId: {
      id = R.id.bt_cancel_profile;
      MaterialCardView btCancelProfile = ViewBindings.findChildViewById(rootView, id);
      if (btCancelProfile == null) {
        break missingId;
      }

      id = R.id.bt_save_changes_profile;
      MaterialCardView btSaveChangesProfile = ViewBindings.findChildViewById(rootView, id);
      if (btSaveChangesProfile == null) {
        break missingId;
      }

      id = R.id.et_email_address_profile;
      // findChildViewById is generic, so a view with this id but a different class fails with
      // ClassCastException at the assignment rather than returning null.
      AppCompatTextView etEmailAddressProfile = ViewBindings.findChildViewById(rootView, id);
      if (etEmailAddressProfile == null) {
        break missingId;
      }

      id = R.id.et_first_name_profile;
      AppCompatEditText etFirstNameProfile = ViewBindings.findChildViewById(rootView, id);
      if (etFirstNameProfile == null) {
        break missingId;
      }

      id = R.id.et_last_name_profile;
      AppCompatEditText etLastNameProfile = ViewBindings.findChildViewById(rootView, id);
      if (etLastNameProfile == null) {
        break missingId;
      }

      id = R.id.et_special_code_profile;
      AppCompatEditText etSpecialCodeProfile = ViewBindings.findChildViewById(rootView, id);
      if (etSpecialCodeProfile == null) {
        break missingId;
      }

      id = R.id.iv_code_profile;
      AppCompatImageView ivCodeProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivCodeProfile == null) {
        break missingId;
      }

      id = R.id.iv_dob_profile;
      AppCompatImageView ivDobProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivDobProfile == null) {
        break missingId;
      }

      id = R.id.iv_email_profile;
      AppCompatImageView ivEmailProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivEmailProfile == null) {
        break missingId;
      }

      id = R.id.iv_first_name_profile;
      AppCompatImageView ivFirstNameProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstNameProfile == null) {
        break missingId;
      }

      id = R.id.iv_last_name_profile;
      AppCompatImageView ivLastNameProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivLastNameProfile == null) {
        break missingId;
      }

      // Lookups run in the order of the constructor parameters, which is also the order the ids
      // are checked in, so the reported id is always the earliest missing one in this sequence.
      id = R.id.ll_profile_lower_cell;
      LinearLayoutCompat llProfileLowerCell = ViewBindings.findChildViewById(rootView, id);
      if (llProfileLowerCell == null) {
        break missingId;
      }

      id = R.id.shimmer_profile;
      ShimmerFrameLayout shimmerProfile = ViewBindings.findChildViewById(rootView, id);
      if (shimmerProfile == null) {
        break missingId;
      }

      id = R.id.spinner_newsletter;
      AppCompatSpinner spinnerNewsletter = ViewBindings.findChildViewById(rootView, id);
      if (spinnerNewsletter == null) {
        break missingId;
      }

      id = R.id.sv_profile;
      RelativeLayout svProfile = ViewBindings.findChildViewById(rootView, id);
      if (svProfile == null) {
        break missingId;
      }

      id = R.id.tv_action_text;
      AppCompatTextView tvActionText = ViewBindings.findChildViewById(rootView, id);
      if (tvActionText == null) {
        break missingId;
      }

      id = R.id.tv_delete_account_profile;
      AppCompatTextView tvDeleteAccountProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAccountProfile == null) {
        break missingId;
      }

      id = R.id.tv_dob_profile;
      AppCompatTextView tvDobProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvDobProfile == null) {
        break missingId;
      }

      id = R.id.tv_newsletter_profile;
      AppCompatTextView tvNewsletterProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsletterProfile == null) {
        break missingId;
      }

      id = R.id.tv_user_name_profile;
      AppCompatTextView tvUserNameProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNameProfile == null) {
        break missingId;
      }

      id = R.id.view_email_address;
      View viewEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (viewEmailAddress == null) {
        break missingId;
      }

      id = R.id.view_first_name;
      View viewFirstName = ViewBindings.findChildViewById(rootView, id);
      if (viewFirstName == null) {
        break missingId;
      }

      id = R.id.view_last_name;
      View viewLastName = ViewBindings.findChildViewById(rootView, id);
      if (viewLastName == null) {
        break missingId;
      }

      id = R.id.view_special_code;
      View viewSpecialCode = ViewBindings.findChildViewById(rootView, id);
      if (viewSpecialCode == null) {
        break missingId;
      }

      // The RelativeLayout cast holds only if the layout's root is that type; a different root
      // passed to bind throws ClassCastException here.
      return new FragmentProfileBinding((RelativeLayout) rootView, btCancelProfile,
          btSaveChangesProfile, etEmailAddressProfile, etFirstNameProfile, etLastNameProfile,
          etSpecialCodeProfile, ivCodeProfile, ivDobProfile, ivEmailProfile, ivFirstNameProfile,
          ivLastNameProfile, llProfileLowerCell, shimmerProfile, spinnerNewsletter, svProfile,
          tvActionText, tvDeleteAccountProfile, tvDobProfile, tvNewsletterProfile,
          tvUserNameProfile, viewEmailAddress, viewFirstName, viewLastName, viewSpecialCode);
    }
    // Turns the numeric id kept from the failing lookup into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the missing view's name, so the fault points at the layout rather than
    // at later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
