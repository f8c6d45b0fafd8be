// Stand-in for cardslib's Card (it.gmariotti.cardslib.library): not served; a card with a header, its content and an expand area, answering clicks.
package it.gmariotti.cardslib.library.internal;

import android.content.Context;
import android.view.View;

import it.gmariotti.cardslib.library.internal.base.BaseCard;
import it.gmariotti.cardslib.library.view.CardView;

/**
 * The card's content is its inner layout. CardView shows it under the header, if there is one, and
 * above the expand area, which is shown while the card is expanded.
 */
public class Card extends BaseCard {

    public interface OnCardClickListener {
        void onClick(Card card, View view);
    }

    public interface OnLongCardClickListener {
        boolean onLongClick(Card card, View view);
    }

    protected CardHeader mCardHeader;
    protected CardExpand mCardExpand;
    protected CardView mCardView;
    protected boolean mIsClickable;
    protected boolean mIsLongClickable;
    protected boolean mIsExpanded;
    protected OnCardClickListener mOnClickListener;
    protected OnLongCardClickListener mOnLongClickListener;
    protected ViewToClickToExpand mViewToClickToExpand;

    public Card(Context context) {
        super(context);
    }

    public Card(Context context, int innerLayout) {
        super(context);
        mInnerLayout = innerLayout;
    }

    public CardHeader getCardHeader() {
        return mCardHeader;
    }

    /**
     * Replaces any earlier expand area.
     */
    public void addCardExpand(CardExpand cardExpand) {
        mCardExpand = cardExpand;
    }

    public CardExpand getCardExpand() {
        return mCardExpand;
    }

    public boolean isExpanded() {
        return mIsExpanded;
    }

    /**
     * Shows or hides the expand area at once when the card is on screen.
     */
    public void setExpanded(boolean expanded) {
        mIsExpanded = expanded;
        if (mCardView != null && mCardView.getCard() == this) {
            mCardView.showExpand(expanded);
        }
    }

    public CardView getCardView() {
        return mCardView;
    }

    public void setCardView(CardView cardView) {
        mCardView = cardView;
    }

    public boolean isClickable() {
        return mIsClickable;
    }

    public void setClickable(boolean clickable) {
        mIsClickable = clickable;
    }

    public OnCardClickListener getOnClickListener() {
        return mOnClickListener;
    }

    /**
     * Also makes the card clickable, or not for a null listener.
     */
    public void setOnClickListener(OnCardClickListener onClickListener) {
        mOnClickListener = onClickListener;
        mIsClickable = onClickListener != null;
    }

    public boolean isLongClickable() {
        return mIsLongClickable;
    }

    public void setLongClickable(boolean longClickable) {
        mIsLongClickable = longClickable;
    }

    public OnLongCardClickListener getOnLongClickListener() {
        return mOnLongClickListener;
    }

    public void setOnLongClickListener(OnLongCardClickListener onLongClickListener) {
        mOnLongClickListener = onLongClickListener;
        mIsLongClickable = onLongClickListener != null;
    }

    public ViewToClickToExpand getViewToClickToExpand() {
        return mViewToClickToExpand;
    }

    public void setViewToClickToExpand(ViewToClickToExpand viewToClickToExpand) {
        mViewToClickToExpand = viewToClickToExpand;
    }
}
