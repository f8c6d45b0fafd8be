/*
 * Shows the splash screen and, on every resume, asks the view model for the store's current app
 * version, then compares it with the version string built into this screen. When the store version
 * is newer and the response marks the update as forced, a full-screen dialog that cannot be
 * cancelled sends the user to the store. Otherwise the screen waits for the first
 * available-connection signal and pauses one second. It then opens the dashboard with any
 * notification extras if a non-empty access token is saved, or the date-of-birth account screen if
 * not, clearing the task either way.
 */
package com.sellelia.paid.ui.activities

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.activity.viewModels
import com.sellelia.paid.R
import com.sellelia.paid.databinding.ActivityMainBinding
import com.sellelia.paid.databinding.DialogMessageBinding
import com.sellelia.paid.model.response.AppVersionResponse
import com.sellelia.paid.ui.activities.dashboard.DashboardActivity
import com.sellelia.paid.ui.activities.dashboard.DashboardViewModel
import com.sellelia.paid.utils.EventObserver
import com.sellelia.paid.utils.SuperConstants
import com.sellelia.paid.utils.ktx.getConnectionLiveData
import com.sellelia.paid.utils.ktx.getGetSharedPreference
import com.sellelia.paid.utils.ktx.startActivityWithTransition
import com.sellelia.paid.utils.ktx.translucentScreen
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {


    /**
     * Filled from the launching intent's extras just before navigating to the dashboard, and
     * forwarded in its bundle under the keys notificationType, challengeId and invitationId.
     */
    var notificationType: String = ""
    var challengeId: String = ""
    var invitationId: String = ""

    /**
     * Supplies forceUpdate() to start the version check and forceUpdateLive to deliver its result;
     * setObserver subscribes once in onCreate and onResume triggers each request.
     */
    private val viewModel by viewModels<DashboardViewModel>()
    lateinit var viewBinding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityMainBinding.inflate(layoutInflater)
        translucentScreen()
        setContentView(viewBinding.root)
        viewBinding.tvSplashLogo.text = getString(R.string.you_are_the_hero_of_your_nown_story)
        setObserver()
    }

    override fun onResume() {
        super.onResume()
        try {
            // A deep-link URI, if present, is logged and split on '/' to take its last segment;
            // any exception here is swallowed so the version check below still runs.
            val data: Uri? = intent.data
            Log.e("API -RESUME", "${data}")
            if (data != null) {
                val str = "${data}".split("/").toTypedArray()
                val valueIs = str[str.size - 1]
            }
        } catch (exp: Exception) {
        }
        // Runs on every resume, so returning to the splash repeats the check; the result arrives
        // through the observer set up in setObserver.
        viewModel.forceUpdate()

    }

    private fun showUpdateDialog() {
        val dialog = Dialog(this)
        val dialogView = DialogMessageBinding.inflate(LayoutInflater.from(this))
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(dialogView.root)
        // Not cancellable, so back presses and outside taps leave the dialog open; the update
        // button is its only control.
        dialog.setCancelable(false)
        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val wlp = WindowManager.LayoutParams()
        // Copies the dialog's current attributes, then overrides width and height with the full
        // display size in pixels, making the dialog cover the screen.
        wlp.copyFrom(dialog.window!!.attributes)
        val display = windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        wlp.width = size.x
        wlp.height = size.y
        dialog.window!!.attributes = wlp
        dialogView.tvUpdate.setOnClickListener(View.OnClickListener {
            val appPackageName = packageName // getPackageName() from Context or Activity object
            try {
                // Tries the store app's market URI first; if no activity handles it,
                // ActivityNotFoundException falls through to the web store page for the same
                // package name.
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=$appPackageName")
                    )
                )
            } catch (anfe: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                    )
                )
            }

            dialog.dismiss()
        })
        dialog.show()
    }

    /**
     * Compares dot-separated numeric versions segment by segment and returns 1, -1 or 0. Segments
     * are read as decimal numbers and a string that runs out counts 0 for its remaining segments.
     * Example: "2.10" against "2.3.4" ties on 2, then 10 beats 3, giving 1; "2.3" against "2.3.0"
     * gives 0.
     */
    private fun versionCompare(str1: String, str2: String): Int {
        // separate positions in each version string
        var i = 0
        var m = 0
        while (i < str1.length || m < str2.length) {
            var j = 0
            // Accumulates this segment's digits into j until the next dot or the end of str1; once
            // str1 is exhausted, j stays 0.
            while (i < str1.length && str1[i] != '.') {
                j = j * 10 + (str1[i] - '0')
                i++
            }
            var k = 0
            while (m < str2.length && str2[m] != '.') {
                k = k * 10 + (str2[m] - '0')
                m++
            }
            if (j > k) return 1
            if (k > j) return -1
            // Steps both indices past the dot; at the end of a string this moves the index beyond
            // its length, which the loop conditions treat as exhausted.
            ++i
            ++m
        }
        return 0
    }

    /**
     * Gate for the connectivity observer, so only the first available-connection signal schedules
     * navigation.
     */
    var callOnce = true
    fun setObserver() {
        viewModel.forceUpdateLive.observe(this, EventObserver {
            when {
                // A failed check carries on as if no update were needed.
                it.success != null -> {
                    (it.response as? AppVersionResponse).let {
                        var needsUpdate = false
                        var forceUpdate = false
                        try {
                            // The response is safe-cast, so if it is not an AppVersionResponse,
                            // it!! throws here, both flags stay false, and the flow continues to
                            // navigation.
                            forceUpdate = it!!.data.is_force_update
                            val storeVersion = it.data.version
                            // Fixed version string of this build that the store version is
                            // compared with.
                            val localVersion = "2.3.4"
                            // A newer store version sets needsUpdate and keeps the server's force
                            // flag; equal versions clear forceUpdate; an older one leaves
                            // needsUpdate false. Example: store "2.4.0" with force true against
                            // "2.3.4" shows the dialog, while store "2.3.4" never does.
                            if (versionCompare(storeVersion, localVersion) >= 0) {
                                if (versionCompare(storeVersion, localVersion) > 0) {
                                    needsUpdate = true
                                } else {
                                    forceUpdate = false
                                }
                            }
                        } catch (exp: Exception) {

                        }

                        // The dialog appears only when both flags are true; an optional newer
                        // version, or a check that threw, goes on to normal navigation.
                        if (needsUpdate && forceUpdate) {
                            showUpdateDialog()
                        } else {

                            // Connectivity may emit repeatedly, and without the callOnce check
                            // each available signal would post another delayed launch.
                            this.getConnectionLiveData().observe(this) { isAvailable ->
                                if (callOnce) {
                                    if (isAvailable == true) {
                                        // Cleared before posting, so later connectivity
                                        // emissions do not schedule another navigation.
                                        callOnce = false
                                        // Wait one second before leaving the splash screen
                                        Handler(Looper.getMainLooper()).postDelayed({
                                            try {
                                                // True for a non-empty saved token, false for an
                                                // empty one, and null if getString returns null;
                                                // only true leads to the dashboard.
                                                val profileResponse = getGetSharedPreference()
                                                    .getString(SuperConstants.PrefConstants.ACCESS_TOKEN.value, "")
                                                    ?.let { it.length > 0 }
                                                when (profileResponse) {
                                                    true -> {
                                                        val bundleData = Bundle()
                                                        try {
                                                            if (intent.extras != null) {
                                                                // All three extras must be present: a missing key
                                                                // makes !! throw before any putString, the exception
                                                                // is printed, and the dashboard opens with an empty
                                                                // bundle. Any intent carrying extras enters this
                                                                // branch.
                                                                notificationType = intent.extras!!.getString(
                                                                        "notificationType")!!
                                                                challengeId = intent.extras!!.getString(
                                                                        "id")!!
                                                                invitationId = intent.extras!!.getString(
                                                                        "invitation_id")!!
                                                                bundleData.putString(
                                                                    "notificationType",
                                                                    notificationType
                                                                )
                                                                bundleData.putString("challengeId", challengeId)
                                                                bundleData.putString(
                                                                    "invitationId",
                                                                    invitationId
                                                                )
                                                            }
                                                        } catch (exp: java.lang.Exception) {
                                                            exp.printStackTrace()
                                                        }
                                                        // Both destinations start with NEW_TASK and
                                                        // CLEAR_TASK, so back navigation cannot return to
                                                        // the splash.
                                                        startActivityWithTransition(
                                                            DashboardActivity::class.java,
                                                            bundleData,
                                                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                                        )
                                                    }

                                                    else -> startActivityWithTransition(
                                                        CreateAccountDOBActivity::class.java,
                                                        null,
                                                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                                    )
                                                }
                                            } catch (ed: Exception) {
                                                // Any exception while reading preferences or
                                                // launching falls back to the account creation
                                                // screen.
                                                startActivityWithTransition(
                                                    CreateAccountDOBActivity::class.java,
                                                    null,
                                                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                                )
                                            }
                                            // Closes the splash after whichever screen was
                                            // launched.
                                            finish()
                                            // Stays cleared after leaving, so later connectivity
                                            // emissions do not navigate again.
                                            callOnce = false
                                        }, 1000)
                                    }
                                }
                            }
                        }
                    }
                }


            }
        })
    }

}
