/*
 * Shows the user's selected goal and opens the goal editing activity for either the goal area or
 * the specific goal. onResume asks the view model to fetch the selected goal, and the observer set
 * up in onCreateView reacts to the resulting state. While loading, it shows the loader and hides
 * the goal cell. On success, it caches the goal's fields and lets the view model fill the layout.
 * The cached strings become extras for the specific-goal editor, so they stay empty until a
 * response with details arrives.
 */
package com.sellelia.paid.ui.fragments.dashboard.secret_lab.goals

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.sellelia.paid.databinding.FragmentGoalsBinding
import com.sellelia.paid.model.response.SelectedGoalResponse
import com.sellelia.paid.ui.activities.goals.GoalsActivity
import com.sellelia.paid.utils.SuperConstants
import com.sellelia.paid.utils.ktx.getConnectionLiveData
import com.sellelia.paid.utils.ktx.loaderManager
import com.sellelia.paid.utils.ktx.startActivityWithTransition
import com.sellelia.paid.utils.ktx.visibilityGone
import com.sellelia.paid.utils.ktx.visibilityVisible
import dagger.hilt.android.AndroidEntryPoint

/**
 * Secret lab screen that shows the selected goal and opens the goal editors.
 */
@AndroidEntryPoint
class GoalsFragment : Hilt_GoalsFragment() {
    private val goalViewModel: GoalFragmentViewModel by viewModels()
    lateinit var viewBinding: FragmentGoalsBinding

    /**
     * Read when tvSpecificGoal is clicked, so the editor receives whatever the last response with
     * details held.
     */
    var title: String = ""
    var value: String = ""
    var note: String = ""
    var image: String = ""
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentGoalsBinding.inflate(layoutInflater)
        viewBinding.tvGoalAreaGoal.setOnClickListener {
            requireActivity().startActivityWithTransition(
                GoalsActivity::class.java,
                Bundle().apply {
                    putString(
                        SuperConstants.GoalsEnums.GOAL_DESTINATION.value,
                        SuperConstants.GoalsEnums.EDIT_GOAL_AREA.value
                    )
                    // Only the goal-area launch carries this flag; the specific-goal launch omits
                    // it.
                    putBoolean(SuperConstants.GoalsEnums.FROM_SECRET_LAB.value, true)
                },
                null,
            )
        }
        viewBinding.tvSpecificGoal.setOnClickListener {
            requireActivity().startActivityWithTransition(
                GoalsActivity::class.java,
                Bundle().apply {
                    putString(
                        SuperConstants.GoalsEnums.GOAL_DESTINATION.value,
                        SuperConstants.GoalsEnums.EDIT_SPECIFIC_GOAL.value
                    )
                    putString(SuperConstants.GoalsEnums.TITLE.value, title)
                    putString(SuperConstants.GoalsEnums.IMAGE.value, image)
                    putString(SuperConstants.GoalsEnums.NOTE.value, note)
                    putString(SuperConstants.GoalsEnums.VALUE.value, value)
                },
                null,
            )
        }
        setObserver()
        return viewBinding.root
    }

    override fun onResume() {
        super.onResume()
        goalViewModel.getSelectedGoal()
    }

    /**
     * Set All Observer reacting to the different state of the UI
     */
    fun setObserver() {
        getConnectionLiveData(requireActivity()).observe(viewLifecycleOwner) {
            // Calling onResume directly also re-runs super.onResume, so every true connectivity
            // emission triggers a fresh fetch.
            if (it) onResume()
        }
        val binding = viewBinding
        val viewModel = goalViewModel
        viewModel.getSelectedGoalLive.observe(viewLifecycleOwner) {
            // isLoading is force-unwrapped, so a state with a null isLoading throws here.
            if (it.isLoading!!) {
                requireActivity().loaderManager(true)
                binding.llGoalSecretLabCell.visibilityGone()
            } else {
                requireActivity().loaderManager(false)
                binding.llGoalSecretLabCell.visibilityVisible()
            }
            if (it.success == true) {
                // A successful state must carry a SelectedGoalResponse, or the cast throws
                // ClassCastException.
                val secretlabGoalResponse = it.response as SelectedGoalResponse
                // When details is null, the cached fields keep their previous values, but the view
                // model still renders the response.
                secretlabGoalResponse.data.details?.let { details ->
                    title = details.title
                    value = details.value
                    note = details.note
                    image = details.image
                }
                viewModel.updateGoalFragment(viewBinding, secretlabGoalResponse)
            }
        }
    }
}
