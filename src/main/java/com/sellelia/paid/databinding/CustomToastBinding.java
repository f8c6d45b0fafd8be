/*
 * Binds the custom_toast layout, a CardView root holding one TextView. bind takes the root as the
 * container card, looks up tv_toast_title, and returns the binding or throws naming that id.
 */
package com.sellelia.paid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellelia.paid.R;

public final class CustomToastBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Same CardView as rootView; the root is exposed again under this name.
     */
    @NonNull
    public final CardView toastContainer;

    @NonNull
    public final TextView tvToastTitle;

    private CustomToastBinding(@NonNull CardView rootView, @NonNull CardView toastContainer,
            @NonNull TextView tvToastTitle) {
        this.rootView = rootView;
        this.toastContainer = toastContainer;
        this.tvToastTitle = tvToastTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomToastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomToastBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached. addView below attaches it only when asked, which then requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.custom_toast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomToastBinding bind(@NonNull View rootView) {
        // The cast happens before the lookup, so a root that is not a CardView throws
        // ClassCastException instead of the missing-id error.
        CardView toastContainer = (CardView) rootView;

        int id;
        missingId: {
            id = R.id.tv_toast_title;
            TextView tvToastTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvToastTitle == null) {
                break missingId;
            }

            return new CustomToastBinding((CardView) rootView, toastContainer, tvToastTitle);
        }
        // getResourceName gives the full package:type/entry form, so the message ends with
        // id/tv_toast_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
