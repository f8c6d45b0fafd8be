/*
 * Ties the registration layout, activity_register, to typed references: the root plus twenty-one
 * views, one of them wrapped in a nested button binding. Both inflate overloads build the view
 * tree and hand its root to bind. bind is also the entry point for a tree that was inflated
 * elsewhere. bind looks each view up by id, in field order, and throws a NullPointerException
 * naming the first id it cannot find. Every field is final and set once, so an instance always
 * describes the tree it was bound to.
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

import com.google.android.material.textfield.TextInputLayout;
import com.sellelia.paid.R;

/**
 * Implementing ViewBinding lets any code that accepts a ViewBinding reach the top view through
 * getRoot without knowing this layout.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; typed LinearLayoutCompat because bind casts the
   * layout root to that type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Holds a nested LayoutButtonBinding built from the view with id bt_create_account, not the view
   * itself, so views inside that included layout are reached through this object.
   */
  @NonNull
  public final LayoutButtonBinding btCreateAccount;

  @NonNull
  public final AppCompatEditText etEmailRegister;

  @NonNull
  public final AppCompatEditText etFirstNameRegister;

  @NonNull
  public final AppCompatEditText etLastNameRegister;

  @NonNull
  public final AppCompatEditText etParentTeacherMailRegister;

  @NonNull
  public final AppCompatEditText etPasswordRegister;

  @NonNull
  public final AppCompatEditText etPlayerMailRegister;

  @NonNull
  public final AppCompatEditText etUserNameRegister;

  @NonNull
  public final LinearLayoutCompat llEmailRegister;

  @NonNull
  public final LinearLayoutCompat llParentTeacherMailRegister;

  @NonNull
  public final TextInputLayout tilPasswordRegister;

  /**
   * The three date-of-birth parts (date, month, year) are bound as text views, whereas the name,
   * user name, mail and password fields are edit texts.
   */
  @NonNull
  public final AppCompatTextView tvDateDob;

  @NonNull
  public final AppCompatTextView tvEmailRegister;

  @NonNull
  public final AppCompatTextView tvFirstNameRegister;

  @NonNull
  public final AppCompatTextView tvLastNameRegister;

  @NonNull
  public final AppCompatTextView tvLoginRegister;

  @NonNull
  public final AppCompatTextView tvMonthDob;

  @NonNull
  public final AppCompatTextView tvPasswordRegister;

  @NonNull
  public final AppCompatTextView tvPrivacyRegister;

  @NonNull
  public final AppCompatTextView tvTermsRegister;

  @NonNull
  public final AppCompatTextView tvYearDob;

  /**
   * Private, so bind is the only way to create an instance, and each argument reaching here has
   * already passed a null check there.
   */
  private ActivityRegisterBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LayoutButtonBinding btCreateAccount, @NonNull AppCompatEditText etEmailRegister,
      @NonNull AppCompatEditText etFirstNameRegister, @NonNull AppCompatEditText etLastNameRegister,
      @NonNull AppCompatEditText etParentTeacherMailRegister,
      @NonNull AppCompatEditText etPasswordRegister, @NonNull AppCompatEditText etPlayerMailRegister,
      @NonNull AppCompatEditText etUserNameRegister, @NonNull LinearLayoutCompat llEmailRegister,
      @NonNull LinearLayoutCompat llParentTeacherMailRegister,
      @NonNull TextInputLayout tilPasswordRegister, @NonNull AppCompatTextView tvDateDob,
      @NonNull AppCompatTextView tvEmailRegister, @NonNull AppCompatTextView tvFirstNameRegister,
      @NonNull AppCompatTextView tvLastNameRegister, @NonNull AppCompatTextView tvLoginRegister,
      @NonNull AppCompatTextView tvMonthDob, @NonNull AppCompatTextView tvPasswordRegister,
      @NonNull AppCompatTextView tvPrivacyRegister, @NonNull AppCompatTextView tvTermsRegister,
      @NonNull AppCompatTextView tvYearDob) {
    this.rootView = rootView;
    this.btCreateAccount = btCreateAccount;
    this.etEmailRegister = etEmailRegister;
    this.etFirstNameRegister = etFirstNameRegister;
    this.etLastNameRegister = etLastNameRegister;
    this.etParentTeacherMailRegister = etParentTeacherMailRegister;
    this.etPasswordRegister = etPasswordRegister;
    this.etPlayerMailRegister = etPlayerMailRegister;
    this.etUserNameRegister = etUserNameRegister;
    this.llEmailRegister = llEmailRegister;
    this.llParentTeacherMailRegister = llParentTeacherMailRegister;
    this.tilPasswordRegister = tilPasswordRegister;
    this.tvDateDob = tvDateDob;
    this.tvEmailRegister = tvEmailRegister;
    this.tvFirstNameRegister = tvFirstNameRegister;
    this.tvLastNameRegister = tvLastNameRegister;
    this.tvLoginRegister = tvLoginRegister;
    this.tvMonthDob = tvMonthDob;
    this.tvPasswordRegister = tvPasswordRegister;
    this.tvPrivacyRegister = tvPrivacyRegister;
    this.tvTermsRegister = tvTermsRegister;
    this.tvYearDob = tvYearDob;
  }

  /**
   * Returns the same root on every call, narrowed from View to LinearLayoutCompat so callers need
   * no cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater has no container to build layout params from and
   * ignores the root's own layout_ attributes until whatever adds the root supplies params.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false; with true and a null parent, the
   * addView call below throws a NullPointerException.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root rather than the parent, which
    // bind needs for its cast; parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // Attaching happens here, after inflation and before binding, so a lookup failure in bind
    // throws with the root already added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of activity_register: views are searched among its descendants, and
   * the final cast needs a LinearLayoutCompat or throws ClassCastException after every lookup has
   * succeeded.
   */
  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    // The successful path leaves the method through the return at the end of this block, so the
    // code after the block runs only after a break, with id still set to the lookup that failed.
    missingId: {
      id = R.id.bt_create_account;
      View btCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (btCreateAccount == null) {
        break missingId;
      }
      // The included button view is wrapped in its own binding as soon as it is found, before any
      // later lookup runs.
      LayoutButtonBinding binding_btCreateAccount = LayoutButtonBinding.bind(btCreateAccount);

      id = R.id.et_email_register;
      AppCompatEditText etEmailRegister = ViewBindings.findChildViewById(rootView, id);
      if (etEmailRegister == null) {
        break missingId;
      }

      id = R.id.et_first_name_register;
      AppCompatEditText etFirstNameRegister = ViewBindings.findChildViewById(rootView, id);
      if (etFirstNameRegister == null) {
        break missingId;
      }

      id = R.id.et_last_name_register;
      AppCompatEditText etLastNameRegister = ViewBindings.findChildViewById(rootView, id);
      if (etLastNameRegister == null) {
        break missingId;
      }

      id = R.id.et_parent_teacher_mail_register;
      AppCompatEditText etParentTeacherMailRegister = ViewBindings.findChildViewById(rootView, id);
      if (etParentTeacherMailRegister == null) {
        break missingId;
      }

      id = R.id.et_password_register;
      AppCompatEditText etPasswordRegister = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordRegister == null) {
        break missingId;
      }

      id = R.id.et_player_mail_register;
      AppCompatEditText etPlayerMailRegister = ViewBindings.findChildViewById(rootView, id);
      if (etPlayerMailRegister == null) {
        break missingId;
      }

      id = R.id.et_user_name_register;
      AppCompatEditText etUserNameRegister = ViewBindings.findChildViewById(rootView, id);
      if (etUserNameRegister == null) {
        break missingId;
      }

      id = R.id.ll_email_register;
      LinearLayoutCompat llEmailRegister = ViewBindings.findChildViewById(rootView, id);
      if (llEmailRegister == null) {
        break missingId;
      }

      id = R.id.ll_parent_teacher_mail_register;
      LinearLayoutCompat llParentTeacherMailRegister = ViewBindings.findChildViewById(rootView, id);
      if (llParentTeacherMailRegister == null) {
        break missingId;
      }

      id = R.id.til_password_register;
      TextInputLayout tilPasswordRegister = ViewBindings.findChildViewById(rootView, id);
      if (tilPasswordRegister == null) {
        break missingId;
      }

      id = R.id.tv_date_dob;
      AppCompatTextView tvDateDob = ViewBindings.findChildViewById(rootView, id);
      if (tvDateDob == null) {
        break missingId;
      }

      id = R.id.tv_email_register;
      AppCompatTextView tvEmailRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailRegister == null) {
        break missingId;
      }

      id = R.id.tv_first_name_register;
      AppCompatTextView tvFirstNameRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstNameRegister == null) {
        break missingId;
      }

      id = R.id.tv_last_name_register;
      AppCompatTextView tvLastNameRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvLastNameRegister == null) {
        break missingId;
      }

      id = R.id.tv_login_register;
      AppCompatTextView tvLoginRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginRegister == null) {
        break missingId;
      }

      id = R.id.tv_month_dob;
      AppCompatTextView tvMonthDob = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthDob == null) {
        break missingId;
      }

      id = R.id.tv_password_register;
      AppCompatTextView tvPasswordRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordRegister == null) {
        break missingId;
      }

      id = R.id.tv_privacy_register;
      AppCompatTextView tvPrivacyRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyRegister == null) {
        break missingId;
      }

      id = R.id.tv_terms_register;
      AppCompatTextView tvTermsRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsRegister == null) {
        break missingId;
      }

      id = R.id.tv_year_dob;
      AppCompatTextView tvYearDob = ViewBindings.findChildViewById(rootView, id);
      if (tvYearDob == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null views.
      return new ActivityRegisterBinding((LinearLayoutCompat) rootView, binding_btCreateAccount,
          etEmailRegister, etFirstNameRegister, etLastNameRegister, etParentTeacherMailRegister,
          etPasswordRegister, etPlayerMailRegister, etUserNameRegister, llEmailRegister,
          llParentTeacherMailRegister, tilPasswordRegister, tvDateDob, tvEmailRegister,
          tvFirstNameRegister, tvLastNameRegister, tvLoginRegister, tvMonthDob,
          tvPasswordRegister, tvPrivacyRegister, tvTermsRegister, tvYearDob);
    }
    // getResourceName turns the numeric id into a package:type/entry name. For example, if
    // bt_create_account is found but et_email_register is not, id was last set to
    // R.id.et_email_register, so the name ends in id/et_email_register.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never gets a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
