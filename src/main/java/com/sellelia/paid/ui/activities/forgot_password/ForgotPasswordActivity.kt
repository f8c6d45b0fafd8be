/*
 * Shows the forgot-password screen and hands its view binding to the view model, which wires up
 * the send button. The activity then reacts to two LiveData streams. Validation messages become
 * toasts, and request states drive the loader and then a success or error dialog. The binding must
 * be inflated and set as content before setUpObserver runs, because setUpUi reads views from it.
 */
package com.sellelia.paid.ui.activities.forgot_password

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.sellelia.paid.R
import com.sellelia.paid.databinding.ActivityForgotPasswordBinding
import com.sellelia.paid.model.response.ForgotPasswordModel
import com.sellelia.paid.utils.ktx.loaderManager
import com.sellelia.paid.utils.ktx.showCustomToast
import com.sellelia.paid.utils.ktx.showErrorDialogWithFinishFunction
import com.sellelia.paid.utils.ktx.showSuccessDialogWithFinishFunction
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ForgotPasswordActivity : Hilt_ForgotPasswordActivity() {

    private val viewModel: ForgotPasswordViewModel by viewModels()
    lateinit var viewBinding: ActivityForgotPasswordBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.statusBarColor = getColor(R.color.sail)
        viewBinding = ActivityForgotPasswordBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        setUpObserver()
    }

    private fun setUpObserver() {
        // Installs the button click listener, which validates the email field and may start the
        // request; nothing is sent until the user taps.
        viewModel.setUpUi(viewBinding)

        // This stream carries only validation messages, so it never touches the loader or dialogs.
        viewModel.forgotPasswordUiLive.observe(this) { it ->
            it.message?.let { showCustomToast(context = this, message = it) }
        }.also {
            viewModel.forgotPasswordLive.observe(this) { it ->
                loaderManager(isShowing = it.isLoading!!, activity = this)

                if (it.success == true) {
                    // A state with success true is only posted together with the parsed
                    // ForgotPasswordModel as its response.
                    val response: ForgotPasswordModel = it.response as ForgotPasswordModel
                    showSuccessDialogWithFinishFunction(
                        message = response.data.message,
                        showTitle = true,
                        finishAvailable = true
                    )
                } else {
                    // The initial loading state has success null and no message, so it falls
                    // through here and shows no dialog.
                    it.message?.let { message ->
                        showErrorDialogWithFinishFunction(activity = this, message = message)
                    }
                }
            }
        }
    }


}
