/*
 * Holds the observable channels that goal screens use to pass toolbar states, UI states and
 * argument bundles to the host activity. Each channel pairs a mutable holder, which is written
 * only by the matching setter, with a read-only LiveData for observers. Setters assign `value`
 * directly, so under LiveData's rules they must run on the main thread.
 */
package com.sellelia.paid.ui.activities.goals

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sellelia.paid.network.BaseCallbackState
import com.sellelia.paid.repository.GoalRepository
import com.sellelia.paid.utils.Event
import com.sellelia.paid.utils.SingleLiveEvent
import javax.inject.Inject

class GoalViewModel @Inject constructor(var repository: GoalRepository) : ViewModel() {
    private var toolbarTitleGoalsMutable: SingleLiveEvent<BaseCallbackState> = SingleLiveEvent()
    /**
     * Observed by GoalsActivity, which sets the toolbar title from the state's message and uses
     * its tag to decide whether the action arrow shows.
     */
    var toolbarTitleGoalsLive: LiveData<BaseCallbackState> = toolbarTitleGoalsMutable
    fun setToolbarStateGoals(state: BaseCallbackState) {
        this.toolbarTitleGoalsMutable.value= state
    }

    //GoalFragment
    var goalFragmentUiMutable: MutableLiveData<Event<BaseCallbackState>> =
        MutableLiveData()
    var goalFragmentUiLive: LiveData<Event<BaseCallbackState>> = goalFragmentUiMutable

    //Goal Area Fragment
    var goalAreaFragUiMutable: SingleLiveEvent<Event<BaseCallbackState>> = SingleLiveEvent()
    var goalAreaUIFragLive: LiveData<Event<BaseCallbackState>> = goalAreaFragUiMutable

    /**
     * Each call wraps the state in a new Event. The activity navigates only when the state's
     * recycler_name matches RECYCLER_GOALS.
     */
    fun manageUIOperationsOfFragments(state: BaseCallbackState) {
        goalFragmentUiMutable.value = Event(state)
    }

    fun manageUIOperationsOfGoalArea(state: BaseCallbackState) {
        goalAreaFragUiMutable.value = Event(state)
    }


    /**
     * The first channel receives the launching intent's extras, and the second receives the bundle
     * the activity forwards when it opens the goal area.
     */
    var provideBundleMutable: MutableLiveData<Event<Bundle>> = MutableLiveData()
    var provideBundleLive: LiveData<Event<Bundle>> = provideBundleMutable
    var provideBundle2Mutable: MutableLiveData<Event<Bundle>> = MutableLiveData()
    var provideBundle2Live: LiveData<Event<Bundle>> = provideBundle2Mutable
    fun provideBundle(bundle: Bundle) {
        provideBundleMutable.value = Event(bundle)
    }

    fun provideBundle2(bundle: Bundle) {
        provideBundle2Mutable.value = Event(bundle)
    }
}
