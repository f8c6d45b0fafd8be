// Stand-in for SlidingLayer (com.slidinglayer): not served; a layer that slides in from the right edge and out again.
package com.slidinglayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A frame that starts closed, off its right edge and hidden, and slides over its parent when
 * opened.
 */
public class SlidingLayer extends FrameLayout {

    private static final int DURATION = 300;

    private boolean mOpened;

    public SlidingLayer(Context context) {
        this(context, null);
    }

    public SlidingLayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingLayer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setVisibility(INVISIBLE);
    }

    public boolean isOpened() {
        return mOpened;
    }

    public void openLayer(boolean smoothAnim) {
        mOpened = true;
        animate().cancel();
        setVisibility(VISIBLE);
        if (smoothAnim) {
            setTranslationX(getWidth());
            animate().translationX(0).setDuration(DURATION).setListener(null);
        } else {
            setTranslationX(0);
        }
    }

    public void closeLayer(boolean smoothAnim) {
        mOpened = false;
        animate().cancel();
        if (smoothAnim) {
            animate().translationX(getWidth()).setDuration(DURATION).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (!mOpened) {
                        setVisibility(INVISIBLE);
                    }
                }
            });
        } else {
            setTranslationX(getWidth());
            setVisibility(INVISIBLE);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (!mOpened) {
            setTranslationX(w);
        }
    }
}
