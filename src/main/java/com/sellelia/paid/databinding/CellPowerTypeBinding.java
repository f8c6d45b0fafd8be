/*
 * Binds the cell_power_type layout, whose RelativeLayout root holds one AppCompatTextView. inflate
 * builds the tree from R.layout.cell_power_type and passes it to bind, which returns the binding
 * or throws naming the missing text view id.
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

import com.sellelia.paid.R;

public final class CellPowerTypeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Same object as rootView: the layout's root itself is exposed under this name, not a separate
     * child.
     */
    @NonNull
    public final RelativeLayout rlTypeCell;

    @NonNull
    public final AppCompatTextView tvTypeText;

    private CellPowerTypeBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout rlTypeCell, @NonNull AppCompatTextView tvTypeText) {
        this.rootView = rootView;
        this.rlTypeCell = rlTypeCell;
        this.tvTypeText = tvTypeText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CellPowerTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CellPowerTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached. The parent, when given, only informs layout params unless
        // attachToParent asks for the addView below, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.cell_power_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CellPowerTypeBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root of another type fails with ClassCastException
        // rather than with a missing-id error.
        RelativeLayout rlTypeCell = (RelativeLayout) rootView;

        int id;
        missingId: {
            id = R.id.tv_type_text;
            AppCompatTextView tvTypeText = ViewBindings.findChildViewById(rootView, id);
            if (tvTypeText == null) {
                break missingId;
            }

            return new CellPowerTypeBinding((RelativeLayout) rootView, rlTypeCell, tvTypeText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
