/*
 * Hosts the more-challenges navigation graph under a white toolbar with a back button, and
 * finishes itself when a solo-invite-accepted broadcast arrives. onCreate sets up the toolbar,
 * takes the NavController from the NavHostFragment in container_more_challenges and subscribes to
 * MoreChallengeViewModel. It then registers the receiver that onDestroy unregisters. Toolbar-state
 * emissions only change the title. UI-operation emissions also navigate to moreActivitiesFragment.
 */
package com.sellelia.paid.ui.activities.more_challenges

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.sellelia.paid.R
import com.sellelia.paid.databinding.ActivityMoreChallengesBinding
import com.sellelia.paid.databinding.LayoutToolbarBinding
import com.sellelia.paid.utils.EventObserver
import com.sellelia.paid.utils.SuperConstants
import com.sellelia.paid.utils.ktx.visibilityVisible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MoreChallengesActivity  : Hilt_MoreChallengesActivity() {

    lateinit var viewBinding: ActivityMoreChallengesBinding
    private val viewModel by viewModels<MoreChallengeViewModel>()
    private lateinit var navHostFragment: NavHostFragment
    var navController: NavController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityMoreChallengesBinding.inflate(layoutInflater)

        val toolbar: LayoutToolbarBinding = viewBinding.tlMoreChallenges
        toolbar.rlTlSuper.setBackgroundColor(ContextCompat.getColor(this@MoreChallengesActivity, R.color.white))
        toolbar.ivBack.visibilityVisible()
        toolbar.ivBack.setOnClickListener { onBackPressed() }
        // The cast throws if the container holds anything other than a NavHostFragment.
        navHostFragment =
            supportFragmentManager.findFragmentById(R.id.container_more_challenges) as NavHostFragment
        navController = navHostFragment.navController
        setObserver()
        setContentView(viewBinding.root)
        val intentFilter = IntentFilter(SuperConstants.BroadcastEnums.SOLO_INVITE_ACCEPTED.value)
        // The receiver stays registered from onCreate to onDestroy, so an accepted invite finishes
        // this activity even while it is in the background.
        registerReceiver(soloInviteReceiver, intentFilter)
    }

    private val soloInviteReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                // Only this action is matched. Any other action reaching the receiver is ignored.
                SuperConstants.BroadcastEnums.SOLO_INVITE_ACCEPTED.value -> {
                    finish()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Any exception from unregistering is swallowed so that destruction still completes.
        try {
            unregisterReceiver(soloInviteReceiver)
        } catch (e: Exception) {

        }
    }

    fun setObserver() {
        viewModel.toolbarTitleMoreChallengeLive.observe(this, Observer {
            viewBinding.tlMoreChallenges.tvTitle.setText(it.message)
        })

        viewModel.moreChallengeFragmentUiLive.observe(this, EventObserver {
            viewBinding.tlMoreChallenges.tvTitle.setText(it.message)
            // The response must be a Bundle or null, because any other type throws
            // ClassCastException here. If navController is null, only the title changes.
            var bundle = it.response as Bundle?
            navController?.navigate(R.id.moreActivitiesFragment, bundle)
        })
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // navigateUp returns false at the graph's start destination, and a null controller also
        // gives false. In both cases the default back handling takes over.
        if (navController?.navigateUp() == true) {
            // back handled by the navigation graph
        } else {
            super.onBackPressed()
        }
    }


}
