/*
 * Shows the challenge list screen using two view models: the activity-scoped one sets the toolbar
 * title and handles UI events, and the fragment-scoped one fetches the data and fills the binding.
 * Once the connection is reported as available, a load starts. Its result events then switch the
 * loader and the scroll view's visibility, and on success they update the UI. setObserver runs
 * after the binding is inflated because every observer reads it.
 */
package com.sellelia.paid.ui.fragments.more_challenges.challenges

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.sellelia.paid.R
import com.sellelia.paid.databinding.FragmentMoreChallengeBinding
import com.sellelia.paid.model.response.MoreChallengeResponse
import com.sellelia.paid.network.BaseCallbackState
import com.sellelia.paid.ui.activities.more_challenges.MoreChallengeViewModel
import com.sellelia.paid.utils.EventObserver
import com.sellelia.paid.utils.ktx.connectionLiveData
import com.sellelia.paid.utils.ktx.loaderManager
import com.sellelia.paid.utils.ktx.visibilityGone
import com.sellelia.paid.utils.ktx.visibilityVisible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MoreChallengeFragment : Hilt_MoreChallengeFragment() {
    /**
     * Assigned in onCreateView before setObserver; reading it earlier throws.
     */
    lateinit var viewBinding:FragmentMoreChallengeBinding

    /**
     * Shared with the host activity, so toolbar state and UI events set here reach it.
     */
    private val viewModel:MoreChallengeViewModel by activityViewModels()

    /**
     * Scoped to this fragment alone.
     */
    private val moreViewModel:MoreChallengeFragViewModel  by viewModels()


    override fun
            onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                         savedInstanceState: Bundle?): View {
        viewBinding = FragmentMoreChallengeBinding.inflate(layoutInflater)
        setObserver()
        return viewBinding.root
    }

    fun setObserver(){

        viewModel.setToolbarStateGoals(
            BaseCallbackState(
                title = getString(R.string.challenges)))


        // Each true value from the connection stream triggers manageMoreChallengeUi again, so
        // regaining connectivity starts another load.
        requireActivity().connectionLiveData.observe(viewLifecycleOwner){
            if(it){
                moreViewModel.manageMoreChallengeUi(viewBinding)
            }
        }

        // UI events from the fragment's view model are passed to the activity's view model.
        moreViewModel.moreChallengeUILive.observe(
            viewLifecycleOwner,
            EventObserver { event ->
                viewModel.manageUIOperationsChallenges(event)
            }
        )


        moreViewModel.getMoreChallengeLive.observe(viewLifecycleOwner,EventObserver{
            with(viewBinding){
                // isLoading is force-unwrapped, so an event with a null value throws here. While
                // loading, the scroll view is hidden behind the activity loader.
                if(it.isLoading!!){
                    requireActivity().loaderManager(true)
                    nsvMoreChallenges.visibilityGone()
                }else {
                    requireActivity().loaderManager(false)
                    nsvMoreChallenges.visibilityVisible()
                }
                // Comparing with true treats a null success as failure. The response is cast to
                // MoreChallengeResponse, which throws if it holds another type.
                if(it.success == true){
                    moreViewModel.updateMoreChallengeUI(viewBinding,it.response as MoreChallengeResponse,requireActivity())
                }
            }
        })
    }
}
