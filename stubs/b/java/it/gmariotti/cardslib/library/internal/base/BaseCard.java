// Stand-in for cardslib's BaseCard (it.gmariotti.cardslib.library): not served; the common part of a card and its header and expand area.
package it.gmariotti.cardslib.library.internal.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A part of a card with an id, a title and an inner layout. Its view is the inner layout,
 * inflated into the parent and then set up by setupInnerViewElements.
 */
public abstract class BaseCard {

    protected Context mContext;
    protected String mId;
    protected String mTitle;
    protected int mInnerLayout = -1;

    public BaseCard(Context context) {
        mContext = context;
    }

    /**
     * Inflates the inner layout into the parent and sets it up. Returns null when there is no
     * inner layout.
     */
    public View getInnerView(Context context, ViewGroup parent) {
        if (mInnerLayout <= 0) {
            return null;
        }
        View view = LayoutInflater.from(context).inflate(mInnerLayout, parent, false);
        parent.addView(view);
        setupInnerViewElements(parent, view);
        return view;
    }

    /**
     * Binds the card's values to the inner view; subclasses override it.
     */
    public void setupInnerViewElements(ViewGroup parent, View view) {
    }

    public Context getContext() {
        return mContext;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public int getInnerLayout() {
        return mInnerLayout;
    }
}
