/*
 * Holds typed references to the views of the cell_plans layout: a RelativeLayout root with two
 * MaterialCardViews, an image, a LinearLayoutCompat, a RecyclerView and three text views. Both
 * inflate overloads build the view tree from R.layout.cell_plans and hand its root to bind. bind
 * looks up every required child by id and either returns a binding holding them all or throws,
 * naming the first id it could not find. Once built, the object only hands out these references
 * and keeps no other state.
 */
package com.sellelia.paid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.sellelia.paid.R;

public final class CellPlansBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot. It is private, so callers reach it through
     * the ViewBinding interface.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MaterialCardView cvFree;

    @NonNull
    public final MaterialCardView cvPlans;

    @NonNull
    public final AppCompatImageView ivPlanType;

    @NonNull
    public final LinearLayoutCompat rlPlans;

    @NonNull
    public final RecyclerView rvFeatures;

    @NonNull
    public final AppCompatTextView tvAction;

    @NonNull
    public final AppCompatTextView tvPlanInfo;

    @NonNull
    public final TextView tvPlanPrice2;

    /**
     * Private, so instances come only from bind, which has already checked that every child
     * argument was found in the tree.
     */
    private CellPlansBinding(@NonNull RelativeLayout rootView, @NonNull MaterialCardView cvFree,
            @NonNull MaterialCardView cvPlans, @NonNull AppCompatImageView ivPlanType,
            @NonNull LinearLayoutCompat rlPlans, @NonNull RecyclerView rvFeatures,
            @NonNull AppCompatTextView tvAction, @NonNull AppCompatTextView tvPlanInfo,
            @NonNull TextView tvPlanPrice2) {
        this.rootView = rootView;
        this.cvFree = cvFree;
        this.cvPlans = cvPlans;
        this.ivPlanType = ivPlanType;
        this.rlPlans = rlPlans;
        this.rvFeatures = rvFeatures;
        this.tvAction = tvAction;
        this.tvPlanInfo = tvPlanInfo;
        this.tvPlanPrice2 = tvPlanPrice2;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CellPlansBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CellPlansBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToParent false, letting the parent supply layout params while
        // the view is added only below. attachToParent true therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.cell_plans, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CellPlansBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, after a break out of the labelled block, it still holds
        // the id of the view that was not found.
        int id;
        missingId: {
            id = R.id.cv_free;
            MaterialCardView cvFree = ViewBindings.findChildViewById(rootView, id);
            if (cvFree == null) {
                break missingId;
            }

            id = R.id.cv_plans;
            MaterialCardView cvPlans = ViewBindings.findChildViewById(rootView, id);
            if (cvPlans == null) {
                break missingId;
            }

            id = R.id.iv_plan_type;
            AppCompatImageView ivPlanType = ViewBindings.findChildViewById(rootView, id);
            if (ivPlanType == null) {
                break missingId;
            }

            id = R.id.rl_plans;
            LinearLayoutCompat rlPlans = ViewBindings.findChildViewById(rootView, id);
            if (rlPlans == null) {
                break missingId;
            }

            id = R.id.rv_features;
            RecyclerView rvFeatures = ViewBindings.findChildViewById(rootView, id);
            if (rvFeatures == null) {
                break missingId;
            }

            id = R.id.tvAction;
            AppCompatTextView tvAction = ViewBindings.findChildViewById(rootView, id);
            if (tvAction == null) {
                break missingId;
            }

            id = R.id.tv_plan_info;
            AppCompatTextView tvPlanInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvPlanInfo == null) {
                break missingId;
            }

            id = R.id.tv_plan_price2;
            TextView tvPlanPrice2 = ViewBindings.findChildViewById(rootView, id);
            if (tvPlanPrice2 == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded. The cast throws ClassCastException if
            // the root view is not a RelativeLayout.
            return new CellPlansBinding((RelativeLayout) rootView, cvFree, cvPlans, ivPlanType,
                    rlPlans, rvFeatures, tvAction, tvPlanInfo, tvPlanPrice2);
        }
        // Converts the id to its full resource name for the message. For example, with cv_free
        // present but cv_plans absent, id is R.id.cv_plans here, the message ends with
        // id/cv_plans, and the later ids are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
