/*
 * Lets the user pick a goal area from a list that ChooseGoalsViewModel fetches, and forwards the
 * choice to the activity-scoped GoalViewModel. onCreateView sets the toolbar title and then calls
 * setObserver. That method asks for the goals and subscribes to four LiveData streams: intro text,
 * row taps, goal loading and goal saving. A tap on any row except the last puts that goal's title,
 * image and value in a Bundle for the activity. A tap on the last row opens a dialog where the
 * user types a custom goal, which is sent through setGoal.
 */
package com.sellelia.paid.ui.fragments.goals.choose_goals

import android.app.Dialog
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import com.sellelia.paid.R
import com.sellelia.paid.databinding.CustomAddGoalDialogBinding
import com.sellelia.paid.databinding.FragmentChooseGoalsBinding
import com.sellelia.paid.model.request.SetGoalsRequest
import com.sellelia.paid.model.response.CommonSuccessResponse
import com.sellelia.paid.model.response.GoalListResponse
import com.sellelia.paid.network.BaseCallbackState
import com.sellelia.paid.ui.activities.goals.GoalViewModel
import com.sellelia.paid.utils.EventObserver
import com.sellelia.paid.utils.SuperConstants
import com.sellelia.paid.utils.ktx.loaderManager
import com.sellelia.paid.utils.ktx.showCustomToast
import com.sellelia.paid.utils.ktx.textAndToString
import com.sellelia.paid.utils.ktx.visibilityGone
import com.sellelia.paid.utils.ktx.visibilityVisible

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChooseGoalsFragment : Hilt_ChooseGoalsFragment() {
    /**
     * Assigned in onCreateView before setObserver runs, because setObserver reads its views.
     */
    lateinit var viewBinding: FragmentChooseGoalsBinding
    /**
     * Scoped to this fragment; it loads the goal list, saves a chosen goal and reports row taps.
     */
    private val goalsViewModel by viewModels<ChooseGoalsViewModel>()
    /**
     * Shared with the host activity, so toolbar state, incoming bundles and navigation requests go
     * through it.
     */
    private val viewModel by activityViewModels<GoalViewModel>()
    /**
     * Replaced with a copy of the fetched details on each successful load. Click positions index
     * into it directly, so the adapter rows must keep this same order.
     */
    var goalList = ArrayList<GoalListResponse.GoalListData.GoalsListObject>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        viewBinding = FragmentChooseGoalsBinding.inflate(layoutInflater)
        // Sets the title before any observer is attached, so the toolbar is correct even while the
        // goal list is still loading.
        viewModel.setToolbarStateGoals(
            BaseCallbackState(
                title = getString(R.string.choose_a_goal_area)
            )
        )
        setObserver()
        return viewBinding.root
    }

    /**
     * Builds and shows a dialog for the custom goal tied to the list row at pos. On a non-empty
     * note it sends a SetGoalsRequest whose result comes back through setGoalLive.
     */
    private fun addCustomGoalDialog(pos: Int) {
        val addGoalsDialog = Dialog(requireActivity())
        var addGoalDialogBinding: CustomAddGoalDialogBinding =
            CustomAddGoalDialogBinding.inflate(LayoutInflater.from(requireActivity()))
        addGoalsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        addGoalsDialog.setContentView(addGoalDialogBinding.root)
        addGoalsDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Copies the window's current attributes and then overrides only the size, keeping the
        // other dialog window settings.
        var layoutParams = WindowManager.LayoutParams().also { lp ->
            lp.copyFrom(addGoalsDialog.window!!.attributes)
        }
        val display: Display = requireActivity().windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        // Stretches the dialog to the full pixel size that the default display reports, so it
        // covers the screen.
        layoutParams.width = size.x
        layoutParams.height = size.y
        addGoalsDialog.window!!.attributes = layoutParams

        addGoalDialogBinding.iconClose.setOnClickListener {
            addGoalsDialog.dismiss()
        }

        with(addGoalDialogBinding.btContinue) {
            tvActionText.text = getString(R.string.continue_text)
            btActionButton.setOnClickListener {
                // Blocks an empty note with a toast and leaves the dialog open, so nothing is
                // sent.
                if (addGoalDialogBinding.etCustomGoal.textAndToString().isEmpty()) {
                    requireActivity().showCustomToast("Please provide note")
                } else {
                    var title = goalList[pos].title
                    var value = goalList[pos].value
                    // The id is always the CUSTOM constant, while title and value come from the
                    // tapped row and the typed text becomes the description.
                    var id = SuperConstants.GoalsEnums.CUSTOM.value
                    var desc = addGoalDialogBinding.etCustomGoal.textAndToString()
                    goalsViewModel.setGoal(
                        SetGoalsRequest(
                            id,
                            title,
                            value,
                            desc
                        )
                    )
                    addGoalsDialog.dismiss()
                }
            }
        }

        addGoalsDialog.show()
    }

    /**
     * Wires the UI to the view-model streams, and must run after viewBinding is inflated. The
     * streams are observed with viewLifecycleOwner, so updates stop when the view is destroyed.
     */
    fun setObserver() {
        with(viewBinding) {
            viewModel.provideBundleLive.observe(viewLifecycleOwner, EventObserver {
                it.run {
                    // The presence of the FROM_SECRET_LAB key alone picks the "next" wording and
                    // hides the choose-later option. Without the key, the "first" wording shows
                    // and the option is visible.
                    if (containsKey(SuperConstants.GoalsEnums.FROM_SECRET_LAB.value)) {
                        tvChooseInfoText.text =
                            getString(R.string.what_would_you_like_to_work_on_next)
                        tvChooseLater.visibilityGone()
                    } else {
                        tvChooseInfoText.text =
                            getString(R.string.what_would_you_like_to_work_on_first)
                        tvChooseLater.visibilityVisible()
                    }
                }
            })
            // Starts the fetch before getGoalsLive is observed. This works because LiveData hands
            // its latest value to an observer once that observer becomes active.
            goalsViewModel.getGoals()
            goalsViewModel.chooseGoalUILive.observe(viewLifecycleOwner, EventObserver {
                when (it.recycler_name) {
                    SuperConstants.GoalsEnums.RECYCLER_GOALS.value -> {
                        it.recyclerClickPos?.let { pos ->
                            if (pos == goalList.size - 1) {
                                addCustomGoalDialog(pos = goalList.size - 1)
                            } else {
                                val receivedBundle = Bundle()
                                goalList[pos].let {
                                    receivedBundle.putString(
                                        SuperConstants.GoalsEnums.TITLE.value,
                                        it.title
                                    )
                                    receivedBundle.putString(
                                        SuperConstants.GoalsEnums.IMAGE.value,
                                        it.image
                                    )
                                    receivedBundle.putString(
                                        SuperConstants.GoalsEnums.VALUE.value,
                                        it.value
                                    )
                                }
                                viewModel.manageUIOperationsOfFragments(
                                    BaseCallbackState(
                                        recycler_name = SuperConstants.GoalsEnums.RECYCLER_GOALS.value,
                                        bundle = receivedBundle
                                    )
                                )
                                Log.e("TAG", "45")
                            }
                        }
                    }
                }
            })
            goalsViewModel.getGoalsLive.observe(
                viewLifecycleOwner,
                com.sellelia.paid.utils.EventObserver {
                    // The list is hidden while loading and shown again once isLoading is false.
                    if (it.isLoading!!) {
                        requireActivity().loaderManager(true)
                        llGoalList.visibilityGone()
                    } else if (!it.isLoading) {
                        requireActivity().loaderManager(false)
                        llGoalList.visibilityVisible()
                    }
                    if (it.success == true) {
                        val response = it.response as GoalListResponse
                        // Kept as a separate list so later taps index into the data that was last
                        // drawn by updateGoalsUI.
                        goalList =
                            response.data.details.clone() as ArrayList<GoalListResponse.GoalListData.GoalsListObject>
                        goalsViewModel.updateGoalsUI(viewBinding, response)
                    }
                })
            goalsViewModel.setGoalLive.observe(viewLifecycleOwner, EventObserver {
                requireActivity().run {
                    // The loader tracks the save request's isLoading flag directly.
                    loaderManager(it.isLoading!!)
                    if (it.success == true) {
                        val response = it.response as CommonSuccessResponse
                        showCustomToast(response.data.message)
                        // After a successful save, it asks the activity to move on, passing the
                        // continue button's view id as navHostFragmentId.
                        viewModel.manageUIOperationsOfGoalArea(
                            BaseCallbackState(
                                navHostFragmentId = R.id.bt_action_button
                            )
                        )
                    }
                }
            })
        }
    }
}
