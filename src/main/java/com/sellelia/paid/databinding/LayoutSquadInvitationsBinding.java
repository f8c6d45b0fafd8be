/*
 * Binds the layout_squad_invitations layout, a RelativeLayout root with two image views, two
 * LinearLayoutCompat containers and two text views. The inflate overloads create the tree and pass
 * its root to bind. bind runs through the six children by id in a fixed order, and the first
 * absent one ends the search with a NullPointerException carrying its resource name. rlSquadInvite
 * is not looked up: it is the root cast to RelativeLayout, so it and getRoot() return the same
 * object. The private constructor is reached only after all six lookups succeed.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellelia.paid.R;

public final class LayoutSquadInvitationsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivAcceptSquadInvitation;

  @NonNull
  public final AppCompatImageView ivDeclineSquadInvite;

  @NonNull
  public final LinearLayoutCompat llActionsSquad;

  @NonNull
  public final LinearLayoutCompat llChallengeInvite;

  /**
   * Same object as rootView; it is set from the root cast in bind, not from a child lookup.
   */
  @NonNull
  public final RelativeLayout rlSquadInvite;

  @NonNull
  public final AppCompatTextView tvBodySquadInvite;

  @NonNull
  public final AppCompatTextView tvTitleSquadInvite;

  /**
   * Takes the root plus seven views, six found children and the root again as rlSquadInvite, and
   * only stores them.
   */
  private LayoutSquadInvitationsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivAcceptSquadInvitation,
      @NonNull AppCompatImageView ivDeclineSquadInvite, @NonNull LinearLayoutCompat llActionsSquad,
      @NonNull LinearLayoutCompat llChallengeInvite, @NonNull RelativeLayout rlSquadInvite,
      @NonNull AppCompatTextView tvBodySquadInvite, @NonNull AppCompatTextView tvTitleSquadInvite) {
    this.rootView = rootView;
    this.ivAcceptSquadInvitation = ivAcceptSquadInvitation;
    this.ivDeclineSquadInvite = ivDeclineSquadInvite;
    this.llActionsSquad = llActionsSquad;
    this.llChallengeInvite = llChallengeInvite;
    this.rlSquadInvite = rlSquadInvite;
    this.tvBodySquadInvite = tvBodySquadInvite;
    this.tvTitleSquadInvite = tvTitleSquadInvite;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSquadInvitationsBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form gives no parent, so the returned root is detached and its layout
    // params are not built from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSquadInvitationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself, which bind needs. Passing true would
    // return the parent instead.
    View root = inflater.inflate(R.layout.layout_squad_invitations, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSquadInvitationsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_accept_squad_invitation;
      // Lookups run in this order: accept image, decline image, actions row, challenge row, body
      // text, title text. The error reports the first absent id in that order.
      AppCompatImageView ivAcceptSquadInvitation = ViewBindings.findChildViewById(rootView, id);
      if (ivAcceptSquadInvitation == null) {
        break missingId;
      }

      id = R.id.iv_decline_squad_invite;
      AppCompatImageView ivDeclineSquadInvite = ViewBindings.findChildViewById(rootView, id);
      if (ivDeclineSquadInvite == null) {
        break missingId;
      }

      id = R.id.ll_actions_squad;
      // The result is cast to LinearLayoutCompat on assignment, so a view of another class under
      // this id throws a ClassCastException rather than the missing-id error.
      LinearLayoutCompat llActionsSquad = ViewBindings.findChildViewById(rootView, id);
      if (llActionsSquad == null) {
        break missingId;
      }

      id = R.id.ll_challenge_invite;
      LinearLayoutCompat llChallengeInvite = ViewBindings.findChildViewById(rootView, id);
      if (llChallengeInvite == null) {
        break missingId;
      }

      // Taken from the root because findChildViewById never returns rootView itself. No id is set,
      // because the only failure here is a ClassCastException.
      RelativeLayout rlSquadInvite = (RelativeLayout) rootView;

      id = R.id.tv_body_squad_invite;
      AppCompatTextView tvBodySquadInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvBodySquadInvite == null) {
        break missingId;
      }

      id = R.id.tv_title_squad_invite;
      AppCompatTextView tvTitleSquadInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSquadInvite == null) {
        break missingId;
      }

      // The root appears twice, as rootView and as rlSquadInvite.
      return new LayoutSquadInvitationsBinding((RelativeLayout) rootView, ivAcceptSquadInvitation,
          ivDeclineSquadInvite, llActionsSquad, llChallengeInvite, rlSquadInvite, tvBodySquadInvite,
          tvTitleSquadInvite);
    }
    // If tv_body_squad_invite and tv_title_squad_invite are both missing, id holds
    // tv_body_squad_invite at the break, so the message names that one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
