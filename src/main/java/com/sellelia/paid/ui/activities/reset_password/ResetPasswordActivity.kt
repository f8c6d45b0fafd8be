/*
 * Runs the password-reset screen that a link opens. onCreate reads the token from the intent data
 * and inflates the binding, then hands both to the view model, which sets up the submit button.
 * Two LiveData streams come back. One carries form messages, shown as a toast or as the
 * password-rules dialog. The other carries the request's loading state, error and success; success
 * restarts the app at the login screen after a one-second delay.
 */
package com.sellelia.paid.ui.activities.reset_password

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.sellelia.paid.R
import com.sellelia.paid.databinding.ActivityResetPasswordBinding
import com.sellelia.paid.ui.activities.login.LoginActivity
import com.sellelia.paid.utils.SuperConstants
import com.sellelia.paid.utils.ktx.loaderManager
import com.sellelia.paid.utils.ktx.showCustomToast
import com.sellelia.paid.utils.ktx.showErrorDialog
import com.sellelia.paid.utils.ktx.showPasswordSecurityDialog
import com.sellelia.paid.utils.ktx.startActivityWithTransition
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ResetPasswordActivity : Hilt_ResetPasswordActivity(){
    lateinit var viewBinding:ActivityResetPasswordBinding
    private val viewModel: ResetPasswordViewModel by viewModels()
    private var uri: Uri? = null
    /**
     * Stays empty when the activity opens with no data or the link has no token parameter, and the
     * empty string is then sent as is.
     */
    var token:String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.window?.statusBarColor = this.getColor(R.color.sail)
        viewBinding = ActivityResetPasswordBinding.inflate(layoutInflater)
        uri = intent.data
        Log.e("API","${uri}")
        // The reset token arrives as a query parameter of the opening link
        uri?.let { token = it.getQueryParameters("token").firstOrNull() ?: "" }
        setContentView(viewBinding.root)
        setUpObserver()
    }

    private fun setUpObserver() {
        // Runs after the token is read, because setUpUi takes the token string at this moment and
        // later changes are not seen.
        viewModel.setUpUi(viewBinding,token)

        viewModel.resetPasswordUiLive.observe(this){
            it.message?.let {message ->
                when(message){
                    // The view model posts this constant instead of text when a password fails
                    // isValidPassword, so the rules dialog opens instead of a toast.
                    SuperConstants.PrefConstants.SHOW_PASSWORD_DIALOG.value -> {
                        this.showPasswordSecurityDialog()
                    }
                    else -> {
                        showCustomToast(message)
                    }
                }
            }
        }
        viewModel.resetPasswordLive.observe(this){
            // Every state on this stream sets isLoading, true at the start and false with the
            // result, so the loader follows the request.
            this.loaderManager(it.isLoading!!)
            it.message?.let { it1 -> showErrorDialog(it1) }
            if (it.success == true){
                val handler = Handler(Looper.getMainLooper())
                // Leaves the screen up for 1000 ms before login replaces it.
                handler.postDelayed({
                    // NEW_TASK with CLEAR_TASK drops every activity in the task, so back from
                    // login cannot return here.
                    startActivityWithTransition(LoginActivity::class.java,flag = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    finish()
                }, 1000)
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        startActivityWithTransition(LoginActivity::class.java, flag = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        finish()
    }
}
