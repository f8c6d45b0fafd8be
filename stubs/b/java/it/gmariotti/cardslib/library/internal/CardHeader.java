// Stand-in for cardslib's CardHeader (it.gmariotti.cardslib.library): not served; a card's title row with an optional action button and overflow menu.
package it.gmariotti.cardslib.library.internal;

import android.content.Context;
import android.view.MenuItem;
import android.widget.PopupMenu;

import it.gmariotti.cardslib.library.internal.base.BaseCard;

public class CardHeader extends BaseCard {

    public interface OnClickCardHeaderPopupMenuListener {
        void onMenuItemClick(BaseCard card, MenuItem item);
    }

    public interface OnPrepareCardHeaderPopupMenuListener {
        boolean onPreparePopupMenu(BaseCard card, PopupMenu popupMenu);
    }

    public interface OnClickCardHeaderOtherButtonListener {
        void onButtonItemClick(Card card, android.view.View view);
    }

    protected boolean mIsButtonOverflowVisible;
    protected int mPopupMenu = -1;
    protected OnClickCardHeaderPopupMenuListener mPopupMenuListener;
    protected boolean mIsOtherButtonVisible;
    protected int mOtherButtonDrawable;
    protected OnClickCardHeaderOtherButtonListener mOtherButtonClickListener;

    public CardHeader(Context context) {
        super(context);
    }

    public void setButtonOverflowVisible(boolean buttonOverflowVisible) {
        mIsButtonOverflowVisible = buttonOverflowVisible;
    }

    public boolean isButtonOverflowVisible() {
        return mIsButtonOverflowVisible;
    }

    /**
     * The menu resource shown by the overflow button, and the listener for its items.
     */
    public void setPopupMenu(int menuRes, OnClickCardHeaderPopupMenuListener listener) {
        mPopupMenu = menuRes;
        mPopupMenuListener = listener;
    }

    public int getPopupMenu() {
        return mPopupMenu;
    }

    public OnClickCardHeaderPopupMenuListener getPopupMenuListener() {
        return mPopupMenuListener;
    }

    public void setOtherButtonVisible(boolean otherButtonVisible) {
        mIsOtherButtonVisible = otherButtonVisible;
    }

    public boolean isOtherButtonVisible() {
        return mIsOtherButtonVisible;
    }

    public void setOtherButtonDrawable(int otherButtonDrawable) {
        mOtherButtonDrawable = otherButtonDrawable;
    }

    public int getOtherButtonDrawable() {
        return mOtherButtonDrawable;
    }

    public void setOtherButtonClickListener(OnClickCardHeaderOtherButtonListener listener) {
        mOtherButtonClickListener = listener;
    }

    public OnClickCardHeaderOtherButtonListener getOtherButtonClickListener() {
        return mOtherButtonClickListener;
    }
}
