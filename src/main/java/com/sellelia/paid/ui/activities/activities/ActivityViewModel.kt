package com.sellelia.paid.ui.activities.activities

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sellelia.paid.R
import com.sellelia.paid.databinding.ActivityChallengeBinding
import com.sellelia.paid.databinding.FragmentNotesBinding
import com.sellelia.paid.network.BaseCallbackState
import com.sellelia.paid.repository.ChallengeActivityRepository
import com.sellelia.paid.utils.Event
import com.sellelia.paid.utils.SuperConstants
import com.sellelia.paid.utils.ktx.getGetSharedPreference
import com.sellelia.paid.utils.ktx.getValue
import com.sellelia.paid.utils.ktx.visibilityVisible
import javax.inject.Inject

// View model for the activities screen. It holds the live data pairs that feed the toolbar,
// challenge, notes and related screens, and it wires the toolbar buttons and the notes panel
// to their handlers.
class ActivityViewModel @Inject constructor(var repository: ChallengeActivityRepository) :
    ViewModel() {

    var enableQuest = false

    private var toolbarTitleMutable: MutableLiveData<Event<BaseCallbackState>> = MutableLiveData()
    /**
     * The toolbar state arrives from setToolbarState and is wrapped in an Event in the same way as
     * the click streams.
     */
    var toolbarTitleLive: LiveData<Event<BaseCallbackState>> = toolbarTitleMutable

    // Clicks on the challenge toolbar buttons
    private var challengeUIMutable: MutableLiveData<Event<BaseCallbackState>> = MutableLiveData()
    /**
     * The screen observes this read-only view, while only this class writes to the mutable source.
     */
    var challengeUILive: LiveData<Event<BaseCallbackState>> = challengeUIMutable

    var provideBundleMutable: MutableLiveData<Event<Bundle>> = MutableLiveData()
    var provideBundleLive: LiveData<Event<Bundle>> = provideBundleMutable

    private var notesUIMutable: MutableLiveData<Event<BaseCallbackState>> = MutableLiveData()
    var notesUILive: LiveData<Event<BaseCallbackState>> = notesUIMutable

    private var powerUpSuccessUIMutable: MutableLiveData<Event<BaseCallbackState>> =
        MutableLiveData()
    private var powerUpSuccessUILive: LiveData<Event<BaseCallbackState>> = powerUpSuccessUIMutable

    private var powerUpUiMutable: MutableLiveData<Event<BaseCallbackState>> = MutableLiveData()
    private var powerUpUILive: LiveData<Event<BaseCallbackState>> = powerUpUiMutable

    // battle UI
    private var badGuyUiMutable: MutableLiveData<Event<BaseCallbackState>> = MutableLiveData()
    private var badGuyUiLive: LiveData<Event<BaseCallbackState>> = badGuyUiMutable

    // battle UI
    private var battleReportUiMutable: MutableLiveData<Event<BaseCallbackState>> = MutableLiveData()
    private var battleReportUiLive: LiveData<Event<BaseCallbackState>> = battleReportUiMutable

    // battle UI
    private var battleSuccessUiMutable: MutableLiveData<Event<BaseCallbackState>> = MutableLiveData()
    private var battleSuccessUiLive: LiveData<Event<BaseCallbackState>> = battleSuccessUiMutable

    private var questChallengeUIMutable: MutableLiveData<Event<BaseCallbackState>> = MutableLiveData()
    private var questChallengeUILive: LiveData<Event<BaseCallbackState>> = questChallengeUIMutable

    private val questSuccessUIMutable: MutableLiveData<Event<BaseCallbackState>> = MutableLiveData()
    private val questSuccessUILive: LiveData<Event<BaseCallbackState>> = questSuccessUIMutable

    private val allyCheckUIMutable: MutableLiveData<Event<BaseCallbackState>> = MutableLiveData()
    private val allCheckUILive: LiveData<Event<BaseCallbackState>> = allyCheckUIMutable

    private val allyCheckFragUIMutable: MutableLiveData<Event<BaseCallbackState>> = MutableLiveData()
    private val allyCheckFragUILive: LiveData<Event<BaseCallbackState>> = allyCheckFragUIMutable

    private val allSuccessUIMutable: MutableLiveData<Event<BaseCallbackState>> = MutableLiveData()
    private val allySuccessUIMutable: LiveData<Event<BaseCallbackState>> = allSuccessUIMutable

    // Fetch All the activity
    private var activitiesDataMutable: MutableLiveData<Event<BaseCallbackState>> = MutableLiveData()
    private var activitiesDataLive: LiveData<Event<BaseCallbackState>> = activitiesDataMutable

    private var addNoteMutable: MutableLiveData<Event<BaseCallbackState>> = MutableLiveData()
    private var addNotesLive: LiveData<Event<BaseCallbackState>> = addNoteMutable

    private var editNoteMutable: MutableLiveData<Event<BaseCallbackState>> = MutableLiveData()
    private var editNoteLive: LiveData<Event<BaseCallbackState>> = editNoteMutable

    private var activatePowerUpMutable: MutableLiveData<Event<BaseCallbackState>> = MutableLiveData()
    private var activatePowerUpLive: LiveData<Event<BaseCallbackState>> = activatePowerUpMutable

    private var likeDislikeMutable: MutableLiveData<Event<BaseCallbackState>> = MutableLiveData()
    private var likeDislikeLive: LiveData<Event<BaseCallbackState>> = likeDislikeMutable

    private var questCompletedMutable: MutableLiveData<Event<BaseCallbackState>> = MutableLiveData()
    private var questCompletedLive: LiveData<Event<BaseCallbackState>> = questCompletedMutable

    private var allyCheckInMutbale: MutableLiveData<Event<BaseCallbackState>> = MutableLiveData()
    private var allyCheckInLive: LiveData<Event<BaseCallbackState>> = allyCheckInMutbale

    private var addReportMutable: MutableLiveData<Event<BaseCallbackState>> = MutableLiveData()
    private var addReportLive: LiveData<Event<BaseCallbackState>> = addReportMutable

    private var allyCheckInMutable: MutableLiveData<Event<BaseCallbackState>> = MutableLiveData()
    private var refreshAllyCheckInLive: LiveData<Event<BaseCallbackState>> = allyCheckInMutable

    private var createActivityMutable: MutableLiveData<Event<BaseCallbackState>> = MutableLiveData()
    private var createActivityLive: LiveData<Event<BaseCallbackState>> = createActivityMutable

    private var addChallengeUIMutable: MutableLiveData<BaseCallbackState> = MutableLiveData()
    private var addChallengeUILive: LiveData<BaseCallbackState> = addChallengeUIMutable

    fun setToolbarState(state: BaseCallbackState) {
        // Setting value directly requires the main thread, so callers on background threads must
        // switch to it first.
        toolbarTitleMutable.value = Event(state)
    }

    fun manageChallengeUI(mViewBinding: ActivityChallengeBinding) {
        mViewBinding.tlChallenges.apply {
            // The buttons are made visible before their listeners are set, so a button that is
            // shown already has a handler.
            ivBack.visibilityVisible()
            ivBack.setOnClickListener {
                // Both toolbar buttons post to the same stream. The clicked view id in
                // isComingFromClicked is the only way an observer can tell them apart.
                challengeUIMutable.value = Event(BaseCallbackState(isComingFromClicked = R.id.iv_back))
            }
            ivActionButtonEnd.visibilityVisible()
            ivActionButtonEnd.setOnClickListener {
                // Every click posts a new Event, even when the same button is tapped twice in a
                // row.
                challengeUIMutable.value =
                    Event(BaseCallbackState(isComingFromClicked = R.id.iv_action_button_end))
            }
        }
    }

    fun manageNotesFragment(mViewBinding: FragmentNotesBinding) {
        mViewBinding.etNotes.apply {
            val sharedPref = context.getGetSharedPreference()
            // Only a non-empty saved note is restored. Otherwise the field and the length counter
            // keep their layout values.
            val string = sharedPref.getValue(SuperConstants.ChallengeStartDest.EDIT_REFLECTION_NOTES.value, "")
            if (string.isNotEmpty()) {
                val data = context.getGetSharedPreference()
                    .getValue(SuperConstants.ChallengeStartDest.EDIT_REFLECTION_NOTES.value, "")
                // setText is called inside apply, so it fills etNotes itself and not another view.
                setText(data)
                // The counter shows the restored length against 500. For example, a 42-character
                // note gives "42/500". This line only displays the count and does not cap the
                // input.
                mViewBinding.tvNotesLength.text = "${text?.length}/500"
                clearFocus()
            }
            // The watcher is attached only after the saved note has been restored, so that setText
            // does not run through it.
            addTextChangedListener(NotesLengthWatcher(mViewBinding))
        }
        mViewBinding.btLogItNotes.apply {
            // Any view's context can resolve the string resource. The counter's context is
            // borrowed here to label the button.
            tvActionTextExpanded.text = mViewBinding.tvNotesLength.context.getString(R.string.log_it)
            btExpandedActionButton.setOnClickListener {
                // Inside apply, "this" is the btLogItNotes binding and "it" is the view that was
                // clicked. Both go to the handler along with this view model.
                onNotesLogItClicked(mViewBinding, this@ActivityViewModel, this, it)
            }
        }
    }

}
