/*
 * Binds dialog_restore, whose RelativeLayout root must contain a MaterialCardView, an image view
 * and two text views. inflate creates the tree and passes it to bind. bind searches for the four
 * ids in a fixed order and builds the binding only if all are found; otherwise it throws a
 * NullPointerException naming the first one missing. Every field is final and set once by the
 * private constructor.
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

import com.google.android.material.card.MaterialCardView;
import com.sellelia.paid.R;

public final class DialogRestoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as MaterialCardView, so the view under bt_expanded_action_button must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialCardView btExpandedActionButton;

  @NonNull
  public final AppCompatImageView iconClose;

  @NonNull
  public final AppCompatTextView tvActionTextExpanded;

  @NonNull
  public final AppCompatTextView tvNoArchive;

  private DialogRestoreBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView btExpandedActionButton, @NonNull AppCompatImageView iconClose,
      @NonNull AppCompatTextView tvActionTextExpanded, @NonNull AppCompatTextView tvNoArchive) {
    this.rootView = rootView;
    this.btExpandedActionButton = btExpandedActionButton;
    this.iconClose = iconClose;
    this.tvActionTextExpanded = tvActionTextExpanded;
    this.tvNoArchive = tvNoArchive;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): there is no parent, so no layout parameters come from
   * a container and nothing is attached.
   */
  @NonNull
  public static DialogRestoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_restore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRestoreBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Search order is bt_expanded_action_button, icon_close, tv_action_text_expanded,
    // tv_no_archive. For example, with only tv_no_archive absent, the first three lookups pass and
    // id is R.id.tv_no_archive when the block breaks.
    missingId: {
      id = R.id.bt_expanded_action_button;
      MaterialCardView btExpandedActionButton = ViewBindings.findChildViewById(rootView, id);
      if (btExpandedActionButton == null) {
        break missingId;
      }

      id = R.id.icon_close;
      AppCompatImageView iconClose = ViewBindings.findChildViewById(rootView, id);
      if (iconClose == null) {
        break missingId;
      }

      id = R.id.tv_action_text_expanded;
      AppCompatTextView tvActionTextExpanded = ViewBindings.findChildViewById(rootView, id);
      if (tvActionTextExpanded == null) {
        break missingId;
      }

      id = R.id.tv_no_archive;
      AppCompatTextView tvNoArchive = ViewBindings.findChildViewById(rootView, id);
      if (tvNoArchive == null) {
        break missingId;
      }

      return new DialogRestoreBinding((RelativeLayout) rootView, btExpandedActionButton, iconClose,
          tvActionTextExpanded, tvNoArchive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
