/*
 * Fills a spinner with the resilience categories from SB.references() when the spinner is built,
 * then styles each row with the category's name, colour and icon. The list is copied once in the
 * constructor, so categories loaded later do not appear until a new spinner is made. The closed
 * view and the drop-down rows go through the same bind step.
 */
package com.galveren.sellelia.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.galveren.sellelia.SB;
import com.galveren.sellelia.model.Resilience;

import java.util.ArrayList;
import java.util.List;

/**
 * Spinner over the resilience categories of the loaded references, each shown with its icon and
 * colour. Position i is the category with id i + 1, which is how the forms read and set it.
 */
public class ResilienceSpinner extends Spinner {

    public ResilienceSpinner(Context context) {
        this(context, null);
    }

    public ResilienceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        List<Resilience.Category> categories = new ArrayList<>();
        // In the layout editor, or before references exist, the adapter starts empty instead of
        // failing on a null.
        if (!isInEditMode() && SB.references() != null) {
            categories.addAll(SB.references().resilienceCategories);
        }
        setAdapter(new CategoryAdapter(context, categories));
    }

    private static class CategoryAdapter extends ArrayAdapter<Resilience.Category> {

        CategoryAdapter(Context context, List<Resilience.Category> categories) {
            super(context, android.R.layout.simple_spinner_item, categories);
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return bind(position, super.getView(position, convertView, parent));
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return bind(position, super.getDropDownView(position, convertView, parent));
        }

        private View bind(int position, View view) {
            Resilience.Category category = getItem(position);
            TextView text = (TextView) view;
            // Row views are recycled, so the row's first text colours are saved in its tag once
            // and reused for categories with no colour; without this a recycled row would keep the
            // previous category's colour.
            if (!(text.getTag() instanceof ColorStateList)) {
                text.setTag(text.getTextColors());
            }
            text.setText(category.name);
            int color = category.getColor();
            // A value of 0 or less counts as no colour resource and restores the saved default
            // colours.
            if (color > 0) {
                text.setTextColor(getContext().getResources().getColor(color));
            } else {
                text.setTextColor((ColorStateList) text.getTag());
            }
            int icon = category.getIcon();
            // Passing 0 clears any icon left on a recycled row; the gap beside the icon matches
            // the left padding.
            text.setCompoundDrawablesWithIntrinsicBounds(icon > 0 ? icon : 0, 0, 0, 0);
            text.setCompoundDrawablePadding(text.getPaddingLeft());
            return view;
        }
    }
}
