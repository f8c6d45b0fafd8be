/*
 * Displays one list card with a title, an optional secondary title, a subtitle and a thumbnail,
 * plus a progress bar that can take the place of the content while data loads. Callers first store
 * text, the theme color (via init) and optional action, overflow or long-click menus in fields.
 * setupInnerViewElements later reads those fields when the card's inner layout is bound, and wires
 * the views and listeners from them. A setter therefore changes the screen only when the card is
 * bound again. init must run before binding, because both the progress drawable and the themed
 * shadow read the color it resolves.
 */
package com.galveren.sellelia;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galveren.sellelia.common.Loadable;
import com.galveren.sellelia.ui.MainActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import fr.castorflex.android.smoothprogressbar.SmoothProgressDrawable;

import it.gmariotti.cardslib.library.internal.Card;
import it.gmariotti.cardslib.library.internal.CardHeader;
import it.gmariotti.cardslib.library.internal.ViewToClickToExpand;

public class SBCard extends Card {

    /**
     * Text values are held here until binding copies them into the matching TextViews.
     */
    protected String mTitle;
    protected String mSecondaryTitle;
    protected String mSubtitle;
    protected String mThumbnail;
    /**
     * init turns this into the card id through String.valueOf, so a null id becomes the string
     * "null".
     */
    protected Object mId;
    /**
     * Resolved color value set by init; it is 0 (fully transparent) if init has not run.
     */
    protected int theme;
    protected TextView mTitleText;
    protected TextView mSecondaryTitleText;
    protected TextView mSubtitleText;
    public ImageView mImageView;
    protected ProgressBar mProgress;
    protected View mContentLayout;
    /**
     * Created in setupInnerViewElements, so it is null until the card has been bound once.
     */
    private Loadable mLoadable;
    protected ImageButton mActionButton;
    private View.OnClickListener mActionButtonListener;
    /**
     * Shared by setAction and both setOverflow methods; whichever of them is called last decides
     * the icon.
     */
    private int mActionButtonDrawableResource;
    private CardHeader.OnClickCardHeaderPopupMenuListener mOverflowMenuListener;
    private int mOverflowMenu;
    private CardHeader.OnPrepareCardHeaderPopupMenuListener mOverflowMenuPrepareListener;
    /**
     * Nothing shown here assigns it, so it stays false; at the end of binding, false hides the
     * header layout and shows the title text.
     */
    private boolean mIsHeaderVisible;
    protected int mLongClickMenuResource;
    /**
     * A non-null listener is what makes binding attach the long-press popup; the resource is only
     * read when a long press happens.
     */
    protected PopupMenu.OnMenuItemClickListener mLongClickMenuListener;

    /**
     * Uses the default list_item inner layout; the secondary title stays null, so binding hides
     * that view.
     */
    public SBCard(Context context, String title, String subtitle, String thumbnail, Object id) {
        super(context, R.layout.list_item);

        mTitle = title;
        mSubtitle = subtitle;
        mThumbnail = thumbnail;
        mId = id;
    }

    /**
     * extraText becomes the secondary title, which is shown only when it is not null or empty.
     */
    public SBCard(Context context, String title, String subtitle, String thumbnail, Object id, String extraText) {
        super(context, R.layout.list_item);

        mTitle = title;
        mSubtitle = subtitle;
        mThumbnail = thumbnail;
        mId = id;
        mSecondaryTitle = extraText;
    }

    /**
     * A custom inner layout may lack some ids, which is why binding checks most looked-up views
     * for null before using them.
     */
    public SBCard(Context context, int innerLayout) {
        super(context, innerLayout);
    }

    public SBCard(Context context) {
        super(context, R.layout.list_item);
    }

    /**
     * Supplies header text and a numeric header id for a card.
     */
    public interface StickyHeader {
        String getHeader();

        long getHeaderId();
    }

    /**
     * The progress bar, the content layout and the header layout are looked up on the outer card
     * view, not on the inner view passed in. The text, image and action views come from the passed
     * view.
     */
    @Override
    public void setupInnerViewElements(ViewGroup parent, View view) {
        mContentLayout = getCardView().findViewById(R.id.card_main_content_layout);

        // Setup Loadable
        mProgress = (ProgressBar) getCardView().findViewById(R.id.progress);
        // The theme color must already be set by init here; otherwise the animated bar is drawn in
        // color 0.
        mProgress.setIndeterminateDrawable(new SmoothProgressDrawable.Builder(getContext())
                .speed(2.0f)
                .color(theme)
                .interpolator(new AccelerateInterpolator())
                .sectionsCount(4)
                .separatorLength(8)
                .reversed(false)
                .mirrorMode(false)
                .build());
        // The last argument is false, and the short system animation time is passed in, but the
        // override below changes visibility directly.
        mLoadable = new Loadable(
                mProgress,
                mContentLayout,
                getContext().getResources().getInteger(android.R.integer.config_shortAnimTime),
                false) {
            // While loading, the content becomes INVISIBLE rather than GONE, so it keeps its space
            // and the card does not resize. setLoading(false) restores the content and hides the
            // progress only when isHideable() is true; otherwise it changes no view.
            @Override
            public void setLoading(boolean loading) {
                mIsLoading = loading;
                if (mIsLoading || isHideable()) {
                    getContentView().setVisibility(mIsLoading ? View.INVISIBLE : View.VISIBLE);
                    SBCard.this.mProgress.setVisibility(mIsLoading ? View.VISIBLE : View.GONE);
                }
            }
        };

        // Set shadow color to theme color
        if (SB.settings().getIsThemedShadowsEnabled()) {
            // The shadow is tinted only when the setting is on; otherwise the layout's own shadow
            // image stays.
            setShadowColor(theme);
        }

        // Set on Long Click Listener if set
        if (mLongClickMenuListener != null) {
            setLongClickable(true);
            setOnLongClickListener(new OnLongCardClickListener() {
                @Override
                public boolean onLongClick(Card card, View view) {
                    // Builds a new popup on every long press, anchored to the pressed view. It
                    // inflates mLongClickMenuResource and hands item clicks straight to the stored
                    // listener.
                    PopupMenu mLongClickMenu = new PopupMenu(getContext(), view);
                    MenuInflater inflater = mLongClickMenu.getMenuInflater();
                    inflater.inflate(mLongClickMenuResource, mLongClickMenu.getMenu());
                    mLongClickMenu.setOnMenuItemClickListener(mLongClickMenuListener);
                    mLongClickMenu.show();
                    // Returning true consumes the long press, so no ordinary click follows it.
                    return true;
                }
            });
        }

        ViewToClickToExpand viewToClickToExpand;

        // Only cards that have an expand section get a click target; tapping the main content
        // toggles the expansion.
        if (getCardExpand() != null) {
            // We need it to expand card by clicking
            viewToClickToExpand =
                    ViewToClickToExpand.builder()
                            .highlightView(false)
                            .setupCardElement(ViewToClickToExpand.CardElementUI.MAIN_CONTENT);
            setViewToClickToExpand(viewToClickToExpand);
        }

        // Retrieve elements
        mTitleText = (TextView) view.findViewById(R.id.title);
        if (mTitleText != null)
            mTitleText.setText(mTitle);
        mSubtitleText = (TextView) view.findViewById(R.id.subtitle);
        if (mSubtitleText != null)
            mSubtitleText.setText(mSubtitle);

        mSecondaryTitleText = (TextView) view.findViewById(R.id.title_secondary);
        if (mSecondaryTitleText != null) {
            // TextUtils.isEmpty covers both null and "", so either one hides the secondary title
            // completely.
            if (!TextUtils.isEmpty(mSecondaryTitle)) {
                mSecondaryTitleText.setText(mSecondaryTitle);
                mSecondaryTitleText.setVisibility(View.VISIBLE);
            } else {
                mSecondaryTitleText.setVisibility(View.GONE);
            }
        }

        // The image loader fetches mThumbnail into the view. The field is public so that outside
        // code can reach the image.
        mImageView = (ImageView) view.findViewById(R.id.thumbnail);
        if (mImageView != null)
            ImageLoader.getInstance().displayImage(mThumbnail, mImageView);

        // If using default header
        if (mCardHeader != null) {
            // With the library's default header, the action goes on the header's extra button,
            // which forwards to mActionButtonListener.
            mCardHeader.setOtherButtonClickListener(new CardHeader.OnClickCardHeaderOtherButtonListener() {
                @Override
                public void onButtonItemClick(Card card, View view) {
                    mActionButtonListener.onClick(view);
                }
            });
            mCardHeader.setOtherButtonVisible(true);
            mCardHeader.setOtherButtonDrawable(mActionButtonDrawableResource);
            // This hiding is overruled at the end of the method, where the title's visibility is
            // set again from mIsHeaderVisible.
            if (mTitleText != null)
                mTitleText.setVisibility(View.GONE);
        }

        mActionButton = (ImageButton) view.findViewById(R.id.action_button);
        if (mActionButton != null) {
            // The button appears when either listener is set. When both are set, the action
            // listener wins and the overflow menu is never offered.
            if (mActionButtonListener != null || mOverflowMenuListener != null) {
                mActionButton.setVisibility(View.VISIBLE);
                if (mActionButtonListener != null) {
                    mActionButton.setImageResource(mActionButtonDrawableResource);
                    mActionButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mActionButtonListener.onClick(view);
                        }
                    });
                } else if (mOverflowMenuListener != null) {
                    mActionButton.setImageResource(R.drawable.ic_action_overflow);
                    mActionButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The menu is inflated again on every tap. Each item click is passed
                            // on together with this card, and the prepare listener runs before
                            // show so it can change items first.
                            PopupMenu popup = new PopupMenu(getContext(), v);
                            popup.inflate(mOverflowMenu);
                            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                @Override
                                public boolean onMenuItemClick(MenuItem item) {
                                    mOverflowMenuListener.onMenuItemClick(SBCard.this, item);
                                    return true;
                                }
                            });
                            if (mOverflowMenuPrepareListener != null)
                                mOverflowMenuPrepareListener.onPreparePopupMenu(SBCard.this, popup);
                            popup.show();
                        }
                    });
                }
            } else {
                mActionButton.setVisibility(View.GONE);
            }
        }

        // The header layout and the title text always get opposite visibilities, so the title
        // appears in only one of the two places.
        getCardView().findViewById(R.id.card_header_layout).setVisibility(mIsHeaderVisible ? View.VISIBLE : View.GONE);
        if (mTitleText != null)
            mTitleText.setVisibility(mIsHeaderVisible ? View.GONE : View.VISIBLE);
    }

    public Loadable getLoadable() {
        return mLoadable;
    }

    /**
     * Call before the card is bound. Inside MainActivity the color comes from the current
     * navigation item's color resource; in any other context it is the app's primary color.
     */
    public void init() {
        setId(String.valueOf(mId));

        if (mContext instanceof MainActivity) {
            int themedColor = SB.app().getCurrentNavigationItem().getColor();
            theme = SB.resources().getColor(themedColor);
        } else {
            theme = SB.resources().getColor(R.color.primary);
        }
    }

    /**
     * Builds a three-stop gradient from top to bottom. Hue and saturation stay the same, and each
     * stop moves the brightness value 20% of the way toward 1. For example, a value of 0.5 gives 1
     * - 0.5*0.8 = 0.6, and then 1 - 0.4*0.8 = 0.68. Nothing happens before the card has a view.
     */
    public void setShadowColor(int c) {
        if (getCardView() != null) {
            int[] colors = new int[3];
            colors[0] = c;
            float[] hsv = new float[3];
            Color.colorToHSV(c, hsv);
            hsv[2] = 1.0f - ((1.0f - hsv[2]) * 0.8f);
            colors[1] = Color.HSVToColor(hsv);
            hsv[2] = 1.0f - ((1.0f - hsv[2]) * 0.8f);
            colors[2] = Color.HSVToColor(hsv);
            ImageView shadowView = (ImageView) getCardView().findViewById(R.id.card_shadow_view);
            GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
            shadowView.setImageDrawable(drawable);
        }
    }

    /**
     * Asks the attached card view to redraw this card; it does nothing while the card has no view.
     */
    public void refresh() {
        if (getCardView() != null) {
            getCardView().refreshCard(this);
        }
    }

    /**
     * Only stores the menu and the listener; the popup itself is attached the next time the card
     * is bound.
     */
    public void setLongClickMenu(int menuResource, PopupMenu.OnMenuItemClickListener listener) {
        mLongClickMenuResource = menuResource;
        mLongClickMenuListener = listener;
        setLongClickable(true);
    }

    public void setAction(View.OnClickListener listener) {
        // A caller that gives no icon gets the flash icon.
        setAction(R.drawable.ic_action_flash_on, listener);
    }

    public void setAction(int drawableResource, View.OnClickListener listener) {
        mActionButtonDrawableResource = drawableResource;
        mActionButtonListener = listener;
    }

    /**
     * With a default header, the header's own overflow button takes the menu. Without one, the
     * values are stored for the action button, which shows the overflow only if no action listener
     * has been set.
     */
    public void setOverflow(int menuResource, CardHeader.OnClickCardHeaderPopupMenuListener listener) {
        if (mCardHeader != null) {
            mCardHeader.setButtonOverflowVisible(true);
            mCardHeader.setPopupMenu(menuResource, listener);
        } else {
            mOverflowMenu = menuResource;
            mOverflowMenuListener = listener;
            mActionButtonDrawableResource = R.drawable.ic_action_overflow;
        }
    }

    /**
     * Unlike the two-argument form, this never checks mCardHeader; it always stores the values for
     * the inner action button.
     */
    public void setOverflow(int menuResource,
                                CardHeader.OnClickCardHeaderPopupMenuListener listener,
                                CardHeader.OnPrepareCardHeaderPopupMenuListener prepareListener) {
        mActionButtonDrawableResource = R.drawable.ic_action_overflow;
        mOverflowMenu = menuResource;
        mOverflowMenuListener = listener;
        mOverflowMenuPrepareListener = prepareListener;
    }

    /**
     * Returns 0 until init has run.
     */
    public int getTheme() {
        return theme;
    }

}
