/*
 * Builds the settings screen. It pairs each string in R.array.settings with the icon at the same
 * index and shows the resulting rows through SettingAdapter. A tap on position 8 builds a
 * LogoutRequest from two shared-preference values and calls viewModel.logout. A tap on any other
 * position is written to manageSettingClicksMutable, leaving navigation to whoever observes the
 * view model.
 */
package com.sellelia.paid.ui.fragments.setting_module.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sellelia.paid.R
import com.sellelia.paid.databinding.FragmentSettingBinding
import com.sellelia.paid.model.other_models.SettingsCellModel
import com.sellelia.paid.model.request.LogoutRequest
import com.sellelia.paid.ui.activities.setting.SettingViewModel
import com.sellelia.paid.utils.RecyclerItemClickListener
import com.sellelia.paid.utils.SuperConstants
import com.sellelia.paid.utils.ktx.getSharedPreference
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SettingFragment : Hilt_SettingFragment() {

    lateinit var viewBinding: FragmentSettingBinding
    /**
     * activityViewModels gives the host activity's instance, so the toolbar title and click
     * positions reach the activity and its other fragments.
     */
    private val viewModel: SettingViewModel by activityViewModels()

    var settingList = ArrayList<SettingsCellModel>()
    /**
     * The icon order must match R.array.settings. With nine icons, a tenth string would make
     * startIcons[index] throw.
     */
    var startIcons = listOf(
        R.drawable.ic_user,
        R.drawable.ic_lock,
        R.drawable.ic_preference,
        R.drawable.ic_sub,
        R.drawable.ic_terms,
        R.drawable.ic_privacy,
        R.drawable.ic_faq,
        R.drawable.ic_lifebuoy_1,
        R.drawable.ic_logout
    )
    lateinit var settingAdapter: SettingAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentSettingBinding.inflate(layoutInflater)

        viewModel.setToolbarState("Settings")

        setUpSettings()
        return viewBinding.root
    }

    private fun setUpSettings() {

        // settingList outlives the view, and onCreateView can run again for the same fragment.
        // Without clearing, the rows would be appended twice.
        settingList.clear()
        requireActivity().resources.getStringArray(R.array.settings).forEachIndexed { index, value ->
            settingList.add(
                SettingsCellModel(
                    startIcons[index],
                    value
                )
            )
        }

        // Each view creation gets a new adapter over the refilled list.
        settingAdapter = SettingAdapter(settingList)

        viewBinding.rvSetting.apply {

            layoutManager = LinearLayoutManager(this.context)
            adapter = settingAdapter
            // Taps are detected by a touch listener on the RecyclerView rather than inside the
            // adapter.
            addOnItemTouchListener(
                RecyclerItemClickListener(this.context, object :
                    RecyclerItemClickListener.OnItemClickListener {
                    override fun onItemClick(view: View, position: Int) {
                        // position 8 is the logout row
                        if (position == 8) {

                            requireActivity().apply {
                                // If a preference key is not stored, the default empty string is
                                // sent in the request instead.
                                val request = LogoutRequest(
                                    getSharedPreference.getString(
                                        SuperConstants.PrefConstants.REFRESH_TOKEN.value,
                                        ""
                                    ) as String,
                                    getSharedPreference.getString(SuperConstants.FCM.UNIQUE_ID.value, "") as String
                                )
                                viewModel.logout(request)
                            }
                        } else
                            viewModel.manageSettingClicksMutable.value = position
                    }
                })
            )
        }


    }
}
