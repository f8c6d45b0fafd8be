// Stand-in for cardslib's CardArrayAdapter (it.gmariotti.cardslib.library): not served; shows each card of a list in a CardView.
package it.gmariotti.cardslib.library.internal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

import it.gmariotti.cardslib.library.view.CardView;

public class CardArrayAdapter extends ArrayAdapter<Card> {

    protected Context mContext;

    public CardArrayAdapter(Context context, List<Card> cards) {
        super(context, 0, cards);
        mContext = context;
    }

    /**
     * A recycled CardView is bound to the card at the position and rebuilt for it.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CardView view = convertView instanceof CardView ? (CardView) convertView : new CardView(mContext);
        view.setCard(getItem(position));
        return view;
    }
}
