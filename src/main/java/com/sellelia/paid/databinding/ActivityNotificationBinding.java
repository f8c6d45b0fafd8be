/*
 * Binds the activity_notification layout: inflate builds it, and bind finds the empty-state
 * layout, the notification list and the included toolbar by id, in that order, and holds them as
 * non-null fields. The first id that is not found ends bind with a NullPointerException that names
 * it, so bind never returns a partly filled binding.
 */
package com.sellelia.paid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellelia.paid.R;

/**
 * Typed references to the views of R.layout.activity_notification.
 */
public final class ActivityNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llNoNotificatons;

  @NonNull
  public final RecyclerView rvNotifications;

  /**
   * The included toolbar, wrapped by LayoutToolbarBinding.bind once its view is found.
   */
  @NonNull
  public final LayoutToolbarBinding tlNotification;

  private ActivityNotificationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llNoNotificatons,
      @NonNull RecyclerView rvNotifications,
      @NonNull LayoutToolbarBinding tlNotification) {
    this.rootView = rootView;
    this.llNoNotificatons = llNoNotificatons;
    this.rvNotifications = rvNotifications;
    this.tlNotification = tlNotification;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. Adding the root to it is left to the attachToParent
    // check, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the missing view, and the views after
    // it are never searched.
    missingId: {
      id = R.id.ll_no_notificatons;
      LinearLayoutCompat llNoNotificatons = ViewBindings.findChildViewById(rootView, id);
      if (llNoNotificatons == null) {
        break missingId;
      }

      id = R.id.rv_notifications;
      RecyclerView rvNotifications = ViewBindings.findChildViewById(rootView, id);
      if (rvNotifications == null) {
        break missingId;
      }

      id = R.id.tl_notification;
      // Fetched as a plain View because it is bound separately just below.
      View tlNotification = ViewBindings.findChildViewById(rootView, id);
      if (tlNotification == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_tlNotification = LayoutToolbarBinding.bind(tlNotification);

      // The root is cast to LinearLayoutCompat, and any other root type fails here with
      // ClassCastException.
      return new ActivityNotificationBinding((LinearLayoutCompat) rootView, llNoNotificatons, rvNotifications, binding_tlNotification);
    }
    // When the list is the missing view, the name has the form package:id/rv_notifications.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
