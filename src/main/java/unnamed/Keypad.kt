/*
 * Soft-keyboard detection for an activity, judged by how much taller the content view is than the
 * visible window frame, with a 50 dp threshold converted to pixels through display metrics.
 */
package unnamed

import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import kotlin.math.roundToInt

fun AppCompatActivity.getRootView(): View {

    return this.findViewById<View>(android.R.id.content)
}

fun Context.convertDpToPx(dp: Float): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        this.resources.displayMetrics
    )
}

fun AppCompatActivity.isKeyboardOpen(): Boolean {
    val r = Rect()

    getRootView().getWindowVisibleDisplayFrame(r)

    val heightDiff: Int = getRootView().height - r.height()

    // At density 2.0 the threshold is 100 px, so a 700 px gap reads open and a 40 px gap reads
    // closed.
    return heightDiff > convertDpToPx(50f).roundToInt()
}

fun AppCompatActivity.isKeyboardClosed(): Boolean {

    return !isKeyboardOpen()
}
