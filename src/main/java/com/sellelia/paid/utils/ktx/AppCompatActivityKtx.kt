/*
 * Adds Activity and Context extension functions that launch activities with a custom transition,
 * show toasts and dialogs, change window flags, and create ConnectionLiveData instances. Each
 * @JvmName top-level twin forwards to its extension so Java can call it as a static function. The
 * full-screen dialogs share the same order of steps: inflate a binding, request no title, set the
 * content, make the background transparent, size the window to the display, wire the dismiss
 * button, then show. The only shared state is lastConnectionLiveData, which each connection call
 * overwrites.
 */
package com.sellelia.paid.utils.ktx

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.sellelia.paid.R
import com.sellelia.paid.databinding.DialogErrorBinding
import com.sellelia.paid.databinding.DialogInAppMessageBinding
import com.sellelia.paid.databinding.DialogToastBinding
import com.sellelia.paid.databinding.LayoutPasswordRulesBinding
import com.sellelia.paid.databinding.SuccessMessageDialogBinding
import com.sellelia.paid.utils.ConnectionLiveData

/**
 * Reading this before the first getConnectionLiveData call throws
 * UninitializedPropertyAccessException, because lateinit has no default value.
 */
private lateinit var lastConnectionLiveData: ConnectionLiveData

/**
 * Starts cls from this activity, with optional extras and intent flags, and replaces the default
 * transition with slide_up for the incoming screen and fade_out for this one.
 */
fun Activity.startActivityWithTransition(
    cls: Class<*>,
    bundle: Bundle? = null,
    flag: Int? = null,
) {
    Intent(
        this, cls
    ).apply {
        // Assigning flags replaces every flag on the intent instead of adding one, and null leaves
        // the intent's flags as they are.
        flag?.let { this.flags = it }
        bundle?.let { this.putExtras(it) }
        startActivity(this)
        // This is called right after startActivity, so it applies to this launch.
        overridePendingTransition(R.anim.slide_up, R.anim.fade_out)
    }
}

@JvmName("startActivityWithTransitionOf")
fun startActivityWithTransition(activity: Activity, cls: Class<*>, bundle: Bundle? = null, flag: Int? = null) =
    activity.startActivityWithTransition(cls, bundle, flag)

fun Activity.showCustomToast(message: String) {
    // Builds a Toast tied to this activity, hands it to the Toast extension showCustomToast with
    // the message and the activity, and then shows it.
    Toast(this).apply { showCustomToast(message, this@showCustomToast) }.show()
}

@JvmName("showCustomToastOf")
fun showCustomToast(context: Activity, message: String) =
    Toast(context).apply { showCustomToast(message, context) }.show()

/**
 * Shows a plain Dialog that puts the message in tvDeleteDesc and closes when btImSure is tapped.
 */
fun Activity.messageDialog(message: String) {
    Dialog(this).apply {
        val binding = DialogToastBinding.inflate(this@messageDialog.layoutInflater)
        binding.apply {
            tvDeleteDesc.text = message
            btImSure.setOnClickListener { dismiss() }

            // A transparent window background leaves only the inflated layout visible, with no
            // default dialog frame.
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            setContentView(binding.root)
            show()
        }
    }
}

/**
 * Shows the message in tvErrorText in a dialog that fills the display, and tvOkError only
 * dismisses it.
 */
fun Activity.showErrorDialog(message: String) {
    Dialog(this).apply {
        val binding = DialogErrorBinding.inflate(LayoutInflater.from(this@showErrorDialog))
        // requestWindowFeature must come before setContentView, or Android throws because content
        // has already been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        val window = this.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The code copies the current attributes first so that only width and height change, then
        // sets them to the display size in pixels. For example, a 1080x2340 display gives a window
        // of 1080x2340.
        val wlp = WindowManager.LayoutParams()
        wlp.copyFrom(window?.attributes)
        val display = this@showErrorDialog.windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        wlp.width = size.x
        wlp.height = size.y
        window?.setAttributes(wlp)
        binding.tvOkError.setOnClickListener {
            this.dismiss()
        }
        binding.tvErrorText.text = message
        this.show()
    }
}


@JvmName("messageDialogOf")
fun messageDialog(activity: Activity, message: String) = activity.messageDialog(message)

@JvmName("showErrorDialogOf")
fun showErrorDialog(activity: Activity, message: String) = activity.showErrorDialog(message)

/**
 * Follows the same steps as showErrorDialog, but tapping tvOkError also finishes the hosting
 * activity after the dialog is dismissed.
 */
fun AppCompatActivity.showErrorDialogWithFinishFunction(message: String) {

    Dialog(this).apply {
        val binding = DialogErrorBinding.inflate(LayoutInflater.from(this@showErrorDialogWithFinishFunction))
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        val window = this.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val wlp = WindowManager.LayoutParams()
        wlp.copyFrom(window?.attributes)
        val display = this@showErrorDialogWithFinishFunction.windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        wlp.width = size.x
        wlp.height = size.y
        window?.setAttributes(wlp)
        binding.tvOkError.setOnClickListener {
            this.dismiss()
            this@showErrorDialogWithFinishFunction.finish()
        }
        binding.tvErrorText.text = message
        this.show()
    }
}


@JvmName("showErrorDialogWithFinishFunctionOf")
fun showErrorDialogWithFinishFunction(activity: AppCompatActivity, message: String) =
    activity.showErrorDialogWithFinishFunction(message)

/**
 * showTitle shows or hides tvTitleTextDialog. finishAvailable decides whether tapping tvOkError
 * also finishes the activity, so (true, false) shows the title and leaves the activity open.
 */
fun AppCompatActivity.showSuccessDialogWithFinishFunction(message: String, showTitle: Boolean, finishAvailable: Boolean) {
    Dialog(this).apply {
        val binding = SuccessMessageDialogBinding.inflate(LayoutInflater.from(this@showSuccessDialogWithFinishFunction))
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        val window = this.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val wlp = WindowManager.LayoutParams()
        wlp.copyFrom(window?.attributes)
        val display = this@showSuccessDialogWithFinishFunction.windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        wlp.width = size.x
        wlp.height = size.y
        window?.setAttributes(wlp)
        if (showTitle) {
            binding.tvTitleTextDialog.visibilityVisible()
        } else {
            binding.tvTitleTextDialog.visibilityGone()
        }
        binding.tvOkError.setOnClickListener {
            this.dismiss()
            if (finishAvailable) this@showSuccessDialogWithFinishFunction.finish()
        }
        binding.tvErrorText.text = message
        this.show()
    }
}

/**
 * Shows the message in tvInAppMessage in a full-display dialog that tvOkInApp dismisses.
 */
fun Activity.showInAppMessage(message: String) {

    Dialog(this).apply {
        val binding = DialogInAppMessageBinding.inflate(LayoutInflater.from(this@showInAppMessage))
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        val window = this.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val wlp = WindowManager.LayoutParams()
        wlp.copyFrom(window?.attributes)
        val display = this@showInAppMessage.windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        wlp.width = size.x
        wlp.height = size.y
        window?.setAttributes(wlp)
        binding.tvOkInApp.setOnClickListener {
            this.dismiss()
        }
        binding.tvInAppMessage.text = message
        this.show()
    }
}


/**
 * setFlags with the same value as both flag and mask sets only FLAG_LAYOUT_NO_LIMITS and leaves
 * the window's other flags unchanged. This lets the window layout extend past the screen's normal
 * limits.
 */
fun AppCompatActivity.translucentScreen() {
    window.setFlags(
        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
    )
}

@JvmName("translucentScreenOf")
fun translucentScreen(activity: AppCompatActivity) = activity.translucentScreen()

/**
 * The dialog is not cancelable, so the back key and outside touches leave it open, and only
 * tapping tvDismissSecurity closes it.
 */
fun Activity.showPasswordSecurityDialog() {
    val builder = AlertDialog.Builder(this)
    val binding = LayoutPasswordRulesBinding.inflate(LayoutInflater.from(this))
    builder.setView(binding.root)
    builder.setCancelable(false)
    val dialog: AlertDialog = builder.create()
    // Called after create but before show, while the dialog window has no content installed yet.
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    binding.tvDismissSecurity.setOnClickListener {
        dialog.dismiss()
    }

    dialog.show()
}


/**
 * Every call builds a new ConnectionLiveData and stores it in lastConnectionLiveData. Two calls
 * give two separate instances, and the stored one is always the latest.
 */
fun Context.getConnectionLiveData(): ConnectionLiveData {
    lastConnectionLiveData = ConnectionLiveData(this)
    return lastConnectionLiveData
}

@JvmName("getConnectionLiveDataOf")
fun getConnectionLiveData(context: Context) = context.getConnectionLiveData()

/** The same as getConnectionLiveData(): a new instance on every read. */
@get:JvmName("connectionLiveDataProperty")
val Context.connectionLiveData: ConnectionLiveData
    get() = getConnectionLiveData()
