/*
 * Handles taps on the power-up list by copying the tapped entry's id and completion flag from
 * viewModel.powerList into shared preferences, then posting a RECYCLER_POWER_CHALLENGE Event with
 * the position on squadPlayUiMutable. The preferences are written first so a handler of the event
 * can read them.
 */
package com.sellelia.paid.ui.fragments.dashboard.squad_play

import android.view.View

import androidx.core.content.edit
import androidx.recyclerview.widget.RecyclerView

import com.sellelia.paid.network.BaseCallbackState
import com.sellelia.paid.utils.Event
import com.sellelia.paid.utils.RecyclerItemClickListener
import com.sellelia.paid.utils.SuperConstants
import com.sellelia.paid.utils.ktx.getSharedPreference

class PowerUpItemClickListener(
    private val recyclerView: RecyclerView,
    private val viewModel: SquadPlayViewModel,
) : RecyclerItemClickListener.OnItemClickListener {

    override fun onItemClick(view: View, position: Int) {
        val context = recyclerView.context
        context.getSharedPreference.edit {
            // position must index viewModel.powerList; a null is_completed is stored as false.
            viewModel.powerList[position].id.toString().let {
                putString(
                    SuperConstants.ChallengeActivityEnums.ACTIVITY_ID.value,
                    it
                )
            }
        }
        // There is no bad-guy branch here, so IS_ATTEMPTED_BAD is never written by this listener.
        context.getSharedPreference.edit {
            viewModel.powerList[position].is_completed.let {
                putBoolean(
                    SuperConstants.ChallengeActivityEnums.IS_COMPLETED.value,
                    it ?: false
                )
            }
        }
        // The position is passed on unchanged, so the observer must index the same powerList to
        // find the entry.
        viewModel.squadPlayUiMutable.value = Event(
            BaseCallbackState(
                position = position,
                activityType = SuperConstants.SquadPlayEnums.RECYCLER_POWER_CHALLENGE.value
            )
        )
    }
}
