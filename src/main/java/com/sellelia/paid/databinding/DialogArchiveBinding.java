/*
 * Binds the dialog_archive layout: a RelativeLayout root with an included button layout, a close
 * icon and a text view. bind resolves bt_yes, icon_close and tv_no_archive in that order, wrapping
 * bt_yes in a LayoutButtonBinding, and throws naming the first id not found. inflate just builds
 * the tree and delegates to bind.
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

public final class DialogArchiveBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Nested binding wrapping the view found under bt_yes. Callers use its members instead of
     * searching that part by id.
     */
    @NonNull
    public final LayoutButtonBinding btYes;

    @NonNull
    public final AppCompatImageView iconClose;

    @NonNull
    public final AppCompatTextView tvNoArchive;

    private DialogArchiveBinding(@NonNull RelativeLayout rootView,
            @NonNull LayoutButtonBinding btYes, @NonNull AppCompatImageView iconClose,
            @NonNull AppCompatTextView tvNoArchive) {
        this.rootView = rootView;
        this.btYes = btYes;
        this.iconClose = iconClose;
        this.tvNoArchive = tvNoArchive;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogArchiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogArchiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent informs layout params only; attaching is left to the addView below.
        View root = inflater.inflate(R.layout.dialog_archive, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogArchiveBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.bt_yes;
            View btYes = ViewBindings.findChildViewById(rootView, id);
            if (btYes == null) {
                break missingId;
            }
            // Built before the remaining lookups, so a failure inside the nested bind is raised
            // before icon_close or tv_no_archive are checked.
            LayoutButtonBinding binding_btYes = LayoutButtonBinding.bind(btYes);

            id = R.id.icon_close;
            AppCompatImageView iconClose = ViewBindings.findChildViewById(rootView, id);
            if (iconClose == null) {
                break missingId;
            }

            id = R.id.tv_no_archive;
            AppCompatTextView tvNoArchive = ViewBindings.findChildViewById(rootView, id);
            if (tvNoArchive == null) {
                break missingId;
            }

            return new DialogArchiveBinding((RelativeLayout) rootView, binding_btYes, iconClose,
                    tvNoArchive);
        }
        // For example, if tv_no_archive is absent, id still holds R.id.tv_no_archive after the
        // break, and the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
