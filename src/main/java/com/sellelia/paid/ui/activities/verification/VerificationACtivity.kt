/*
 * Shows an email verification screen that runs one of two flows chosen by the intent extras: a
 * passcode form that submits the typed code, or a link flow that asks the view model for the
 * verification status. Results come back through view model LiveData, and any result showing the
 * email verified opens SelectAccountTypeActivity and finishes this screen. Observers for status,
 * passcode and user results are attached once, on the first onResume. Observers for email and
 * resend results are attached at the end of onCreate. A 30 second countdown keeps the resend link
 * disabled after launch.
 */
package com.sellelia.paid.ui.activities.verification

import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.sellelia.paid.R
import com.sellelia.paid.databinding.ActivityVerificationBinding
import com.sellelia.paid.model.request.VerifyOtpRequest
import com.sellelia.paid.model.response.CommonSuccessResponse
import com.sellelia.paid.model.response.VerificationStatus
import com.sellelia.paid.ui.activities.plans.SelectAccountTypeActivity
import com.sellelia.paid.utils.EventObserver
import com.sellelia.paid.utils.ktx.loaderManager
import com.sellelia.paid.utils.ktx.showCustomToast
import com.sellelia.paid.utils.ktx.showErrorDialog
import com.sellelia.paid.utils.ktx.startActivityWithTransition
import com.sellelia.paid.utils.ktx.translucentScreen
import com.sellelia.paid.utils.ktx.visibilityGone
import com.sellelia.paid.utils.ktx.visibilityVisible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VerificationACtivity : Hilt_VerificationACtivity() {

    lateinit var viewBinding: ActivityVerificationBinding
    private val viewModel: VerificationViewModel by viewModels()
    /**
     * Holds the "mail" extra, and stays empty when the activity starts without extras.
     */
    var email = ""
    val handler = Handler(Looper.getMainLooper())
    /**
     * Kept so onDestroy can cancel the countdown before the views it updates are gone.
     */
    private var resendTimer: CountDownTimer? = null
    /**
     * Guards onResume so its observers are attached only once. Without it, each resume would add
     * another set of observers, and every result would be handled repeatedly.
     */
    private var resumeObserversSet = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityVerificationBinding.inflate(layoutInflater)
        translucentScreen()
        viewBinding.tvResendMail.setOnClickListener {
            viewModel.resendVerificationLink()
        }


        if (intent.extras != null) {
            // Whenever extras are present, a "mail" string is required there, or these !! calls
            // throw.
            email = intent.extras!!.getString("mail")!!
            viewBinding.tvPasscodeSendToText.setText("We have sent a verification passcode\nto $email")

            // checking if email verification otp flow or link verification flow
            if (!intent.extras!!.containsKey("below13")) {
                // Passcode branch, taken when the below13 key is absent. The key's value is never
                // read, so its presence alone selects the link branch.
                viewBinding.llVerificationOtp.visibilityVisible()
                viewBinding.llVerifyEmailLink.visibilityGone()
                viewBinding.btVerify.apply {
                    btActionButton.setOnClickListener {
                        // Only emptiness is checked, and the typed text is sent as it stands.
                        if (viewBinding.etPasscode.text!!.isEmpty()) {
                            showErrorDialog("Please provide passcode")
                        } else {
                            viewModel.verifyOtp(
                                VerifyOtpRequest(
                                    viewBinding.etPasscode.text.toString()
                                )
                            )
                        }
                    }
                    tvActionText.setText("Verify")
                }
            } else {
                viewBinding.llVerificationOtp.visibilityGone()
                viewBinding.llVerifyEmailLink.visibilityVisible()
                // Starts a status loop. The status observer asks again each time a successful
                // result still reports the email unverified.
                viewModel.verificationStatus()
            }

        }


        // Uses 30000 ms with 1000 ms ticks, and the first tick runs at once, disabling the link
        // right after launch. The label shows whole seconds by integer division, so 29500 ms left
        // shows (29).
        resendTimer = object : CountDownTimer(30000, 1000) {
            val tvResendMail = viewBinding.tvResendMail
            override fun onTick(millisUntilFinished: Long) {
                tvResendMail.isEnabled = false
                tvResendMail.alpha = 0.5f
                tvResendMail.text = "${getString(R.string.resend_mail)} (${millisUntilFinished/1000})"
            }

            override fun onFinish() {
                tvResendMail.isEnabled = true
                tvResendMail.alpha = 1f
                tvResendMail.text = getString(R.string.resend_mail)
            }

        }.start()


        // The views already exist because the binding inflated them earlier, so the click handlers
        // and timer above could use them before this call.
        setContentView(viewBinding.root)
        setObserver()
    }


    // Back navigation is blocked on this screen
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {

    }

    override fun onDestroy() {
        // Cancelled before super so that no later tick writes to a destroyed screen.
        resendTimer?.cancel()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        if (resumeObserversSet) return
        resumeObserversSet = true


        // Only successful results are handled. When one still reports the email unverified,
        // another status request goes out.
        viewModel.verificationStatusLive.observe(this) {
            if (it.success == true) {
                // The cast expects a VerificationStatus response and throws on any other type.
                if ((it.response as VerificationStatus).data.is_email_verified) {
                    startActivityWithTransition(SelectAccountTypeActivity::class.java, null, null)
                    finish()
                } else {
                    viewModel.verificationStatus()
                }
            }
        }


        viewModel.verifyOtpLive.observe(this) {
            // Every emitted value needs a non-null isLoading, or this !! throws.
            loaderManager(it.isLoading!!)
            if (it.success == true) {
                // Verified navigates away; otherwise control falls into the same status loop that
                // the link flow uses.
                if ((it.response as VerificationStatus).data.is_email_verified) {
                    startActivityWithTransition(SelectAccountTypeActivity::class.java, null, null)
                    finish()
                } else {
                    viewModel.verificationStatus()
                }
            }
        }

        viewModel.verifyUserLive.observe(this) {
            if(it.success == true) {
                val data = it.response as CommonSuccessResponse
                // A successful result here navigates without reading any verification flag.
                startActivityWithTransition(SelectAccountTypeActivity::class.java, null, null)
                finish()
            }
        }
    }


    fun setObserver() {
        // This observer is wrapped in EventObserver, unlike the others, and on success it shows
        // the server's message as a toast.
        viewModel.verifyEmailLive.observe(this, EventObserver{
            loaderManager(it.isLoading!!)
            if(it.success == true) {
                val cc = it.response as CommonSuccessResponse
                showCustomToast(cc.data.message)
            }
        })


        // A successful resend only shows the returned message, driving the loader from isLoading
        // as the email observer does.
        viewModel.resendVerificationLinkLive.observe(this){
            loaderManager(it.isLoading!!)
            if(it.success == true) {
                val cc = it.response as CommonSuccessResponse
                showCustomToast(cc.data.message)
            }
        }
    }
}
