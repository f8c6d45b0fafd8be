package com.galveren.sellelia.common;

import android.view.View;

import com.galveren.sellelia.util.AnimUtil;

/**
 * Switches between a progress view and a content view with a crossfade of fixed duration, tracking
 * whether loading is shown. After hideable(false), only switches into loading animate.
 */
public class Loadable {

    protected boolean mIsLoading;
    private View mProgressView;
    private final View mContentView;
    private final int mDuration;
    private boolean mIsHideable = true;

    public Loadable(View progressView, View contentView, int duration, boolean isLoading) {
        mProgressView = progressView;
        mContentView = contentView;
        mDuration = duration;
        mIsLoading = isLoading;
        // Starting in the loading state crossfades to the progress view right away.
        if( mIsLoading ) setLoading(true);
    }

    /**
     * Shares the source's views; the copy starts hideable whatever the source's setting was.
     */
    public Loadable(Loadable loadable) {
        this(loadable.getProgressView(), loadable.getContentView(), loadable.getDuration(), loadable.isLoading());
    }

    public void setLoading(final boolean isLoading) {
        mIsLoading = isLoading;
        // The flag is stored even when no crossfade runs, so isLoading can report false while the
        // progress view stays on screen.
        if (isLoading || mIsHideable) {
            AnimUtil.crossfade(mProgressView, mContentView, mDuration, mIsLoading);
        }
    }

    public boolean isHideable() {
        return mIsHideable;
    }

    public boolean isLoading() {
        return mIsLoading;
    }

    public void toggleLoading() {
        setLoading(!mIsLoading);
    }

    public View getProgressView() {
        return mProgressView;
    }

    public void setProgressView(View view) {
        mProgressView = view;
    }

    public View getContentView() {
        return mContentView;
    }

    public int getDuration() {
        return mDuration;
    }

    public Loadable hideable(boolean hideable) {
        mIsHideable = hideable;
        return this;
    }
}
