// Stand-in for MPAndroidChart's PieChartRenderer: draws a pie chart's slices, hole and values.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class PieChartRenderer {

    protected final PieChart mChart;
    protected final ChartAnimator mAnimator;
    protected final ViewPortHandler mViewPortHandler;
    protected final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mHolePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mValueLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PieChartRenderer(PieChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        mChart = chart;
        mAnimator = animator;
        mViewPortHandler = viewPortHandler;
        mRenderPaint.setStyle(Paint.Style.FILL);
        mValueLinePaint.setStyle(Paint.Style.STROKE);
        mValueLinePaint.setStrokeWidth(Utils.convertDpToPixel(1f));
    }

    /** The slices, clockwise from the rotation angle; a highlighted one moves out by the selection shift. */
    public void drawData(Canvas c) {
        PieDataSet set = mChart.getData().getDataSet();
        float[] drawAngles = mChart.getDrawAngles();
        float[] absoluteAngles = mChart.getAbsoluteAngles();
        float phaseY = mAnimator.getPhaseY();
        float radius = mChart.getRadius();
        RectF box = new RectF();
        for (int j = 0; j < drawAngles.length; j++) {
            if (drawAngles[j] == 0f) continue;
            float start = absoluteAngles[j] - drawAngles[j];
            // Here a highlighted slice slides out whole along its middle angle; MPAndroidChart
            // instead draws it in drawHighlighted with a radius larger by the shift.
            float shift = isHighlighted(j) ? set.getSelectionShift() : 0f;
            double mid = Math.toRadians(mChart.getRotationAngle() + (start + drawAngles[j] / 2f) * phaseY);
            box.set(mChart.getCircleBox());
            box.offset((float) (shift * Math.cos(mid)), (float) (shift * Math.sin(mid)));
            mRenderPaint.setColor(set.getColor(j));
            c.drawArc(box, mChart.getRotationAngle() + start * phaseY, drawAngles[j] * phaseY, true, mRenderPaint);
        }
        // MPAndroidChart makes these gaps by narrowing each slice's arc and leaving them empty,
        // rather than painting over the slices.
        if (set.getSliceSpace() > 0f) {
            // The gaps between slices: lines in the hole's colour along each slice border.
            MPPointF center = mChart.getCenterCircleBox();
            mValueLinePaint.setColor(mChart.getHoleColor());
            mValueLinePaint.setStrokeWidth(set.getSliceSpace());
            for (int j = 0; j < drawAngles.length; j++) {
                double angle = Math.toRadians(mChart.getRotationAngle() + absoluteAngles[j] * phaseY);
                c.drawLine(center.x, center.y, center.x + (float) (radius * Math.cos(angle)), center.y + (float) (radius * Math.sin(angle)), mValueLinePaint);
            }
            mValueLinePaint.setStrokeWidth(Utils.convertDpToPixel(1f));
        }
    }

    /** The hole, with the half-transparent ring around it. */
    public void drawExtras(Canvas c) {
        // Only the hole and its ring are drawn here; MPAndroidChart's drawExtras also draws the
        // centre text.
        if (!mChart.isDrawHoleEnabled()) return;
        MPPointF center = mChart.getCenterCircleBox();
        float radius = mChart.getRadius();
        if (mChart.getTransparentCircleRadius() > mChart.getHoleRadius()) {
            mHolePaint.setColor(mChart.getTransparentCircleColor());
            mHolePaint.setAlpha(mChart.getTransparentCircleAlpha());
            c.drawCircle(center.x, center.y, radius * mChart.getTransparentCircleRadius() / 100f, mHolePaint);
        }
        mHolePaint.setColor(mChart.getHoleColor());
        c.drawCircle(center.x, center.y, radius * mChart.getHoleRadius() / 100f, mHolePaint);
    }

    /** Each slice's value, inside the ring or outside at the end of a value line. */
    public void drawValues(Canvas c) {
        PieDataSet set = mChart.getData().getDataSet();
        if (!set.isDrawValuesEnabled()) return;
        float[] drawAngles = mChart.getDrawAngles();
        float[] absoluteAngles = mChart.getAbsoluteAngles();
        float phaseY = mAnimator.getPhaseY();
        MPPointF center = mChart.getCenterCircleBox();
        float radius = mChart.getRadius();
        float holeRadius = mChart.isDrawHoleEnabled() ? radius * mChart.getHoleRadius() / 100f : 0f;
        mValuePaint.setColor(set.getValueTextColor());
        mValuePaint.setTextSize(set.getValueTextSize());
        mValuePaint.setTypeface(set.getValueTypeface());
        // Only the values are drawn, placed by the y value position; the x value position is never
        // read, while MPAndroidChart also draws each entry's label here.
        boolean outside = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        for (int j = 0; j < drawAngles.length; j++) {
            if (drawAngles[j] == 0f) continue;
            String text = getValueText(set, set.getEntryForIndex(j));
            double mid = Math.toRadians(mChart.getRotationAngle() + (absoluteAngles[j] - drawAngles[j] / 2f) * phaseY);
            float cos = (float) Math.cos(mid), sin = (float) Math.sin(mid);
            if (outside) {
                float line1Radius = holeRadius + (radius - holeRadius) * set.getValueLinePart1OffsetPercentage() / 100f;
                float line2Radius = radius * (1f + set.getValueLinePart1Length());
                float x1 = center.x + line2Radius * cos, y1 = center.y + line2Radius * sin;
                float x2 = x1 + Math.signum(cos) * radius * set.getValueLinePart2Length();
                mValueLinePaint.setColor(set.isUsingSliceColorAsValueLineColor() ? set.getColor(j) : set.getValueLineColor());
                Path path = new Path();
                path.moveTo(center.x + line1Radius * cos, center.y + line1Radius * sin);
                path.lineTo(x1, y1);
                path.lineTo(x2, y1);
                c.drawPath(path, mValueLinePaint);
                mValuePaint.setTextAlign(cos >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
                c.drawText(text, x2 + Math.signum(cos) * Utils.convertDpToPixel(2f), y1 + mValuePaint.getTextSize() / 3f, mValuePaint);
            } else {
                float r = (radius + holeRadius) / 2f;
                mValuePaint.setTextAlign(Paint.Align.CENTER);
                c.drawText(text, center.x + r * cos, center.y + r * sin + mValuePaint.getTextSize() / 3f, mValuePaint);
            }
        }
    }

    /** The entry's value, as a percentage of the sum when the chart uses percent values, through the set's formatter. */
    protected String getValueText(PieDataSet set, PieEntry entry) {
        PieData data = mChart.getData();
        float value = mChart.isUsePercentValuesEnabled() ? entry.getY() / data.getYValueSum() * 100f : entry.getY();
        return set.getValueFormatter().getPieLabel(value, entry);
    }

    private boolean isHighlighted(int index) {
        Highlight[] highs = mChart.getHighlighted();
        if (highs == null) return false;
        for (Highlight h : highs) if ((int) h.getX() == index) return true;
        return false;
    }
}
