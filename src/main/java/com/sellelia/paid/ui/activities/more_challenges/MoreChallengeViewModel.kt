/*
 * Holds the more-challenges screen's UI state as two LiveData streams that the hosting activity
 * observes. One stream carries toolbar title states. The other carries states that both retitle
 * the toolbar and trigger navigation. Callers push a BaseCallbackState through the matching
 * setter, and each setter assigns value directly.
 */
package com.sellelia.paid.ui.activities.more_challenges

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sellelia.paid.network.BaseCallbackState
import com.sellelia.paid.repository.MoreChallengeRepository
import com.sellelia.paid.utils.Event
import com.sellelia.paid.utils.SingleLiveEvent
import javax.inject.Inject

class MoreChallengeViewModel @Inject constructor(var repository: MoreChallengeRepository) : ViewModel() {

    private val toolbarTitleMoreChallengeMutable = SingleLiveEvent<BaseCallbackState>()
    /**
     * Typed as LiveData so that observers cannot emit through it.
     */
    var toolbarTitleMoreChallengeLive: LiveData<BaseCallbackState> = toolbarTitleMoreChallengeMutable


    /**
     * Each state is wrapped in a new Event before it is set, so the activity's EventObserver
     * receives the wrapper and not the raw state.
     */
    private val moreChallengeFragmentUiMutable = MutableLiveData<Event<BaseCallbackState>>()
    var moreChallengeFragmentUiLive: LiveData<Event<BaseCallbackState>> = moreChallengeFragmentUiMutable

    fun setToolbarStateGoals(state: BaseCallbackState) {
        toolbarTitleMoreChallengeMutable.value = state
    }


    /**
     * The state's message becomes the toolbar title. Its response is cast to a Bundle for the
     * navigation arguments, so it must be a Bundle or null.
     */
    fun manageUIOperationsChallenges(state: BaseCallbackState) {
        moreChallengeFragmentUiMutable.value = Event(state)
    }

}
