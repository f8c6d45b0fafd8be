/*
 * Lets the user change their username, their email or both, depending on which keys the launching
 * intent's extras contain. Tapping the action button validates the visible fields. A username
 * change first goes to RegisterViewModel.checkUsername, and SettingViewModel.updateProfile runs
 * only if the observed response reports the name as available. An email-only change calls
 * updateProfile directly. Observers on both view models' live data drive the loader and toasts,
 * and on success restart into the dashboard. The username and email flags, set in onCreate, are
 * shared by the click handler and both observers.
 */
package com.sellelia.paid.ui.activities

import android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.sellelia.paid.databinding.ActivityUpdateUsernameEmailBinding
import com.sellelia.paid.model.request.CheckUserRequest
import com.sellelia.paid.model.request.UpdateProfileRequest
import com.sellelia.paid.model.response.CheckUserResponse
import com.sellelia.paid.network.BaseCallbackState
import com.sellelia.paid.ui.activities.dashboard.DashboardActivity
import com.sellelia.paid.ui.activities.register.RegisterViewModel
import com.sellelia.paid.ui.activities.setting.SettingViewModel
import com.sellelia.paid.utils.ktx.loaderManager
import com.sellelia.paid.utils.ktx.showCustomToast
import com.sellelia.paid.utils.ktx.startActivityWithTransition
import com.sellelia.paid.utils.ktx.textAndToString
import com.sellelia.paid.utils.ktx.validateEmail
import com.sellelia.paid.utils.ktx.visibilityVisible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UpdateUsernameEmailActivity : Hilt_UpdateUsernameEmailActivity(), View.OnClickListener {
    private val viewModel: SettingViewModel by viewModels()
    private val registerViewModel: RegisterViewModel by viewModels()
    /**
     * Set in onCreate when the extras contain "email"; it decides whether the email field is
     * validated and sent.
     */
    var email: Boolean = false
    lateinit var viewBinding: ActivityUpdateUsernameEmailBinding
    var username: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = ActivityUpdateUsernameEmailBinding.inflate(layoutInflater)
        view.btUpdateAccount.tvActionText.text = "Update"
        // The lambda reads viewBinding rather than the local view, which works because viewBinding
        // is assigned below before the layout is shown and can be clicked.
        view.btUpdateAccount.btActionButton.setOnClickListener {
            // The checks run in order, and the first failure shows a toast and stops. For example,
            // with username false and an empty email field while email is true, the first check is
            // skipped and the second one fires.
            if (viewBinding.etUserNameRegister.textAndToString().isEmpty() && username) {
                showCustomToast("Please provide username")
            } else if (viewBinding.etEmailRegister.textAndToString().isEmpty() && email) {
                showCustomToast("Please provide email address")
            } else if (!viewBinding.etEmailRegister.validateEmail() && email) {
                showCustomToast("Please provide valid email address")
            } else {
                // When username is set, the email is not sent here; the checkUsername observer
                // sends it together with the username once the name is confirmed available.
                if (username) {
                    registerViewModel.checkUsername(CheckUserRequest(viewBinding.etUserNameRegister.textAndToString()))
                } else if (email && !username) {
                    viewModel.updateProfile(
                        UpdateProfileRequest(
                            email = viewBinding.etEmailRegister.textAndToString()
                        )
                    )
                }
            }
        }
        val bundle = intent.extras
        // Only the presence of each key matters; its value is never read.
        if (bundle?.containsKey("username")!!) {
            view.llUsernameUpdate.visibilityVisible()
            username = true
        }
        if (bundle?.containsKey("email")!!) {
            view.llEmailUpdate.visibilityVisible()
            email = true
        }
        viewBinding = view
        setContentView(viewBinding.root)
        setObserver()
    }

    private fun setObserver() {
        viewModel.updateProfileLive.observe(this) {
            loaderManager(it.isLoading!!)
            if (it.success == true) {
                // The new-task and clear-task flags make the dashboard the only activity left in
                // the task.
                startActivityWithTransition(DashboardActivity::class.java, flag = FLAG_ACTIVITY_NEW_TASK or FLAG_ACTIVITY_CLEAR_TASK)
            }
        }
        registerViewModel.checkUsernameLive.observe(this) {
            loaderManager(it.isLoading == true)
            it.message?.let { showCustomToast(it) }
            if (it.success == true) {
                // On success, the response is treated as a CheckUserResponse.
                val response = it.response as CheckUserResponse
                if (response.data.details.available) {
                    // Sends both fields when both flags are set, and only the username otherwise.
                    if (username && email) {
                        viewModel.updateProfile(
                            UpdateProfileRequest(
                                email = viewBinding.etEmailRegister.textAndToString(),
                                username = viewBinding.etUserNameRegister.textAndToString()
                            )
                        )
                    } else if (!email && username) {
                        viewModel.updateProfile(
                            UpdateProfileRequest(
                                username = viewBinding.etUserNameRegister.textAndToString()
                            )
                        )
                    }
                } else {
                    showCustomToast(response.data.message)
                    // Hides the loader because no update request follows an unavailable username.
                    loaderManager(false)
                }
            }
        }
    }

    /**
     * No ids are handled here; the action button uses the lambda listener set in onCreate.
     */
    override fun onClick(view: View?) {
        when (view?.id) {

        }
    }
}
