package com.sellelia.paid.utils

import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.ValueFormatter

/**
 * Labels a resilience slice with the raw score its entry carries as data, not with the slice's
 * percentage: the slices then add up to the total score shown beside the chart.
 */
class MyValueFormatter : ValueFormatter() {

    override fun getPieLabel(value: Float, pieEntry: PieEntry): String = pieEntry.data.toString()
}
