package com.sellelia.paid.utils

import android.content.Context
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

/**
 * Asks for a set of runtime permissions through Dexter and reports the outcome: granted when all
 * were granted, denied when any was refused, error when Dexter fails.
 */
object DexterPermissions {

    interface PermissionCallback {
        fun granted()
        fun denied()
        fun error(error: String)
    }

    fun askPermission(context: Context, permissions: List<String>, callback: PermissionCallback) {
        Dexter.withContext(context)
            .withPermissions(permissions)
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    if (report.areAllPermissionsGranted()) callback.granted() else callback.denied()
                }

                override fun onPermissionRationaleShouldBeShown(
                    requests: MutableList<PermissionRequest>,
                    token: PermissionToken
                ) {
                    token.continuePermissionRequest()
                }
            })
            .withErrorListener { callback.error(it.toString()) }
            .check()
    }
}
