/*
 * Runs the "select a challenge" screen of the goals flow. It sets the host activity's toolbar
 * through the shared GoalViewModel, inflates the layout binding, then attaches two observers to
 * SelectChallengeViewModel. The suggestions observer toggles a loader against the scroll view and,
 * on success, updates the UI and keeps a copy of the suggestion data. The UI-event observer routes
 * clicks to the dashboard or the more-challenges screen, or opens invite detail for a tapped
 * suggestion. setObserver reads viewBinding, so it must run after inflation.
 */
package com.sellelia.paid.ui.fragments.goals.select_challenge

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.sellelia.paid.R
import com.sellelia.paid.databinding.FragmentSelectChallengeBinding
import com.sellelia.paid.model.response.SuggestionsResponse
import com.sellelia.paid.network.BaseCallbackState
import com.sellelia.paid.ui.activities.dashboard.DashboardActivity
import com.sellelia.paid.ui.activities.goals.GoalViewModel
import com.sellelia.paid.ui.activities.invite_detail.InviteDetailActivity
import com.sellelia.paid.ui.activities.more_challenges.MoreChallengesActivity
import com.sellelia.paid.utils.EventObserver
import com.sellelia.paid.utils.SuperConstants.DiscoverSquadChallenge
import com.sellelia.paid.utils.SuperConstants.GoalsEnums
import com.sellelia.paid.utils.SuperConstants.ToolbarTag
import com.sellelia.paid.utils.ktx.loaderManager
import com.sellelia.paid.utils.ktx.startActivityWithTransition
import com.sellelia.paid.utils.ktx.visibilityGone
import com.sellelia.paid.utils.ktx.visibilityVisible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SelectChallengeFragment : Hilt_SelectChallengeFragment() {
    /**
     * Assigned in onCreateView; reading it earlier throws because it is lateinit.
     */
    lateinit var viewBinding: FragmentSelectChallengeBinding

    /**
     * Scoped to this fragment, so it is recreated with the fragment.
     */
    private val selectViewModel: SelectChallengeViewModel by viewModels()
    /**
     * Shared with the host activity, so the toolbar state set here is seen by the activity and the
     * other goal fragments.
     */
    private val viewModel: GoalViewModel by activityViewModels()

    /**
     * Recycler click positions are looked up in this list, so it must keep the order of the
     * suggestions shown on screen.
     */
    var suggestionList = ArrayList<SuggestionsResponse.SuggestionData>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs before inflation so the toolbar shows this screen's title and tag while the content
        // loads.
        viewModel.setToolbarStateGoals(
            BaseCallbackState(
                toolbarHeaderData = getString(R.string.select_a_challenge),
                toolbarTag = ToolbarTag.SELECT_A_CHALLENGE.value
            )
        )

        viewBinding = FragmentSelectChallengeBinding.inflate(layoutInflater)
        setObserver()

        return viewBinding.root
    }

    fun setObserver() {
        val binding = viewBinding
        // Hands the binding to the view model before either observer is attached.
        selectViewModel.selectChallengeUi(viewBinding)

        selectViewModel.getSuggestionLive.observe(viewLifecycleOwner) {
            // While loading, the loader is shown and the content is removed from layout; any other
            // state reverses both.
            if (it.isLoading!!) {
                requireActivity().loaderManager(true)
                binding.svSelectChallenge.visibilityGone()
            } else {
                requireActivity().loaderManager(false)
                binding.svSelectChallenge.visibilityVisible()
            }

            if (it.success == true) {
                val suggestionsResponse = it.response as SuggestionsResponse
                selectViewModel.updateSelectChallengeUi(viewBinding, suggestionsResponse)

                // ArrayList.clone makes a shallow copy, so the list is a separate object but the
                // SuggestionData items are shared with the response.
                suggestionList =
                    suggestionsResponse.data.clone() as ArrayList<SuggestionsResponse.SuggestionData>
            }
        }

        selectViewModel.selectChallengeUILive.observe(viewLifecycleOwner, EventObserver {
            when {
                // Click routing and recycler routing are checked separately, so one event can
                // trigger both.
                it.clickManager != null -> when {
                    it.clickManager == R.id.bt_expanded_action_button ||
                            it.clickManager == R.id.cv_squad_goal -> {
                        // Restart the dashboard as a fresh task and close this screen
                        requireActivity().apply {
                            startActivityWithTransition(
                                DashboardActivity::class.java,
                                null,
                                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            )
                            finish()
                        }
                    }
                    // Started without flags, so this screen stays on the back stack beneath it.
                    it.clickManager == R.id.cv_more_challenges_goal -> {
                        requireActivity().startActivityWithTransition(
                            MoreChallengesActivity::class.java,
                            null,
                            null
                        )
                    }
                }
            }

            if (it.recycler_name != null) {
                when (it.recycler_name) {
                    GoalsEnums.RECYCLER_SUGGESTIONS.value -> {
                        // For example, a tap on the third row gives position 2, and that entry's
                        // id and title are sent.
                        val id = suggestionList[it.recyclerClickPos!!].id.toString()
                        val bundle = Bundle()
                        bundle.putString(
                            DiscoverSquadChallenge.ACTIVE_CHALLENGE_NAME.value,
                            suggestionList[it.recyclerClickPos!!].title
                        )
                        bundle.putString(
                            DiscoverSquadChallenge.CHALLENGE_TYPE.value,
                            DiscoverSquadChallenge.SOLO.value
                        )
                        bundle.putString(DiscoverSquadChallenge.ID.value, id)

                        requireActivity().startActivity(
                            Intent(context, InviteDetailActivity::class.java)
                                .putExtras(bundle)
                                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                        )

                        // Called right after startActivity so the slide-up animation applies to
                        // this launch.
                        requireActivity().overridePendingTransition(
                            R.anim.slide_up,
                            R.anim.fade_out
                        )

                    }
                }
            }
        })
    }
}
