/*
 * Handles an archive/restore result by switching the library tab to match, then reloading
 * challenges for whatever tabFlag the fragment holds afterwards.
 */
package com.sellelia.paid.ui.fragments.dashboard.discover.play

import com.sellelia.paid.databinding.FragmentSquadDiscoverBinding
import com.sellelia.paid.model.response.ArchiveRestoreResponse

class PlayArchiveRestoreCallback(
    private val binding: FragmentSquadDiscoverBinding,
    private val model: PlayViewModel,
    private val fragment: PlayDiscoverFragment
) : (ArchiveRestoreResponse.ArchiveRestoreData) -> Unit {
    override fun invoke(response: ArchiveRestoreResponse.ArchiveRestoreData) {
        when {
            response.result.is_archive && !response.result.is_reset -> {
                binding.tabLibrary.getTabAt(1)!!.select()
            }

            // Both non-archive cases pick tab 0; an archive with is_reset true matches no branch,
            // so the tab stays as it was.
            !response.result.is_archive && response.result.is_reset || !response.result.is_archive && !response.result.is_reset -> {
                binding.tabLibrary.getTabAt(0)!!.select()
            }
        }
        model.getChallenges(fragment.tabFlag)
    }
}
