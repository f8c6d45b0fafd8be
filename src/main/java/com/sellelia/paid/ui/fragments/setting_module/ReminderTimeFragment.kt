/*
 * Lets the user turn daily reminders on or off and choose a reminder time, sending each change as
 * an UpdatePreferenceRequest through the activity-scoped SettingViewModel. The switch and the time
 * row start requests, and setObserver writes the user profile and each preference-update response
 * back into the switch and the time labels. The fields dailyReminderCheck and reminderTime keep
 * the last known state between responses and decide whether the time picker opens on its own.
 */
package com.sellelia.paid.ui.fragments.setting_module

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.sellelia.paid.R
import com.sellelia.paid.databinding.FragmentReminderTimeBinding
import com.sellelia.paid.model.request.UpdatePreferenceRequest
import com.sellelia.paid.model.response.UpdatePreferenceResponse
import com.sellelia.paid.model.response.UserProfileResponse
import com.sellelia.paid.ui.activities.setting.SettingViewModel
import com.sellelia.paid.ui.fragments.setting_module.profile.ProfileViewModel
import com.sellelia.paid.utils.CustomTimePickerDialog
import com.sellelia.paid.utils.DexterPermissions
import com.sellelia.paid.utils.EventObserver
import com.sellelia.paid.utils.ktx.loaderManager
import com.sellelia.paid.utils.ktx.visibilityVisible
import dagger.hilt.android.AndroidEntryPoint
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

@AndroidEntryPoint
class ReminderTimeFragment : Hilt_ReminderTimeFragment() {
    lateinit var viewBinding: FragmentReminderTimeBinding
    /**
     * Shared with the host activity, which also receives the toolbar title set in onCreateView.
     */
    private val viewModel: SettingViewModel by activityViewModels()
    /**
     * Last is_notifications_enable value from an update response. It stays null until a response
     * carries that flag, because the profile observer never sets it.
     */
    var dailyReminderCheck: Boolean? = null
    /**
     * Last known reminder time as "HH:mm", taken from the profile or from an update response.
     */
    var reminderTime: String? = null
    private val profileViewModel: ProfileViewModel by viewModels()
    private val TIME_PICKER_INTERVAL = 30

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        viewBinding = com.sellelia.paid.databinding.FragmentReminderTimeBinding.inflate(layoutInflater)

        // The row opens the picker only while the switch is on.
        viewBinding.rlReminderTime.setOnClickListener {
            if (viewBinding.swDailyReminderPref.isChecked)
                showCustomTimePicker()
        }
        // This fires both for user taps and when setObserver sets isChecked from the profile, if
        // the value actually changes, so loading the profile can send an update too.
        viewBinding.swDailyReminderPref.setOnCheckedChangeListener { buttonView, isChecked ->
            // Posting notifications needs a runtime permission from Android 13 on
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                DexterPermissions.askPermission(
                    requireActivity(),
                    permissionsNotification,
                    object : DexterPermissions.PermissionCallback {
                        override fun granted() {
                            viewModel.updatePreference(UpdatePreferenceRequest(is_notifications_enable = isChecked))
                        }

                        // A refused permission stores notifications as off, whatever the switch
                        // shows.
                        override fun denied() {
                            viewModel.updatePreference(UpdatePreferenceRequest(is_notifications_enable = false))
                        }

                        // On error no request is sent.
                        override fun error(error: String) {

                        }
                    }
                )
            } else viewModel.updatePreference(UpdatePreferenceRequest(is_notifications_enable = isChecked))
        }
        var toolbarTitle = getString(R.string.reminder_time)
        viewModel.setToolbarState(toolbarTitle)
        setObserver()

        return viewBinding.root
    }

    private fun splitTime(time:String?=null)
    {
        try {


        // For example, "14:30" parses and formats as "2:30 PM". The text before the space goes to
        // tvReminderTimeValue and "PM" goes to the subtext.
        val _24HourFormat = SimpleDateFormat("HH:mm")
        val _12HourFormat = SimpleDateFormat("h:mm a")

        val _24HourDate: Date = _24HourFormat.parse(time!!)


        val res = _12HourFormat.format(_24HourDate).split(" ")

        viewBinding.tvReminderTimeValue.setText(res[0])
        viewBinding.tvTimeSubtext.setText(res[1].uppercase())
        viewBinding.tvTimeSubtext.visibilityVisible()

        }catch (e:Exception)
        {
            // A null or unparsable time, or output without a space, ends up here. The labels then
            // stay unchanged.
            e.printStackTrace()
        }

    }

    private fun showCustomTimePicker() {
        val currentTime = Calendar.getInstance()
        val currentHour = currentTime.get(Calendar.HOUR_OF_DAY)
        val currentMinute = currentTime.get(Calendar.MINUTE)

        // The picker opens at the current hour and minute.
        val timePickerDialog = CustomTimePickerDialog(
            requireActivity(),
            { _, hourOfDay, minute ->
                val selectedHour = String.format("$hourOfDay:$minute")
                // The callback builds an unpadded string such as "9:5", and this format still
                // parses it. Formatting it again gives "09:05", which is what gets sent.
                val _24HourFormat = SimpleDateFormat("HH:mm")
                var _24HourDate: Date? = null
                try {
                     _24HourDate = _24HourFormat.parse(selectedHour)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                val _12HourFormat = SimpleDateFormat("hh:mm")
                val _24Hour = SimpleDateFormat("HH:mm")
                val amPmFormat = SimpleDateFormat("aa")

                val _12amPm = amPmFormat.format(_24HourDate!!)
                val _12Hour = _12HourFormat.format(_24HourDate!!)
                val _24Hour2Decimal = _24Hour.format(_24HourDate)


                // The labels are not updated here. They change once updatePrefLive delivers the
                // response carrying reminder_time.
                viewModel.updatePreference(UpdatePreferenceRequest(reminder_time = _24Hour2Decimal))

            },
            currentHour,
            currentMinute,
            false
        )
        timePickerDialog.setTitle(getString(R.string.choose_reminder_time))
        timePickerDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)

        timePickerDialog.show()
    }

    fun setObserver()
    {
        // On success this hides the loader, shows the notifications card and fills the switch and
        // time from the profile details.
        profileViewModel.getUserProfileLive.observe(viewLifecycleOwner) {
            if (it.isLoading==true)
                loaderManager(requireActivity(),true)

            if (it.success == true) {
                loaderManager(requireActivity(),false)
                viewBinding.cvNotificationsPref.visibilityVisible()
                (it.response as UserProfileResponse).data.details.apply {
                    viewBinding.apply {
                        swDailyReminderPref.isChecked = is_notifications_enable

                        if(reminder_time!=null)
                            reminderTime = reminder_time

                        // If no time is known, splitTime fails quietly and the labels stay blank.
                        splitTime(reminderTime)

                    }
                }
            }
        }

        viewModel.updatePrefLive.observe(viewLifecycleOwner, EventObserver {
            // The same call shows or hides the loader, depending on isLoading.
            loaderManager(requireActivity(), it.isLoading!!)
            if (it.success == true) {
                (it.response as UpdatePreferenceResponse).apply {
                    // True only before any flag or time is known. The first successful response
                    // then opens the picker, for example when reminders are first switched on with
                    // no stored time.
                    val pickerShown = dailyReminderCheck==null&&reminderTime==null&&(it.response as UpdatePreferenceResponse).data.details.reminder_time==null
                    if(pickerShown)
                        showCustomTimePicker()

                    if ((it.response as UpdatePreferenceResponse).data.details.is_notifications_enable != null) {
                        dailyReminderCheck =
                            (it.response as UpdatePreferenceResponse).data.details.is_notifications_enable

                        // On later responses dailyReminderCheck is set, so pickerShown is false.
                        // This branch then opens the picker while no time exists yet, and checking
                        // !pickerShown stops a second picker for the same response.
                        if (dailyReminderCheck != false) {
                            if (reminderTime == null && !pickerShown && (it.response as UpdatePreferenceResponse).data.details.reminder_time == null)
                                showCustomTimePicker()

                            else {
                                splitTime(reminderTime)
                            }
                        }
                    }

                    // This runs last, so a time in the response replaces the stored one and
                    // refreshes the labels.
                    if ((it.response as UpdatePreferenceResponse).data.details.reminder_time != null) {
                        reminderTime =
                            (it.response as UpdatePreferenceResponse).data.details.reminder_time
                        splitTime(reminderTime)
                    }
                }
            }
        })
    }

    /**
     * Passed to DexterPermissions only on Android 13 and later.
     */
    private val permissionsNotification =
        arrayListOf(android.Manifest.permission.POST_NOTIFICATIONS)

}
