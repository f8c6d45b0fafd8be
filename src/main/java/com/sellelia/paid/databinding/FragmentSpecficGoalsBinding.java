/*
 * Holds the inflated fragment_specfic_goals view tree: a ScrollView root, an edit field, the
 * profile views and a nested binding for an included button layout. The inflate overloads create
 * the view and pass it to bind, which looks up each id in order and stops at the first missing one
 * with a NullPointerException. The nested binding is built inside bind as soon as its view is
 * found, before the remaining lookups.
 */
package com.sellelia.paid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellelia.paid.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentSpecficGoalsBinding implements ViewBinding {
    /**
     * getRoot returns this as a ScrollView, so bind only succeeds when the layout's root element
     * is a ScrollView.
     */
    private final ScrollView rootView;

    /**
     * A nested binding object rather than a view. bind builds it by passing the view found under
     * bt_continue_goal to LayoutExtendedButtonBinding.bind.
     */
    public final LayoutExtendedButtonBinding btContinueGoal;

    public final AppCompatEditText etGoalArea;

    /**
     * Uses the same id names as the solo-play binding's profile views, but is resolved only inside
     * this binding's own root.
     */
    public final CircleImageView ivProfileSquadPlay;

    public final RelativeLayout rlCircleSquad;

    public final RelativeLayout rlImageGoal;

    public final RelativeLayout rlNoProfileSquad;

    public final AppCompatTextView tvGoalArea;

    public final AppCompatTextView tvProfileSquad;

    private FragmentSpecficGoalsBinding(ScrollView rootView,
            LayoutExtendedButtonBinding btContinueGoal, AppCompatEditText etGoalArea,
            CircleImageView ivProfileSquadPlay, RelativeLayout rlCircleSquad,
            RelativeLayout rlImageGoal, RelativeLayout rlNoProfileSquad,
            AppCompatTextView tvGoalArea, AppCompatTextView tvProfileSquad) {
        this.rootView = rootView;
        this.btContinueGoal = btContinueGoal;
        this.etGoalArea = etGoalArea;
        this.ivProfileSquadPlay = ivProfileSquadPlay;
        this.rlCircleSquad = rlCircleSquad;
        this.rlImageGoal = rlImageGoal;
        this.rlNoProfileSquad = rlNoProfileSquad;
        this.tvGoalArea = tvGoalArea;
        this.tvProfileSquad = tvProfileSquad;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSpecficGoalsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSpecficGoalsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the inflated root, not parent, comes back for bind. When
        // attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.fragment_specfic_goals, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSpecficGoalsBinding bind(@NonNull View rootView) {
        // The first child id that cannot be found is reported after the block.
        int id;
        // id is assigned before each lookup, so after a break it names the view that was missing.
        // For example, a missing tv_goal_area leaves id as R.id.tv_goal_area.
        missingId: {
            id = R.id.bt_continue_goal;
            // Looked up as a plain View, so this step can fail only by returning null.
            View btContinueGoal = ViewBindings.findChildViewById(rootView, id);
            if (btContinueGoal == null) {
                break missingId;
            }
            // Any exception from the nested bind leaves this method before et_goal_area and the
            // later ids are looked up.
            LayoutExtendedButtonBinding binding_btContinueGoal = LayoutExtendedButtonBinding.bind(btContinueGoal);

            id = R.id.et_goal_area;
            AppCompatEditText etGoalArea = ViewBindings.findChildViewById(rootView, id);
            if (etGoalArea == null) {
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

            id = R.id.rl_image_goal;
            RelativeLayout rlImageGoal = ViewBindings.findChildViewById(rootView, id);
            if (rlImageGoal == null) {
                break missingId;
            }

            id = R.id.rl_no_profile_squad;
            RelativeLayout rlNoProfileSquad = ViewBindings.findChildViewById(rootView, id);
            if (rlNoProfileSquad == null) {
                break missingId;
            }

            id = R.id.tv_goal_area;
            AppCompatTextView tvGoalArea = ViewBindings.findChildViewById(rootView, id);
            if (tvGoalArea == null) {
                break missingId;
            }

            id = R.id.tv_profile_squad;
            AppCompatTextView tvProfileSquad = ViewBindings.findChildViewById(rootView, id);
            if (tvProfileSquad == null) {
                break missingId;
            }

            // Reached only after all eight lookups and the nested bind have succeeded. A root that
            // is not a ScrollView throws a ClassCastException here.
            return new FragmentSpecficGoalsBinding((ScrollView) rootView, binding_btContinueGoal,
                    etGoalArea, ivProfileSquadPlay, rlCircleSquad, rlImageGoal, rlNoProfileSquad,
                    tvGoalArea, tvProfileSquad);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
