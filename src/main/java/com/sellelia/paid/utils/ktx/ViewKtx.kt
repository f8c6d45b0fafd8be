package com.sellelia.paid.utils.ktx

import android.content.Context
import android.util.Patterns
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.sellelia.paid.utils.SuperConstants

fun View.visibilityVisible() {
    visibility = View.VISIBLE
}

fun View.visibilityGone() {
    visibility = View.GONE
}

@JvmName("visibilityVisibleOf")
fun visibilityVisible(view: View) = view.visibilityVisible()

@JvmName("visibilityGoneOf")
fun visibilityGone(view: View) = view.visibilityGone()

fun View.visibilityInVisible() {
    visibility = View.INVISIBLE
}

fun TextView.textAndToString(): String = text.toString()

fun View.setBackgroundResourceImage(@DrawableRes resource: Int) {
    setBackgroundResource(resource)
}

/**
 * Sets the margins in dp; a side not given gets 0. params (a SuperConstants.Params value) names
 * the view's parent kind, whose LayoutParams are built from the current ones, so width and height
 * are kept.
 */
fun View.setMargin(left: Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0, params: String) {
    val current = layoutParams ?: ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
    )
    val newParams: ViewGroup.MarginLayoutParams = when (params) {
        SuperConstants.Params.LINEAR.value -> LinearLayout.LayoutParams(current)
        SuperConstants.Params.RELATIVE.value -> RelativeLayout.LayoutParams(current)
        SuperConstants.Params.FRAME.value -> FrameLayout.LayoutParams(current)
        else -> RecyclerView.LayoutParams(current)
    }
    newParams.setMargins(left.px, top.px, right.px, bottom.px)
    layoutParams = newParams
}

fun TextView.validateEmail(): Boolean = Patterns.EMAIL_ADDRESS.matcher(textAndToString().trim()).matches()

/**
 * The password security requirements the app names in its strings: at least 8 characters, at
 * least one letter, one lower case letter, one number and one special character.
 */
fun TextView.isValidPassword(): Boolean =
    Regex("^(?=.*[A-Za-z])(?=.*[a-z])(?=.*\\d)(?=.*[^A-Za-z\\d]).{8,}$").matches(textAndToString())

fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(windowToken, 0)
}

fun Context.hideKeyboard(view: View) {
    view.hideKeyboard()
}

fun View.openKeypad() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}
