/*
 * Runs one challenge flow inside a single navigation host. onCreate reads a start-destination key
 * from the launching intent, starts the challenge nav graph at the matching fragment, and posts
 * the full extras bundle to the activity-scoped ActivityViewModel as a one-shot Event. From then
 * on the activity only reacts to Event-wrapped states published through that view model. Toolbar
 * title and tag changes restyle the toolbar, and click ids move between fragments, open the status
 * or science card screens, or finish. The flags successFlag and fromNotes are set by the observers
 * and read by onBackPressed to decide what back does.
 */
package com.sellelia.paid.ui.activities.activities

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.sellelia.paid.R
import com.sellelia.paid.databinding.ActivityChallengeBinding
import com.sellelia.paid.network.BaseCallbackState
import com.sellelia.paid.ui.activities.ChallengeStatusActivity
import com.sellelia.paid.ui.activities.science_card.ScienceCardActivity
import com.sellelia.paid.ui.activities.science_card.ScienceCardViewModel
import com.sellelia.paid.utils.Event
import com.sellelia.paid.utils.EventObserver
import com.sellelia.paid.utils.SuperConstants
import com.sellelia.paid.utils.ktx.get
import com.sellelia.paid.utils.ktx.getSharedPreference
import com.sellelia.paid.utils.ktx.set
import com.sellelia.paid.utils.ktx.showErrorDialog
import com.sellelia.paid.utils.ktx.startActivityWithTransition
import com.sellelia.paid.utils.ktx.visibilityGone
import com.sellelia.paid.utils.ktx.visibilityVisible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChallengeActivity : Hilt_ChallengeActivity() {
    /**
     * Assigned in onCreate before setObserver reads it, so it must not be touched earlier in the
     * lifecycle.
     */
    lateinit var viewBinding: ActivityChallengeBinding
    private val scienceViewModel: ScienceCardViewModel by viewModels()
    /**
     * Activity-scoped view model; it receives the launch bundle and holds every LiveData that
     * setObserver watches.
     */
    private val viewModel: ActivityViewModel by viewModels()
    /**
     * Set to true just before navigating to a power-up, battle report success, quest or ally
     * success screen. Once true, back leaves the activity instead of stepping up the graph.
     * Nothing in this class resets it to false.
     */
    var successFlag = false
    private var navHostFragment: NavHostFragment? = null
    private var navController: NavController? = null
    /**
     * Set when the toolbar end button opens the notes screen; the next back press consumes it and
     * clears it.
     */
    private var fromNotes = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityChallengeBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // The cast throws ClassCastException if the container_challenge fragment is not a
        // NavHostFragment, and the !! below throws if it is missing.
        navHostFragment =
            supportFragmentManager.findFragmentById(R.id.container_challenge) as NavHostFragment
        navController = navHostFragment!!.navController
        val bundle: Bundle? = this.intent.extras
        // With no extras, no start destination is chosen here and no bundle is posted to the view
        // model.
        bundle?.let {
            // A missing or unrecognised key matches no branch, so the graph is left as is, but the
            // bundle is still posted below.
            when (bundle.getString(SuperConstants.ChallengeStartDest.START_DESTINATION.value)) {
                SuperConstants.ChallengeStartDest.POWER_UP.value -> {
                    setNavigationGraph(R.id.powerUpChallengeFragment)
                }
                SuperConstants.ChallengeStartDest.BAD_GUY.value -> {
                    setNavigationGraph(R.id.badGuyChallengeFragment)
                }
                SuperConstants.ChallengeStartDest.QUEST.value -> {
                    setNavigationGraph(R.id.questChallengeFragment)
                }
                SuperConstants.ChallengeStartDest.ALLY_CHECK_IN.value -> {
                    setNavigationGraph(R.id.allyChallengeFragment)
                }
                SuperConstants.ChallengeStartDest.NOTES.value -> {
                    setNavigationGraph(R.id.notesFragment)
                }
            }
            // Wrapping the bundle in Event lets an EventObserver handle it once; onBackPressed
            // posts a new Event with the same extras after leaving the notes screen.
            viewModel.provideBundleMutable.value = Event(bundle)
        }
        setObserver()
    }

    /**
     * Inflates a fresh copy of nav_graph_challenge on each call and overrides its start
     * destination. For example, POWER_UP yields a graph that starts at powerUpChallengeFragment.
     * Assigning graph to the controller replaces the current back stack with that start
     * destination. The !! throws if navController is null, because navGraph is then null too.
     */
    private fun setNavigationGraph(destId: Int) {
        val navGraph = navController?.navInflater?.inflate(R.navigation.nav_graph_challenge)
        navGraph?.setStartDestination(destId)
        navController?.graph = navGraph!!
    }

    /**
     * Reads two shared-preference flags that this class never writes. WON_THE_CHALLENGE is checked
     * first, so if both are true the status screen gets WON_THE_CHALLENGE. If neither is true
     * nothing is started, and the callers still finish the activity.
     */
    private fun setChallengeStatusDestination() {
        if (getSharedPreference.get(SuperConstants.ChallengeStatusEnums.WON_THE_CHALLENGE.value, false)) {
            val bundle = Bundle().apply {
                putString(
                    SuperConstants.ChallengeStatusEnums.STATUS_DESTINATION.value,
                    SuperConstants.ChallengeStatusEnums.WON_THE_CHALLENGE.value
                )
            }
            startActivityWithTransition(ChallengeStatusActivity::class.java, bundle, null)
        } else {
            if (getSharedPreference.get(SuperConstants.ChallengeStatusEnums.WON_THE_DAY.value, false)) {
                val bundle = Bundle().apply {
                    putString(
                        SuperConstants.ChallengeStatusEnums.STATUS_DESTINATION.value,
                        SuperConstants.ChallengeStatusEnums.WON_THE_DAY.value
                    )
                }
                startActivityWithTransition(ChallengeStatusActivity::class.java, bundle, null)
            }
        }
    }

    private fun setObserver() {
        val binding = viewBinding
        val activityViewModel = viewModel
        // The binding is handed to the view model before any observer is attached.
        activityViewModel.manageChallengeUI(binding)
        // Toolbar styling. A non-null message replaces the title, and the tag chooses the styling
        // branch. Each branch sets only some of the title color, icon image, icon visibility and
        // tints, so whatever it leaves out keeps the value from an earlier tag. An unknown tag
        // changes only the title.
        activityViewModel.toolbarTitleLive.observe(this, EventObserver {
            with(binding.tlChallenges) {
                with(this@ChallengeActivity) {
                    it.message?.let { tvTitle.text = it }
                    it.tag?.let { tag ->
                        when (tag) {
                            SuperConstants.ToolbarTag.POWER_UP.value -> {
                                // Only an explicit false hides the notes icon; a null
                                // showNotesIcon counts as show. The white tint is applied in both
                                // branches, so the icon is already white if a later tag makes it
                                // visible.
                                if (it.showNotesIcon != null && it.showNotesIcon == false) {
                                    ivActionButtonEnd.visibilityGone()
                                    ivActionButtonEnd.setColorFilter(
                                        ContextCompat.getColor(
                                            ivActionButtonEnd.context,
                                            R.color.white
                                        )
                                    )
                                } else {
                                    ivActionButtonEnd.visibilityVisible()
                                    ivActionButtonEnd.setColorFilter(
                                        ContextCompat.getColor(
                                            ivActionButtonEnd.context,
                                            R.color.white
                                        )
                                    )
                                }
                            }
                            // Only hides the end icon; its image and tint stay as they were.
                            SuperConstants.ToolbarTag.POWER_UP_SUCCESS.value -> {
                                ivActionButtonEnd.visibilityGone()
                            }
                            SuperConstants.ToolbarTag.BAD_GUY.value -> {
                                tvTitle.setTextColor(
                                    ContextCompat.getColor(
                                        this@ChallengeActivity,
                                        R.color.white
                                    )
                                )
                                // Same rule as the POWER_UP branch: null shows the end icon and
                                // false hides it, and the icon is tinted white either way.
                                if (it.showNotesIcon != null && it.showNotesIcon == false) {
                                    ivActionButtonEnd.visibilityGone()
                                    ivActionButtonEnd.setColorFilter(
                                        ContextCompat.getColor(
                                            ivActionButtonEnd.context,
                                            R.color.white
                                        )
                                    )
                                } else {
                                    ivActionButtonEnd.visibilityVisible()
                                    ivActionButtonEnd.setColorFilter(
                                        ContextCompat.getColor(
                                            ivActionButtonEnd.context,
                                            R.color.white
                                        )
                                    )
                                }
                                ivBack.setColorFilter(
                                    ContextCompat.getColor(
                                        this@ChallengeActivity,
                                        R.color.white
                                    )
                                )
                            }
                            SuperConstants.ToolbarTag.BATTLE_REPORT.value -> {
                                tvTitle.setTextColor(
                                    ContextCompat.getColor(
                                        this@ChallengeActivity,
                                        R.color.black_2
                                    )
                                )
                                ivActionButtonEnd.visibilityVisible()
                                // BATTLE_REPORT swaps the end icon to the receipt image with a
                                // gray tint on a dark-text toolbar. A later tag that only toggles
                                // visibility still shows this image.
                                ivActionButtonEnd.setImageResource(R.drawable.ic_receipt_text)
                                ivActionButtonEnd.setColorFilter(
                                    ContextCompat.getColor(
                                        ivActionButtonEnd.context,
                                        R.color.olso_gray
                                    )
                                )
                                ivBack.setColorFilter(
                                    ContextCompat.getColor(
                                        this@ChallengeActivity,
                                        R.color.black_2
                                    )
                                )
                            }
                            SuperConstants.ToolbarTag.BAD_GUY_SUCCESS.value -> {
                                ivActionButtonEnd.visibilityGone()
                                // Restores the notes image while hidden, so a later branch that
                                // shows the icon without setting an image shows notes and not the
                                // receipt.
                                ivActionButtonEnd.setImageResource(R.drawable.ic_notes)
                            }
                            SuperConstants.ToolbarTag.QUEST.value -> {
                                tvTitle.setTextColor(
                                    ContextCompat.getColor(
                                        this@ChallengeActivity,
                                        R.color.white
                                    )
                                )
                                ivActionButtonEnd.visibilityVisible()
                                ivActionButtonEnd.setImageResource(R.drawable.ic_receipt_text)
                                ivActionButtonEnd.setColorFilter(
                                    ContextCompat.getColor(
                                        ivActionButtonEnd.context,
                                        R.color.white
                                    )
                                )
                                ivBack.setColorFilter(
                                    ContextCompat.getColor(
                                        this@ChallengeActivity,
                                        R.color.white
                                    )
                                )
                            }
                            SuperConstants.ToolbarTag.QUEST_SUCCESS.value -> {
                                tvTitle.setTextColor(
                                    ContextCompat.getColor(
                                        this@ChallengeActivity,
                                        R.color.black_2
                                    )
                                )
                                ivActionButtonEnd.visibilityGone()
                                ivBack.setColorFilter(
                                    ContextCompat.getColor(
                                        this@ChallengeActivity,
                                        R.color.black_2
                                    )
                                )
                            }
                            SuperConstants.ToolbarTag.ALLY.value -> {
                                tvTitle.setTextColor(
                                    ContextCompat.getColor(
                                        this@ChallengeActivity,
                                        R.color.white
                                    )
                                )
                                ivActionButtonEnd.visibilityVisible()
                                ivActionButtonEnd.setImageResource(R.drawable.ic_receipt_text)
                                ivActionButtonEnd.setColorFilter(
                                    ContextCompat.getColor(
                                        ivActionButtonEnd.context,
                                        R.color.white
                                    )
                                )
                                ivBack.setColorFilter(
                                    ContextCompat.getColor(
                                        this@ChallengeActivity,
                                        R.color.white
                                    )
                                )
                            }
                            SuperConstants.ToolbarTag.ALLY_CHECK_IN_SUCCESS.value -> {
                                tvTitle.setTextColor(
                                    ContextCompat.getColor(
                                        this@ChallengeActivity,
                                        R.color.black_2
                                    )
                                )
                                ivActionButtonEnd.visibilityGone()
                                ivBack.setColorFilter(
                                    ContextCompat.getColor(
                                        this@ChallengeActivity,
                                        R.color.black_2
                                    )
                                )
                            }
                            SuperConstants.ToolbarTag.NOTES.value -> {
                                ivBack.setColorFilter(
                                    ContextCompat.getColor(
                                        this@ChallengeActivity,
                                        R.color.black_2
                                    )
                                )
                                tvTitle.setTextColor(
                                    ContextCompat.getColor(
                                        this@ChallengeActivity,
                                        R.color.black_2
                                    )
                                )
                                ivActionButtonEnd.visibilityGone()
                            }
                        }
                    }
                }
            }

        })

        // Toolbar clicks. clickManager carries the clicked view id, and an Event is consumed once,
        // so one click is acted on only once.
        activityViewModel.challengeUILive.observe(this, EventObserver<BaseCallbackState> {
            it.clickManager?.let {
                when (it) {
                    R.id.iv_back -> {
                        // Clears the CREATE_ACTIVITY preference before back runs. onBackPressed
                        // may then pop, navigate up or leave the activity.
                        getSharedPreference.set("CREATE_ACTIVITY", false)
                        onBackPressed()
                    }
                    R.id.iv_action_button_end -> {
                        // Set before navigating, so the next back press goes through the notes
                        // branch of onBackPressed.
                        fromNotes = true
                        navController?.navigate(R.id.notesFragment)

                    }
                }
            }
        })

        // PowerUp Success
        activityViewModel.powerUpSuccessUILive.observe(this, EventObserver<BaseCallbackState> {
            it.clickManager?.let {
                when (it) {
                    R.id.bt_expanded_action_button -> {
                        // The status screen is started first and then this activity finishes.
                        // finish also runs when neither win flag is set and no status screen
                        // opens.
                        setChallengeStatusDestination()
                        finish()
                    }
                }
            }
        })

        // PowerUp UI
        activityViewModel.powerUpUILive.observe(this, EventObserver {
            it.clickManager?.let { it1 ->
                when (it1) {
                    R.id.bt_action_button -> {
                        // The flag is raised before navigating, so a back press on the success
                        // screen leaves the activity and does not navigate up into the power-up
                        // screen.
                        successFlag = true
                        navController?.navigate(R.id.powerUpSuccessFragment)
                    }
                    R.id.tv_no_thanks -> {
                        // Goes through this class's onBackPressed, so fromNotes and successFlag
                        // still decide whether this navigates up or leaves.
                        onBackPressed()
                    }
                }
            }
        })
        // BadGuy UI
        activityViewModel.badGuyUiLive.observe(this, EventObserver {
            it.clickManager?.let { it1 ->
                when (it1) {
                    R.id.bt_action_button -> {
                        // The bad-guy action button leads to the battle report. successFlag stays
                        // unchanged, so back from the report still navigates up.
                        navController?.navigate(R.id.battleReportBadGuyFragment)
                    }
                    R.id.tv_no_thanks_bad_guy -> {
                        onBackPressed()
                    }
                }
            }
        })
        // BadGuy Report UI
        activityViewModel.battleReportUiLive.observe(this, EventObserver {
            // One event can carry both an error message and a click. The dialog is shown and then
            // the click is still processed.
            it.message?.let {
                showErrorDialog(
                    it
                )
            }
            it.clickManager?.let { it1 ->
                when (it1) {
                    R.id.bt_expanded_action_button -> {
                        successFlag = true
                        // The event's bundle becomes the success fragment's arguments. It may be
                        // null, and then the fragment gets no arguments.
                        navController?.navigate(R.id.badGuySuccessFragment3, it.bundle)
                    }
                }
            }
        })
        // BadGuy Success
        activityViewModel.battleSuccessUiLive.observe(this, EventObserver {
            it.clickManager?.let { it1 ->
                when (it1) {
                    R.id.bt_expanded_action_button -> {
                        // Same exit as the other success screens: optional status screen, then
                        // finish.
                        setChallengeStatusDestination()
                        finish()
                    }
                }
            }
        })
        // Quest
        activityViewModel.questChallengeUILive.observe(this, EventObserver {
            it.clickManager?.let { it1 ->
                when (it1) {
                    R.id.bt_action_button -> {
                        successFlag = true
                        navController?.navigate(R.id.questSuccessFragment)
                    }
                    R.id.tv_later_quest -> {
                        // Here "later" closes the whole activity, unlike the no-thanks handlers,
                        // which go through back handling.
                        finish()
                    }
                    R.id.tv_quest_science_card -> {
                        // The safe call skips putString when the event has no bundle.
                        // ScienceCardActivity is then started with a null bundle and no
                        // destination key.
                        it.bundle?.putString(
                            SuperConstants.ScienceCard.SCIENCE_CARD_DEST.value,
                            SuperConstants.ScienceCard.RECYCLER_SCIENCE_CARD.value
                        )
                        startActivityWithTransition(ScienceCardActivity::class.java, it.bundle, null)
                    }
                }
            }
        })
        // Quest Success
        activityViewModel.questSuccessUILive.observe(this, EventObserver {
            it.clickManager?.let {
                when (it) {
                    R.id.bt_expanded_action_button -> {
                        setChallengeStatusDestination()
                        finish()
                    }
                }
            }
        })
        // Ally Success
        activityViewModel.allySuccessUIMutable.observe(this, EventObserver {
            it.clickManager?.let {
                when (it) {
                    R.id.bt_expanded_action_button -> {
                        // Ally success ends the same way as the power-up, bad-guy and quest
                        // success screens.
                        setChallengeStatusDestination()
                        finish()
                    }
                }
            }
        })
        // Ally Check In
        activityViewModel.allCheckUILive.observe(this, EventObserver {
            it.clickManager?.let {
                when (it) {
                    R.id.bt_expanded_action_button -> {
                        successFlag = true
                        // A fresh bundle tells allySuccessFragment that it was reached from the
                        // ally check-in flow. It does not carry the launch extras.
                        val bundle = Bundle().apply {
                            putString(
                                SuperConstants.ChallengeStartDest.START_DESTINATION.value,
                                SuperConstants.ChallengeStartDest.ALLY_CHECK_IN.value
                            )
                        }
                        navController?.navigate(R.id.allySuccessFragment, bundle)
                    }
                    R.id.tv_later_ally -> {
                        finish()
                    }
                }
            }
        })
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (fromNotes) {
            fromNotes = false
            // Re-posting the intent extras as a new Event gives the revealed fragment the launch
            // data again. With no extras, notes is not popped and the activity's default back runs
            // instead.
            val bundle = this.intent.extras
            bundle?.let {
                navController?.popBackStack()
                viewModel.provideBundleMutable.value = Event(bundle)
            } ?: super.onBackPressed()

        } else if (successFlag) {
            super.onBackPressed()
        } else {
            // navigateUp returns false at the graph's start destination, and the safe call yields
            // null when navController is null. Both cases fall through to the default back
            // handling, which typically finishes the activity.
            val isNavigate = navController?.navigateUp()
            if (isNavigate != true) {
                super.onBackPressed()
            }
        }
    }
}
