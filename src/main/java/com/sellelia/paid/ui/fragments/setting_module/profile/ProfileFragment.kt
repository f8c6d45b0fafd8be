/*
 * Shows and edits the user's profile inside the settings activity, using two view models scoped to
 * that activity. onCreateView inflates the binding, wires the delete-account and cancel buttons,
 * sets the toolbar title and then calls setObserver. The binding must be assigned before
 * setObserver runs, because it is handed to the profile view model. Load and update results toggle
 * the activity loader and fill the fields. Account deletion goes through a full-screen
 * confirmation dialog that calls the settings view model.
 */
package com.sellelia.paid.ui.fragments.setting_module.profile

import android.app.Dialog
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.activityViewModels
import com.sellelia.paid.R
import com.sellelia.paid.databinding.DialogDeleteUserBinding
import com.sellelia.paid.databinding.FragmentProfileBinding
import com.sellelia.paid.model.response.UpdateProfileResponse
import com.sellelia.paid.model.response.UserProfileResponse
import com.sellelia.paid.network.BaseCallbackState
import com.sellelia.paid.ui.activities.setting.SettingViewModel
import com.sellelia.paid.utils.Event
import com.sellelia.paid.utils.SuperConstants
import com.sellelia.paid.utils.ktx.getSharedPreference
import com.sellelia.paid.utils.ktx.loaderManager
import com.sellelia.paid.utils.ktx.visibilityGone
import com.sellelia.paid.utils.ktx.visibilityVisible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ProfileFragment : Hilt_ProfileFragment() {

    lateinit var viewBiding: FragmentProfileBinding
    private val profileViewModel: ProfileViewModel by activityViewModels()
    private val viewModel : SettingViewModel by activityViewModels()
    var flag = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = FragmentProfileBinding.inflate(layoutInflater).also { viewBiding = it }

        viewBiding.tvDeleteAccountProfile.setOnClickListener {
            deleteUserAccountDialog()
        }
        viewBiding.btCancelProfile.setOnClickListener {
            // Cancel is not handled here; it is posted as a one-shot Event tagged with the button
            // id, and whoever observes clickSettingUiMutable decides what happens.
            viewModel.clickSettingUiMutable.value =  Event(BaseCallbackState(side=R.id.bt_cancel_profile))
        }

        viewModel.setToolbarState(getString(R.string.profile))
        setObserver()

        return view.root
    }

    private fun deleteUserAccountDialog() {
        val activity = requireActivity()
        val mDialog = Dialog(activity)
        // This local binding shadows the fragment's field, so inside this method viewBiding means
        // the dialog layout.
        val viewBiding = DialogDeleteUserBinding.inflate(LayoutInflater.from(activity))

        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        mDialog.setContentView(viewBiding.root)
        mDialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        val lp = WindowManager.LayoutParams()
        lp.copyFrom(mDialog.window!!.attributes)
        // Size the dialog to the full display
        val point = Point()
        // The display size in pixels becomes the dialog size; for example, a 1080 by 2340 display
        // gives a dialog 1080 wide and 2340 high.
        activity.windowManager.defaultDisplay.getSize(point)
        lp.width = point.x
        lp.height = point.y
        mDialog.window!!.attributes = lp

        viewBiding.iconClose.setOnClickListener {
            mDialog.dismiss()
        }
        viewBiding.btKeepAccount.also {
            it.tvActionText.text = activity.getString(R.string.keep_account)
            it.btActionButton.setOnClickListener {
                mDialog.dismiss()

            }
        }
        // deleteUser is fired and the dialog closes at once; this fragment does not observe the
        // deletion's outcome.
        viewBiding.tvDeleteAccount.setOnClickListener {

            viewModel.deleteUser()
        mDialog.dismiss()
        }
        mDialog.show()
    }

    private fun setObserver() {
        profileViewModel.manageProfileUI(viewBiding, requireActivity())
        profileViewModel.getUserProfileLive.observe(viewLifecycleOwner) {
            // While loading, the scroll view is hidden behind the loader; once loading ends it is
            // shown again, whether or not the request succeeded.
            if (it.isLoading!!) {
                requireActivity().loaderManager(true)
                viewBiding.svProfile.visibilityGone()
            } else {
                requireActivity().loaderManager(false)
                viewBiding.svProfile.visibilityVisible()
            }
            if (it.success == true) {
                // On success the response is cast to UserProfileResponse and its details are
                // written into the form by the view model.
                profileViewModel.setUserData(viewBiding, (it.response as UserProfileResponse).data.details)
            }
        }
        profileViewModel.updateProfileLive.observe(viewLifecycleOwner) {
            requireActivity().loaderManager(it.isLoading!!)
            if (it.success == true) {
                // Any exception from the cast or the preference write is caught and dropped; steps
                // already done, such as refreshing the form, stay done.
                try {
                    val response = it.response as UpdateProfileResponse
                    profileViewModel.setUserData(viewBiding, response.data.details)
                    val editor = requireActivity().getSharedPreference.edit()
                    // The edited first name is saved under the FIRST_NAME login key, so the stored
                    // login data matches the updated profile.
                    editor.putString(SuperConstants.LoginData.FIRST_NAME.value, response.data.details.first_name as String)
                    editor.apply()
                } catch (ex:Exception){ }
            }
        }
    }

}
