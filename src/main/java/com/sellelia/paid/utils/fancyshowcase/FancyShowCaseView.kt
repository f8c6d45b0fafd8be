/*
 * Built through Builder, the overlay is attached by show, which after the delay measures the
 * focused view against the window's decor view, adds itself over the whole decor view, and then
 * inflates the custom layout into itself and hands it to the inflate listener. Drawing fills the
 * view with the overlay colour and then clears the circle out of it. The overlay consumes every
 * touch, except a press on the focused view when that is enabled, and hide detaches it.
 */
package com.sellelia.paid.utils.fancyshowcase

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import com.sellelia.paid.R
import com.sellelia.paid.utils.fancyshowcase.listener.OnViewInflateListener
import kotlin.math.hypot

/**
 * A one-screen tour step: a dimmed overlay over the whole activity with a clear circle around
 * the focused view, and a custom layout on top that explains it. The focus geometry
 * (focusCenterX, focusCenterY, focusHeight, in the overlay's coordinates) lets the custom layout
 * place itself next to the focused view.
 */
@SuppressLint("ViewConstructor")
class FancyShowCaseView private constructor(
    private val activity: Activity,
    private val focusView: View?,
    @LayoutRes private val customViewRes: Int,
    private val viewInflateListener: OnViewInflateListener?,
    private val enableTouchOnFocusedView: Boolean,
    private val closeOnTouch: Boolean
) : FrameLayout(activity) {

    var focusCenterX = 0
        private set
    var focusCenterY = 0
        private set
    var focusHeight = 0
        private set
    var focusWidth = 0
        private set

    private val overlayPaint = Paint().apply {
        color = ContextCompat.getColor(activity, R.color.fancy_showcase_view_default_background_color)
    }
    /**
     * CLEAR wipes the pixels under the circle, including the overlay colour drawn just before,
     * which leaves a transparent hole.
     */
    private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    init {
        // A FrameLayout skips onDraw unless this is turned off.
        setWillNotDraw(false)
        // Drawing into its own software layer makes the clearing paint erase only the overlay's
        // pixels, which are then composed over the activity.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    /** Adds the overlay to the activity's window after [delay] milliseconds. */
    fun show(delay: Int) {
        Handler(Looper.getMainLooper()).postDelayed({
            // A delayed post can fire after the activity has begun finishing, and then nothing is
            // added.
            if (activity.isFinishing) return@postDelayed
            val root = activity.window.decorView as ViewGroup
            // Measured before the custom layout is inflated, so its onViewInflated callback can
            // already read the focus fields.
            measureFocus(root)
            root.addView(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            if (customViewRes != 0) {
                val custom = LayoutInflater.from(activity).inflate(customViewRes, this, false)
                addView(custom)
                viewInflateListener?.onViewInflated(custom)
            }
        }, delay.toLong())
    }

    /** Removes the overlay. */
    fun hide() {
        (parent as? ViewGroup)?.removeView(this)
    }

    private fun measureFocus(root: ViewGroup) {
        val view = focusView ?: return
        val viewLocation = IntArray(2)
        val rootLocation = IntArray(2)
        view.getLocationInWindow(viewLocation)
        root.getLocationInWindow(rootLocation)
        focusWidth = view.width
        focusHeight = view.height
        // Subtracting the root's window position gives the centre in the root's coordinates. For
        // example, a 100×40 view at (60, 300) in a root at (0, 0) gets the centre (110, 320).
        focusCenterX = viewLocation[0] - rootLocation[0] + focusWidth / 2
        focusCenterY = viewLocation[1] - rootLocation[1] + focusHeight / 2
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), overlayPaint)
        if (focusView != null) {
            // Half the diagonal makes the circle pass through the view's corners, so the whole
            // view is uncovered. A 60×80 view gets a radius of 50.
            val radius = hypot(focusWidth.toDouble(), focusHeight.toDouble()).toFloat() / 2
            canvas.drawCircle(focusCenterX.toFloat(), focusCenterY.toFloat(), radius, clearPaint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            // A press counts as on the focus only inside the focused view's rectangle, both ends
            // included, not inside the larger circle.
            val onFocus = focusView != null &&
                    event.x.toInt() in (focusCenterX - focusWidth / 2)..(focusCenterX + focusWidth / 2) &&
                    event.y.toInt() in (focusCenterY - focusHeight / 2)..(focusCenterY + focusHeight / 2)
            if (onFocus && enableTouchOnFocusedView) {
                // Let the focused view take the touch.
                hide()
                return false
            }
            if (closeOnTouch) hide()
        }
        // Every other touch is consumed, whether or not the overlay closes, so the views beneath
        // get none.
        return true
    }

    class Builder(private val activity: Activity?) {
        private var focusView: View? = null
        @LayoutRes
        private var customViewRes = 0
        private var viewInflateListener: OnViewInflateListener? = null
        private var enableTouchOnFocusedView = false
        private var closeOnTouch = true

        fun focusOn(view: View) = apply { focusView = view }

        fun enableTouchOnFocusedView(enable: Boolean) = apply { enableTouchOnFocusedView = enable }

        /**
         * A layout of 0, the default, makes show inflate nothing.
         */
        fun customView(@LayoutRes layoutResource: Int, listener: OnViewInflateListener?) = apply {
            customViewRes = layoutResource
            viewInflateListener = listener
        }

        /** The focus circle is drawn still; no other animation is played. */
        fun disableFocusAnimation() = this

        fun closeOnTouch(close: Boolean) = apply { closeOnTouch = close }

        /**
         * Throws NullPointerException when the Builder was given a null activity. Each call makes
         * a new view.
         */
        fun build() = FancyShowCaseView(
            activity!!, focusView, customViewRes, viewInflateListener,
            enableTouchOnFocusedView, closeOnTouch
        )
    }
}
