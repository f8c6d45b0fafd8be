/*
 * Binds the views of the layout R.layout.dialog_update_secret_identity to typed final fields:
 * eight child views, one of them wrapped in a nested LayoutButtonBinding. Both inflate overloads
 * end in bind, and bind is the only caller of the private constructor, so an instance exists only
 * when every required id was found under a RelativeLayout root. bind looks the ids up in a fixed
 * order and stops at the first one that is absent. Nothing is cached, so each call returns a new
 * set of references.
 */
package com.sellelia.paid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellelia.paid.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogUpdateSecretIdentityBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the nested binding that bind built from the view with id bt_save_changes, not that view
   * itself.
   */
  @NonNull
  public final LayoutButtonBinding btSaveChanges;

  @NonNull
  public final AppCompatEditText etSecretIdentity;

  @NonNull
  public final AppCompatImageView iconClose;

  @NonNull
  public final CircleImageView ivProfileSquadPlay;

  @NonNull
  public final RelativeLayout rlCircleSquad;

  @NonNull
  public final RelativeLayout rlImageSquad;

  @NonNull
  public final RelativeLayout rlNoProfileSquad;

  @NonNull
  public final AppCompatTextView tvProfileSquad;

  private DialogUpdateSecretIdentityBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutButtonBinding btSaveChanges, @NonNull AppCompatEditText etSecretIdentity,
      @NonNull AppCompatImageView iconClose, @NonNull CircleImageView ivProfileSquadPlay,
      @NonNull RelativeLayout rlCircleSquad, @NonNull RelativeLayout rlImageSquad,
      @NonNull RelativeLayout rlNoProfileSquad, @NonNull AppCompatTextView tvProfileSquad) {
    this.rootView = rootView;
    this.btSaveChanges = btSaveChanges;
    this.etSecretIdentity = etSecretIdentity;
    this.iconClose = iconClose;
    this.ivProfileSquadPlay = ivProfileSquadPlay;
    this.rlCircleSquad = rlCircleSquad;
    this.rlImageSquad = rlImageSquad;
    this.rlNoProfileSquad = rlNoProfileSquad;
    this.tvProfileSquad = tvProfileSquad;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateSecretIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the root is built without a parent's
    // layout parameters and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateSecretIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is left to the addView below.
    View root = inflater.inflate(R.layout.dialog_update_secret_identity, parent, false);
    // When attachToParent is true, parent must be non-null. For example, inflate(inflater,
    // container, true) adds the new root as the last child of container before binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateSecretIdentityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below, so only a full pass
    // reaches the return.
    missingId: {
      id = R.id.bt_save_changes;
      View btSaveChanges = ViewBindings.findChildViewById(rootView, id);
      if (btSaveChanges == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before the remaining ids are
      // checked.
      LayoutButtonBinding binding_btSaveChanges = LayoutButtonBinding.bind(btSaveChanges);

      id = R.id.et_secret_identity;
      AppCompatEditText etSecretIdentity = ViewBindings.findChildViewById(rootView, id);
      if (etSecretIdentity == null) {
        break missingId;
      }

      id = R.id.icon_close;
      AppCompatImageView iconClose = ViewBindings.findChildViewById(rootView, id);
      if (iconClose == null) {
        break missingId;
      }

      id = R.id.iv_profile_squad_play;
      CircleImageView ivProfileSquadPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileSquadPlay == null) {
        break missingId;
      }

      id = R.id.rl_circle_squad;
      RelativeLayout rlCircleSquad = ViewBindings.findChildViewById(rootView, id);
      if (rlCircleSquad == null) {
        break missingId;
      }

      id = R.id.rl_image_squad;
      RelativeLayout rlImageSquad = ViewBindings.findChildViewById(rootView, id);
      if (rlImageSquad == null) {
        break missingId;
      }

      id = R.id.rl_no_profile_squad;
      RelativeLayout rlNoProfileSquad = ViewBindings.findChildViewById(rootView, id);
      if (rlNoProfileSquad == null) {
        break missingId;
      }

      id = R.id.tv_profile_squad;
      AppCompatTextView tvProfileSquad = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileSquad == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout; any other view type fails here with a
      // ClassCastException after all lookups succeed.
      return new DialogUpdateSecretIdentityBinding((RelativeLayout) rootView, binding_btSaveChanges,
          etSecretIdentity, iconClose, ivProfileSquadPlay, rlCircleSquad, rlImageSquad,
          rlNoProfileSquad, tvProfileSquad);
    }
    // id still holds the lookup that failed. If et_secret_identity were absent, id would equal
    // R.id.et_secret_identity, and getResourceName would give its package:id/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
