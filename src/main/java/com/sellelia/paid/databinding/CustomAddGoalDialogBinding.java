/*
 * Binds the custom_add_goal_dialog layout: a RelativeLayout root with an included button layout,
 * an AppCompatEditText and a close icon. inflate creates the tree, and bind resolves each child by
 * id in a fixed order, wrapping the button's view in its own LayoutButtonBinding. bind throws with
 * the resource name of the first id it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellelia.paid.R;

public final class CustomAddGoalDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Nested binding for the view found under bt_continue, so callers reach that part through
     * LayoutButtonBinding's members rather than by id.
     */
    @NonNull
    public final LayoutButtonBinding btContinue;

    @NonNull
    public final AppCompatEditText etCustomGoal;

    @NonNull
    public final AppCompatImageView iconClose;

    private CustomAddGoalDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull LayoutButtonBinding btContinue, @NonNull AppCompatEditText etCustomGoal,
            @NonNull AppCompatImageView iconClose) {
        this.rootView = rootView;
        this.btContinue = btContinue;
        this.etCustomGoal = etCustomGoal;
        this.iconClose = iconClose;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomAddGoalDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomAddGoalDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only for layout params. Attaching is done separately below and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.custom_add_goal_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomAddGoalDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.bt_continue;
            View btContinue = ViewBindings.findChildViewById(rootView, id);
            if (btContinue == null) {
                break missingId;
            }
            // The nested bind runs before et_custom_goal and icon_close are looked up, so if it
            // throws, that exception surfaces first and the later ids are not checked.
            LayoutButtonBinding binding_btContinue = LayoutButtonBinding.bind(btContinue);

            id = R.id.et_custom_goal;
            AppCompatEditText etCustomGoal = ViewBindings.findChildViewById(rootView, id);
            if (etCustomGoal == null) {
                break missingId;
            }

            id = R.id.icon_close;
            AppCompatImageView iconClose = ViewBindings.findChildViewById(rootView, id);
            if (iconClose == null) {
                break missingId;
            }

            return new CustomAddGoalDialogBinding((RelativeLayout) rootView, binding_btContinue,
                    etCustomGoal, iconClose);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
