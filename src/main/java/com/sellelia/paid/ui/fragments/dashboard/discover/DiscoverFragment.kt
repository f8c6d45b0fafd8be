/*
 * Runs the discover screen: a tab strip built from a string array, whose selection switches a
 * nested NavHost between a squad and a library destination, and a profile check that can show a
 * full-screen trial-expired dialog. Tab taps, reselects and tab-switch events from the shared
 * activity ViewModel all go through updateTabSelection, which navigates and recolours every tab.
 * onCreateView has to set navController before setTab runs, because initTab selects tab 0 straight
 * away. Both dialog buttons mark the popup as shown through updateProfile and leave the current
 * activity.
 */
package com.sellelia.paid.ui.fragments.dashboard.discover

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.card.MaterialCardView
import com.google.android.material.tabs.TabLayout
import com.sellelia.paid.R
import com.sellelia.paid.databinding.DialogTrialExpiredBinding
import com.sellelia.paid.databinding.FragmentDiscoverBinding
import com.sellelia.paid.databinding.TabItemSoloPlayBinding
import com.sellelia.paid.model.request.UpdateProfileRequest
import com.sellelia.paid.model.response.UserProfileResponse
import com.sellelia.paid.ui.activities.dashboard.DashboardActivity
import com.sellelia.paid.ui.activities.dashboard.DashboardViewModel
import com.sellelia.paid.ui.activities.setting.SettingActivity
import com.sellelia.paid.utils.EventObserver
import com.sellelia.paid.utils.SuperConstants
import com.sellelia.paid.utils.ktx.getSharedPreference
import com.sellelia.paid.utils.ktx.startActivityWithTransition
import com.sellelia.paid.utils.ktx.visibilityVisible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DiscoverFragment : Hilt_DiscoverFragment() {

    lateinit var viewBinding : FragmentDiscoverBinding
    private val viewModel : DashboardViewModel by activityViewModels()
    /**
     * Stays null until the child NavHost is found; the safe calls in updateTabSelection then skip
     * navigation and only recolour the tabs.
     */
    private var navController : NavController? = null

    /**
     * Holds the tab labels, and its size sets how many tabs exist. It is null until setTab runs,
     * so the !! on its indices would throw before that.
     */
    private var TABS: Array<String>? = null
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentDiscoverBinding.inflate(layoutInflater)
        viewModel.setToolbarState(SuperConstants.HomeToolBarState.DISCOVER.value)

        // Tab switch requests from other screens arrive through the activity-scoped ViewModel and
        // take the same path as a user tap.
        viewModel.switchDiscoverTabLive.observe(viewLifecycleOwner, EventObserver { position ->
            updateTabSelection(position)
        })

        requireActivity().getSharedPreference.edit { putBoolean(SuperConstants.Dashboard.IS_ON_DISCOVER_TAB.value, true) }

        // The cast throws if the fragment with id container_discover is not a NavHostFragment.
        val navHostFragment = childFragmentManager.findFragmentById(R.id.container_discover) as NavHostFragment
        navController = navHostFragment.navController

        setTab() //Setting up tab configs
        setUpObserver()

        return viewBinding.root
    }

    /**
     * Loads the labels before initTab, because initTab and getTabView read TABS and would throw on
     * null.
     */
    private fun setTab() {
        TABS = requireActivity().resources.getStringArray(R.array.tab_discover)
        initTab()
        viewBinding.cvTabDiscover.visibilityVisible()
        viewBinding.tabDiscover.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab) {
                updateTabSelection(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            // Reselecting the current tab navigates to its destination again and repaints every
            // tab.
            override fun onTabReselected(tab: TabLayout.Tab) {
                updateTabSelection(tab.position)
            }
        })
    }

    private fun initTab() {
        val tabs = viewBinding.tabDiscover
        // Clearing the tabs first makes the tab indexes match the label array indexes, which
        // updateTabSelection relies on.
        tabs.removeAllTabs() //Remove all default tabs
        tabs.setTabRippleColor(null)
        for (i in TABS?.indices!!) {
            tabs.addTab(tabs.newTab())
            tabs.getTabAt(i)?.customView = getTabView(i)
        }
        // Tab 0 is selected only after every tab has its custom view, because updateTabSelection
        // dereferences each one with !!.
        updateTabSelection(0)
    }

    private fun getTabView(position: Int): View {
        val binding = TabItemSoloPlayBinding.inflate(layoutInflater)
        binding.tvIconName.text = TABS?.get(position)
        binding.tvIconName.setTextColor(
            ContextCompat.getColor(requireActivity(), R.color.black_2))
        // The last tab gets the unselected background here. The updateTabSelection(0) call in
        // initTab repaints all tabs afterwards anyway.
        if (position == TABS!!.size - 1){
            binding.tabIcon.setCardBackgroundColor(
                ContextCompat.getColor(requireActivity(), R.color.concrete))
        }
        return binding.root
    }

    /**
     * Navigates for positions 0 and 1 only; any other position just recolours the tabs. For
     * example, with three labels and currentTab 1, it opens the library destination, paints tab 1
     * mariner with white text, and paints tabs 0 and 2 concrete with black_2 text.
     */
    private fun updateTabSelection(currentTab: Int) {

        when (currentTab) {
            0 -> navController?.navigate(R.id.squadDiscoverFragment)
            1 -> {
                navController?.navigate(R.id.libraryDiscoverFragment)
            }
        }
        // Building Tab Data
        for (i in TABS?.indices!!) {
            val tabData = viewBinding.tabDiscover.getTabAt(i)
            val isSelected = currentTab == i
            // Every tab made in initTab has a custom view, so the !! holds for those tabs.
            val tabIcon: MaterialCardView = tabData!!.customView!!.findViewById(R.id.tab_icon)
            val tabName: TextView = tabData.customView!!.findViewById(R.id.tvIconName)
            if (isSelected) {
                tabData.customView!!.isSelected = isSelected
                tabIcon.setCardBackgroundColor(
                    ContextCompat.getColor(requireActivity(), R.color.mariner))
                tabName.setTextColor(
                    ContextCompat.getColor(requireActivity(), R.color.white))
            } else {
                tabData.customView!!.isSelected = isSelected
                tabIcon.setCardBackgroundColor(
                    ContextCompat.getColor(requireActivity(), R.color.concrete))
                tabName.setTextColor(
                    ContextCompat.getColor(requireActivity(), R.color.black_2))
            }
        }
    }

    private fun setUpObserver() {
        // The request is started before the LiveData is observed; responses with success not true
        // are ignored.
        viewModel.getUserProfile2()
        viewModel.getUserProfileLive2.observe(viewLifecycleOwner){ stateData ->
            stateData.let {responseData ->
                when {
                    responseData.success == true -> {
                        // Assumes a successful response always carries a UserProfileResponse; any
                        // other type throws a ClassCastException.
                        val userProfileResponse = responseData.response as UserProfileResponse
                        val userDetail =  userProfileResponse.data.details
                        // Shows the dialog only when the trial is completed and the popup has not
                        // been shown yet. Both dialog buttons then set
                        // is_trial_expire_popup_shown.
                        if (userDetail.is_trial_completed && !userDetail.is_trial_expire_popup_shown){
                            trialExpiredDialog()
                        }
                    }
                }
            }
        }
    }

    private fun trialExpiredDialog() {
        val dialog = Dialog(requireActivity())
        val viewBinding = DialogTrialExpiredBinding.inflate(LayoutInflater.from(requireContext()))
        // Back presses and outside taps do not close the dialog, so only its two buttons can leave
        // it.
        dialog.setCancelable(false)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(viewBinding.root)

        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Stretch the dialog over the whole display
        val layoutParams = WindowManager.LayoutParams()
        // The window attributes are copied first so that only width and height change. Both are
        // set to the full display size in pixels.
        layoutParams.copyFrom(dialog.window!!.attributes)
        val display = requireActivity().windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        layoutParams.width = size.x
        layoutParams.height = size.y
        dialog.window!!.attributes = layoutParams

        viewBinding.iconClose.setOnClickListener {
            dialog.dismiss()
            // The profile update is sent before the dashboard restarts, so the next profile check
            // sees the popup as shown.
            viewModel.updateProfile(
                UpdateProfileRequest(
                    is_trial_expire_popup_shown = true
                )
            )
            val intent = Intent(requireContext(), DashboardActivity::class.java)
            // Together these flags clear the current task and start the dashboard as its new root.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            requireActivity().finish()
        }

        viewBinding.btYes.apply {
            tvActionText.text = "Subscribe"
            btActionButton.setOnClickListener {
                dialog.dismiss()
                // The bundle tells SettingActivity to open on its manage-subscription destination.
                val bundle = bundleOf(
                    SuperConstants.SettingWeb.SETTING_START_DESTINATION.value to SuperConstants.SettingWeb.MANAGE_SUBSCRIPTION.value
                )
                requireActivity().startActivityWithTransition(
                    SettingActivity::class.java,
                    bundle,
                    null
                )
                requireActivity().finish()
                viewModel.updateProfile(
                    UpdateProfileRequest(
                        is_trial_expire_popup_shown = true
                    )
                )
            }
        }

        dialog.show()
    }

}
