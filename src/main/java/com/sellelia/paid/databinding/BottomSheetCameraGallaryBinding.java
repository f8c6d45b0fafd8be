/*
 * Wraps the bottom_sheet_camera_gallary layout so callers get typed references to its two cards
 * and its cancel text view instead of looking up ids. Both inflate overloads build the view tree
 * and pass it to bind. bind finds each child by id and builds the instance through the private
 * constructor, so it can also wrap a tree inflated elsewhere. All fields are final and set once,
 * so an instance stays tied to the one tree it was bound to.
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

import com.google.android.material.card.MaterialCardView;
import com.sellelia.paid.R;

public final class BottomSheetCameraGallaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialCardView cvOpenCamera;

  @NonNull
  public final MaterialCardView cvOpenGallery;

  @NonNull
  public final AppCompatTextView tvCancelSheet;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so no field is ever
   * null.
   */
  private BottomSheetCameraGallaryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialCardView cvOpenCamera, @NonNull MaterialCardView cvOpenGallery,
      @NonNull AppCompatTextView tvCancelSheet) {
    this.rootView = rootView;
    this.cvOpenCamera = cvOpenCamera;
    this.cvOpenGallery = cvOpenGallery;
    this.tvCancelSheet = tvCancelSheet;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the root are not applied until the view
   * is added to a container.
   */
  @NonNull
  public static BottomSheetCameraGallaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCameraGallaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so that the addView call below is the only place the view gets
    // attached; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.bottom_sheet_camera_gallary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCameraGallaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.cv_open_camera;
      MaterialCardView cvOpenCamera = ViewBindings.findChildViewById(rootView, id);
      if (cvOpenCamera == null) {
        break missingId;
      }

      id = R.id.cv_open_gallery;
      MaterialCardView cvOpenGallery = ViewBindings.findChildViewById(rootView, id);
      if (cvOpenGallery == null) {
        break missingId;
      }

      id = R.id.tv_cancel_sheet;
      AppCompatTextView tvCancelSheet = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelSheet == null) {
        break missingId;
      }

      // Casting assumes the layout's root is a LinearLayoutCompat; any other root type throws
      // ClassCastException here instead of the exception below.
      return new BottomSheetCameraGallaryBinding((LinearLayoutCompat) rootView, cvOpenCamera,
          cvOpenGallery, tvCancelSheet);
    }
    // id still holds the value from the lookup that failed, so getResourceName gives that view's
    // full "package:id/name". For example, a missing gallery card ends the message with
    // "id/cv_open_gallery".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
