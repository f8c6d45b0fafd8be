/*
 * Binds the login layout's eleven required views. inflate builds R.layout.activity_login and calls
 * bind, which finds each view by id beneath the LinearLayoutCompat root and aborts on the first
 * absent one. The login-button include is wrapped in a LayoutButtonBinding. The two edit texts,
 * the Facebook SDK LoginButton, two MaterialCardView items, a LinearLayoutCompat and four text
 * views are stored as found, and getRoot returns the root.
 */
package com.sellelia.paid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.login.widget.LoginButton;
import com.google.android.material.card.MaterialCardView;
import com.sellelia.paid.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LayoutButtonBinding btLogin;

  @NonNull
  public final AppCompatEditText etPasswordLogin;

  @NonNull
  public final AppCompatEditText etUserNameLogin;

  /**
   * LoginButton is the Facebook SDK widget. It is held separately from ivFbLogin, a
   * MaterialCardView with its own id, and bind requires both to be present.
   */
  @NonNull
  public final LoginButton fbLogin;

  @NonNull
  public final MaterialCardView ivFbLogin;

  @NonNull
  public final MaterialCardView ivGmailLogin;

  @NonNull
  public final LinearLayoutCompat llCreateSocialMedia;

  @NonNull
  public final AppCompatTextView tvForgotPasswordLogin;

  @NonNull
  public final AppCompatTextView tvPrivacyLogin;

  @NonNull
  public final AppCompatTextView tvRegisterLogin;

  @NonNull
  public final AppCompatTextView tvTermsLogin;

  /**
   * Private and reached only from bind. The two AppCompatEditText parameters share a type, as do
   * the four AppCompatTextView parameters, so their order must match the call in bind or those
   * fields are silently crossed.
   */
  private ActivityLoginBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LayoutButtonBinding btLogin, @NonNull AppCompatEditText etPasswordLogin,
      @NonNull AppCompatEditText etUserNameLogin, @NonNull LoginButton fbLogin,
      @NonNull MaterialCardView ivFbLogin, @NonNull MaterialCardView ivGmailLogin,
      @NonNull LinearLayoutCompat llCreateSocialMedia,
      @NonNull AppCompatTextView tvForgotPasswordLogin,
      @NonNull AppCompatTextView tvPrivacyLogin, @NonNull AppCompatTextView tvRegisterLogin,
      @NonNull AppCompatTextView tvTermsLogin) {
    this.rootView = rootView;
    this.btLogin = btLogin;
    this.etPasswordLogin = etPasswordLogin;
    this.etUserNameLogin = etUserNameLogin;
    this.fbLogin = fbLogin;
    this.ivFbLogin = ivFbLogin;
    this.ivGmailLogin = ivGmailLogin;
    this.llCreateSocialMedia = llCreateSocialMedia;
    this.tvForgotPasswordLogin = tvForgotPasswordLogin;
    this.tvPrivacyLogin = tvPrivacyLogin;
    this.tvRegisterLogin = tvRegisterLogin;
    this.tvTermsLogin = tvTermsLogin;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails at parent.addView. The inflater always gets
   * attachToRoot false, so parent only supplies layout params, and the attach happens once, here.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run in field-declaration order and update id first, so the exception names the
    // earliest missing view. For example, if only tv_terms_login is absent, ten lookups and the
    // button wrapping succeed and are then discarded before the throw.
    missingId: {
      id = R.id.bt_login;
      View btLogin = ViewBindings.findChildViewById(rootView, id);
      if (btLogin == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so LayoutButtonBinding.bind always receives a
      // found view.
      LayoutButtonBinding binding_btLogin = LayoutButtonBinding.bind(btLogin);

      id = R.id.et_password_login;
      AppCompatEditText etPasswordLogin = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordLogin == null) {
        break missingId;
      }

      id = R.id.et_user_name_login;
      AppCompatEditText etUserNameLogin = ViewBindings.findChildViewById(rootView, id);
      if (etUserNameLogin == null) {
        break missingId;
      }

      id = R.id.fb_login;
      LoginButton fbLogin = ViewBindings.findChildViewById(rootView, id);
      if (fbLogin == null) {
        break missingId;
      }

      id = R.id.iv_fb_login;
      MaterialCardView ivFbLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivFbLogin == null) {
        break missingId;
      }

      id = R.id.iv_gmail_login;
      MaterialCardView ivGmailLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivGmailLogin == null) {
        break missingId;
      }

      id = R.id.ll_create_social_media;
      LinearLayoutCompat llCreateSocialMedia = ViewBindings.findChildViewById(rootView, id);
      if (llCreateSocialMedia == null) {
        break missingId;
      }

      id = R.id.tv_forgot_password_login;
      AppCompatTextView tvForgotPasswordLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPasswordLogin == null) {
        break missingId;
      }

      id = R.id.tv_privacy_login;
      AppCompatTextView tvPrivacyLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyLogin == null) {
        break missingId;
      }

      id = R.id.tv_register_login;
      AppCompatTextView tvRegisterLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterLogin == null) {
        break missingId;
      }

      id = R.id.tv_terms_login;
      AppCompatTextView tvTermsLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsLogin == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null. The cast then requires the root to
      // be a LinearLayoutCompat.
      return new ActivityLoginBinding((LinearLayoutCompat) rootView, binding_btLogin,
          etPasswordLogin, etUserNameLogin, fbLogin, ivFbLogin, ivGmailLogin, llCreateSocialMedia,
          tvForgotPasswordLogin, tvPrivacyLogin, tvRegisterLogin, tvTermsLogin);
    }
    // Resolves the id left at the break into its resource name for the message. The exception is a
    // NullPointerException even though the cause is a view missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
