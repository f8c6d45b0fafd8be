// Stand-in for SSArcSeekBar's GaugeSeekBar: a gauge arc that shows its progress (0 to 1).
package com.ssarcseekbar.app;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Only draws the arc and takes no touches, so the user cannot drag the progress, unlike the
 * library's seek bar.
 */
public class GaugeSeekBar extends View {

    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;

    private float mProgress;
    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mArc = new RectF();

    public GaugeSeekBar(Context context) {
        this(context, null);
    }

    public GaugeSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GaugeSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        for (Paint paint : new Paint[]{mTrackPaint, mProgressPaint}) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
        }
        mTrackPaint.setColor(Color.LTGRAY);
        mProgressPaint.setColor(Color.rgb(255, 160, 0));
    }

    public float getProgress() {
        return mProgress;
    }

    /** From 0 (empty) to 1 (full). */
    public void setProgress(float progress) {
        mProgress = Math.max(0f, Math.min(progress, 1f));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float stroke = Math.min(width, height) / 10f;
        float radius = Math.min(width, height) / 2f - stroke / 2f;
        float cx = getPaddingLeft() + width / 2f, cy = getPaddingTop() + height / 2f;
        mArc.set(cx - radius, cy - radius, cx + radius, cy + radius);
        mTrackPaint.setStrokeWidth(stroke);
        mProgressPaint.setStrokeWidth(stroke);
        canvas.drawArc(mArc, START_ANGLE, SWEEP_ANGLE, false, mTrackPaint);
        if (mProgress > 0f) canvas.drawArc(mArc, START_ANGLE, SWEEP_ANGLE * mProgress, false, mProgressPaint);
    }
}
