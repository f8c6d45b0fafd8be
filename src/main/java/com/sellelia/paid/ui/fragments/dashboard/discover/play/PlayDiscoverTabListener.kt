/*
 * Reacts to tab changes on the squad discover screen: tab 0 shows the active panel and loads
 * active challenges, while tab 1 shows the completed panel, turns on the loader and requests
 * challenge invites. Each of these branches clears both invite lists on the fragment and sets its
 * tabFlag, so later reloads driven by the fragment follow the chosen tab. Unselect and reselect do
 * nothing.
 */
package com.sellelia.paid.ui.fragments.dashboard.discover.play

import com.google.android.material.tabs.TabLayout
import com.sellelia.paid.R
import com.sellelia.paid.databinding.FragmentSquadDiscoverBinding
import com.sellelia.paid.utils.SuperConstants
import com.sellelia.paid.utils.ktx.loaderManager
import com.sellelia.paid.utils.ktx.visibilityGone
import com.sellelia.paid.utils.ktx.visibilityVisible

class PlayDiscoverTabListener(
    private val binding: FragmentSquadDiscoverBinding,
    private val fragment: PlayDiscoverFragment
) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        when (tab.position) {
            0 -> {
                binding.tvTitlePlayNoData.text = fragment.getString(R.string.no_active_squads)
                fragment.challengeInviteList.clear()
                fragment.challengeDeclineInviteList.clear()
                binding.tvInfoPlayNoData.text =
                    fragment.getString(R.string.when_you_accept_an_invitation_to_play_you_will_find_your_active_squad_here)
                binding.llActiveTab.visibilityVisible()
                binding.llCompletedTab.visibilityGone()

                // tabFlag is set before getChallenges so this request and later reloads, such as
                // the archive/restore callback, use the active tab.
                fragment.tabFlag = SuperConstants.TabsChallenges.ACTIVE.value
                fragment.challengeViewModel.getChallenges(fragment.tabFlag)
            }

            1 -> {
                fragment.challengeDeclineInviteList.clear()
                fragment.challengeInviteList.clear()
                fragment.tabFlag = SuperConstants.TabsChallenges.COMPLETED.value
                // The completed tab fetches through challengeInvite(true) rather than
                // getChallenges, yet tabFlag still becomes COMPLETED for other callers.
                fragment.challengeViewModel.challengeInvite(true)

                binding.llActiveTab.visibilityGone()
                binding.llCompletedTab.visibilityVisible()
                fragment.requireActivity().loaderManager(true)
                binding.rlSquadNoData.visibilityGone()
                binding.nsvSquad.visibilityGone()
                binding.tvTitlePlayNoData.text = fragment.getString(R.string.no_challenge_completed_yet)
                binding.tvInfoPlayNoData.text =
                    fragment.getString(R.string.the_squad_challenges_you_complete_will_nappear_here)
            }

            else -> {}
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    /**
     * Reselecting a tab triggers no refresh; only a real change of tab reloads data.
     */
    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}
