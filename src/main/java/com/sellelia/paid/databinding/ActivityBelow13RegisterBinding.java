/*
 * Holds typed references to three views of R.layout.activity_below13_register: an included button
 * layout, an email field and a text view. bind looks them up in a fixed order and builds the
 * object only when all are found. Otherwise it throws a NullPointerException naming the first
 * missing id.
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

import com.sellelia.paid.R;

/**
 * Typed references to the views of R.layout.activity_below13_register.
 */
public final class ActivityBelow13RegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Binding of the included button layout found under id bt_request_aproval, not a plain view.
   */
  @NonNull
  public final LayoutButtonBinding btRequestAproval;

  @NonNull
  public final AppCompatEditText etParentTeacherMailRegister;

  @NonNull
  public final AppCompatTextView tvLoginRegister13;

  private ActivityBelow13RegisterBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LayoutButtonBinding btRequestAproval,
      @NonNull AppCompatEditText etParentTeacherMailRegister,
      @NonNull AppCompatTextView tvLoginRegister13) {
    this.rootView = rootView;
    this.btRequestAproval = btRequestAproval;
    this.etParentTeacherMailRegister = etParentTeacherMailRegister;
    this.tvLoginRegister13 = tvLoginRegister13;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBelow13RegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBelow13RegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the root can be bound whether or not it is then
    // added to parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_below13_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBelow13RegisterBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id still set to the id that failed.
    missingId: {
      id = R.id.bt_request_aproval;
      View btRequestAproval = ViewBindings.findChildViewById(rootView, id);
      if (btRequestAproval == null) {
        break missingId;
      }
      LayoutButtonBinding binding_btRequestAproval = LayoutButtonBinding.bind(btRequestAproval);

      id = R.id.et_parent_teacher_mail_register;
      AppCompatEditText etParentTeacherMailRegister = ViewBindings.findChildViewById(rootView, id);
      if (etParentTeacherMailRegister == null) {
        break missingId;
      }

      id = R.id.tv_login_register_13;
      AppCompatTextView tvLoginRegister13 = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginRegister13 == null) {
        break missingId;
      }

      // bind casts its argument to LinearLayoutCompat, so a view of another type throws
      // ClassCastException.
      return new ActivityBelow13RegisterBinding((LinearLayoutCompat) rootView, binding_btRequestAproval, etParentTeacherMailRegister, tvLoginRegister13);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
