/*
 * Supplies the body of a card's expandable area. getInnerView builds a padded TextView in code and
 * then calls setupInnerViewElements to put the stored description into it, so the card library can
 * also rebind an existing view through setupInnerViewElements alone.
 */
package com.galveren.sellelia.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import it.gmariotti.cardslib.library.internal.CardExpand;

/**
 * Expand area of a card that shows the item's long description.
 */
public class DescriptionExpand extends CardExpand {

    private final String mDescription;

    public DescriptionExpand(Context context, String description) {
        super(context);
        mDescription = description;
    }

    /**
     * The area is a single text view, built in code.
     */
    @Override
    public View getInnerView(Context context, ViewGroup parent) {
        TextView text = new TextView(context);
        // 12 dp is converted to pixels for the screen density, so a density of 2.0 gives 24 px;
        // the top padding is half that, 12 px.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                context.getResources().getDisplayMetrics());
        text.setPadding(padding, padding / 2, padding, padding);
        setupInnerViewElements(parent, text);
        return text;
    }

    @Override
    public void setupInnerViewElements(ViewGroup parent, View view) {
        ((TextView) view).setText(mDescription);
    }
}
