/*
 * A list view with sticky headers that gives any StickyCardArrayAdapter set on it a reference to
 * this list, before handing the adapter to the base class.
 */
package com.galveren.sellelia.view;

import android.content.Context;
import android.util.AttributeSet;

import com.galveren.sellelia.adapter.StickyCardArrayAdapter;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * Card list with sticky section headers. A StickyCardArrayAdapter set on it is told which list
 * shows it.
 */
public class StickyCardListView extends StickyListHeadersListView {

    public StickyCardListView(Context context) {
        super(context);
    }

    public StickyCardListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyCardListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(StickyListHeadersAdapter adapter) {
        // The link is made before super.setAdapter, so the adapter already knows its list when the
        // base class starts using it; adapters of other types pass through unchanged.
        if (adapter instanceof StickyCardArrayAdapter) {
            ((StickyCardArrayAdapter) adapter).setCardListView(this);
        }
        super.setAdapter(adapter);
    }
}
