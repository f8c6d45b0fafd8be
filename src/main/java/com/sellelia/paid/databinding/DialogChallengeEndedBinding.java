/*
 * Binds the dialog_challenge_ended layout, a RelativeLayout root with a MaterialCardView and an
 * AppCompatTextView. inflate builds the tree, and bind looks up bt_play and then tv_action_text.
 * It returns the binding with both, or throws with the resource name of the first one not found.
 */
package com.sellelia.paid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.sellelia.paid.R;

public final class DialogChallengeEndedBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * A MaterialCardView rather than a nested button binding, so it is used directly as a view.
     */
    @NonNull
    public final MaterialCardView btPlay;

    @NonNull
    public final AppCompatTextView tvActionText;

    private DialogChallengeEndedBinding(@NonNull RelativeLayout rootView,
            @NonNull MaterialCardView btPlay, @NonNull AppCompatTextView tvActionText) {
        this.rootView = rootView;
        this.btPlay = btPlay;
        this.tvActionText = tvActionText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogChallengeEndedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogChallengeEndedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached. Attaching, when requested, happens through addView and needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.dialog_challenge_ended, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogChallengeEndedBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.bt_play;
            // If bt_play is absent, the break skips tv_action_text entirely, and the message names
            // bt_play.
            MaterialCardView btPlay = ViewBindings.findChildViewById(rootView, id);
            if (btPlay == null) {
                break missingId;
            }

            id = R.id.tv_action_text;
            AppCompatTextView tvActionText = ViewBindings.findChildViewById(rootView, id);
            if (tvActionText == null) {
                break missingId;
            }

            // Reached only with both views found. A root of any type other than RelativeLayout
            // fails the cast.
            return new DialogChallengeEndedBinding((RelativeLayout) rootView, btPlay,
                    tvActionText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
