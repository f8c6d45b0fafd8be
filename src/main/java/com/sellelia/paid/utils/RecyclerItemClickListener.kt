/*
 * Reports taps on RecyclerView rows by watching touches without claiming them: every event goes to
 * a gesture detector, and when it sees a single tap over a row, the listener gets that row.
 */
package com.sellelia.paid.utils

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A touch listener for a RecyclerView that reports a single tap on a row as
 * [OnItemClickListener.onItemClick] with the row's view and adapter position.
 */
class RecyclerItemClickListener(
    context: Context?,
    private val listener: OnItemClickListener
) : RecyclerView.OnItemTouchListener {

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    private val gestureDetector =
        GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            // The detector returns true only from this callback, while the other callbacks keep
            // their default false, so presses, scrolls and flings report no click.
            override fun onSingleTapUp(e: MotionEvent): Boolean = true
        })

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        val child = rv.findChildViewUnder(e.x, e.y)
        if (child != null && gestureDetector.onTouchEvent(e)) {
            listener.onItemClick(child, rv.getChildAdapterPosition(child))
        }
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}
