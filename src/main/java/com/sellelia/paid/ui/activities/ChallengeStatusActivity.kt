/*
 * Shows the result screen after a challenge day or a whole challenge is won, inside a single
 * navigation host. onCreate reads a destination string from the launch intent, sets the toolbar
 * title and builds the navigation graph with the matching start fragment, passing a CLAIM_EPIC_WIN
 * default argument to it. The claimedEpicWin flag set there decides what back navigation does: for
 * either challenge-won route it clears the stored active challenge and broadcasts completion
 * before leaving.
 */
package com.sellelia.paid.ui.activities

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavArgument
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.sellelia.paid.R
import com.sellelia.paid.databinding.ActivityChallengeStatusBinding
import com.sellelia.paid.utils.SuperConstants
import com.sellelia.paid.utils.ktx.getSharedPreference
import com.sellelia.paid.utils.ktx.getValue
import com.sellelia.paid.utils.ktx.putValue
import com.sellelia.paid.utils.ktx.visibilityVisible

class ChallengeStatusActivity : AppCompatActivity() {

    private lateinit var navHostFragment: NavHostFragment
    private var navController: NavController? = null
    /**
     * Public and mutable, so any code holding this activity can change whether back clears the
     * stored challenge. Only the two challenge-won routes set it true; the day-won route leaves it
     * false.
     */
    var claimedEpicWin = false

    lateinit var viewBinding: ActivityChallengeStatusBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityChallengeStatusBinding.inflate(layoutInflater)

        viewBinding.tlChallengeStatus.ivBack.visibilityVisible()
        // This passes through onBackPressed, so the stored challenge is cleared the same way as
        // for system back.
        viewBinding.tlChallengeStatus.ivBack.setOnClickListener {
            onBackPressed()
        }

        navHostFragment =
            supportFragmentManager.findFragmentById(R.id.container_challenge_status) as NavHostFragment
        navController = navHostFragment.navController

        // With no extras, or a destination matching none of the three values, setNavigationGraph
        // is not called and the title is not changed here.
        intent.extras?.apply {
            getString(SuperConstants.ChallengeStatusEnums.STATUS_DESTINATION.value)?.let { destination ->
                when (destination) {
                    SuperConstants.ChallengeStatusEnums.WON_THE_DAY.value -> {
                        viewBinding.tlChallengeStatus.tvTitle.text = getString(R.string.wohooo)
                        setNavigationGraph(R.id.wonTheDayStatusFragment)
                    }

                    SuperConstants.ChallengeStatusEnums.WON_THE_CHALLENGE.value -> {
                        claimedEpicWin = true
                        viewBinding.tlChallengeStatus.tvTitle.text = getString(R.string.time_to_celebrate)
                        setNavigationGraph(R.id.wonTheChallengeFragment)
                    }

                    SuperConstants.ChallengeStatusEnums.CLAIM_EPIC_WIN.value -> {
                        claimedEpicWin = true
                        viewBinding.tlChallengeStatus.tvTitle.text = getString(R.string.epic_win_title)
                        setNavigationGraph(
                            R.id.wonTheChallengeFragment,
                            claimEpicWin = true
                        )
                    }
                }
            }
        }

        setContentView(viewBinding.root)
    }

    /**
     * Inflates the challenge status graph afresh, replaces its start destination with id, and adds
     * an argument named by the CLAIM_EPIC_WIN value whose default is claimEpicWin, so the start
     * fragment can read it without explicit arguments. For example, the CLAIM_EPIC_WIN route
     * passes true and WON_THE_CHALLENGE gets false, though both start at wonTheChallengeFragment.
     */
    private fun setNavigationGraph(id: Int, claimEpicWin: Boolean = false) {
        val navGraph = navController?.navInflater?.inflate(R.navigation.nav_graph_challenge_status)
        navGraph?.apply {
            setStartDestination(id)
            val argument = NavArgument
                .Builder()
                .setDefaultValue(claimEpicWin)
                .build()
            addArgument(
                SuperConstants.ChallengeStatusEnums.CLAIM_EPIC_WIN.value,
                argument
            )
        }
        // Assigning graph is what shows the start fragment; if navController is null, navGraph is
        // null too and the !! throws a NullPointerException.
        navController?.graph = navGraph!!
    }

    override fun onBackPressed() {
        if (claimedEpicWin) {
            // The challenge is over, so clear the stored active challenge (solo or squad)
            val prefs = getSharedPreference
            // IS_SOLO is read with false as its default, so when it was never stored the squad
            // keys are the ones given empty strings.
            val isSolo = prefs.getValue(SuperConstants.ChallengeStartDest.IS_SOLO.value, false)
            if (isSolo) {
                prefs.putValue(
                    SuperConstants.DiscoverSquadChallenge.ACTIVE_CHALLENGE_NAME_SOLO.value,
                    ""
                )
                prefs.putValue(
                    SuperConstants.DiscoverSquadChallenge.ACCEPTED_CHALLENGE_ID_SOLO.value,
                    ""
                )
            } else if (!isSolo) {
                prefs.putValue(
                    SuperConstants.DiscoverSquadChallenge.ACTIVE_CHALLENGE_NAME.value,
                    ""
                )
                prefs.putValue(
                    SuperConstants.DiscoverSquadChallenge.ACTIVE_SQUAD_NAME.value,
                    ""
                )
                prefs.putValue(
                    SuperConstants.DiscoverSquadChallenge.ACCEPTED_CHALLENGE_ID.value,
                    ""
                )
            }
            // Sent only when claimedEpicWin is true; finish() then ends the activity, and
            // super.onBackPressed() still runs after it in this branch.
            sendBroadcast(Intent(SuperConstants.BroadcastEnums.CHALLENGE_COMPLETED.value))
            finish()
        }
        super.onBackPressed()
    }

}
