// Stand-in for cardslib's CardListView (it.gmariotti.cardslib.library): not served; a list of cards, possibly behind a wrapping adapter.
package it.gmariotti.cardslib.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListAdapter;
import android.widget.ListView;

import it.gmariotti.cardslib.library.internal.CardArrayAdapter;

/**
 * A list without dividers, since each card draws its own edges.
 */
public class CardListView extends ListView {

    protected CardArrayAdapter mAdapter;

    public CardListView(Context context) {
        this(context, null);
    }

    public CardListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public CardListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setDivider(null);
        setDividerHeight(0);
    }

    /**
     * Shows the cards through an adapter that wraps the card adapter, such as an animation
     * adapter; the card adapter is kept for its cards.
     */
    public void setExternalAdapter(ListAdapter adapter, CardArrayAdapter cardArrayAdapter) {
        mAdapter = cardArrayAdapter;
        setAdapter(adapter);
    }
}
