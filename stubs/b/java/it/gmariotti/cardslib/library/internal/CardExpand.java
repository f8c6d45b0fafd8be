// Stand-in for cardslib's CardExpand (it.gmariotti.cardslib.library): not served; the area a card shows when expanded.
package it.gmariotti.cardslib.library.internal;

import android.content.Context;

import it.gmariotti.cardslib.library.internal.base.BaseCard;

public class CardExpand extends BaseCard {

    public CardExpand(Context context) {
        super(context);
    }

    public CardExpand(Context context, int innerLayout) {
        super(context);
        mInnerLayout = innerLayout;
    }
}
