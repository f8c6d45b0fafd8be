package com.sellelia.paid.utils

import android.graphics.Canvas
import android.graphics.Paint
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.renderer.PieChartRenderer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler
import kotlin.math.cos
import kotlin.math.sin

/**
 * Draws each slice's value outside the pie at the end of a straight line, with the text centred on
 * the line's direction instead of beside a bent line: a line runs out from the slice (from the value
 * line's offset percentage of the ring, part 1 length of the radius beyond the edge), in the slice's
 * colour or the set's value line colour, and the value sits just beyond its end.
 */
class CustomPieChartRenderer(
    chart: PieChart,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler
) : PieChartRenderer(chart, animator, viewPortHandler) {

    override fun drawValues(c: Canvas) {
        val data = mChart.data
        val dataSet = data.dataSet
        if (!dataSet.isDrawValuesEnabled) return
        val center = mChart.centerCircleBox
        val radius = mChart.radius
        val drawAngles = mChart.drawAngles
        val absoluteAngles = mChart.absoluteAngles
        val holeRadius = if (mChart.isDrawHoleEnabled) radius * mChart.holeRadius / 100f else 0f
        val lineStart = holeRadius + (radius - holeRadius) * dataSet.valueLinePart1OffsetPercentage / 100f
        val lineEnd = radius * (1f + dataSet.valueLinePart1Length)
        val gap = Utils.convertDpToPixel(4f)
        mValuePaint.color = dataSet.valueTextColor
        mValuePaint.textSize = dataSet.valueTextSize
        mValuePaint.typeface = dataSet.valueTypeface
        mValuePaint.textAlign = Paint.Align.CENTER
        for (j in drawAngles.indices) {
            if (drawAngles[j] == 0f) continue
            val entry = dataSet.getEntryForIndex(j)
            val value = if (mChart.isUsePercentValuesEnabled) entry.y / data.yValueSum * 100f else entry.y
            val text = dataSet.valueFormatter.getPieLabel(value, entry)
            // The middle of the slice, as the slices grow with the animation.
            val angle = Math.toRadians(
                (mChart.rotationAngle + (absoluteAngles[j] - drawAngles[j] / 2f) * mAnimator.phaseY).toDouble()
            )
            val cos = cos(angle).toFloat()
            val sin = sin(angle).toFloat()
            mValueLinePaint.color =
                if (dataSet.isUsingSliceColorAsValueLineColor) dataSet.getColor(j) else dataSet.valueLineColor
            c.drawLine(
                center.x + lineStart * cos, center.y + lineStart * sin,
                center.x + lineEnd * cos, center.y + lineEnd * sin, mValueLinePaint
            )
            // The text's centre moves out by half its width sideways and half its height up or
            // down, so the text never covers the line whatever the slice's direction.
            val textX = center.x + (lineEnd + gap) * cos + mValuePaint.measureText(text) / 2f * cos
            val textY = center.y + (lineEnd + gap) * sin + mValuePaint.textSize / 2f * sin
            c.drawText(text, textX, textY + mValuePaint.textSize / 3f, mValuePaint)
        }
    }
}
