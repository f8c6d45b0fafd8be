/*
 * Fills a custom layout with the message and installs it as this Toast's view, near the bottom
 * with long duration; show() is not called here.
 */
package com.sellelia.paid.utils.ktx

import android.app.Activity
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast

import com.sellelia.paid.R

fun Toast.showCustomToast(message: String, activity: Activity) {

    // When toast_container exists, inflate attaches to it and returns that container, so layout
    // may not be the inflated root.
    val layout = activity.layoutInflater.inflate(
        R.layout.custom_toast,
        activity.findViewById(R.id.toast_container)
    )

    val text: TextView = layout.findViewById(R.id.tv_toast_title)
    text.text = message

    this.apply {
        setGravity(Gravity.BOTTOM, 0, 250)
        duration = Toast.LENGTH_LONG
        view = layout

    }

}
