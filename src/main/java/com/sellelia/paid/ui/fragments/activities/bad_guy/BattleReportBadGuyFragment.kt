/*
 * Shows the bad-guy battle report screen and shares ActivityViewModel with its host activity.
 * Creating the view whitens the status bar and inflates the binding. It then sets the toolbar,
 * hands the binding to the view model and observes the results of report submission. A successful
 * result stores three challenge flags in shared preferences, then posts a button-click event
 * carrying the result's bundle back through the view model. A failed result shows its message
 * instead.
 */
package com.sellelia.paid.ui.fragments.activities.bad_guy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.sellelia.paid.R
import com.sellelia.paid.databinding.FragmentBattleReportBadGuyBinding
import com.sellelia.paid.model.response.CompletingActivityResponse
import com.sellelia.paid.network.BaseCallbackState
import com.sellelia.paid.ui.activities.activities.ActivityViewModel
import com.sellelia.paid.utils.Event
import com.sellelia.paid.utils.EventObserver
import com.sellelia.paid.utils.SuperConstants
import com.sellelia.paid.utils.ktx.getSharedPreference
import com.sellelia.paid.utils.ktx.loaderManager
import com.sellelia.paid.utils.ktx.saveData
import com.sellelia.paid.utils.ktx.showInAppMessage
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BattleReportBadGuyFragment : Hilt_BattleReportBadGuyFragment() {

    /**
     * Scoped to the activity, so the toolbar state, the report results and the UI events are
     * shared with the host and its other fragments.
     */
    private val viewModel: ActivityViewModel by activityViewModels()
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: FragmentBattleReportBadGuyBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        requireActivity().window?.apply {
            statusBarColor = requireActivity().getColor(R.color.white)
        }

        // Must be assigned before setUpObserver runs, because setUpObserver passes it to
        // manageBattleReportFragment.
        viewBinding = FragmentBattleReportBadGuyBinding.inflate(layoutInflater)
        setUpObserver()
        return viewBinding.root
    }

    private fun setUpObserver() {
        viewModel.apply {
            setToolbarState(
                BaseCallbackState(
                    tag = SuperConstants.ToolbarTag.BATTLE_REPORT.value,
                    title = getString(R.string.bad_guy_)
                )
            )
            manageBattleReportFragment(viewBinding)

            // The observer is tied to the view's lifecycle, so callbacks stop when the view is
            // destroyed even though the view model outlives it. Each emission toggles the loader
            // from isLoading.
            addReportLive.observe(viewLifecycleOwner, EventObserver { bundle ->
                requireActivity().loaderManager(bundle.isLoading!!)
                // Only an explicit true counts as success; null or false goes to the message
                // branch.
                if (bundle.success == true) {
                    bundle.response.let {
                        // Assumes a successful response is a CompletingActivityResponse; any other
                        // type throws ClassCastException here.
                        val data = (it as CompletingActivityResponse).data

                        // Persist the challenge progress flags reported by the server
                        val sharedPreference = requireActivity().getSharedPreference
                        sharedPreference.saveData(
                            key = SuperConstants.ChallengeStatusEnums.WON_THE_DAY.value,
                            value = data.result.win_of_the_day_acquired
                        )
                        sharedPreference.saveData(
                            key = SuperConstants.ChallengeStatusEnums.WON_THE_CHALLENGE.value,
                            value = data.result.challenge_completed
                        )

                        sharedPreference.saveData(
                            key = SuperConstants.ChallengeStatusEnums.IS_TO_SHOW_REVIEW.value,
                            value = data.result.is_to_show_review
                        )

                        // Posted only after all three flags are saved, so any handler of this
                        // event finds them already stored. The event is tagged with the expanded
                        // action button's id and carries the result's bundle as params.
                        battleReportUiMutable.value = Event(
                            BaseCallbackState(
                                buttonClick = R.id.bt_expanded_action_button,
                                params = bundle.bundle
                            )
                        )
                    }
                } else {
                    // If the message is null, nothing is shown.
                    bundle.message?.let { requireActivity().showInAppMessage(it) }
                }
            })
        }
    }
}
