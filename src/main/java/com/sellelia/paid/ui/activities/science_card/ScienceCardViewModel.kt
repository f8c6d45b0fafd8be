/*
 * Holds the two LiveData channels that fragments use to reach ScienceCardActivity: a toolbar title
 * state and a navigation request wrapped in Event. Each setter assigns value directly, so it must
 * be called on the main thread.
 */
package com.sellelia.paid.ui.activities.science_card

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sellelia.paid.network.BaseCallbackState
import com.sellelia.paid.repository.ScienceCardRepository
import com.sellelia.paid.utils.Event
import com.sellelia.paid.utils.SingleLiveEvent
import javax.inject.Inject

class ScienceCardViewModel @Inject constructor(var repository: ScienceCardRepository) : ViewModel() {

    /**
     * The toolbar title uses a SingleLiveEvent, while navigation requests use MutableLiveData
     * wrapped in Event.
     */
    private val toolbarTitleScienceCardMutable = SingleLiveEvent<BaseCallbackState>()
    var toolbarTitleScienceCardLive: LiveData<BaseCallbackState> = toolbarTitleScienceCardMutable


    fun setToolbarStateScienceCared(state: BaseCallbackState) {
        toolbarTitleScienceCardMutable.value = state
    }

    //The mutableLiveData to emit operations of card of ScienceCardActivity
    var scienceCardUiActivityMutable: MutableLiveData<Event<BaseCallbackState>> = MutableLiveData()
    var scienceCardActivityUiLive: LiveData<Event<BaseCallbackState>> =
        scienceCardUiActivityMutable


    fun manageOperationsUIofScienceCard(
        state: BaseCallbackState
    ) {
        // Each request gets a new Event wrapper, so the activity's EventObserver receives it as a
        // separate request.
        scienceCardUiActivityMutable.value = Event(state)
    }
}
