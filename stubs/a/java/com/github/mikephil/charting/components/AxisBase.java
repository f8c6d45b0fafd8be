// Stand-in for MPAndroidChart's AxisBase: range, label steps, label formatter and dashed grid of a chart axis.
package com.github.mikephil.charting.components;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Keeps an axis's range and computes its label values itself; in MPAndroidChart the axis renderer
 * computes those values and the label count can be set, while here it is fixed at six.
 */
public abstract class AxisBase extends ComponentBase {

    private static final int LABEL_COUNT = 6;

    private ValueFormatter mValueFormatter;
    private DashPathEffect mGridDashPathEffect;
    private boolean mDrawLimitLinesBehindData;
    private float mGranularity = 1f;
    private boolean mGranularityEnabled;
    private boolean mCustomAxisMin;
    private boolean mCustomAxisMax;
    private float mAxisMinimum;
    private float mAxisMaximum;

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        mGridDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public DashPathEffect getGridDashPathEffect() {
        return mGridDashPathEffect;
    }

    /** The stand-in draws no limit lines, so this only keeps the setting. */
    public void setDrawLimitLinesBehindData(boolean enabled) {
        mDrawLimitLinesBehindData = enabled;
    }

    public float getGranularity() {
        return mGranularity;
    }

    public void setGranularity(float granularity) {
        mGranularity = granularity;
        mGranularityEnabled = true;
    }

    public boolean isGranularityEnabled() {
        return mGranularityEnabled;
    }

    public void setGranularityEnabled(boolean enabled) {
        mGranularityEnabled = enabled;
    }

    public ValueFormatter getValueFormatter() {
        if (mValueFormatter == null) {
            mValueFormatter = new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    // Whole values print without decimals and others as Float prints them, where
                    // MPAndroidChart's default axis formatter uses a fixed number of decimals
                    // suited to the range.
                    return value == Math.round(value) ? String.valueOf(Math.round(value)) : String.valueOf(value);
                }
            };
        }
        return mValueFormatter;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
    }

    public float getAxisMaximum() {
        return mAxisMaximum;
    }

    public void setAxisMaximum(float max) {
        mCustomAxisMax = true;
        mAxisMaximum = max;
    }

    /** Sets the range from the data's, where no fixed minimum or maximum was given. */
    public void calculate(float dataMin, float dataMax) {
        float min = mCustomAxisMin ? mAxisMinimum : dataMin;
        float max = mCustomAxisMax ? mAxisMaximum : dataMax;
        if (max <= min) {
            if (!mCustomAxisMin) min -= 1f;
            if (!mCustomAxisMax) max += 1f;
        }
        mAxisMinimum = min;
        mAxisMaximum = max;
    }

    /** The values that get a label and a grid line: about six round steps, no finer than the granularity. */
    public float[] computeEntries() {
        float range = mAxisMaximum - mAxisMinimum;
        if (range <= 0f) return new float[]{mAxisMinimum};
        double raw = range / (LABEL_COUNT - 1);
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double step = Math.ceil(raw / magnitude) * magnitude;
        if (mGranularityEnabled && step < mGranularity) step = mGranularity;
        double first = Math.ceil(mAxisMinimum / step) * step;
        int count = (int) Math.floor((mAxisMaximum - first) / step + 1e-6) + 1;
        float[] entries = new float[Math.max(count, 0)];
        for (int i = 0; i < entries.length; i++) entries[i] = (float) (first + i * step);
        return entries;
    }
}
