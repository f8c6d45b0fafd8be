// Stand-in for HoloGraphLibrary's BarGraph (com.echo.holographlibrary): not served; draws its bars and reports taps on them.
package com.echo.holographlibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * Vertical bars side by side, scaled to the largest value, each with its value above and its name
 * below. An optional axis line runs along the bottom.
 */
public class BarGraph extends View {

    public interface OnBarClickedListener {
        void onClick(int index);
    }

    private ArrayList<Bar> mBars = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private boolean mShowAxis = true;
    private OnBarClickedListener mListener;

    public BarGraph(Context context) {
        this(context, null);
    }

    public BarGraph(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShowAxis(boolean showAxis) {
        mShowAxis = showAxis;
        invalidate();
    }

    public void setBars(ArrayList<Bar> bars) {
        mBars = bars;
        invalidate();
    }

    public ArrayList<Bar> getBars() {
        return mBars;
    }

    public void setOnBarClickedListener(OnBarClickedListener listener) {
        mListener = listener;
    }

    private float textSize() {
        return 12 * getResources().getDisplayMetrics().scaledDensity;
    }

    /**
     * Bounds of the bar at the index, in view coordinates.
     */
    private RectF barRect(int index, float max) {
        final float text = textSize() * 1.5f;
        final float slot = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) mBars.size();
        final float padding = slot * 0.15f;
        final float bottom = getHeight() - getPaddingBottom() - text;
        final float top = getPaddingTop() + text;
        final float left = getPaddingLeft() + slot * index + padding;
        final float height = max > 0 ? (bottom - top) * mBars.get(index).getValue() / max : 0;
        mRect.set(left, bottom - height, left + slot - 2 * padding, bottom);
        return mRect;
    }

    private float maxValue() {
        float max = 0;
        for (Bar bar : mBars) {
            max = Math.max(max, bar.getValue());
        }
        return max;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBars == null || mBars.isEmpty()) {
            return;
        }
        final float max = maxValue();
        mPaint.setTextSize(textSize());
        mPaint.setTextAlign(Paint.Align.CENTER);

        for (int i = 0; i < mBars.size(); i++) {
            final Bar bar = mBars.get(i);
            final RectF rect = barRect(i, max);

            mPaint.setColor(bar.getColor());
            canvas.drawRect(rect, mPaint);

            mPaint.setColor(Color.DKGRAY);
            // Writes the value as plain text above the bar, whereas the library's graph can draw
            // it inside a popup image.
            canvas.drawText(bar.getValueString(), rect.centerX(), rect.top - textSize() * 0.3f, mPaint);
            if (bar.getName() != null) {
                canvas.drawText(bar.getName(), rect.centerX(), rect.bottom + textSize() * 1.2f, mPaint);
            }
        }

        if (mShowAxis) {
            mPaint.setColor(Color.GRAY);
            final float y = getHeight() - getPaddingBottom() - textSize() * 1.5f;
            canvas.drawLine(getPaddingLeft(), y, getWidth() - getPaddingRight(), y, mPaint);
        }
    }

    /**
     * A tap anywhere in a bar's column reports that bar's index.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mListener == null || mBars == null || mBars.isEmpty()) {
            return super.onTouchEvent(event);
        }
        // Reports on the lift alone, for any point in the bar's column, even above a short bar,
        // whereas the library's graph reports only when both the press and the lift fall inside
        // the same bar's shape.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            final float slot = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) mBars.size();
            final int index = (int) ((event.getX() - getPaddingLeft()) / slot);
            if (index >= 0 && index < mBars.size()) {
                mListener.onClick(index);
            }
        }
        return true;
    }
}
