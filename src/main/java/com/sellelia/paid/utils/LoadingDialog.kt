package com.sellelia.paid.utils

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import com.airbnb.lottie.LottieAnimationView
import com.sellelia.paid.R

/**
 * The app-wide loader: one dialog at a time showing the layout_loader animation
 * (R.id.lottieLoader) over a transparent window. showLoader closes a loader that is still up
 * before it shows the new one.
 */
class LoadingDialog private constructor() {

    private var dialog: Dialog? = null

    fun showLoader(context: Context) {
        dismissLoader()
        dialog = Dialog(context).apply {
            setContentView(LayoutInflater.from(context).inflate(R.layout.layout_loader, null))
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            setCancelable(false)
            findViewById<LottieAnimationView>(R.id.lottieLoader)?.playAnimation()
            show()
        }
    }

    fun dismissLoader() {
        dialog?.let { if (it.isShowing) it.dismiss() }
        dialog = null
    }

    companion object {
        private val loader = LoadingDialog()

        fun getLoader(): LoadingDialog = loader
    }
}
