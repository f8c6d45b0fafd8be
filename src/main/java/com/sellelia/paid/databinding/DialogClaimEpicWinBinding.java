/*
 * Binds the dialog_claim_epic_win layout: a RelativeLayout root with an included button layout, a
 * close icon and a text view. bind resolves bt_keep_account, icon_close and tv_not_yet_claim_epic
 * in that order, wrapping the first in a LayoutButtonBinding. It either returns all three or
 * throws naming the first id it could not find.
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

public final class DialogClaimEpicWinBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Nested binding over the view found under bt_keep_account.
     */
    @NonNull
    public final LayoutButtonBinding btKeepAccount;

    @NonNull
    public final AppCompatImageView iconClose;

    @NonNull
    public final AppCompatTextView tvNotYetClaimEpic;

    private DialogClaimEpicWinBinding(@NonNull RelativeLayout rootView,
            @NonNull LayoutButtonBinding btKeepAccount, @NonNull AppCompatImageView iconClose,
            @NonNull AppCompatTextView tvNotYetClaimEpic) {
        this.rootView = rootView;
        this.btKeepAccount = btKeepAccount;
        this.iconClose = iconClose;
        this.tvNotYetClaimEpic = tvNotYetClaimEpic;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogClaimEpicWinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogClaimEpicWinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, with parent only shaping layout params. The addView below attaches
        // the view on request and then needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_claim_epic_win, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogClaimEpicWinBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.bt_keep_account;
            View btKeepAccount = ViewBindings.findChildViewById(rootView, id);
            if (btKeepAccount == null) {
                break missingId;
            }
            // The nested bind happens before the other two lookups, so its own failure surfaces
            // first.
            LayoutButtonBinding binding_btKeepAccount = LayoutButtonBinding.bind(btKeepAccount);

            id = R.id.icon_close;
            AppCompatImageView iconClose = ViewBindings.findChildViewById(rootView, id);
            if (iconClose == null) {
                break missingId;
            }

            id = R.id.tv_not_yet_claim_epic;
            AppCompatTextView tvNotYetClaimEpic = ViewBindings.findChildViewById(rootView, id);
            if (tvNotYetClaimEpic == null) {
                break missingId;
            }

            return new DialogClaimEpicWinBinding((RelativeLayout) rootView, binding_btKeepAccount,
                    iconClose, tvNotYetClaimEpic);
        }
        // For example, with bt_keep_account and icon_close present but tv_not_yet_claim_epic
        // absent, id is R.id.tv_not_yet_claim_epic here, and the message ends with
        // id/tv_not_yet_claim_epic.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
