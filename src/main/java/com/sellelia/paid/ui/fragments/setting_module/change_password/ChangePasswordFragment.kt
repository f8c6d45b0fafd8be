/*
 * Shows the change-password screen inside the settings activity. It inflates the binding, sets the
 * activity toolbar title, and hands the binding to an activity-scoped view model that drives the
 * form. Two LiveData observers react to what that view model emits. UI-state messages become a
 * security dialog or a toast. API states drive the loader and toasts, and on success go back after
 * a delay.
 */
package com.sellelia.paid.ui.fragments.setting_module.change_password

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.sellelia.paid.R
import com.sellelia.paid.databinding.FragmentChangePasswordBinding
import com.sellelia.paid.model.response.CommonSuccessResponse
import com.sellelia.paid.ui.activities.setting.SettingViewModel
import com.sellelia.paid.utils.SuperConstants
import com.sellelia.paid.utils.ktx.loaderManager
import com.sellelia.paid.utils.ktx.showCustomToast
import com.sellelia.paid.utils.ktx.showPasswordSecurityDialog

class ChangePasswordFragment : Fragment() {

    private val viewModel: SettingViewModel by activityViewModels()
    /**
     * Both view models are activity-scoped, so their LiveData outlive this fragment and still hold
     * the last value when the screen is opened again.
     */
    private val changePasswordViewModel: ChangePasswordViewModel by activityViewModels()

    lateinit var viewBiding: FragmentChangePasswordBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBiding = FragmentChangePasswordBinding.inflate(layoutInflater)

        val tTitle = getString(R.string.change_password)
        // The shared SettingViewModel carries this screen's title to the activity toolbar.
        viewModel.setToolbarState(tTitle)

        setObserver()

        return viewBiding.root
    }

    private fun setObserver() {
        val activity = requireActivity()
        // Values already held by the activity-scoped LiveData belong to an earlier visit of this screen.
        val earlierUIState = changePasswordViewModel.changePasswordUILive.value
        val earlierApiState = changePasswordViewModel.changePasswordLive.value
        //manage ui for change password screen
        changePasswordViewModel.manageChangePasswordUI(viewBiding)

        //set observer of change password ui state
        changePasswordViewModel.changePasswordUILive.observe(viewLifecycleOwner) { state ->
            if (state === earlierUIState) return@observe
            state.message?.let {
                // A message equal to the SHOW_PASSWORD_DIALOG constant works as a signal rather
                // than text, so it opens the security dialog instead of a toast.
                if (it == SuperConstants.PrefConstants.SHOW_PASSWORD_DIALOG.value) {
                    activity.showPasswordSecurityDialog()
                } else {
                    activity.showCustomToast(it)
                }

            }
        }

        //set observer of change password api
        changePasswordViewModel.changePasswordLive.observe(viewLifecycleOwner) { state ->
            if (state === earlierApiState) return@observe
            requireActivity().loaderManager(state.isLoading!!)
            state.message?.let { activity.showCustomToast(it) }
            if (state.success == true) {
                val response = state.response as CommonSuccessResponse
                activity.showCustomToast(response.data.message)

                // Back navigation runs 500 ms after the success toast. The isAdded check skips it
                // if the fragment was detached in the meantime, since requireActivity would then
                // throw.
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        if (isAdded) requireActivity().onBackPressed()
                    },
                    500
                )
            }
        }

    }

}
