/*
 * Shows the notification preference screen: it sets the activity toolbar title, inflates the
 * binding and hands it to the activity-scoped SettingViewModel, which manages the switches.
 * Preference updates show or hide a loader by their loading flag. The profile load shows the
 * loader while loading; on success it hides it, reveals the scroll view and sets both switches
 * from the profile details.
 */
package com.sellelia.paid.ui.fragments.setting_module

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.sellelia.paid.R
import com.sellelia.paid.databinding.FragmentPreferenceBinding
import com.sellelia.paid.model.response.UserProfileResponse
import com.sellelia.paid.network.BaseCallbackState
import com.sellelia.paid.ui.activities.setting.SettingViewModel
import com.sellelia.paid.ui.fragments.setting_module.profile.ProfileViewModel
import com.sellelia.paid.utils.EventObserver
import com.sellelia.paid.utils.ktx.loaderManager
import com.sellelia.paid.utils.ktx.visibilityVisible
import dagger.hilt.android.AndroidEntryPoint

/*
this class use for notification setting Preference
 */
@AndroidEntryPoint
class PreferenceFragment : Hilt_PreferenceFragment() {
    /**
     * Scoped to the activity, so toolbar state and preference updates are shared with the hosting
     * activity.
     */
    private val viewModel: SettingViewModel by activityViewModels()
    private lateinit var viewBiding: FragmentPreferenceBinding
    /**
     * Scoped to this fragment, so each fragment instance gets its own profile model.
     */
    private val profileViewModel: ProfileViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        viewModel.setToolbarState(getString(R.string.notifications))
        // Must run before setObserver, which passes this binding to managePrefUI and writes to its
        // views.
        viewBiding = FragmentPreferenceBinding.inflate(layoutInflater)
        setObserver()
        return viewBiding.root
    }

    private fun setObserver() {
        viewModel.managePrefUI(viewBiding)

        viewModel.updatePrefLive.observe(viewLifecycleOwner, EventObserver<BaseCallbackState> {
            loaderManager(requireActivity() as Context, it.isLoading!!)
        })
        profileViewModel.getUserProfileLive.observe(viewLifecycleOwner, {
            if (it.isLoading == true) {
                loaderManager(requireActivity() as Context, true)
            }
            if (it.success == true) {
                viewBiding.apply {
                    loaderManager(requireActivity() as Context, false)
                    svPref.visibilityVisible()
                    val data =
                        (it.response as UserProfileResponse).data.details
                    swReminderPref.isChecked = data.is_daily_reminder_enable
                    swNotificationPref.isChecked = data.is_notifications_enable
                }
            }
        })
    }
}
