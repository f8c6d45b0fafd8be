/*
 * Binds the activity_create_account_dob layout and holds thirteen typed references beneath a
 * LinearLayoutCompat root: a LoginButton, three MaterialCardView tiles, two LinearLayoutCompat
 * groups and seven AppCompatTextViews. Callers either inflate through one of the two inflate
 * overloads or call bind on an existing tree. Both paths end in bind, which resolves every ID one
 * at a time and builds the object only after all of them are found. Every field is final and set
 * once in the private constructor, so a binding always reflects the tree it was made from.
 */
package com.sellelia.paid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.login.widget.LoginButton;
import com.google.android.material.card.MaterialCardView;
import com.sellelia.paid.R;

public final class ActivityCreateAccountDobBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which narrows the ViewBinding return type to
   * LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LoginButton fbCreate;

  @NonNull
  public final MaterialCardView ivFbCreateAccount;

  @NonNull
  public final MaterialCardView ivGmailCreateAccount;

  @NonNull
  public final MaterialCardView ivMailCreateAccount;

  @NonNull
  public final LinearLayoutCompat llCreateSocialMedia;

  @NonNull
  public final AppCompatTextView tvDateDob;

  /**
   * Typed as LinearLayoutCompat, the same type bind expects at R.id.tv_fb, so changing that
   * element in the layout also requires changing this field and its lookup.
   */
  @NonNull
  public final LinearLayoutCompat tvFb;

  @NonNull
  public final AppCompatTextView tvLoginCreateDob;

  @NonNull
  public final AppCompatTextView tvMonthDob;

  @NonNull
  public final AppCompatTextView tvNewsletterRegsister;

  @NonNull
  public final AppCompatTextView tvPrivacyDob;

  @NonNull
  public final AppCompatTextView tvTermsDob;

  @NonNull
  public final AppCompatTextView tvYearDob;

  /**
   * Parameters are ordered alphabetically by field name, and bind must pass its arguments in
   * exactly this order.
   */
  private ActivityCreateAccountDobBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LoginButton fbCreate, @NonNull MaterialCardView ivFbCreateAccount,
      @NonNull MaterialCardView ivGmailCreateAccount,
      @NonNull MaterialCardView ivMailCreateAccount,
      @NonNull LinearLayoutCompat llCreateSocialMedia, @NonNull AppCompatTextView tvDateDob,
      @NonNull LinearLayoutCompat tvFb, @NonNull AppCompatTextView tvLoginCreateDob,
      @NonNull AppCompatTextView tvMonthDob, @NonNull AppCompatTextView tvNewsletterRegsister,
      @NonNull AppCompatTextView tvPrivacyDob, @NonNull AppCompatTextView tvTermsDob,
      @NonNull AppCompatTextView tvYearDob) {
    this.rootView = rootView;
    this.fbCreate = fbCreate;
    this.ivFbCreateAccount = ivFbCreateAccount;
    this.ivGmailCreateAccount = ivGmailCreateAccount;
    this.ivMailCreateAccount = ivMailCreateAccount;
    this.llCreateSocialMedia = llCreateSocialMedia;
    this.tvDateDob = tvDateDob;
    this.tvFb = tvFb;
    this.tvLoginCreateDob = tvLoginCreateDob;
    this.tvMonthDob = tvMonthDob;
    this.tvNewsletterRegsister = tvNewsletterRegsister;
    this.tvPrivacyDob = tvPrivacyDob;
    this.tvTermsDob = tvTermsDob;
    this.tvYearDob = tvYearDob;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateAccountDobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateAccountDobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout params, while false keeps root as the
    // layout's own top view; attaching, when requested, is done by hand below, and then parent
    // must be non-null.
    View root = inflater.inflate(R.layout.activity_create_account_dob, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateAccountDobBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Every lookup in this block follows one pattern: on null, record the ID and break out, so the
    // code after the block builds the exception. Only a pass through all thirteen checks reaches
    // the constructor call.
    missingId: {
      // findChildViewById returns whatever type the assignment asks for, so a view of a different
      // class under this ID fails with ClassCastException instead of being reported as missing.
      LoginButton fbCreate = ViewBindings.findChildViewById(rootView, R.id.fb_create);
      if (fbCreate == null) {
        id = R.id.fb_create;
        break missingId;
      }

      MaterialCardView ivFbCreateAccount = ViewBindings.findChildViewById(rootView, R.id.iv_fb_create_account);
      if (ivFbCreateAccount == null) {
        id = R.id.iv_fb_create_account;
        break missingId;
      }

      MaterialCardView ivGmailCreateAccount = ViewBindings.findChildViewById(rootView, R.id.iv_gmail_create_account);
      if (ivGmailCreateAccount == null) {
        id = R.id.iv_gmail_create_account;
        break missingId;
      }

      MaterialCardView ivMailCreateAccount = ViewBindings.findChildViewById(rootView, R.id.iv_mail_create_account);
      if (ivMailCreateAccount == null) {
        id = R.id.iv_mail_create_account;
        break missingId;
      }

      LinearLayoutCompat llCreateSocialMedia = ViewBindings.findChildViewById(rootView, R.id.ll_create_social_media);
      if (llCreateSocialMedia == null) {
        id = R.id.ll_create_social_media;
        break missingId;
      }

      AppCompatTextView tvDateDob = ViewBindings.findChildViewById(rootView, R.id.tv_date_dob);
      if (tvDateDob == null) {
        id = R.id.tv_date_dob;
        break missingId;
      }

      LinearLayoutCompat tvFb = ViewBindings.findChildViewById(rootView, R.id.tv_fb);
      if (tvFb == null) {
        id = R.id.tv_fb;
        break missingId;
      }

      AppCompatTextView tvLoginCreateDob = ViewBindings.findChildViewById(rootView, R.id.tv_login_create_dob);
      if (tvLoginCreateDob == null) {
        id = R.id.tv_login_create_dob;
        break missingId;
      }

      AppCompatTextView tvMonthDob = ViewBindings.findChildViewById(rootView, R.id.tv_month_dob);
      if (tvMonthDob == null) {
        id = R.id.tv_month_dob;
        break missingId;
      }

      AppCompatTextView tvNewsletterRegsister = ViewBindings.findChildViewById(rootView, R.id.tv_newsletter_regsister);
      if (tvNewsletterRegsister == null) {
        id = R.id.tv_newsletter_regsister;
        break missingId;
      }

      AppCompatTextView tvPrivacyDob = ViewBindings.findChildViewById(rootView, R.id.tv_privacy_dob);
      if (tvPrivacyDob == null) {
        id = R.id.tv_privacy_dob;
        break missingId;
      }

      AppCompatTextView tvTermsDob = ViewBindings.findChildViewById(rootView, R.id.tv_terms_dob);
      if (tvTermsDob == null) {
        id = R.id.tv_terms_dob;
        break missingId;
      }

      AppCompatTextView tvYearDob = ViewBindings.findChildViewById(rootView, R.id.tv_year_dob);
      if (tvYearDob == null) {
        id = R.id.tv_year_dob;
        break missingId;
      }

      // Seven of these arguments share the AppCompatTextView type, so the compiler cannot catch
      // two of them being swapped; keep this list in the constructor's alphabetical order.
      return new ActivityCreateAccountDobBinding((LinearLayoutCompat) rootView, fbCreate,
          ivFbCreateAccount, ivGmailCreateAccount, ivMailCreateAccount, llCreateSocialMedia,
          tvDateDob, tvFb, tvLoginCreateDob, tvMonthDob, tvNewsletterRegsister, tvPrivacyDob,
          tvTermsDob, tvYearDob);
    }
    // For example, if only tv_year_dob is absent, every earlier check passes and the exception
    // message ends in :id/tv_year_dob.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
