// Stand-in for cardslib's ViewToClickToExpand (it.gmariotti.cardslib.library): not served; which part of a card toggles its expand area.
package it.gmariotti.cardslib.library.internal;

public class ViewToClickToExpand {

    public enum CardElementUI {
        CARD,
        MAIN_CONTENT
    }

    private boolean mHighlightView = true;
    private CardElementUI mCardElementUIToClick = CardElementUI.CARD;

    public static ViewToClickToExpand builder() {
        return new ViewToClickToExpand();
    }

    public ViewToClickToExpand highlightView(boolean highlightView) {
        mHighlightView = highlightView;
        return this;
    }

    public ViewToClickToExpand setupCardElement(CardElementUI cardElementUIToClick) {
        mCardElementUIToClick = cardElementUIToClick;
        return this;
    }

    public boolean isViewToSelect() {
        return mHighlightView;
    }

    public CardElementUI getCardElementUIToClick() {
        return mCardElementUIToClick;
    }
}
