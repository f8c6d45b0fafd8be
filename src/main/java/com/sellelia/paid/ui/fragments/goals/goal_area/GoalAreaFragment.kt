/*
 * A goal form screen that fills its view through GoalAreaViewModel from a Bundle, taken from its
 * arguments or from bundle events on the activity-scoped GoalViewModel. The view is built first,
 * then the observers are wired; each bundle event replaces the stored bundle and fills the form
 * again. It also requests the secret identity and hands a successful response to the view model,
 * shows an error dialog for any goalAreaUILive message, and reports a successful set-goal result
 * to GoalViewModel.
 */
package com.sellelia.paid.ui.fragments.goals.goal_area

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.sellelia.paid.R
import com.sellelia.paid.databinding.FragmentSpecficGoalsBinding
import com.sellelia.paid.model.response.CommonSuccessResponse
import com.sellelia.paid.model.response.SecretIdentityResponse
import com.sellelia.paid.network.BaseCallbackState
import com.sellelia.paid.ui.activities.goals.GoalViewModel
import com.sellelia.paid.utils.EventObserver
import com.sellelia.paid.utils.ktx.loaderManager
import com.sellelia.paid.utils.ktx.showErrorDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GoalAreaFragment : Hilt_GoalAreaFragment() {
    /**
     * Scoped to the host activity, so its state is shared with the activity.
     */
    private val viewModel: GoalViewModel by activityViewModels()
    private val goalViewModel :GoalAreaViewModel by viewModels()
    lateinit var viewBinding: FragmentSpecficGoalsBinding
    /**
     * Kept on the fragment instance, so it outlives a recreated view, and the arguments are used
     * only while it is still null.
     */
    var bundle: Bundle?=null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel.setToolbarStateGoals(BaseCallbackState(mToolbarTitle = "Goal"))
        viewBinding = FragmentSpecficGoalsBinding.inflate(layoutInflater)
        bundle = bundle ?: arguments
        // Must run after the binding is inflated, since the observers pass viewBinding on.
        setObserver()
        return viewBinding.root
    }
    fun setObserver(){
        viewModel.provideBundleLive.observe(viewLifecycleOwner, EventObserver{
            bundle=it
            goalViewModel.manageUIGoalArea(viewBinding, bundle)
        })
        viewModel.provideBundle2Live.observe(viewLifecycleOwner, EventObserver{
            bundle=it
            goalViewModel.manageUIGoalArea(viewBinding, bundle)
        })
        // The arguments, or a bundle kept from an earlier view of this fragment, fill the form
        // when no event is pending, as after a rotation.
        if(bundle != null) goalViewModel.manageUIGoalArea(viewBinding, bundle)


        goalViewModel.goalAreaUILive.observe(viewLifecycleOwner){
            if(it.message !=null){
                requireActivity().showErrorDialog(it.message)
            }
        }
        // LiveData hands its latest value to an observer added later, so a result posted before
        // the next observer is attached still arrives.
        goalViewModel.getSecretIdentity()
        //get secret identity
        goalViewModel.getSecretIdentityLive.observe(viewLifecycleOwner, EventObserver{
            if(it.success == true){
                val response  = it.response as SecretIdentityResponse
                response.data.details
                goalViewModel.updateSecretIdentity(viewBinding, response)

            }
        })
        goalViewModel.setGoalLive.observe(viewLifecycleOwner, EventObserver{
            requireActivity().loaderManager(it.isLoading!!)
            if(it.success == true){
                val response  = it.response as CommonSuccessResponse
                viewModel.manageUIOperationsOfGoalArea(BaseCallbackState(mActionButtonId = R.id.bt_action_button))
            }

        })
    }
}
