/*
 * Adapts a list of cards for a list view with sticky section headers. getHeaderId groups the rows:
 * header cards give their own id, and any other card is grouped by the first character of its
 * title. getHeaderView renders that group's label with the card's theme color as background. Every
 * item must be an SBCard, since both methods cast it.
 */
package com.galveren.sellelia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galveren.sellelia.R;
import com.galveren.sellelia.SBCard;
import com.galveren.sellelia.view.StickyCardListView;

import it.gmariotti.cardslib.library.internal.Card;
import it.gmariotti.cardslib.library.internal.CardArrayAdapter;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class StickyCardArrayAdapter extends CardArrayAdapter implements StickyListHeadersAdapter {

    protected StickyCardListView mCardListView;

    public StickyCardArrayAdapter(Context context, List<Card> cards) {
        super(context, cards);
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        // Header views are recycled with a holder stored in the tag, so the two child lookups
        // happen only when a view is first inflated.
        HeaderHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.view_list_sticky_header, parent, false);
            holder = new HeaderHolder();
            holder.layout = convertView.findViewById(R.id.sticky_header_layout);
            holder.text = (TextView) convertView.findViewById(R.id.sticky_header_text);
            convertView.setTag(holder);
        } else {
            holder = (HeaderHolder) convertView.getTag();
        }

        // Calculate the appropriate text to display (governed by the instance of the Card)
        SBCard card = (SBCard) getItem(position);

        // StickyHeader cards supply their own text. Other cards show the first character of their
        // title, matching the grouping used by getHeaderId.
        if (card instanceof SBCard.StickyHeader) {
            // The section text
            holder.text.setText(((SBCard.StickyHeader) card).getHeader());
        } else {
            // Needs a non-empty title; this one-character label matches the character used as the
            // header id.
            holder.text.setText(card.getTitle().subSequence(0, 1));
        }
        // and background color
        holder.layout.setBackgroundColor(card.getTheme());
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        SBCard card = (SBCard) getItem(position);
        // The char widens to a long, so a card titled "Apple" gets id 65 and groups with every
        // title starting with uppercase A, while "apple" gets 97, a separate group.
        return (card instanceof SBCard.StickyHeader) ? ((SBCard.StickyHeader) card).getHeaderId() : card.getTitle().subSequence(0, 1).charAt(0);
    }

    public void setCardListView(StickyCardListView cardListView) {
        mCardListView = cardListView;
    }

    class HeaderHolder {
        View layout;
        TextView text;
    }
}
