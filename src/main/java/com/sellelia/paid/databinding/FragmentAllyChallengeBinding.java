/*
 * Binds R.layout.fragment_ally_challenge, whose root is a LinearLayoutCompat, to fourteen typed
 * fields. Two of them, btCheckedIn and toolbarBattle, hold nested bindings built from included
 * views rather than the views themselves. inflate builds the tree and calls bind. bind walks the
 * ids in a fixed order, builds each nested binding right after its view is found, and throws a
 * NullPointerException naming the first id it cannot find. The private constructor is reached only
 * from bind, so an instance always has all fourteen references set.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.sellelia.paid.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentAllyChallengeBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot as a LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * A LayoutExtendedButtonBinding built from the view with id bt_checked_in. Reach the views
   * inside that included layout through this binding.
   */
  @NonNull
  public final LayoutExtendedButtonBinding btCheckedIn;

  @NonNull
  public final AppCompatImageView ivBadgeAlly;

  @NonNull
  public final CircleImageView ivProfileSquadPlay;

  @NonNull
  public final AppCompatImageView ivRefreshAllyQuestion;

  @NonNull
  public final NestedScrollView nsvAlly;

  @NonNull
  public final RelativeLayout rlCellQuestionAlly;

  @NonNull
  public final RelativeLayout rlCircleSquad;

  @NonNull
  public final RelativeLayout rlImageAlly;

  @NonNull
  public final RelativeLayout rlNoProfileSquad;

  /**
   * Typed as ShimmerFrameLayout, so the lookup for shimmer_ally is cast to that class.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerAlly;

  /**
   * A second nested binding, a LayoutToolbarBinding built from the view with id toolbar_battle.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarBattle;

  @NonNull
  public final AppCompatTextView tvLaterAlly;

  @NonNull
  public final AppCompatTextView tvProfileSquad;

  @NonNull
  public final AppCompatTextView tvQuestionAlly;

  private FragmentAllyChallengeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LayoutExtendedButtonBinding btCheckedIn, @NonNull AppCompatImageView ivBadgeAlly,
      @NonNull CircleImageView ivProfileSquadPlay,
      @NonNull AppCompatImageView ivRefreshAllyQuestion, @NonNull NestedScrollView nsvAlly,
      @NonNull RelativeLayout rlCellQuestionAlly, @NonNull RelativeLayout rlCircleSquad,
      @NonNull RelativeLayout rlImageAlly, @NonNull RelativeLayout rlNoProfileSquad,
      @NonNull ShimmerFrameLayout shimmerAlly, @NonNull LayoutToolbarBinding toolbarBattle,
      @NonNull AppCompatTextView tvLaterAlly, @NonNull AppCompatTextView tvProfileSquad,
      @NonNull AppCompatTextView tvQuestionAlly) {
    this.rootView = rootView;
    this.btCheckedIn = btCheckedIn;
    this.ivBadgeAlly = ivBadgeAlly;
    this.ivProfileSquadPlay = ivProfileSquadPlay;
    this.ivRefreshAllyQuestion = ivRefreshAllyQuestion;
    this.nsvAlly = nsvAlly;
    this.rlCellQuestionAlly = rlCellQuestionAlly;
    this.rlCircleSquad = rlCircleSquad;
    this.rlImageAlly = rlImageAlly;
    this.rlNoProfileSquad = rlNoProfileSquad;
    this.shimmerAlly = shimmerAlly;
    this.toolbarBattle = toolbarBattle;
    this.tvLaterAlly = tvLaterAlly;
    this.tvProfileSquad = tvProfileSquad;
    this.tvQuestionAlly = tvQuestionAlly;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllyChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent. The root gets no parent layout parameters
    // and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllyChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is used only for layout parameters,
    // and attaching happens through the addView below.
    View root = inflater.inflate(R.layout.fragment_ally_challenge, parent, false);
    // With attachToParent true, parent must be non-null. The root is then added as parent's last
    // child before binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllyChallengeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null lookup breaks to the throw after this block. Reaching the return means all
    // fourteen lookups succeeded.
    missingId: {
      id = R.id.bt_checked_in;
      View btCheckedIn = ViewBindings.findChildViewById(rootView, id);
      if (btCheckedIn == null) {
        break missingId;
      }
      // Built right after bt_checked_in is found, so this nested bind runs before the remaining
      // twelve ids are checked.
      LayoutExtendedButtonBinding binding_btCheckedIn = LayoutExtendedButtonBinding.bind(btCheckedIn);

      id = R.id.iv_badge_ally;
      AppCompatImageView ivBadgeAlly = ViewBindings.findChildViewById(rootView, id);
      if (ivBadgeAlly == null) {
        break missingId;
      }

      id = R.id.iv_profile_squad_play;
      CircleImageView ivProfileSquadPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileSquadPlay == null) {
        break missingId;
      }

      id = R.id.iv_refresh_ally_question;
      AppCompatImageView ivRefreshAllyQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivRefreshAllyQuestion == null) {
        break missingId;
      }

      id = R.id.nsv_ally;
      NestedScrollView nsvAlly = ViewBindings.findChildViewById(rootView, id);
      if (nsvAlly == null) {
        break missingId;
      }

      id = R.id.rl_cell_question_ally;
      RelativeLayout rlCellQuestionAlly = ViewBindings.findChildViewById(rootView, id);
      if (rlCellQuestionAlly == null) {
        break missingId;
      }

      id = R.id.rl_circle_squad;
      RelativeLayout rlCircleSquad = ViewBindings.findChildViewById(rootView, id);
      if (rlCircleSquad == null) {
        break missingId;
      }

      id = R.id.rl_image_ally;
      RelativeLayout rlImageAlly = ViewBindings.findChildViewById(rootView, id);
      if (rlImageAlly == null) {
        break missingId;
      }

      id = R.id.rl_no_profile_squad;
      RelativeLayout rlNoProfileSquad = ViewBindings.findChildViewById(rootView, id);
      if (rlNoProfileSquad == null) {
        break missingId;
      }

      id = R.id.shimmer_ally;
      ShimmerFrameLayout shimmerAlly = ViewBindings.findChildViewById(rootView, id);
      if (shimmerAlly == null) {
        break missingId;
      }

      // toolbar_battle is found as a plain View, because only the nested binding built from it is
      // stored.
      id = R.id.toolbar_battle;
      View toolbarBattle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBattle == null) {
        break missingId;
      }
      // This nested bind runs only if every earlier lookup succeeded, and before tv_later_ally and
      // the ids after it.
      LayoutToolbarBinding binding_toolbarBattle = LayoutToolbarBinding.bind(toolbarBattle);

      id = R.id.tv_later_ally;
      AppCompatTextView tvLaterAlly = ViewBindings.findChildViewById(rootView, id);
      if (tvLaterAlly == null) {
        break missingId;
      }

      id = R.id.tv_profile_squad;
      AppCompatTextView tvProfileSquad = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileSquad == null) {
        break missingId;
      }

      id = R.id.tv_question_ally;
      AppCompatTextView tvQuestionAlly = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionAlly == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayoutCompat. Otherwise a ClassCastException is
      // thrown after all lookups pass.
      return new FragmentAllyChallengeBinding((LinearLayoutCompat) rootView, binding_btCheckedIn,
          ivBadgeAlly, ivProfileSquadPlay, ivRefreshAllyQuestion, nsvAlly, rlCellQuestionAlly,
          rlCircleSquad, rlImageAlly, rlNoProfileSquad, shimmerAlly, binding_toolbarBattle,
          tvLaterAlly, tvProfileSquad, tvQuestionAlly);
    }
    // id holds the failed lookup. For example, if nsv_ally were missing, the five earlier lookups
    // would have passed and the message would name nsv_ally.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
