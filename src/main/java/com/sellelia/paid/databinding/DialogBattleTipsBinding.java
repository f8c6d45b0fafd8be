/*
 * Binds the dialog_battle_tips layout, which exposes no child views, so the binding holds only its
 * RelativeLayout root. inflate builds the tree, and bind wraps it without any id lookups.
 */
package com.sellelia.paid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sellelia.paid.R;

public final class DialogBattleTipsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private DialogBattleTipsBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBattleTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBattleTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, then added to the parent only on request.
        View root = inflater.inflate(R.layout.dialog_battle_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBattleTipsBinding bind(@NonNull View rootView) {
        // With no child lookups to fail, the only checks are this explicit null test and the
        // RelativeLayout cast below. The cast throws ClassCastException for any other root type.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new DialogBattleTipsBinding((RelativeLayout) rootView);
    }
}
