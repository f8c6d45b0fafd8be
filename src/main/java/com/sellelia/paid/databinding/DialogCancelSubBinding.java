/*
 * Binds the dialog_cancel_sub layout: a RelativeLayout root with an included button layout, a
 * close icon and a text view. inflate builds the tree from R.layout.dialog_cancel_sub. bind checks
 * bt_yes, icon_close and tv_active_untill in that order, returning a binding with all three or
 * throwing with the resource name of the first missing id.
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

import com.sellelia.paid.R;

public final class DialogCancelSubBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Nested binding over the view found under bt_yes, built by LayoutButtonBinding.bind.
     */
    @NonNull
    public final LayoutButtonBinding btYes;

    @NonNull
    public final AppCompatImageView iconClose;

    @NonNull
    public final AppCompatTextView tvActiveUntill;

    private DialogCancelSubBinding(@NonNull RelativeLayout rootView,
            @NonNull LayoutButtonBinding btYes, @NonNull AppCompatImageView iconClose,
            @NonNull AppCompatTextView tvActiveUntill) {
        this.rootView = rootView;
        this.btYes = btYes;
        this.iconClose = iconClose;
        this.tvActiveUntill = tvActiveUntill;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCancelSubBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCancelSubBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation. parent only supplies layout params, and attachToParent
        // true needs it non-null for addView.
        View root = inflater.inflate(R.layout.dialog_cancel_sub, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCancelSubBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup so the throw below can name whichever view caused the
        // break out of the block.
        int id;
        missingId: {
            id = R.id.bt_yes;
            View btYes = ViewBindings.findChildViewById(rootView, id);
            if (btYes == null) {
                break missingId;
            }
            // Runs before the icon and text lookups, so any exception from the nested bind comes
            // ahead of a missing-id error for those two.
            LayoutButtonBinding binding_btYes = LayoutButtonBinding.bind(btYes);

            id = R.id.icon_close;
            AppCompatImageView iconClose = ViewBindings.findChildViewById(rootView, id);
            if (iconClose == null) {
                break missingId;
            }

            id = R.id.tv_active_untill;
            AppCompatTextView tvActiveUntill = ViewBindings.findChildViewById(rootView, id);
            if (tvActiveUntill == null) {
                break missingId;
            }

            return new DialogCancelSubBinding((RelativeLayout) rootView, binding_btYes, iconClose,
                    tvActiveUntill);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
