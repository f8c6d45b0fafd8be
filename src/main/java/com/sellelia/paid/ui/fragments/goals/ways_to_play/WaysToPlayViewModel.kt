/*
 * Sets the ways-to-play button's label and turns each click into an Event that carries the button
 * id. The event goes to LiveData that the fragment observes and acts on.
 */
package com.sellelia.paid.ui.fragments.goals.ways_to_play

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sellelia.paid.R
import com.sellelia.paid.databinding.FragmentWaysToPlayBinding
import com.sellelia.paid.network.BaseCallbackState
import com.sellelia.paid.repository.GoalRepository
import com.sellelia.paid.utils.Event
import javax.inject.Inject

class WaysToPlayViewModel @Inject constructor(private val repository: GoalRepository) :
    ViewModel() {
    /**
     * The mutable source stays private, and only the read-only view below is exposed to observers.
     */
    private var waysToPlayUIMutable: MutableLiveData<Event<BaseCallbackState>> =
        MutableLiveData()

    var waysToPlayUILive: LiveData<Event<BaseCallbackState>> = waysToPlayUIMutable

    fun waysToPlayUi(mViewBinding: FragmentWaysToPlayBinding) {
        mViewBinding.btNext.apply {
            tvActionTextExpanded.setText(tvActionTextExpanded.context.getString(R.string.select_a_challenge))
            // Each click wraps a new Event, so repeated taps each deliver one event rather than
            // re-sending an old one.
            btExpandedActionButton.setOnClickListener { view ->
                waysToPlayUIMutable.value = Event(
                    BaseCallbackState(
                        clickManager = R.id.bt_expanded_action_button
                    )
                )
            }
        }
    }
}
