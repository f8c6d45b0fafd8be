// Stand-in for MPAndroidChart's LineChart: draws its line data sets over x and y axes, with fill, circles, values and a marker at a tapped point.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

public class LineChart extends Chart<LineData> implements LineDataProvider {

    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private boolean mDrawGridBackground;
    private boolean mDragEnabled = true;
    private boolean mScaleEnabled = true;
    private boolean mPinchZoom;
    private final Paint mAxisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        super(context);
        init();
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mAxisPaint.setColor(Color.BLACK);
        mAxisPaint.setTextSize(Utils.convertDpToPixel(10f));
        mGridPaint.setColor(Color.GRAY);
        mGridPaint.setStyle(Paint.Style.STROKE);
        mGridPaint.setStrokeWidth(Utils.convertDpToPixel(1f));
    }

    @Override
    public LineData getLineData() {
        return mData;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    /** The stand-in is not dragged or scaled by touch, so these settings are only kept. */
    public boolean isDragEnabled() {
        return mDragEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) return;
        // Axis ranges are recomputed from the data on every draw, not when the data changes as in
        // MPAndroidChart.
        mXAxis.calculate(mData.getXMin(), mData.getXMax());
        mAxisLeft.calculate(mData.getYMin(), mData.getYMax());
        mAxisRight.calculate(mData.getYMin(), mData.getYMax());
        float gap = Utils.convertDpToPixel(5f);
        float labelHeight = mAxisPaint.getTextSize() + gap;
        // Room for the axis labels: the y labels beside, the x labels below or above, half an x label
        // at each side and half a y label at the top and bottom.
        float halfXLabel = mXAxis.isEnabled() ? labelRoom(mXAxis, 0f) / 2f : 0f;
        boolean top = mXAxis.isEnabled() && mXAxis.getPosition() == XAxis.XAxisPosition.TOP;
        boolean bottom = mXAxis.isEnabled() && mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        restrainViewPort(Math.max(labelRoom(mAxisLeft, gap), halfXLabel), top ? labelHeight : labelHeight / 2f,
                Math.max(labelRoom(mAxisRight, gap), halfXLabel), bottom ? labelHeight : labelHeight / 2f);
        RectF content = mViewPortHandler.getContentRect();
        if (mDrawGridBackground) {
            mRenderPaint.setStyle(Paint.Style.FILL);
            mRenderPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, mRenderPaint);
        }
        drawXAxis(canvas, content, gap);
        drawYAxis(canvas, mAxisLeft, content.left, Paint.Align.RIGHT, content.left - gap);
        drawYAxis(canvas, mAxisRight, content.right, Paint.Align.LEFT, content.right + gap);
        for (ILineDataSet set : mData.getDataSets()) drawDataSet(canvas, set, content);
        drawMarkers(canvas);
    }

    private float labelRoom(AxisBase axis, float gap) {
        if (!axis.isEnabled()) return 0f;
        float width = 0f;
        for (float v : axis.computeEntries()) width = Math.max(width, mAxisPaint.measureText(axis.getValueFormatter().getAxisLabel(v, axis)));
        return width + gap;
    }

    private void drawXAxis(Canvas c, RectF content, float gap) {
        if (!mXAxis.isEnabled()) return;
        boolean bottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float axisY = bottom ? content.bottom : content.top;
        mAxisPaint.setTextAlign(Paint.Align.CENTER);
        for (float v : mXAxis.computeEntries()) {
            float x = toPixelX(v);
            // A grid line is drawn at every label with no check of whether the axis has grid lines
            // turned off, unlike MPAndroidChart, which skips them when they are disabled.
            drawGridLine(c, mXAxis, x, content.top, x, content.bottom);
            c.drawText(mXAxis.getValueFormatter().getAxisLabel(v, mXAxis), x, bottom ? axisY + gap + mAxisPaint.getTextSize() : axisY - gap, mAxisPaint);
        }
        c.drawLine(content.left, axisY, content.right, axisY, mAxisPaint);
    }

    private void drawYAxis(Canvas c, YAxis axis, float axisX, Paint.Align align, float labelX) {
        if (!axis.isEnabled()) return;
        RectF content = mViewPortHandler.getContentRect();
        mAxisPaint.setTextAlign(align);
        for (float v : axis.computeEntries()) {
            float y = toPixelY(axis, v);
            drawGridLine(c, axis, content.left, y, content.right, y);
            c.drawText(axis.getValueFormatter().getAxisLabel(v, axis), labelX, y + mAxisPaint.getTextSize() / 3f, mAxisPaint);
        }
        c.drawLine(axisX, content.top, axisX, content.bottom, mAxisPaint);
    }

    private void drawGridLine(Canvas c, AxisBase axis, float x1, float y1, float x2, float y2) {
        mGridPaint.setPathEffect(axis.getGridDashPathEffect());
        Path path = new Path();
        path.moveTo(x1, y1);
        path.lineTo(x2, y2);
        c.drawPath(path, mGridPaint);
    }

    /** The entries that the x animation has reached, joined by a line, filled below, with a circle and the value at each. */
    private void drawDataSet(Canvas c, ILineDataSet set, RectF content) {
        int count = (int) Math.ceil(set.getEntryCount() * mAnimator.getPhaseX());
        if (count == 0) return;
        float phaseY = mAnimator.getPhaseY();
        Path line = new Path();
        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            // Every data set is plotted against the left axis, whereas MPAndroidChart uses the
            // axis that each set depends on.
            float x = toPixelX(e.getX()), y = toPixelY(mAxisLeft, e.getY() * phaseY);
            // Entries are always joined by straight segments, whatever mode the set has;
            // MPAndroidChart can also draw cubic and stepped lines.
            if (i == 0) line.moveTo(x, y);
            else line.lineTo(x, y);
        }
        if (set.isDrawFilledEnabled()) {
            IFillFormatter formatter = set.getFillFormatter();
            float fillY = toPixelY(mAxisLeft, formatter != null ? formatter.getFillLinePosition(set, this) : mAxisLeft.getAxisMinimum());
            Path fill = new Path(line);
            fill.lineTo(toPixelX(set.getEntryForIndex(count - 1).getX()), fillY);
            fill.lineTo(toPixelX(set.getEntryForIndex(0).getX()), fillY);
            fill.close();
            Drawable drawable = set.getFillDrawable();
            if (drawable != null) {
                int save = c.save();
                c.clipPath(fill);
                drawable.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
                drawable.draw(c);
                c.restoreToCount(save);
            } else {
                mRenderPaint.setStyle(Paint.Style.FILL);
                mRenderPaint.setColor(set.getFillColor());
                // The alpha is fixed at 85, MPAndroidChart's default fill alpha, while the library
                // draws with each set's own fill alpha.
                mRenderPaint.setAlpha(85);
                c.drawPath(fill, mRenderPaint);
            }
        }
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setColor(set.getColor());
        mRenderPaint.setStrokeWidth(set.getLineWidth());
        c.drawPath(line, mRenderPaint);
        mRenderPaint.setStyle(Paint.Style.FILL);
        Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        valuePaint.setTextAlign(Paint.Align.CENTER);
        valuePaint.setColor(set.getValueTextColor());
        valuePaint.setTextSize(set.getValueTextSize());
        valuePaint.setTypeface(set.getValueTypeface());
        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            float x = toPixelX(e.getX()), y = toPixelY(mAxisLeft, e.getY() * phaseY);
            mRenderPaint.setColor(set.getCircleColor(i));
            c.drawCircle(x, y, set.getCircleRadius(), mRenderPaint);
            if (set.isDrawCircleHoleEnabled()) {
                mRenderPaint.setColor(Color.WHITE);
                c.drawCircle(x, y, set.getCircleRadius() / 2f, mRenderPaint);
            }
            if (set.isDrawValuesEnabled()) {
                c.drawText(set.getValueFormatter().getPointLabel(e), x, y - set.getCircleRadius() - Utils.convertDpToPixel(3f), valuePaint);
            }
        }
    }

    private void drawMarkers(Canvas c) {
        if (mMarker == null || mIndicesToHighlight == null) return;
        for (Highlight h : mIndicesToHighlight) {
            ILineDataSet set = mData.getDataSetByIndex(h.getDataSetIndex());
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (e.getX() != h.getX()) continue;
                mMarker.refreshContent(e, h);
                mMarker.draw(c, toPixelX(e.getX()), toPixelY(mAxisLeft, e.getY()));
                break;
            }
        }
    }

    /** The entry nearest to the tap along x, of any data set. */
    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        Highlight nearest = null;
        float best = Float.MAX_VALUE;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            ILineDataSet set = mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                // Only horizontal distance counts, and ties go to the first set found;
                // MPAndroidChart also weighs the distance in y between sets at the same x.
                float distance = Math.abs(toPixelX(e.getX()) - x);
                if (distance < best) {
                    best = distance;
                    nearest = new Highlight(e.getX(), e.getY(), s);
                }
            }
        }
        return nearest;
    }

    private float toPixelX(float x) {
        RectF content = mViewPortHandler.getContentRect();
        return content.left + (x - mXAxis.getAxisMinimum()) / (mXAxis.getAxisMaximum() - mXAxis.getAxisMinimum()) * content.width();
    }

    private float toPixelY(YAxis axis, float y) {
        RectF content = mViewPortHandler.getContentRect();
        return content.bottom - (y - axis.getAxisMinimum()) / (axis.getAxisMaximum() - axis.getAxisMinimum()) * content.height();
    }
}
