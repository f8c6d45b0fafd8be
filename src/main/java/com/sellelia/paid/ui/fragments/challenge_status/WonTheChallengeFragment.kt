/*
 * Shows the win screen after a challenge ends and lets the player close it to pick the next one.
 * The fragment fills the title, the epic-win name and an optional skill-badge line from shared
 * preferences. The CLAIM_EPIC_WIN argument can then override that text. The action button blanks
 * the stored active-challenge keys for whichever mode IS_SOLO selects, broadcasts
 * CHALLENGE_COMPLETED and finishes the host activity.
 */
package com.sellelia.paid.ui.fragments.challenge_status

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.sellelia.paid.R
import com.sellelia.paid.databinding.FragmentWonTheChallengeBinding
import com.sellelia.paid.utils.SuperConstants.BroadcastEnums
import com.sellelia.paid.utils.SuperConstants.ChallengeStartDest
import com.sellelia.paid.utils.SuperConstants.ChallengeStatusEnums
import com.sellelia.paid.utils.SuperConstants.DiscoverSquadChallenge
import com.sellelia.paid.utils.ktx.getSharedPreference
import com.sellelia.paid.utils.ktx.visibilityGone

class WonTheChallengeFragment : Fragment() {
    lateinit var viewBinding: FragmentWonTheChallengeBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater and no parent, so the inflater and
        // container parameters go unused.
        viewBinding = FragmentWonTheChallengeBinding.inflate(layoutInflater)
        viewBinding.btSelectNewChallenge.apply {
            tvActionText.text = "Find Your Next Challenge"
            btActionButton.setOnClickListener {
                requireActivity().apply {
                    // The intent carries only the action string, so receivers learn of the
                    // completion but get no challenge data.
                    val intent = Intent(BroadcastEnums.CHALLENGE_COMPLETED.value)
                    // Clear the finished challenge before notifying listeners
                    if (getSharedPreference.getBoolean(ChallengeStartDest.IS_SOLO.value, false)) {
                        // Each key uses its own editor. apply updates the in-memory preferences at
                        // once and writes to disk in the background, so the blanked values are
                        // already readable when the broadcast goes out.
                        getSharedPreference.edit().putString(
                            DiscoverSquadChallenge.ACTIVE_CHALLENGE_NAME_SOLO.value, ""
                        ).apply()
                        getSharedPreference.edit().putString(
                            DiscoverSquadChallenge.ACCEPTED_CHALLENGE_ID_SOLO.value, ""
                        ).apply()
                    } else {
                        // Squad mode is also taken when IS_SOLO was never stored, and it clears
                        // the squad name as well as the challenge name and id.
                        getSharedPreference.edit().putString(
                            DiscoverSquadChallenge.ACTIVE_CHALLENGE_NAME.value, ""
                        ).apply()
                        getSharedPreference.edit().putString(
                            DiscoverSquadChallenge.ACTIVE_SQUAD_NAME.value, ""
                        ).apply()
                        getSharedPreference.edit().putString(
                            DiscoverSquadChallenge.ACCEPTED_CHALLENGE_ID.value, ""
                        ).apply()
                    }
                    sendBroadcast(intent)
                    finish()
                }
            }
        }

        requireActivity().apply {
            viewBinding.tvChallengeWonName.text = "Congratulations!\nYou achieved the epic win:"
            viewBinding.tvEpicWinNmae.text =
                getSharedPreference.getString(ChallengeStatusEnums.EPIC_WIN_NAME.value, "")
            val skillBadge =
                getSharedPreference.getString(ChallengeStatusEnums.SKILL_BADGE.value, "")
            // When the badge key holds text, the detail line names it; otherwise the line is
            // hidden.
            if (skillBadge!!.isNotEmpty()) {
                viewBinding.tvDetailWonChallenge.text =
                    "And, you earned a new skill badge: ${getSharedPreference.getString(ChallengeStatusEnums.SKILL_BADGE.value, "")}"
            } else {
                viewBinding.tvDetailWonChallenge.visibilityGone()
            }
        }
        val args = requireArguments()
        // A missing flag reads as false. When it is set, this runs after the badge logic, so it
        // replaces the detail text and makes the line visible even if it was just hidden.
        if (args.getBoolean(ChallengeStatusEnums.CLAIM_EPIC_WIN.value)) {
            viewBinding.tvDetailWonChallenge.text =
                getString(R.string.take_moment_text)
            viewBinding.tvDetailWonChallenge.visibility = View.VISIBLE
            viewBinding.tvChallengeWonName.text = getString(R.string.congratulations_on_what_text)
            viewBinding.btSelectNewChallenge.tvActionText.text = "Create Your Next Challenge"
        }
        return viewBinding.root
    }
}
