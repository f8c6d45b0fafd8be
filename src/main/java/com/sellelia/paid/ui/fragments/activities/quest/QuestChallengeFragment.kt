/*
 * Shows one quest step of a challenge. When the view is created, the fragment colours the status
 * bar, inflates its binding and connects it to the activity-scoped ActivityViewModel. It sets the
 * toolbar, passes the binding to the view model and requests activity data for the stored
 * challenge and activity ids. It then observes two event streams. Loaded data goes to
 * updateQuestUI, and a completed quest saves three result flags to shared preferences before the
 * action-button operation runs.
 */
package com.sellelia.paid.ui.fragments.activities.quest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.sellelia.paid.R
import com.sellelia.paid.databinding.FragmentQuestChallengeBinding
import com.sellelia.paid.model.response.ChallengeActivityResponse
import com.sellelia.paid.model.response.CompletingActivityResponse
import com.sellelia.paid.network.BaseCallbackState
import com.sellelia.paid.ui.activities.activities.ActivityViewModel
import com.sellelia.paid.utils.EventObserver
import com.sellelia.paid.utils.SuperConstants
import com.sellelia.paid.utils.ktx.getChallengeId
import com.sellelia.paid.utils.ktx.getGetSharedPreference
import com.sellelia.paid.utils.ktx.loaderManager
import com.sellelia.paid.utils.ktx.managePref
import com.sellelia.paid.utils.ktx.showCustomToast

class QuestChallengeFragment : Fragment() {
    /**
     * activityViewModels returns the instance scoped to the hosting activity, so the state set
     * here outlives this fragment's view.
     */
    private val viewModel: ActivityViewModel by activityViewModels()
    lateinit var viewBinding: FragmentQuestChallengeBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        requireActivity().window?.statusBarColor =
            requireActivity().getColor(R.color.silver_tree)

        // The binding is rebuilt on every onCreateView, and setObserver must run after this
        // assignment because it reads viewBinding.
        viewBinding = FragmentQuestChallengeBinding.inflate(layoutInflater)
        setObserver()
        return viewBinding.root
    }

    private fun setObserver() {
        viewBinding.apply {
            viewModel.apply {
                setToolbarState(
                    BaseCallbackState(
                        title = getString(R.string.quest_),
                        tag = SuperConstants.ToolbarTag.QUEST.value
                    )
                )
                manageQuestFragment(viewBinding)
                // ACTIVITY_ID is read with an empty-string default, so the request is still made
                // when no activity id was stored.
                activitiesData(
                    challengeId = requireActivity().getChallengeId(),
                    activityId = requireActivity().getGetSharedPreference().getString(
                        SuperConstants.ChallengeActivityEnums.ACTIVITY_ID.value, ""
                    )!!
                )
                // Observers are tied to viewLifecycleOwner, so they detach when the view is
                // destroyed and are attached again with the new view.
                activitiesDataLive.observe(viewLifecycleOwner, EventObserver {
                    // Every emitted state must carry isLoading, because the `!!` throws on null.
                    requireActivity().loaderManager(it.isLoading!!)
                    if (it.success == true) {
                        // A successful state must hold a ChallengeActivityResponse, or the cast
                        // throws ClassCastException.
                        updateQuestUI(viewBinding, it.response as ChallengeActivityResponse)
                    }
                })

                questCompletedLive.observe(viewLifecycleOwner, EventObserver {
                    requireActivity().loaderManager(it.isLoading!!)
                    if (it.success == true) {
                        val data = (it.response as CompletingActivityResponse).data
                        // The three flags are saved before manageQuestUIOperations runs, and each
                        // `!!` needs the server result to include that field.
                        requireActivity().getGetSharedPreference().managePref(
                            SuperConstants.ChallengeStatusEnums.WON_THE_DAY.value,
                            data.result.win_of_the_day_acquired!!
                        )
                        requireActivity().getGetSharedPreference().managePref(
                            SuperConstants.ChallengeStatusEnums.WON_THE_CHALLENGE.value,
                            data.result.challenge_completed!!
                        )
                        requireActivity().getGetSharedPreference().managePref(
                            SuperConstants.ChallengeStatusEnums.IS_TO_SHOW_REVIEW.value,
                            data.result.is_to_show_review!!
                        )
                        manageQuestUIOperations(
                            BaseCallbackState(
                                buttonId = R.id.bt_action_button
                            )
                        )
                    }else{
                        // A failure without a message shows no toast.
                        if (it.message != null){
                            requireActivity().showCustomToast(it.message!!)
                        }
                    }
                })
            }
        }
    }

}
