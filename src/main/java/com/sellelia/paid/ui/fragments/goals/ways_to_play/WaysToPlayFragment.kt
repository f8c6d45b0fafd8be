/*
 * Runs the goal flow's ways-to-play screen. When the view is created it sets the shared toolbar
 * title, inflates the binding and hands it to WaysToPlayViewModel to fill in and wire up. It then
 * watches that model's click events to navigate to challenge selection.
 */
package com.sellelia.paid.ui.fragments.goals.ways_to_play

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.sellelia.paid.R
import com.sellelia.paid.databinding.FragmentWaysToPlayBinding
import com.sellelia.paid.network.BaseCallbackState
import com.sellelia.paid.ui.activities.goals.GoalViewModel
import com.sellelia.paid.utils.EventObserver
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WaysToPlayFragment : Hilt_WaysToPlayFragment() {
    /**
     * Scoped to the host activity, so the toolbar state set here is shared with the activity and
     * the other goal screens.
     */
    val viewModel: GoalViewModel by activityViewModels()
    private val waysToPlayViewModel: WaysToPlayViewModel by viewModels()
    lateinit var viewBinding: FragmentWaysToPlayBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel.setToolbarStateGoals(BaseCallbackState(toolbarTitle = "Get Started"))
        viewBinding = FragmentWaysToPlayBinding.inflate(layoutInflater)
        // Must run after the binding is assigned, because setObserver reads the lateinit
        // viewBinding and would throw if it ran first.
        setObserver()
        return viewBinding.root
    }

    fun setObserver() {
        viewBinding.apply {
            waysToPlayViewModel.waysToPlayUi(this)
        }
        // Bound to viewLifecycleOwner, so the observer is dropped when this view is destroyed and
        // added again for the next view.
        waysToPlayViewModel.waysToPlayUILive.observe(viewLifecycleOwner, EventObserver {
            it.clickManager.let { clickManager ->
                when (clickManager) {
                    // Click ids other than the expanded action button fall through the when and
                    // are ignored.
                    R.id.bt_expanded_action_button -> {
                        // "Select a challenge" opens the goal flow's select-a-challenge screen.
                        findNavController().navigate(R.id.selectChallengeFragment)
                    }
                }
            }
        })
    }
}
