// Stand-in for zerobranch's SwipeLayout: its last child is the cell, swiped left over the menu that the other children hold.
package com.zerobranch.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * No XML attributes are read, and the cell opens only to the left; the library's SwipeLayout names
 * its dragged item and menus through attributes and can open either way.
 */
public class SwipeLayout extends FrameLayout {

    private boolean mEnabledSwipe = true;
    private final int mTouchSlop;
    private float mDownX, mDownY, mStartTranslation;
    private boolean mDragging;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public boolean isEnabledSwipe() {
        return mEnabledSwipe;
    }

    public void setEnabledSwipe(boolean enabled) {
        mEnabledSwipe = enabled;
    }

    /** Moves the cell back over the menu. */
    public void close() {
        View cell = getCell();
        if (cell != null) cell.animate().translationX(0f).start();
    }

    private View getCell() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    /** How far the cell opens: the width of the widest menu child. */
    private float getMenuWidth() {
        float width = 0f;
        for (int i = 0; i < getChildCount() - 1; i++) width = Math.max(width, getChildAt(i).getWidth());
        return Math.min(width, getWidth());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mEnabledSwipe || getCell() == null) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startDrag(ev);
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX, dy = ev.getY() - mDownY;
                if (!mDragging && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                    mDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return mDragging;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View cell = getCell();
        if (!mEnabledSwipe || cell == null) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startDrag(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                if (!mDragging && Math.abs(dx) > mTouchSlop) {
                    mDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (mDragging) cell.setTranslationX(Math.max(-getMenuWidth(), Math.min(0f, mStartTranslation + dx)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Past half the menu the cell stays open, else it closes.
                if (mDragging) {
                    if (-cell.getTranslationX() > getMenuWidth() / 2f) cell.animate().translationX(-getMenuWidth()).start();
                    else close();
                }
                mDragging = false;
                return true;
            default:
                return true;
        }
    }

    private void startDrag(MotionEvent ev) {
        mDownX = ev.getX();
        mDownY = ev.getY();
        mStartTranslation = getCell().getTranslationX();
        mDragging = false;
    }
}
