/*
 * Holds typed references into the verification layout: a passcode input, two linear sections, four
 * text views and a nested binding for the included button. inflate inflates the layout detached,
 * adds it to the parent only when asked, and calls bind, which callers may also use on a root they
 * inflated themselves. bind resolves the eight ids in order, wraps the button include once it is
 * found, and throws a NullPointerException naming the first id not found. The root must be a
 * RelativeLayout or the final cast fails.
 */
package com.sellelia.paid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellelia.paid.R;

public final class ActivityVerificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding for the included button layout; the include's root and inner views come through
   * this object.
   */
  @NonNull
  public final LayoutButtonBinding btVerify;

  @NonNull
  public final AppCompatEditText etPasscode;

  @NonNull
  public final LinearLayoutCompat llVerificationOtp;

  @NonNull
  public final LinearLayoutCompat llVerifyEmailLink;

  @NonNull
  public final AppCompatTextView tvBodyVerification;

  @NonNull
  public final AppCompatTextView tvPasscodeSendToText;

  @NonNull
  public final AppCompatTextView tvResendMail;

  @NonNull
  public final AppCompatTextView tvTitleVerification;

  /**
   * Private so instances come only from bind, after every reference has been checked non-null.
   */
  private ActivityVerificationBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutButtonBinding btVerify, @NonNull AppCompatEditText etPasscode,
      @NonNull LinearLayoutCompat llVerificationOtp,
      @NonNull LinearLayoutCompat llVerifyEmailLink,
      @NonNull AppCompatTextView tvBodyVerification,
      @NonNull AppCompatTextView tvPasscodeSendToText, @NonNull AppCompatTextView tvResendMail,
      @NonNull AppCompatTextView tvTitleVerification) {
    this.rootView = rootView;
    this.btVerify = btVerify;
    this.etPasscode = etPasscode;
    this.llVerificationOtp = llVerificationOtp;
    this.llVerifyEmailLink = llVerifyEmailLink;
    this.tvBodyVerification = tvBodyVerification;
    this.tvPasscodeSendToText = tvPasscodeSendToText;
    this.tvResendMail = tvResendMail;
    this.tvTitleVerification = tvTitleVerification;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching leave the root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent only shapes layout params, and the addView
    // below does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerificationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    missingId: {
      // The first failed lookup wins: if bt_verify and tv_resend_mail are both absent, only
      // bt_verify is reported, and later ids are not checked.
      id = R.id.bt_verify;
      View btVerify = ViewBindings.findChildViewById(rootView, id);
      if (btVerify == null) {
        break missingId;
      }
      // Called after the null check, so the included button's binding is built only from a view
      // that was found.
      LayoutButtonBinding binding_btVerify = LayoutButtonBinding.bind(btVerify);

      id = R.id.et_passcode;
      AppCompatEditText etPasscode = ViewBindings.findChildViewById(rootView, id);
      if (etPasscode == null) {
        break missingId;
      }

      id = R.id.ll_verification_otp;
      LinearLayoutCompat llVerificationOtp = ViewBindings.findChildViewById(rootView, id);
      if (llVerificationOtp == null) {
        break missingId;
      }

      id = R.id.ll_verify_email_link;
      LinearLayoutCompat llVerifyEmailLink = ViewBindings.findChildViewById(rootView, id);
      if (llVerifyEmailLink == null) {
        break missingId;
      }

      id = R.id.tv_body_verification;
      AppCompatTextView tvBodyVerification = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyVerification == null) {
        break missingId;
      }

      id = R.id.tv_passcode_send_to_text;
      AppCompatTextView tvPasscodeSendToText = ViewBindings.findChildViewById(rootView, id);
      if (tvPasscodeSendToText == null) {
        break missingId;
      }

      id = R.id.tv_resend_mail;
      AppCompatTextView tvResendMail = ViewBindings.findChildViewById(rootView, id);
      if (tvResendMail == null) {
        break missingId;
      }

      id = R.id.tv_title_verification;
      AppCompatTextView tvTitleVerification = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleVerification == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a RelativeLayout, since the checks
      // above only cover children.
      return new ActivityVerificationBinding((RelativeLayout) rootView, binding_btVerify,
          etPasscode, llVerificationOtp, llVerifyEmailLink, tvBodyVerification,
          tvPasscodeSendToText, tvResendMail, tvTitleVerification);
    }
    // For example, a missing et_passcode gives "com.sellelia.paid:id/et_passcode".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
