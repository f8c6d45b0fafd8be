package com.sellelia.paid.utils

import android.content.Context
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.sellelia.paid.databinding.CustomMarkerViewBinding

/**
 * The quiz history marker: shows the tapped point's score and the label of its attempt.
 * pointValues holds one label per entry, in entry order, since each entry's x is its index.
 * layoutResource is custom_marker_view, whose root MarkerView holds as its child.
 */
class MyMarkerView(context: Context, layoutResource: Int, private val pointValues: List<String>) :
    MarkerView(context, layoutResource) {

    private val viewBinding = CustomMarkerViewBinding.bind(getChildAt(0))

    override fun refreshContent(e: Entry, highlight: Highlight) {
        viewBinding.tvContent.text = e.y.toInt().toString()
        viewBinding.tvTextDate.text = pointValues[e.x.toInt()]
        // Measures and lays out the marker again for the new texts.
        super.refreshContent(e, highlight)
    }

    // Centred above the point.
    override fun getOffset(): MPPointF = MPPointF(-(width / 2f), -height.toFloat())
}
