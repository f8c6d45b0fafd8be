/*
 * TextView helpers that set text color from a color resource and toggle underlining.
 */
package com.sellelia.paid.utils.ktx

import android.graphics.Paint
import android.widget.TextView
import androidx.annotation.ColorRes

fun TextView.setTextColorRes(@ColorRes color: Int) = setTextColor(context.getColor(color))

fun TextView.underline(status: Boolean) {
    // Sets or clears only the underline bit, keeping all other paint flags.
    paintFlags = if (status) paintFlags or Paint.UNDERLINE_TEXT_FLAG else paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
}
