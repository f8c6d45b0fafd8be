/*
 * Maps the cell_notifications layout, a RelativeLayout root with three text views, to typed
 * fields. inflate creates the tree and bind finds each text view by id in turn. bind returns an
 * instance only when all three are found; otherwise it throws a NullPointerException that names
 * the first missing id.
 */
package com.sellelia.paid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellelia.paid.R;

public final class CellNotificationsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as AppCompatTextView; if the layout puts a view of another class under this id, bind
   * throws ClassCastException at its assignment.
   */
  @NonNull
  public final AppCompatTextView ivBlueBogDot;

  @NonNull
  public final AppCompatTextView tvDateNotification;

  @NonNull
  public final AppCompatTextView tvTitleNotification;

  /**
   * Only bind calls this, after all three lookups have returned views.
   */
  private CellNotificationsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView ivBlueBogDot, @NonNull AppCompatTextView tvDateNotification,
      @NonNull AppCompatTextView tvTitleNotification) {
    this.rootView = rootView;
    this.ivBlueBogDot = ivBlueBogDot;
    this.tvDateNotification = tvDateNotification;
    this.tvTitleNotification = tvTitleNotification;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by the addView below when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.cell_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellNotificationsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The dot is checked first, so a layout missing both it and the title reports iv_blue_bog_dot.
    missingId: {
      id = R.id.iv_blue_bog_dot;
      AppCompatTextView ivBlueBogDot = ViewBindings.findChildViewById(rootView, id);
      if (ivBlueBogDot == null) {
        break missingId;
      }

      id = R.id.tv_date_notification;
      AppCompatTextView tvDateNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvDateNotification == null) {
        break missingId;
      }

      id = R.id.tv_title_notification;
      AppCompatTextView tvTitleNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNotification == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new CellNotificationsBinding((RelativeLayout) rootView, ivBlueBogDot,
          tvDateNotification, tvTitleNotification);
    }
    // Converts the failed id into a "package:id/name" string, e.g. ending in
    // "id/tv_date_notification" when only the date view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
