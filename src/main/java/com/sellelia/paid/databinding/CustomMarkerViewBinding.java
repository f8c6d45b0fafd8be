/*
 * Binds the custom_marker_view layout, a LinearLayoutCompat root holding two TextViews. inflate
 * builds the tree from R.layout.custom_marker_view, and bind looks up tvContent and then
 * tv_text_date. It returns a binding with both, or throws with the name of the first one absent.
 */
package com.sellelia.paid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellelia.paid.R;

public final class CustomMarkerViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTextDate;

    private CustomMarkerViewBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull TextView tvContent, @NonNull TextView tvTextDate) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.tvTextDate = tvTextDate;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomMarkerViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false. The addView below does the attaching, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.custom_marker_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomMarkerViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Unlike the snake_case ids elsewhere, this lookup uses the id named tvContent. id is
            // assigned first so that a miss is reported under the right name.
            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_text_date;
            TextView tvTextDate = ViewBindings.findChildViewById(rootView, id);
            if (tvTextDate == null) {
                break missingId;
            }

            // Reached only when both views were found. The root must be a LinearLayoutCompat, or
            // the cast throws.
            return new CustomMarkerViewBinding((LinearLayoutCompat) rootView, tvContent,
                    tvTextDate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
