/*
 * Shows the end-of-day message and lets the player close the screen, optionally asking for a
 * review first. The message text is picked by the IS_SOLO preference. The Keep Playing button
 * checks IS_TO_SHOW_REVIEW, broadcasts SHOW_REVIEW when that flag is true, and then finishes the
 * host activity.
 */
package com.sellelia.paid.ui.fragments.challenge_status

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.sellelia.paid.R
import com.sellelia.paid.databinding.FragmentWontTheDayBinding
import com.sellelia.paid.utils.SuperConstants.BroadcastEnums
import com.sellelia.paid.utils.SuperConstants.ChallengeStartDest
import com.sellelia.paid.utils.SuperConstants.ChallengeStatusEnums
import com.sellelia.paid.utils.ktx.getSharedPreference

class WonTheDayStatusFragment : Fragment() {
    lateinit var viewBiding: FragmentWontTheDayBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBiding = FragmentWontTheDayBinding.inflate(layoutInflater)
        requireActivity().apply {
            // IS_SOLO defaults to false, so a device with no stored mode gets the squad message.
            // The else-if reads the same key again and covers the true case.
            if (!getSharedPreference.getBoolean(ChallengeStartDest.IS_SOLO.value, false)){
                viewBiding.tvWonDayInfo.text = getString(R.string.well_done_you_activated_power_ups_battled_a_guy_completed_squad)
            }else if (getSharedPreference.getBoolean(ChallengeStartDest.IS_SOLO.value, false)){
                viewBiding.tvWonDayInfo.text = getString(R.string.well_done_you_activated_power_ups_battled_a_guy_completed_a_quest_and_checked_in_with_an_ally_you_should_feel_great_about_stopping_for_the_day_of_course_you_can_keep_playing_if_you_choose)
            }
        }


        viewBiding.btKeepPlaying.apply {
            tvActionText.text = getString(R.string.keep_playing)
            btActionButton.setOnClickListener {
              requireActivity().apply {
                  // The flag is only read here, not cleared, so the broadcast goes out again
                  // whenever this screen is closed while the flag stays true.
                  if (getSharedPreference.getBoolean(ChallengeStatusEnums.IS_TO_SHOW_REVIEW.value, false)){
                      sendBroadcast(Intent(BroadcastEnums.SHOW_REVIEW.value))
                      Log.e("THIS","HERE4")
                  }
                  finish()
              }
            }
        }
        return viewBiding.root
    }

}
