/*
 * Exposes the invite-detail layout as typed fields, so callers need no findViewById. inflate
 * creates the tree from R.layout.activity_invite_detail, bind looks up all 29 required children
 * beneath the RelativeLayout root, and the private constructor stores them. The accept-button and
 * toolbar includes are wrapped in LayoutExtendedButtonBinding and LayoutToolbarBinding; the other
 * children are held as their own widget types. A single absent id aborts bind with a
 * NullPointerException naming it, so every instance has all fields set.
 */
package com.sellelia.paid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.sellelia.paid.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityInviteDetailBinding implements ViewBinding {
  /**
   * The RelativeLayout that bind receives. It is not one of the looked-up children, which are
   * found beneath it, so callers reach it only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the binding for the included accept button rather than its root view, and the included
   * layout's own views are reached through that binding.
   */
  @NonNull
  public final LayoutExtendedButtonBinding btAcceptChallenge;

  @NonNull
  public final CircleImageView cvImageDetailInvite;

  @NonNull
  public final MaterialCardView cvSoloDetails;

  @NonNull
  public final MaterialCardView cvSquadDetail;

  /**
   * The five LinearLayoutCompat fields from llBottomCell to llStartDateDetails are containers
   * located by id. bind checks them before the text views, so a missing container is reported
   * ahead of any missing text view.
   */
  @NonNull
  public final LinearLayoutCompat llBottomCell;

  @NonNull
  public final LinearLayoutCompat llEndDateDetails;

  @NonNull
  public final LinearLayoutCompat llInviteesDetail;

  @NonNull
  public final LinearLayoutCompat llSkillBadgeDetail;

  @NonNull
  public final LinearLayoutCompat llStartDateDetails;

  /**
   * A RelativeLayout distinct from rootView: it has its own id and its own lookup, so sharing a
   * type with the root does not make the two interchangeable.
   */
  @NonNull
  public final RelativeLayout rlInviteDetailScroll;

  /**
   * ShimmerFrameLayout is the Facebook shimmer container. bind only finds it; starting or stopping
   * its effect is left to callers.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerInviteDetail;

  /**
   * The second nested binding. Its view is null-checked before LayoutToolbarBinding.bind is
   * called, so that call never receives null.
   */
  @NonNull
  public final LayoutToolbarBinding tlInviteDetails;

  /**
   * Thirteen AppCompatTextView fields start here. Because they share a type, only their positions
   * in the constructor call keep each field tied to the right id.
   */
  @NonNull
  public final AppCompatTextView tvBadGuyDetails;

  @NonNull
  public final AppCompatTextView tvDescriptionDetail;

  @NonNull
  public final AppCompatTextView tvEndDateDetails;

  @NonNull
  public final AppCompatTextView tvEpicWin2Detail;

  @NonNull
  public final AppCompatTextView tvEpicWinDetail;

  @NonNull
  public final AppCompatTextView tvInviteesDetail;

  @NonNull
  public final AppCompatTextView tvNoThanks;

  @NonNull
  public final AppCompatTextView tvQuestsDetails;

  @NonNull
  public final AppCompatTextView tvResilienceDetail;

  @NonNull
  public final AppCompatTextView tvSkillBadgeDetail;

  @NonNull
  public final AppCompatTextView tvStartDateDetails;

  @NonNull
  public final AppCompatTextView tvSubTitleActiveSquad;

  @NonNull
  public final AppCompatTextView tvTitleActiveSquad;

  /**
   * The four view fields are held as plain View, so callers get View methods such as setVisibility
   * without a cast.
   */
  @NonNull
  public final View viewEpicDetail;

  @NonNull
  public final View viewInviteesDetail;

  @NonNull
  public final View viewSkillBadgeDetail;

  @NonNull
  public final View viewStartDateDetails;

  /**
   * Private, so instances come only from bind, after all 29 lookups succeed. Parameter order must
   * stay aligned with the call in bind: swapping same-typed parameters, such as two text views,
   * still compiles but attaches fields to the wrong widgets.
   */
  private ActivityInviteDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutExtendedButtonBinding btAcceptChallenge,
      @NonNull CircleImageView cvImageDetailInvite, @NonNull MaterialCardView cvSoloDetails,
      @NonNull MaterialCardView cvSquadDetail, @NonNull LinearLayoutCompat llBottomCell,
      @NonNull LinearLayoutCompat llEndDateDetails, @NonNull LinearLayoutCompat llInviteesDetail,
      @NonNull LinearLayoutCompat llSkillBadgeDetail,
      @NonNull LinearLayoutCompat llStartDateDetails,
      @NonNull RelativeLayout rlInviteDetailScroll,
      @NonNull ShimmerFrameLayout shimmerInviteDetail, @NonNull LayoutToolbarBinding tlInviteDetails,
      @NonNull AppCompatTextView tvBadGuyDetails, @NonNull AppCompatTextView tvDescriptionDetail,
      @NonNull AppCompatTextView tvEndDateDetails, @NonNull AppCompatTextView tvEpicWin2Detail,
      @NonNull AppCompatTextView tvEpicWinDetail, @NonNull AppCompatTextView tvInviteesDetail,
      @NonNull AppCompatTextView tvNoThanks, @NonNull AppCompatTextView tvQuestsDetails,
      @NonNull AppCompatTextView tvResilienceDetail,
      @NonNull AppCompatTextView tvSkillBadgeDetail,
      @NonNull AppCompatTextView tvStartDateDetails,
      @NonNull AppCompatTextView tvSubTitleActiveSquad,
      @NonNull AppCompatTextView tvTitleActiveSquad, @NonNull View viewEpicDetail,
      @NonNull View viewInviteesDetail, @NonNull View viewSkillBadgeDetail,
      @NonNull View viewStartDateDetails) {
    this.rootView = rootView;
    this.btAcceptChallenge = btAcceptChallenge;
    this.cvImageDetailInvite = cvImageDetailInvite;
    this.cvSoloDetails = cvSoloDetails;
    this.cvSquadDetail = cvSquadDetail;
    this.llBottomCell = llBottomCell;
    this.llEndDateDetails = llEndDateDetails;
    this.llInviteesDetail = llInviteesDetail;
    this.llSkillBadgeDetail = llSkillBadgeDetail;
    this.llStartDateDetails = llStartDateDetails;
    this.rlInviteDetailScroll = rlInviteDetailScroll;
    this.shimmerInviteDetail = shimmerInviteDetail;
    this.tlInviteDetails = tlInviteDetails;
    this.tvBadGuyDetails = tvBadGuyDetails;
    this.tvDescriptionDetail = tvDescriptionDetail;
    this.tvEndDateDetails = tvEndDateDetails;
    this.tvEpicWin2Detail = tvEpicWin2Detail;
    this.tvEpicWinDetail = tvEpicWinDetail;
    this.tvInviteesDetail = tvInviteesDetail;
    this.tvNoThanks = tvNoThanks;
    this.tvQuestsDetails = tvQuestsDetails;
    this.tvResilienceDetail = tvResilienceDetail;
    this.tvSkillBadgeDetail = tvSkillBadgeDetail;
    this.tvStartDateDetails = tvStartDateDetails;
    this.tvSubTitleActiveSquad = tvSubTitleActiveSquad;
    this.tvTitleActiveSquad = tvTitleActiveSquad;
    this.viewEpicDetail = viewEpicDetail;
    this.viewInviteesDetail = viewInviteesDetail;
    this.viewSkillBadgeDetail = viewSkillBadgeDetail;
    this.viewStartDateDetails = viewStartDateDetails;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers get RelativeLayout methods
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root receives no layout params from a parent and is not attached to
   * anything.
   */
  @NonNull
  public static ActivityInviteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it. The view is
   * added only by that call, never by the inflater, so it cannot end up added twice.
   */
  @NonNull
  public static ActivityInviteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root, which bind expects,
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_invite_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so a break leaves it on the failing view. Checks run
    // in field-declaration order, so if both tv_no_thanks and view_epic_detail are absent, the
    // message names tv_no_thanks.
    missingId: {
      id = R.id.bt_accept_challenge;
      View btAcceptChallenge = ViewBindings.findChildViewById(rootView, id);
      if (btAcceptChallenge == null) {
        break missingId;
      }
      // The include is wrapped right after its null check and before the later lookups. If a later
      // view is missing, this wrapper is dropped along with everything else found so far.
      LayoutExtendedButtonBinding binding_btAcceptChallenge = LayoutExtendedButtonBinding.bind(btAcceptChallenge);

      id = R.id.cv_image_detail_invite;
      CircleImageView cvImageDetailInvite = ViewBindings.findChildViewById(rootView, id);
      if (cvImageDetailInvite == null) {
        break missingId;
      }

      id = R.id.cv_solo_details;
      MaterialCardView cvSoloDetails = ViewBindings.findChildViewById(rootView, id);
      if (cvSoloDetails == null) {
        break missingId;
      }

      id = R.id.cv_squad_detail;
      MaterialCardView cvSquadDetail = ViewBindings.findChildViewById(rootView, id);
      if (cvSquadDetail == null) {
        break missingId;
      }

      id = R.id.ll_bottom_cell;
      LinearLayoutCompat llBottomCell = ViewBindings.findChildViewById(rootView, id);
      if (llBottomCell == null) {
        break missingId;
      }

      id = R.id.ll_end_date_details;
      LinearLayoutCompat llEndDateDetails = ViewBindings.findChildViewById(rootView, id);
      if (llEndDateDetails == null) {
        break missingId;
      }

      id = R.id.ll_invitees_detail;
      LinearLayoutCompat llInviteesDetail = ViewBindings.findChildViewById(rootView, id);
      if (llInviteesDetail == null) {
        break missingId;
      }

      id = R.id.ll_skill_badge_detail;
      LinearLayoutCompat llSkillBadgeDetail = ViewBindings.findChildViewById(rootView, id);
      if (llSkillBadgeDetail == null) {
        break missingId;
      }

      id = R.id.ll_start_date_details;
      LinearLayoutCompat llStartDateDetails = ViewBindings.findChildViewById(rootView, id);
      if (llStartDateDetails == null) {
        break missingId;
      }

      // findChildViewById searches beneath rootView, so rl_invite_detail_scroll has to be found on
      // a descendant; an id carried only by the root would not satisfy it.
      id = R.id.rl_invite_detail_scroll;
      RelativeLayout rlInviteDetailScroll = ViewBindings.findChildViewById(rootView, id);
      if (rlInviteDetailScroll == null) {
        break missingId;
      }

      id = R.id.shimmer_invite_detail;
      ShimmerFrameLayout shimmerInviteDetail = ViewBindings.findChildViewById(rootView, id);
      if (shimmerInviteDetail == null) {
        break missingId;
      }

      id = R.id.tl_invite_details;
      View tlInviteDetails = ViewBindings.findChildViewById(rootView, id);
      if (tlInviteDetails == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_tlInviteDetails = LayoutToolbarBinding.bind(tlInviteDetails);

      id = R.id.tv_bad_guy_details;
      AppCompatTextView tvBadGuyDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvBadGuyDetails == null) {
        break missingId;
      }

      id = R.id.tv_description_detail;
      AppCompatTextView tvDescriptionDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionDetail == null) {
        break missingId;
      }

      id = R.id.tv_end_date_details;
      AppCompatTextView tvEndDateDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDateDetails == null) {
        break missingId;
      }

      id = R.id.tv_epic_win_2_detail;
      AppCompatTextView tvEpicWin2Detail = ViewBindings.findChildViewById(rootView, id);
      if (tvEpicWin2Detail == null) {
        break missingId;
      }

      id = R.id.tv_epic_win_detail;
      AppCompatTextView tvEpicWinDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvEpicWinDetail == null) {
        break missingId;
      }

      id = R.id.tv_invitees_detail;
      AppCompatTextView tvInviteesDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteesDetail == null) {
        break missingId;
      }

      id = R.id.tv_no_thanks;
      AppCompatTextView tvNoThanks = ViewBindings.findChildViewById(rootView, id);
      if (tvNoThanks == null) {
        break missingId;
      }

      id = R.id.tv_quests_details;
      AppCompatTextView tvQuestsDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestsDetails == null) {
        break missingId;
      }

      id = R.id.tv_resilience_detail;
      AppCompatTextView tvResilienceDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvResilienceDetail == null) {
        break missingId;
      }

      id = R.id.tv_skill_badge_detail;
      AppCompatTextView tvSkillBadgeDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvSkillBadgeDetail == null) {
        break missingId;
      }

      id = R.id.tv_start_date_details;
      AppCompatTextView tvStartDateDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDateDetails == null) {
        break missingId;
      }

      id = R.id.tv_sub_title_active_squad;
      AppCompatTextView tvSubTitleActiveSquad = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitleActiveSquad == null) {
        break missingId;
      }

      id = R.id.tv_title_active_squad;
      AppCompatTextView tvTitleActiveSquad = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleActiveSquad == null) {
        break missingId;
      }

      id = R.id.view_epic_detail;
      View viewEpicDetail = ViewBindings.findChildViewById(rootView, id);
      if (viewEpicDetail == null) {
        break missingId;
      }

      id = R.id.view_invitees_detail;
      View viewInviteesDetail = ViewBindings.findChildViewById(rootView, id);
      if (viewInviteesDetail == null) {
        break missingId;
      }

      id = R.id.view_skill_badge_detail;
      View viewSkillBadgeDetail = ViewBindings.findChildViewById(rootView, id);
      if (viewSkillBadgeDetail == null) {
        break missingId;
      }

      id = R.id.view_start_date_details;
      View viewStartDateDetails = ViewBindings.findChildViewById(rootView, id);
      if (viewStartDateDetails == null) {
        break missingId;
      }

      // Every found view reaches the constructor, with the two includes passed as their bindings
      // rather than raw views. The cast throws ClassCastException if the root is not a
      // RelativeLayout.
      return new ActivityInviteDetailBinding((RelativeLayout) rootView, binding_btAcceptChallenge,
          cvImageDetailInvite, cvSoloDetails, cvSquadDetail, llBottomCell, llEndDateDetails,
          llInviteesDetail, llSkillBadgeDetail, llStartDateDetails, rlInviteDetailScroll,
          shimmerInviteDetail, binding_tlInviteDetails, tvBadGuyDetails, tvDescriptionDetail,
          tvEndDateDetails, tvEpicWin2Detail, tvEpicWinDetail, tvInviteesDetail, tvNoThanks,
          tvQuestsDetails, tvResilienceDetail, tvSkillBadgeDetail, tvStartDateDetails,
          tvSubTitleActiveSquad, tvTitleActiveSquad, viewEpicDetail, viewInviteesDetail,
          viewSkillBadgeDetail, viewStartDateDetails);
    }
    // getResourceName turns the numeric id recorded at the break into its package:type/entry form,
    // so the message shows a readable resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
