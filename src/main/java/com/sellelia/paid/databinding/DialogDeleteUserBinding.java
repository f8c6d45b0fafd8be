/*
 * Wraps the dialog_delete_user layout in a binding whose final fields hold its root RelativeLayout
 * and three required children, including a nested LayoutButtonBinding. Callers either inflate,
 * which builds the view tree and hands it to bind, or call bind on an existing tree. The private
 * constructor is reached only from bind, so all three lookups must succeed before an instance
 * exists.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellelia.paid.R;

public final class DialogDeleteUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutButtonBinding btKeepAccount;

  @NonNull
  public final AppCompatImageView iconClose;

  @NonNull
  public final AppCompatTextView tvDeleteAccount;

  private DialogDeleteUserBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutButtonBinding btKeepAccount, @NonNull AppCompatImageView iconClose,
      @NonNull AppCompatTextView tvDeleteAccount) {
    this.rootView = rootView;
    this.btKeepAccount = btKeepAccount;
    this.iconClose = iconClose;
    this.tvDeleteAccount = tvDeleteAccount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so the returned root gets no layout
   * parameters from a container.
   */
  @NonNull
  public static DialogDeleteUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_delete_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteUserBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // The labeled block lets each failed lookup jump straight past the return to the shared error
    // path. Lookups run in the order written, so with bt_keep_account present but icon_close
    // absent, id is R.id.icon_close when the break fires.
    missingId: {
      id = R.id.bt_keep_account;
      View btKeepAccount = ViewBindings.findChildViewById(rootView, id);
      if (btKeepAccount == null) {
        break missingId;
      }
      LayoutButtonBinding binding_btKeepAccount = LayoutButtonBinding.bind(btKeepAccount);

      id = R.id.icon_close;
      AppCompatImageView iconClose = ViewBindings.findChildViewById(rootView, id);
      if (iconClose == null) {
        break missingId;
      }

      id = R.id.tv_delete_account;
      AppCompatTextView tvDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAccount == null) {
        break missingId;
      }

      return new DialogDeleteUserBinding((RelativeLayout) rootView, binding_btKeepAccount,
          iconClose, tvDeleteAccount);
    }
    // getResourceName yields the package-qualified type/entry form of the id, which is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
