// Stand-in for MPAndroidChart's Chart: the chart view's data, offsets, animation, tap highlighting, marker, description and legend.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Extends View, unlike MPAndroidChart's Chart, which is a ViewGroup.
 */
public abstract class Chart<T extends ChartData<?>> extends View {

    protected T mData;
    protected final ChartAnimator mAnimator = new ChartAnimator(animation -> postInvalidateOnAnimation());
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected Highlight[] mIndicesToHighlight;
    protected IMarker mMarker;
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private boolean mTouchEnabled = true;
    private boolean mHighLightPerTapEnabled = true;
    private float mExtraLeftOffset, mExtraTopOffset, mExtraRightOffset, mExtraBottomOffset;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public T getData() {
        return mData;
    }

    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = null;
        notifyDataSetChanged();
    }

    /** Call after the data changed, so the chart takes it up. */
    public void notifyDataSetChanged() {
        // Only invalidates here; in MPAndroidChart, the line chart's version recomputes data
        // ranges, axes, legend and offsets.
        invalidate();
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    /** In dp, added to the padding around the drawing. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeftOffset = Utils.convertDpToPixel(left);
        mExtraTopOffset = Utils.convertDpToPixel(top);
        mExtraRightOffset = Utils.convertDpToPixel(right);
        mExtraBottomOffset = Utils.convertDpToPixel(bottom);
    }

    /** Sets the content rectangle: the view less its padding, the extra offsets and the given room. */
    protected void restrainViewPort(float left, float top, float right, float bottom) {
        mViewPortHandler.setChartDimens(getWidth(), getHeight());
        mViewPortHandler.restrainViewPort(getPaddingLeft() + mExtraLeftOffset + left, getPaddingTop() + mExtraTopOffset + top,
                getPaddingRight() + mExtraRightOffset + right, getPaddingBottom() + mExtraBottomOffset + bottom);
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return mHighLightPerTapEnabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighLightPerTapEnabled = enabled;
    }

    public Highlight[] getHighlighted() {
        return mIndicesToHighlight;
    }

    /** Highlights the given entries; null clears all highlights. */
    public void highlightValues(Highlight[] highs) {
        // An empty array is stored as null here, while MPAndroidChart keeps the array it is given.
        mIndicesToHighlight = highs == null || highs.length == 0 ? null : highs;
        invalidate();
    }

    /** The entry under a tap, or null. */
    protected abstract Highlight getHighlightByTouchPoint(float x, float y);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) return super.onTouchEvent(event);
        // Highlights on every ACTION_UP, including the end of a drag, whereas MPAndroidChart
        // highlights on a single-tap gesture from its touch listener.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (mHighLightPerTapEnabled) {
                // A tap on the highlighted entry, or beside all entries, clears the highlight.
                Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
                Highlight current = mIndicesToHighlight == null ? null : mIndicesToHighlight[0];
                boolean same = h != null && current != null && h.getX() == current.getX() && h.getDataSetIndex() == current.getDataSetIndex();
                highlightValues(h == null || same ? null : new Highlight[]{h});
            }
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public IMarker getMarker() {
        return mMarker;
    }

    public void setMarker(IMarker marker) {
        mMarker = marker;
    }

    public void animateX(int durationMillis) {
        mAnimator.animateX(durationMillis);
    }

    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        mAnimator.animateY(durationMillis, easing);
    }

    public ChartAnimator getAnimator() {
        return mAnimator;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }
}
