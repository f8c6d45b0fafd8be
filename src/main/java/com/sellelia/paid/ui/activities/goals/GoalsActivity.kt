/*
 * Hosts the goals navigation flow and acts on states that its fragments post through the shared
 * GoalViewModel. On creation it wires the toolbar buttons and takes the nav controller from the
 * layout's host fragment. When the intent names one of two known destinations, it re-roots the
 * graph there and posts the extras. Observers then update the toolbar, open the goal area from the
 * goal list, and decide after the action button whether to show ways to play or close. Back
 * presses first unwind the fragment stack.
 */
package com.sellelia.paid.ui.activities.goals

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.sellelia.paid.R
import com.sellelia.paid.databinding.ActivityGoalsBinding
import com.sellelia.paid.ui.activities.dashboard.DashboardActivity
import com.sellelia.paid.utils.EventObserver
import com.sellelia.paid.utils.SuperConstants.GoalsEnums
import com.sellelia.paid.utils.SuperConstants.GoalsEnums.RECYCLER_GOALS
import com.sellelia.paid.utils.SuperConstants.GoalsEnums.TITLE
import com.sellelia.paid.utils.SuperConstants.LoginData
import com.sellelia.paid.utils.SuperConstants.ToolbarTag
import com.sellelia.paid.utils.ktx.getGetSharedPreference
import com.sellelia.paid.utils.ktx.lifecycleOwner
import com.sellelia.paid.utils.ktx.startActivityWithTransition
import com.sellelia.paid.utils.ktx.visibilityInVisible
import com.sellelia.paid.utils.ktx.visibilityVisible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GoalsActivity : Hilt_GoalsActivity() {
    lateinit var viewBinding: ActivityGoalsBinding
    private lateinit var navHostFragment: NavHostFragment
    private var navController: NavController? = null
    private val viewModel: GoalViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityGoalsBinding.inflate(layoutInflater)
        binding.tlGoal.ivBack.visibilityVisible()
        binding.tlGoal.ivBack.setOnClickListener {
            onBackPressed()
        }
        binding.tlGoal.tvActionToolbar.setOnClickListener {
            // Combining the new-task and clear-task flags leaves the dashboard as the only
            // activity in the task. This activity also finishes.
            startActivityWithTransition(
                this, DashboardActivity::class.java, flag =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
            finish()
        }
        // This must be assigned before setObserver runs, because every observer callback reads
        // viewBinding.
        viewBinding = binding
        navHostFragment =
            supportFragmentManager.findFragmentById(R.id.container_goals_super) as NavHostFragment
        navController = navHostFragment.navController
        intent.extras?.let {
            // For example, an extra equal to EDIT_SPECIFIC_GOAL starts at goalAreaFragment. A
            // missing key or any other value leaves the graph as it is and posts nothing.
            val goalType = it.getString(GoalsEnums.GOAL_DESTINATION.value)
            if (goalType == GoalsEnums.EDIT_GOAL_AREA.value) {
                setNavigationGraph(R.id.chooseGoalsFragment)
                viewModel.provideBundle(it)
            } else if (goalType == GoalsEnums.EDIT_SPECIFIC_GOAL.value) {
                setNavigationGraph(R.id.goalAreaFragment)
                viewModel.provideBundle(it)

            }
        }
        setObserver()
        setContentView(viewBinding.root)
    }

    private fun setNavigationGraph(fragment: Int) {
        // The start destination is set on the inflated graph before it is assigned, because
        // assigning the graph creates its start fragment. With a null controller nothing happens.
        val navGraph = navController?.navInflater?.inflate(R.navigation.goals_nav_graph)
        navGraph?.let {
            it.setStartDestination(fragment)
            navController?.graph = it
        }
    }

    fun setObserver() {
        viewModel.toolbarTitleGoalsLive.observe(this) {
            viewBinding.tlGoal.apply {
                rlTlSuper.setBackgroundColor(ContextCompat.getColor(this@GoalsActivity, R.color.white))
                tvTitle.text = it.message
                // A SELECT_A_CHALLENGE tag shows the action with a right arrow. A null tag hides
                // it, and any other tag leaves its visibility unchanged.
                it.tag?.let {title->
                 if (title==ToolbarTag.SELECT_A_CHALLENGE.value){
                     viewBinding.tlGoal.tvActionToolbar.visibilityVisible()
                     viewBinding.tlGoal.tvActionToolbar
                         .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_blue_arrow_right, 0);
                 }
                }?:(viewBinding.tlGoal.tvActionToolbar.visibilityInVisible())
            }
        }
        viewModel.goalFragmentUiLive.observe(lifecycleOwner()!!, EventObserver {
            it.let { state ->
                state.recycler_name?.let { name ->
                    if (name == RECYCLER_GOALS.value) {
                        // The same bundle serves as the destination's arguments and is also posted
                        // through provideBundle2. Both uses need it to be non-null.
                        navController?.navigate(R.id.goalAreaFragment, state.bundle!!)
                        Log.e("TAG", "457 ${state.bundle?.getString(TITLE.value)}")
                        viewModel.provideBundle2(state.bundle!!)
                    }
                }
            }
        })
        viewModel.goalAreaUIFragLive.observe(this, EventObserver {
            it.let {
                it.clickManager?.let {
                    // Only the action button matters here. If HERO_FIRST_LOGIN is true, ways to
                    // play opens. If it is false or missing, the activity finishes after 700 ms on
                    // the main looper.
                    if (it == R.id.bt_action_button) {
                        val openChallengeFragment =
                            getGetSharedPreference(this@GoalsActivity).getBoolean(
                                LoginData.HERO_FIRST_LOGIN.value, false
                            )
                        if (openChallengeFragment) {
                            navController?.navigate(R.id.waysToPlayFragment)
                        } else {
                            Handler(mainLooper).postDelayed({
                                finish()
                            }, 700)
                        }
                    }
                }

            }
        })
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // navigateUp is false at the start destination, and a null controller yields null. In both
        // cases the default back behavior closes the activity.
        if (navController?.navigateUp() != true){
            super.onBackPressed()}
    }
}
