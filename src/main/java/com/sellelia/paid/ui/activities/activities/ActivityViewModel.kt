/*
 * Runs the challenge-activity screens for power-ups, bad guys and battle reports, quests, ally
 * check-ins, notes and adding a quest. Setup methods take a view binding, read their state from
 * shared preferences and attach click listeners. Update methods fill the same binding from a
 * fetched ChallengeActivityResponse. Clicks go out as BaseCallbackState values wrapped in Event on
 * a LiveData pair for each screen, and the observing screen acts on them. Network calls run on
 * Dispatchers.IO through the repository, post a loading state, then post one final state built
 * from the response code, the body or the JSON error body. Preferences carry the activity id,
 * selected date, completion flags and tag values between methods, and are read when each screen is
 * set up.
 */
package com.sellelia.paid.ui.activities.activities

import android.annotation.SuppressLint
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.sellelia.paid.R
import com.sellelia.paid.databinding.ActivityChallengeBinding
import com.sellelia.paid.databinding.ActivitySelectQuestSoloBinding
import com.sellelia.paid.databinding.FragmentAllyChallengeBinding
import com.sellelia.paid.databinding.FragmentAllySuccessBinding
import com.sellelia.paid.databinding.FragmentBadGuyChallengeBinding
import com.sellelia.paid.databinding.FragmentBadGuySuccessBinding
import com.sellelia.paid.databinding.FragmentBattleReportBadGuyBinding
import com.sellelia.paid.databinding.FragmentNotesBinding
import com.sellelia.paid.databinding.FragmentPowerUpChallengeBinding
import com.sellelia.paid.databinding.FragmentPowerUpSuccessBinding
import com.sellelia.paid.databinding.FragmentQuestChallengeBinding
import com.sellelia.paid.databinding.FragmentQuestSuccessBinding
import com.sellelia.paid.databinding.LayoutExtendedButtonBinding
import com.sellelia.paid.model.other_models.QuestDayModel
import com.sellelia.paid.model.request.AddNoteRequest
import com.sellelia.paid.model.request.AddReportRequest
import com.sellelia.paid.model.request.CreateActivityRequest
import com.sellelia.paid.model.request.EditNoteRequest
import com.sellelia.paid.model.request.LikeDislikePowerUpRequest
import com.sellelia.paid.model.request.RepeatObject
import com.sellelia.paid.model.response.ActivityPowerUpListResponse
import com.sellelia.paid.model.response.ChallengeActivityResponse
import com.sellelia.paid.model.response.CommonSuccessResponse
import com.sellelia.paid.model.response.CompletingActivityResponse
import com.sellelia.paid.model.response.CreateActivityResponse
import com.sellelia.paid.model.response.InviteDetailResponse.InviteDetailData.InviteActivities.ActivityData
import com.sellelia.paid.model.response.RefreshAllyCheckInrResponse
import com.sellelia.paid.network.BaseCallbackState
import com.sellelia.paid.network.ResponseWrapper
import com.sellelia.paid.repository.ChallengeActivityRepository
import com.sellelia.paid.ui.activities.create_activity.QuestDaysAdapter
import com.sellelia.paid.utils.Event
import com.sellelia.paid.utils.RecyclerItemClickListener
import com.sellelia.paid.utils.SuperConstants
import com.sellelia.paid.utils.SuperConstants.ChallengeActivityEnums
import com.sellelia.paid.utils.SuperConstants.ChallengeStartDest
import com.sellelia.paid.utils.ktx.challengeId
import com.sellelia.paid.utils.ktx.getBValue
import com.sellelia.paid.utils.ktx.getChallengeId
import com.sellelia.paid.utils.ktx.getGetSharedPreference
import com.sellelia.paid.utils.ktx.getSharedPreference
import com.sellelia.paid.utils.ktx.getValue
import com.sellelia.paid.utils.ktx.isNullOrEmpty
import com.sellelia.paid.utils.ktx.putValue
import com.sellelia.paid.utils.ktx.textAndToString
import com.sellelia.paid.utils.ktx.visibilityGone
import com.sellelia.paid.utils.ktx.visibilityVisible
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Response

// View model for the activities screen. It holds the live data pairs that feed the toolbar,
// challenge, notes and related screens, and it wires the toolbar buttons and the notes panel
// to their handlers.
class ActivityViewModel @Inject constructor(var repository: ChallengeActivityRepository) :
    ViewModel() {

    /**
     * Gate for the quest's Completed button, read only by updateQuestCompletedButton.
     * manageQuestFragment resets it to false. updateQuestUI sets it to true at once when there is
     * no science card, or only after the science-card link is tapped. It never overrides
     * completion: once IS_COMPLETED is true the button stays disabled whatever this holds.
     */
    var enableQuest = false

    /**
     * Each screen gets a private MutableLiveData that this class writes, plus a LiveData view of
     * the same object for observers. setToolbarState is the only writer of this pair here. It
     * assigns value directly, so it must be called on the main thread.
     */
    private var toolbarTitleMutable: MutableLiveData<Event<BaseCallbackState>> = MutableLiveData()
    var toolbarTitleLive: LiveData<Event<BaseCallbackState>> = toolbarTitleMutable

    // Clicks on the challenge toolbar buttons
    private var challengeUIMutable: MutableLiveData<Event<BaseCallbackState>> = MutableLiveData()
    /**
     * Observers tell the two toolbar buttons apart by isComingFromClicked, which holds the
     * resource id of the clicked icon.
     */
    var challengeUILive: LiveData<Event<BaseCallbackState>> = challengeUIMutable

    var provideBundleMutable: MutableLiveData<Event<Bundle>> = MutableLiveData()
    var provideBundleLive: LiveData<Event<Bundle>> = provideBundleMutable

    /**
     * Receives only the empty-note error from onNotesSaveClick, under error_message. Save results
     * go to addNotesLive, editNoteLive or createActivityLive instead.
     */
    private var notesUIMutable: MutableLiveData<Event<BaseCallbackState>> = MutableLiveData()
    var notesUILive: LiveData<Event<BaseCallbackState>> = notesUIMutable

    /**
     * Continue clicks arrive here with action_id set to R.id.bt_expanded_action_button.
     */
    private var powerUpSuccessUIMutable: MutableLiveData<Event<BaseCallbackState>> =
        MutableLiveData()
    var powerUpSuccessUILive: LiveData<Event<BaseCallbackState>> = powerUpSuccessUIMutable

    /**
     * Fed from two places: from outside through performPowerUpUIAction, and by the No thanks link
     * in managePowerUpFragment, which sets action_id.
     */
    private var powerUpUiMutable: MutableLiveData<Event<BaseCallbackState>> = MutableLiveData()
    var powerUpUILive: LiveData<Event<BaseCallbackState>> = powerUpUiMutable

    // battle UI
    private var badGuyUiMutable: MutableLiveData<Event<BaseCallbackState>> = MutableLiveData()
    /**
     * Both bad-guy buttons report through the isError field, which carries a view id here rather
     * than an error flag. Observers must compare that field against R.id.bt_action_button or
     * R.id.tv_no_thanks_bad_guy.
     */
    var badGuyUiLive: LiveData<Event<BaseCallbackState>> = badGuyUiMutable

    // battle UI
    var battleReportUiMutable: MutableLiveData<Event<BaseCallbackState>> = MutableLiveData()
    /**
     * Unlike most pairs, the mutable side above is public, so other code can post to it as well.
     * manageBattleReportFragment posts its validation messages here as customErrorMessage.
     */
    var battleReportUiLive: LiveData<Event<BaseCallbackState>> = battleReportUiMutable

    // battle UI
    private var battleSuccessUiMutable: MutableLiveData<Event<BaseCallbackState>> = MutableLiveData()
    /**
     * The Continue click on the battle success screen arrives with viewClickId set to
     * R.id.bt_expanded_action_button.
     */
    var battleSuccessUiLive: LiveData<Event<BaseCallbackState>> = battleSuccessUiMutable

    /**
     * Carries viewClickId for the Later link and for the science-card link. The science-card event
     * also carries a bundle holding the card id. Other code can post here through
     * manageQuestUIOperations.
     */
    private var questChallengeUIMutable: MutableLiveData<Event<BaseCallbackState>> = MutableLiveData()
    var questChallengeUILive: LiveData<Event<BaseCallbackState>> = questChallengeUIMutable

    /**
     * Continue on the quest success screen reports id = R.id.bt_expanded_action_button.
     */
    private val questSuccessUIMutable: MutableLiveData<Event<BaseCallbackState>> = MutableLiveData()
    val questSuccessUILive: LiveData<Event<BaseCallbackState>> = questSuccessUIMutable

    /**
     * Only the Later link on ally check-in posts here. The Checked in button posts on
     * allyCheckFragUIMutable instead, so the two clicks arrive on separate streams even though
     * both use the id field.
     */
    val allyCheckUIMutable: MutableLiveData<Event<BaseCallbackState>> = MutableLiveData()
    val allCheckUILive: LiveData<Event<BaseCallbackState>> = allyCheckUIMutable

    val allyCheckFragUIMutable: MutableLiveData<Event<BaseCallbackState>> = MutableLiveData()
    val allyCheckFragUILive: LiveData<Event<BaseCallbackState>> = allyCheckFragUIMutable

    /**
     * allySuccessUIMutable below is the read-only side of this pair, despite its name.
     */
    private val allSuccessUIMutable: MutableLiveData<Event<BaseCallbackState>> = MutableLiveData()
    val allySuccessUIMutable: LiveData<Event<BaseCallbackState>> = allSuccessUIMutable

    // Fetch All the activity
    private var activitiesDataMutable: MutableLiveData<Event<BaseCallbackState>> = MutableLiveData()
    /**
     * Gets a loading state first, then one final state from activitiesData. Success carries
     * challengeActivityResponse and failures carry errorMessage.
     */
    var activitiesDataLive: LiveData<Event<BaseCallbackState>> = activitiesDataMutable

    var addNoteMutable: MutableLiveData<Event<BaseCallbackState>> = MutableLiveData()
    var addNotesLive: LiveData<Event<BaseCallbackState>> = addNoteMutable

    var editNoteMutable: MutableLiveData<Event<BaseCallbackState>> = MutableLiveData()
    var editNoteLive: LiveData<Event<BaseCallbackState>> = editNoteMutable

    private var activatePowerUpMutable: MutableLiveData<Event<BaseCallbackState>> = MutableLiveData()
    var activatePowerUpLive: LiveData<Event<BaseCallbackState>> = activatePowerUpMutable

    private var likeDislikeMutable: MutableLiveData<Event<BaseCallbackState>> = MutableLiveData()
    var likeDislikeLive: LiveData<Event<BaseCallbackState>> = likeDislikeMutable

    private var questCompletedMutable: MutableLiveData<Event<BaseCallbackState>> = MutableLiveData()
    var questCompletedLive: LiveData<Event<BaseCallbackState>> = questCompletedMutable

    /**
     * Fed by allyCheckIn and exposed as allyCheckInLive. It is a separate object from
     * allyCheckInMutable below.
     */
    private var allyCheckInMutbale: MutableLiveData<Event<BaseCallbackState>> = MutableLiveData()
    var allyCheckInLive: LiveData<Event<BaseCallbackState>> = allyCheckInMutbale

    /**
     * Only the success state from addReportBadGuy carries the bundle holding the report that was
     * sent.
     */
    private var addReportMutable: MutableLiveData<Event<BaseCallbackState>> = MutableLiveData()
    var addReportLive: LiveData<Event<BaseCallbackState>> = addReportMutable

    /**
     * Fed by refreshAllyCheckIn and read by observers as refreshAllyCheckInLive.
     */
    private var allyCheckInMutable: MutableLiveData<Event<BaseCallbackState>> = MutableLiveData()
    var refreshAllyCheckInLive: LiveData<Event<BaseCallbackState>> = allyCheckInMutable

    /**
     * Has two callers: the notes Log it button when CREATE_ACTIVITY is set, and the Add to
     * challenge button in manageSelectChallengeUI. The posted state does not show which of them
     * started the call.
     */
    private var createActivityMutable: MutableLiveData<Event<BaseCallbackState>> = MutableLiveData()
    var createActivityLive: LiveData<Event<BaseCallbackState>> = createActivityMutable

    /**
     * Holds bare BaseCallbackState values, not Event wrappers. LiveData hands its last value to
     * any new observer, so a stored back or No thanks click also reaches an observer that attaches
     * later.
     */
    private var addChallengeUIMutable: MutableLiveData<BaseCallbackState> = MutableLiveData()
    var addChallengeUILive: LiveData<BaseCallbackState> = addChallengeUIMutable

    fun setToolbarState(state: BaseCallbackState) {
        toolbarTitleMutable.value = Event(state)
    }

    /**
     * Makes both toolbar icons visible. Each click becomes an Event whose isComingFromClicked is
     * that icon's id. The value is assigned directly, which works because click callbacks run on
     * the main thread.
     */
    fun manageChallengeUI(mViewBinding: ActivityChallengeBinding) {
        mViewBinding.tlChallenges.apply {
            ivBack.visibilityVisible()
            ivBack.setOnClickListener {
                challengeUIMutable.value = Event(BaseCallbackState(isComingFromClicked = R.id.iv_back))
            }
            ivActionButtonEnd.visibilityVisible()
            ivActionButtonEnd.setOnClickListener {
                challengeUIMutable.value =
                    Event(BaseCallbackState(isComingFromClicked = R.id.iv_action_button_end))
            }
        }
    }

    /**
     * Prefills the note editor with a reflection stored under EDIT_REFLECTION_NOTES, shows the
     * note's length and wires Log it to onNotesSaveClick. When the stored value is empty or
     * missing, the editor and the counter are left as the layout set them.
     */
    fun manageNotesFragment(mViewBinding: FragmentNotesBinding) {
        mViewBinding.etNotes.apply {
            val sharedPref = context.getGetSharedPreference()
            val string = sharedPref.getValue(SuperConstants.ChallengeStartDest.EDIT_REFLECTION_NOTES.value, "")
            if (string.isNotEmpty()) {
                val data = context.getGetSharedPreference()
                    .getValue(SuperConstants.ChallengeStartDest.EDIT_REFLECTION_NOTES.value, "")
                setText(data)
                // The counter is set by hand here because the watcher is attached only after
                // setText, so the restored text never passes through it. A stored note of 42
                // characters shows as 42/500.
                mViewBinding.tvNotesLength.text = "${text?.length}/500"
                clearFocus()
            }
            addTextChangedListener(NotesLengthWatcher(mViewBinding))
        }
        mViewBinding.btLogItNotes.apply {
            tvActionTextExpanded.text = mViewBinding.tvNotesLength.context.getString(R.string.log_it)
            btExpandedActionButton.setOnClickListener {
                // Inside apply, "this" is the btLogItNotes binding. It goes to the handler along
                // with this view model.
                onNotesSaveClick(mViewBinding, this@ActivityViewModel, this)
            }
        }
    }


    // Saves the note: edits the reflection being edited, creates a new activity from the stored
    // power-up detail, or adds a note to the current activity.
    private fun onNotesSaveClick(
        mViewBinding: FragmentNotesBinding, mViewModel: ActivityViewModel, layoutBinding: LayoutExtendedButtonBinding,
        ){

        // The save runs one of three requests, checked in this order: an edit when an
        // EDIT_REFLECTION_ID is stored, otherwise a create when CREATE_ACTIVITY is true, otherwise
        // a new note. The text must be non-null for the !! here. An empty note only posts the
        // error and sends nothing.
        if ((mViewBinding.etNotes.text?.isEmpty())!!){
            mViewModel.notesUIMutable.value=Event(BaseCallbackState(error_message = "Please provide note!"))

        } else {
            val context = layoutBinding.tvActionTextExpanded.context

            var editReflectionId = ""
            // The default passed in is the empty string, so a missing key leaves the id empty and
            // control falls through to the create or add path.
            editReflectionId = context.getSharedPreference.getString(SuperConstants.ChallengeStartDest.EDIT_REFLECTION_ID.value,editReflectionId)!!

            if (editReflectionId.isNotEmpty()){
                editReflectionId = context.getSharedPreference.getString(SuperConstants.ChallengeStartDest.EDIT_REFLECTION_ID.value,"")!!
                val request = EditNoteRequest(mViewBinding.etNotes.textAndToString())
                // Only the typed text is sent, and the result is posted on editNoteLive.
                mViewModel.editNote(editReflectionId,request)
            } else {


                var isCreate = false
                // A missing CREATE_ACTIVITY key reads as false, which leads to the add-note path.
                isCreate = context.getSharedPreference.getBoolean("CREATE_ACTIVITY",isCreate)

                if (isCreate){
                    var pData = ""
                    pData = context.getSharedPreference.getString("ACTIVITY_DETAIL",pData)!!


                    // If ACTIVITY_DETAIL is empty or missing, nothing is sent and no state is
                    // posted, so the click has no visible effect.
                    if (pData.isNotEmpty()){

                        // ACTIVITY_DETAIL must hold Gson JSON of a PowerUpObject; malformed JSON
                        // throws here, during the click. The request copies type, title,
                        // description and strength_to_build from the stored object and passes its
                        // id as the last argument. The typed note is not part of this request.
                        val mPowerUpObject = Gson().fromJson(pData,ActivityPowerUpListResponse.PowerUpData.PowerUpObject::class.java)

                        val request = CreateActivityRequest(
                            mPowerUpObject.type
                            , mPowerUpObject.title, mPowerUpObject.description, null, null, mPowerUpObject.strength_to_build
                            ,null, mPowerUpObject.id

                        )

                        val challengeId = context.challengeId
                        mViewModel.createActivity(challengeId,request)

                    }


                }else {


                    var activityId = ""
                    // ACTIVITY_ID and the challenge id from the context name the activity that
                    // gets the note. A missing ACTIVITY_ID is sent as an empty string.
                    activityId = context.getSharedPreference.getString(SuperConstants.ChallengeActivityEnums.ACTIVITY_ID.value,activityId)!!

                    val request = AddNoteRequest(mViewBinding.etNotes.textAndToString())
                    val challengeId = context.challengeId
                    mViewModel.addNote(challengeId, activityId, request)
                }

            }



        }

    }

    /**
     * The Continue button only posts a click on powerUpSuccessUILive. Navigation is left to the
     * observer.
     */
    fun managePowerUpSuccessUI(mViewBinding: FragmentPowerUpSuccessBinding) {

        mViewBinding.btContinue.tvActionTextExpanded.text =
            mViewBinding.btContinue.tvActionTextExpanded.context.getString(R.string.continue_text)



        mViewBinding.btContinue.btExpandedActionButton.setOnClickListener {
            powerUpSuccessUIMutable.value = Event(
                BaseCallbackState(
                    action_id = R.id.bt_expanded_action_button
                )
            )

        }
    }

    fun performPowerUpUIAction(state: BaseCallbackState) {
        powerUpUiMutable.value = Event(state)
    }

    /**
     * Sets up the power-up screen from three preferences read once here: ACTIVITY_ID,
     * SELECTED_DATE and IS_COMPLETED. The listeners below capture these values, so a later change
     * to the preferences is not seen until this method runs again.
     */
    fun managePowerUpFragment(mViewBinding: FragmentPowerUpChallengeBinding) {

        val context = mViewBinding.tvNoThanks.context

        var activityId = ""
        activityId = context.getSharedPreference.getString(SuperConstants.ChallengeActivityEnums.ACTIVITY_ID.value,activityId)!!

        var date = ""
        date = context.getSharedPreference.getString(SuperConstants.ChallengeStartDest.SELECTED_DATE.value,date)!!

        var isCompleted = false
        isCompleted = context.getSharedPreference.getBoolean(SuperConstants.ChallengeActivityEnums.IS_COMPLETED.value,isCompleted)

        // A completed power-up keeps the button visible but disabled, at half opacity. Otherwise
        // the button is enabled at full opacity.
        if (!isCompleted){
            mViewBinding.btAcceptChallenge.btExpandedActionButton.isEnabled=true
            mViewBinding.btAcceptChallenge.btExpandedActionButton.alpha=1f

        }else{
            mViewBinding.btAcceptChallenge.btExpandedActionButton.isEnabled=false
            mViewBinding.btAcceptChallenge.btExpandedActionButton.alpha=0.5f
        }

        mViewBinding.btAcceptChallenge.tvActionTextExpanded.text =
            mViewBinding.btAcceptChallenge.tvActionTextExpanded.context.getString(R.string.activiated)

        mViewBinding.btAcceptChallenge.btExpandedActionButton.setOnClickListener {

            // The request carries only the stored date; a missing SELECTED_DATE sends an empty
            // string. The result arrives on activatePowerUpLive.
            val request = AddReportRequest(date = date)
            val challengeId = context.challengeId
            activatePowerUp(challengeId, activityId, request)

        }

        mViewBinding.ivLikePowerUp.setOnClickListener {

            // The icons switch before the request is made, so the screen shows the new choice even
            // if likeDislikePowerUp later posts a failure.
            mViewBinding.ivUnlikePowerUp.setImageResource(R.drawable.ic_dislike_not_selected)
            mViewBinding.ivLikePowerUp.setImageResource(R.drawable.ic_like)

            val request = LikeDislikePowerUpRequest(like = true)
            val challengeId = context.challengeId
            likeDislikePowerUp(challengeId, activityId, request)
        }

        mViewBinding.ivUnlikePowerUp.setOnClickListener {
            mViewBinding.ivLikePowerUp.setImageResource(R.drawable.ic_like_not_selected)
            mViewBinding.ivUnlikePowerUp.setImageResource(R.drawable.ic_unlike)
            val request = LikeDislikePowerUpRequest(like = false)
            val challengeId = context.challengeId
            likeDislikePowerUp(challengeId, activityId, request)
        }

        mViewBinding.tvNoThanks.setOnClickListener {
            powerUpUiMutable.value=Event(BaseCallbackState(action_id = R.id.tv_no_thanks))
        }
    }


    /**
     * Fills the power-up screen from a fetched activity. data must be non-null: the !! below
     * throws before the shimmer is hidden, so a null data field leaves the loading placeholder on
     * screen.
     */
    @SuppressLint("SetTextI18n")
    fun updatePowerUpUI(
        mViewBinding: FragmentPowerUpChallengeBinding,
        response: ChallengeActivityResponse
    ) {
        val data = response.data
        mViewBinding.tvTitlePowerUp.text = data!!.title
        mViewBinding.tvDescriptionPowerUp.text = data.description
        val context = mViewBinding.tvTitlePowerUp.context

        // TAGGED_VALUE becomes "1" each time a power-up is shown. The battle report and quest
        // screens write "2" to the same key, so the screen shown last decides its value.
        getGetSharedPreference(context).putValue(SuperConstants.StrengthEnums.TAGGED_VALUE.value, "1")

        // A failure while setting the badge is caught and logged, so the rating icons and the
        // content still appear.
        try {
            if (!data.strength_to_build.isNullOrEmpty()){
                data.strength_to_build!!.let {
                    setUpBadgeInOpeningScreen(mViewBinding.ivBadgePowerUp,it)
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }




        // is_rated true selects the like icon and false selects the dislike icon. Null leaves both
        // icons as the layout set them.
        if (data.is_rated != null) {
            if (data.is_rated==true) {
                mViewBinding.ivUnlikePowerUp.setImageResource(R.drawable.ic_dislike_not_selected)
                mViewBinding.ivLikePowerUp.setImageResource(R.drawable.ic_like)
            } else if (data.is_rated==false) {
                mViewBinding.ivLikePowerUp.setImageResource(R.drawable.ic_like_not_selected)
                mViewBinding.ivUnlikePowerUp.setImageResource(R.drawable.ic_unlike)
            }
        }


        mViewBinding.shimmerPowerUp.visibilityGone()
        mViewBinding.nsvPowerUp.visibilityVisible()

    }

    /**
     * Records the strength under TAGGED_STRENGTH before choosing the icon, so the value is stored
     * even when no icon matches. The match is exact and case-sensitive against the four
     * StrengthEnums values; any other string leaves the view's image unchanged. Calling it for two
     * badges, as the bad-guy and quest screens do, writes the same value twice.
     */
    @SuppressLint("SetTextI18n")
    fun setUpBadgeInOpeningScreen(view:AppCompatImageView,strength_to_build:String){
        getGetSharedPreference(view.context).putValue(SuperConstants.StrengthEnums.TAGGED_STRENGTH.value, strength_to_build)
        when(strength_to_build){
            SuperConstants.StrengthEnums.Mental.value->{
                view.setImageResource(R.drawable.ic_mental)
            }
            SuperConstants.StrengthEnums.Social.value->{
                view.setImageResource(R.drawable.ic_strength)
            }
            SuperConstants.StrengthEnums.Emotional.value->{
                view.setImageResource(R.drawable.ic_emotional)
            }
            SuperConstants.StrengthEnums.Physical.value->{
                view.setImageResource(R.drawable.new_resilience)
            }

        }
    }

    /**
     * Enables the Battled button from three preference flags read once at setup. Solo play only
     * needs the activity to be not completed; otherwise it must also not have been attempted. For
     * example, IS_COMPLETED false with IS_ATTEMPTED_BAD true enables the button in solo play and
     * disables it outside solo play.
     */
    fun manageBadGuyFragment(mViewBinding: FragmentBadGuyChallengeBinding) {
        val context = mViewBinding.btAcceptChallenge.tvActionTextExpanded.context

        val isCmp = getGetSharedPreference(context).getBValue(SuperConstants.ChallengeActivityEnums.IS_COMPLETED.value,false)
        val isAttempted = getGetSharedPreference(context).getBValue(SuperConstants.ChallengeActivityEnums.IS_ATTEMPTED_BAD.value,false)
        val isSolo: Boolean = getGetSharedPreference(context).getBValue(SuperConstants.ChallengeStartDest.IS_SOLO.value,false)

        val enableButton = if (isSolo){
            !isCmp
        }else{
            Log.e("IS_COMP",isCmp.toString())
            Log.e("IS_ATTEPMT",isAttempted.toString())
            !isCmp && !isAttempted
        }
        Log.e("Enable",enableButton.toString())
        when {
            enableButton -> {
                mViewBinding.btAcceptChallenge.btExpandedActionButton.isEnabled = true
                mViewBinding.btAcceptChallenge.btExpandedActionButton.alpha = 1F
            }
            else -> {
                mViewBinding.btAcceptChallenge.btExpandedActionButton.isEnabled = false
                mViewBinding.btAcceptChallenge.btExpandedActionButton.alpha = 0.5F
            }
        }

        // The text colour, card colour and ripple are set the same way whether the button is
        // enabled or not, so a disabled button differs only in its alpha.
        mViewBinding.btAcceptChallenge.tvActionTextExpanded.setTextColor(ContextCompat.getColor(mViewBinding.btAcceptChallenge.tvActionTextExpanded.context,R.color.studio))
        mViewBinding.btAcceptChallenge.tvActionTextExpanded.text    =  context.getString(R.string.battled)
        mViewBinding.btAcceptChallenge.btExpandedActionButton.setCardBackgroundColor(
            ContextCompat.getColor(mViewBinding.btAcceptChallenge.btExpandedActionButton.context,
                R.color.white)
        )
        mViewBinding.btAcceptChallenge.btExpandedActionButton.setRippleColorResource(R.color.mariner)

        mViewBinding.btAcceptChallenge.btExpandedActionButton.setOnClickListener {
           // The emitted id is R.id.bt_action_button rather than the clicked view's own id, so
           // observers must match against that constant.
           badGuyUiMutable.value = Event(BaseCallbackState(isError = R.id.bt_action_button))
        }
        mViewBinding.tvNoThanksBadGuy.setOnClickListener {
            badGuyUiMutable.value = Event(BaseCallbackState(isError = R.id.tv_no_thanks_bad_guy))
        }

    }

    @SuppressLint("SetTextI18n")
    fun updateBadGuyFragment(
        mViewBinding: FragmentBadGuyChallengeBinding,
        response: ChallengeActivityResponse
    ) {
        // data must be non-null. A null battle_strategy leaves the strategy text as the layout set
        // it. Both ally badges get the same strength, which setUpBadgeInOpeningScreen also stores
        // under TAGGED_STRENGTH.
        val data = response.data
        mViewBinding.tvTitleBadGuy.text = data!!.title
        mViewBinding.tvBadGuyDesc.text = data.description

        if (data.battle_strategy != null)
        {
            mViewBinding.tvBattleStrategyBadGuy.text = data.battle_strategy
        }

        //set up two ally badges
        try {
            if (!data.strength_to_build.isNullOrEmpty()){
                setUpBadgeInOpeningScreen(mViewBinding.ivBadgeAlly1,data.strength_to_build!!)
                setUpBadgeInOpeningScreen(mViewBinding.ivBadgeAlly2,data.strength_to_build!!)
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * Sets up the battle report form. The outcome radios show or hide the Vanquished option, the
     * rating radios record the rating and write tag values, and Submit validates the choices and
     * sends the report. The selected date is read once here and sent with every submit.
     */
    @SuppressLint("NonConstantResourceId")
    fun manageBattleReportFragment(mViewBinding: FragmentBattleReportBadGuyBinding) {
        // These two locals are captured by the listeners below and hold the user's choices; an
        // empty rate means nothing has been chosen yet. Each call starts them over.
        var rateBadGuy = ""
        var isBadGuyWin: Boolean? = false
        val context = mViewBinding.radioGroupBattleReport.context
        val selectedDate = getGetSharedPreference(context).getValue(SuperConstants.ChallengeStartDest.SELECTED_DATE.value,"")

        getGetSharedPreference(context).putValue(SuperConstants.StrengthEnums.TAGGED_VALUE.value, "2")
        mViewBinding.btSubmit.tvActionTextExpanded.text = context.getString(R.string.submit)
        // Submit checks the outcome first and then the rating. Each missing piece posts its own
        // customErrorMessage on battleReportUiMutable and sends nothing. Only when both are set
        // does addReportBadGuy run; the challenge id and ACTIVITY_ID are read at click time, not
        // at setup.
        mViewBinding.btSubmit.btExpandedActionButton.setOnClickListener {
            when {
                isBadGuyWin == null -> {
                    battleReportUiMutable.value = Event(BaseCallbackState(customErrorMessage = "Add a bad guy battle report"))
                }
                rateBadGuy.isEmpty() -> {
                    battleReportUiMutable.value = Event(BaseCallbackState(customErrorMessage = "Add a bad guy rating"))
                }
                else -> {
                    addReportBadGuy(getChallengeId(context),getGetSharedPreference(context).getValue(SuperConstants.ChallengeActivityEnums.ACTIVITY_ID.value,""),
                        AddReportRequest(selectedDate,rateBadGuy,isBadGuyWin))
                }
            }
        }



        mViewBinding.apply {
            // This click happens before the listener below is attached, so it only checks the Fail
            // button without going through the listener. isBadGuyWin already starts as false,
            // which matches.
            radioBattleFail.performClick()
            // Win shows the Vanquished rating and Fail hides it. Hiding it does not clear
            // rateBadGuy, so a Vanquished rating chosen earlier is still what gets sent after
            // switching to Fail.
            radioGroupBattleReport.setOnCheckedChangeListener { radioGroup: RadioGroup, id: Int ->
                when (id) {
                    R.id.radio_battle_win -> {
                        radioVanquished.visibilityVisible()
                        tvVanquishedText.visibilityVisible()
                        isBadGuyWin = true
                    }
                    R.id.radio_battle_fail -> {
                        radioVanquished.visibilityGone()
                        tvVanquishedText.visibilityGone()
                        isBadGuyWin = false
                    }
                }
            }

            // Every rating writes TAGGED_VALUE as "2". Only Boss touches the extra tag: it becomes
            // "1" when the outcome at that moment is a win, and the empty string otherwise.
            // Villain and Vanquished leave the extra tag as it was, and changing the outcome
            // afterwards does not rewrite it.
            radioRateBadGuy.setOnCheckedChangeListener { radioGroup, id ->
                when (id) {
                    R.id.radio_villain -> {
                        context.getGetSharedPreference().edit().apply{putString(
                            SuperConstants.StrengthEnums.TAGGED_VALUE.value,
                            "2"
                        )}.apply()
                        rateBadGuy = SuperConstants.RateBadGuy.VILLAIN.value
                    }
                    R.id.radio_boss -> {
                        rateBadGuy = SuperConstants.RateBadGuy.BOSS.value
                        context.getGetSharedPreference().edit().apply{putString(
                            SuperConstants.StrengthEnums.TAGGED_VALUE.value,
                            "2"
                        )}.apply()
                        if (isBadGuyWin == true) {
                            context.getGetSharedPreference().edit().apply{putString(
                                SuperConstants.StrengthEnums.BAD_GUYS__EXTRA_TAGGED_VALUE.value,
                                "1"
                            )}.apply()
                        } else {
                            context.getGetSharedPreference().edit().apply {
                                this.putString(
                                    SuperConstants.StrengthEnums.BAD_GUYS__EXTRA_TAGGED_VALUE.value,
                                    ""
                                )
                            }.apply()
                        }
                    }
                    R.id.radio_vanquished -> {
                        context.getGetSharedPreference().edit().apply{putString(
                            SuperConstants.StrengthEnums.TAGGED_VALUE.value,
                            "2"
                        )}.apply()
                        rateBadGuy = SuperConstants.RateBadGuy.VANQUISHED.value
                    }
                }
            }

            // Submit is always enabled here, and the checks in its listener decide whether
            // anything is sent.
            btSubmit.btExpandedActionButton.isEnabled = true
            btSubmit.btExpandedActionButton.alpha = 1f
        }
    }


    /**
     * The Continue button only posts a click with viewClickId on battleSuccessUiLive.
     */
    fun manageBadGuySuccessFragment(mViewBinding: FragmentBadGuySuccessBinding) {
        mViewBinding.btContinue.apply {
            tvActionTextExpanded.text = tvActionTextExpanded.context.getString(R.string.continue_text)
            btExpandedActionButton.setOnClickListener {
                battleSuccessUiMutable.value = Event(
                    BaseCallbackState(
                        viewClickId = R.id.bt_expanded_action_button
                    )
                )
            }
        }
    }


    fun manageQuestUIOperations(state: BaseCallbackState) {
        questChallengeUIMutable.value = Event(state)
    }

    /**
     * Resets enableQuest and enables Completed from IS_COMPLETED alone. updateQuestUI later
     * narrows this through updateQuestCompletedButton, so it has to run after this method. In the
     * other order, this method would re-enable a button that should still be waiting for the
     * science card.
     */
    fun manageQuestFragment(mViewBinding: FragmentQuestChallengeBinding) {
        enableQuest = false
        mViewBinding.tvLaterQuest.setOnClickListener {
            questChallengeUIMutable.value = Event(
                BaseCallbackState(
                    viewClickId = R.id.tv_later_quest
                )
            )
        }
        mViewBinding.btCompletedQuest.apply {
            tvActionText.text = tvActionText.context.getString(R.string.completed)
            if (!(tvActionText.context.getGetSharedPreference().getBoolean(
                    SuperConstants.ChallengeActivityEnums
                        .IS_COMPLETED.value, false
                )))
            {
                mViewBinding.btCompletedQuest.btActionButton.apply {
                    this.isEnabled = true
                    this.alpha = 1f
                }
            } else {
                mViewBinding.btCompletedQuest.btActionButton.apply {
                    this.isEnabled = false
                    this.alpha = 0.5f
                }
            }
            // The date is read once at setup, while the challenge id and ACTIVITY_ID are read at
            // click time. All three go to questCompleted, whose result arrives on
            // questCompletedLive.
            val selectedActivityDate: String = tvActionText.context.getGetSharedPreference().getString(
                SuperConstants.ChallengeStartDest.SELECTED_DATE.value,
                ""
            )!!

            btActionButton.setOnClickListener {
                questCompleted(
                    it.context.getChallengeId(),
                    it.context.getGetSharedPreference().getString(
                        SuperConstants.ChallengeActivityEnums
                            .ACTIVITY_ID.value,
                        ""
                    )!!,
                    AddReportRequest(
                        date = selectedActivityDate
                    )
                )
            }
        }
    }

    /**
     * Fills the quest screen and decides when Completed can be pressed. With a science card the
     * button waits until the card's link is tapped; without one it is enabled straight away. In
     * both cases IS_COMPLETED still has the final say.
     */
    fun updateQuestUI(mViewBinding: FragmentQuestChallengeBinding, response: ChallengeActivityResponse) {
        val data = response.data

        mViewBinding.tvTitleQuest.text = data.title
        mViewBinding.tvDescQuest.text = data.description

        // Showing a quest sets TAGGED_VALUE to "2", the same value the battle report writes.
        mViewBinding.tvDescQuest.context.getGetSharedPreference().edit().apply {
            putString(
                SuperConstants.StrengthEnums.TAGGED_VALUE.value,
                "2"
            )
        }.apply()

        try {
            if (!data.strength_to_build.isNullOrEmpty()) {
                setUpBadgeInOpeningScreen(
                    mViewBinding.ivBadgeQuest1,
                    data.strength_to_build!!
                )
                setUpBadgeInOpeningScreen(
                    mViewBinding.ivBadgeQuest2,
                    data.strength_to_build!!
                )
            }
        } catch (e:Exception) {
            e.printStackTrace()
        }

        if (data.science_card != null) {
            enableQuest = false
            updateQuestCompletedButton(mViewBinding)
            mViewBinding.llQuestScienceCard.visibilityVisible()
            mViewBinding.tvQuestScienceCard.apply {
                this.text = data.science_card!!.title
                paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                // The tap posts the card id for navigation and also unlocks Completed. enableQuest
                // then stays true for later calls to updateQuestCompletedButton until
                // manageQuestFragment resets it.
                setOnClickListener {
                    val bundle = Bundle().apply {
                        putString(
                            SuperConstants.ScienceCard.SCIENCE_CARD_ID.value,
                            data.science_card!!.id.toString()
                        )
                    }
                    questChallengeUIMutable.value = Event(
                        BaseCallbackState(
                            viewClickId = R.id.tv_quest_science_card,
                            bundle = bundle
                        )
                    )
                    enableQuest = true
                    updateQuestCompletedButton(mViewBinding)
                }
            }

        } else {
            enableQuest = true
            mViewBinding.llQuestScienceCard.visibilityGone()
            updateQuestCompletedButton(mViewBinding)
        }
    }


    /**
     * Worked cases: not completed with enableQuest true gives an enabled button at alpha 1. Not
     * completed with enableQuest false gives a disabled button at 0.5. Completed always gives a
     * disabled button at 0.5.
     */
    private fun updateQuestCompletedButton(mViewBinding: FragmentQuestChallengeBinding) {
        with(mViewBinding.tvDescQuest.context.getGetSharedPreference()){

            // Check Activity is Completed or Not
            val isComp =
                getBoolean(ChallengeActivityEnums.IS_COMPLETED.value, false)

             Log.e("COMP",isComp.toString())


            if (!isComp) {
                with(mViewBinding.btCompletedQuest.btActionButton) {
                    isEnabled = enableQuest
                    alpha = if (enableQuest) 1f else 0.5f
                }
            } else {
                with(mViewBinding.btCompletedQuest.btActionButton) {
                    isEnabled = false
                    alpha = 0.5f
                }
            }
        }
    }


    /**
     * The Continue button only posts a click with id set on questSuccessUILive.
     */
    fun manageQuestSuccessFragment(mViewBinding: FragmentQuestSuccessBinding) {
        with(mViewBinding) {
            btContinue.tvActionTextExpanded.text =
                btContinue.tvActionTextExpanded.context.getString(R.string.continue_text)

            btContinue.btExpandedActionButton.setOnClickListener {
                questSuccessUIMutable.value = Event(
                    BaseCallbackState(
                        id = R.id.bt_expanded_action_button
                    )
                )
            }
        }
    }


    /**
     * Sets up ally check-in. Later posts on allyCheckUIMutable. Checked in posts a click on
     * allyCheckFragUIMutable and does not call allyCheckIn itself. The refresh icon calls
     * refreshAllyCheckIn, whose result arrives on refreshAllyCheckInLive. Checked in is enabled
     * only while IS_COMPLETED is false.
     */
    fun manageAllyCheckInFragment(mViewBinding: FragmentAllyChallengeBinding) {
        with(mViewBinding) {
            tvLaterAlly.setOnClickListener {


                allyCheckUIMutable.value =
                    Event(
                        BaseCallbackState(
                            id = R.id.tv_later_ally
                        )
                    )
            }

            // Check Activity is Completed or Not
            with(mViewBinding.btCheckedIn.tvActionTextExpanded.context.getGetSharedPreference()){
                if (!getBoolean(ChallengeActivityEnums.IS_COMPLETED.value, false)) {
                    with(mViewBinding.btCheckedIn.btExpandedActionButton) {
                        isEnabled = true
                        alpha = 1f
                    }
                } else {
                    with(mViewBinding.btCheckedIn.btExpandedActionButton) {
                        isEnabled = false
                        alpha = 0.5f
                    }
                }
            }



            with(btCheckedIn.tvActionTextExpanded) {
                text = context.getString(R.string.checked_in)
                setTextColor(ContextCompat.getColor(context, R.color.summer_sky))
            }

            val selectDatePreference = with(btCheckedIn.tvActionTextExpanded.context){
                getGetSharedPreference()
            }
            val saveDateQuest =
                selectDatePreference.getString(ChallengeStartDest.SELECTED_DATE.value, "")

            // Every tap starts a new refresh request, even while an earlier one is still running.
            ivRefreshAllyQuestion.setOnClickListener {
                refreshAllyCheckIn()
            }

            with(btCheckedIn.btExpandedActionButton) {
                setCardBackgroundColor(ContextCompat.getColor(context, R.color.white))
                setRippleColorResource(R.color.summer_sky)

                setOnClickListener {


                    allyCheckFragUIMutable.value =
                        Event(
                            BaseCallbackState(
                                id = R.id.bt_expanded_action_button
                            )
                        )
                }
            }
        }
    }


    /**
     * Shows the ally question and decides whether it can be swapped.
     */
    fun updateAllyCheckInUI(
        mViewBinding: FragmentAllyChallengeBinding,
        response: ChallengeActivityResponse
    ) {
        with(mViewBinding) {
            with(response.data) {
                tvQuestionAlly.text = question


                // Questions created by host or admin, matched as exact strings, never show the
                // refresh icon. Other questions show it only while the activity is not completed.
                // For example, created_by "host" with IS_COMPLETED false still hides the icon.
                if (created_by == "host" || created_by == "admin") {
                    ivRefreshAllyQuestion.visibilityGone()
                } else {
                    tvQuestionAlly.context.getGetSharedPreference().apply {
                        // Check Activity is Completed or Not
                        if (!getBoolean(ChallengeActivityEnums.IS_COMPLETED.value, false)) {
                            ivRefreshAllyQuestion.visibilityVisible()
                        } else {
                            ivRefreshAllyQuestion.visibilityGone()
                        }
                    }
                }

                try {
                    // A null strength skips the badge and also skips storing TAGGED_STRENGTH.
                    strength_to_build?.let {
                        setUpBadgeInOpeningScreen(ivBadgeAlly, it)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        }
    }

    /**
     * The Continue button only posts a click with id set on the ally success pair.
     */
    fun manageAllySuccessFragment(mViewBinding: FragmentAllySuccessBinding) {
        with(mViewBinding) {
            btContinue.tvActionTextExpanded.text =
                btContinue.tvActionTextExpanded.context.getString(R.string.continue_text)

            btContinue.btExpandedActionButton.setOnClickListener {


                allSuccessUIMutable.value =
                    Event(
                        BaseCallbackState(
                            id = R.id.bt_expanded_action_button
                        )
                    )
            }
        }
    }


    /**
     * Loads one activity for the update methods. It runs on Dispatchers.IO, so every state goes
     * out through postValue. If the loading post and the result post both happen before the main
     * thread runs, LiveData delivers only the last one.
     */
    fun activitiesData(
        challengeId: String,
        activityId: String
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            activitiesDataMutable.postValue(
                Event(BaseCallbackState(isLoading = true))
            )
            val signUpResponse = repository.getChallengeActivity(
                challenge_id = challengeId,
                activity_id = activityId

            )
            when (signUpResponse) {

                is ResponseWrapper.Success -> {
                    // The cast checks only that the value is a Response. The type argument is
                    // erased at runtime, so a body of a different type would fail later, where it
                    // is used.
                    val response = signUpResponse.value as Response<ChallengeActivityResponse>
                    // Only 200 counts as success; any other code, including another 2xx code,
                    // takes the error branch. A 200 with no body throws at b!! inside the
                    // coroutine.
                    if (response.code() == 200) {
                        val b = response.body()
                        activitiesDataMutable.postValue(
                            Event(
                                BaseCallbackState(
                                    isLoading = false,
                                    isSuccess = b!!.success,
                                    challengeActivityResponse = b
                                )
                            )
                        )

                    } else {
                        // The message is the "error" string from a JSON error body. When the body
                        // is missing, is not JSON or lacks that key, the caught exception's
                        // message is used instead.
                        val error = try {
                            JSONObject(response.errorBody()!!.string()).getString("error")
                        } catch (e: Exception) {
                            e.message.toString()
                        }
                        activitiesDataMutable.postValue(
                            Event(
                                BaseCallbackState(
                                    isLoading = false,
                                    isSuccess = false,
                                    errorMessage = error
                                )
                            )
                        )
                    }
                }

                is ResponseWrapper.Error -> activitiesDataMutable.postValue(
                    Event(
                        BaseCallbackState(
                            isLoading = false,
                            isSuccess = false,
                            errorMessage = signUpResponse.value.toString()
                        )
                    )
                )
            }

        }
    }




    /**
     * Posts an in-progress state, then one final state. On 200 that state holds the body's success
     * flag and the body itself under commonSuccessResponse; otherwise it holds the error text
     * under error. The method is public, so callers other than the notes panel can also add a
     * note.
     */
    fun addNote(challengeId: String, activityId: String, model: AddNoteRequest) {
        viewModelScope.launch(Dispatchers.IO) {
            addNoteMutable.postValue(
                Event(BaseCallbackState(true))
            )
            val result = repository.addNote(challengeId, activityId, model)
            when (result) {
                is ResponseWrapper.Success -> {
                    // This standalone cast throws ClassCastException if the value is not a
                    // Response. Its type argument is not checked.
                    result.value as Response<CommonSuccessResponse>
                    if (result.value.code() == 200) {
                        val response = result.value.body()
                        addNoteMutable.postValue(
                            Event(BaseCallbackState(false, response!!.success, commonSuccessResponse = response))
                        )
                    } else {
                        // Use the server's "error" message, or the exception text if it can't be read
                        val error = try {
                            JSONObject(result.value.errorBody()!!.string()).getString("error")
                        } catch (e: Exception) {
                            e.message.toString()
                        }
                        addNoteMutable.postValue(
                            Event(BaseCallbackState(false, false, error = error))
                        )
                    }
                }

                is ResponseWrapper.Error -> {
                    addNoteMutable.postValue(
                        Event(BaseCallbackState(false, false, error = result.value.toString()))
                    )
                }

            }
        }
    }

    /**
     * Private and reached only from onNotesSaveClick when a reflection id is stored. Its states
     * have the same shape as addNote's and are posted on editNoteMutable.
     */
    private fun editNote(id: String, body: EditNoteRequest) {
        viewModelScope.launch(Dispatchers.IO) {
            editNoteMutable.postValue(
                Event(BaseCallbackState(true))
            )
            val result = repository.editNote(id, body)
            when (result) {
                is ResponseWrapper.Success -> {
                    result.value as Response<CommonSuccessResponse>
                    if (result.value.code() == 200) {
                        val response = result.value.body()
                        editNoteMutable.postValue(
                            Event(BaseCallbackState(false, response!!.success, commonSuccessResponse = response))
                        )
                    } else {
                        val error = try {
                            JSONObject(result.value.errorBody()!!.string()).getString("error")
                        } catch (e: Exception) {
                            e.message.toString()
                        }
                        editNoteMutable.postValue(
                            Event(BaseCallbackState(false, false, error = error))
                        )
                    }
                }

                is ResponseWrapper.Error -> {
                    editNoteMutable.postValue(
                        Event(BaseCallbackState(false, false, error = result.value.toString()))
                    )
                }

            }
        }
    }

    /**
     * Same state shape as addNote, except that the 200 body is a CompletingActivityResponse passed
     * under commonSuccessResponse. The power-up screen's accept button starts it.
     */
    fun activatePowerUp(challenge_id: String, activity_id: String, map: AddReportRequest) {
        viewModelScope.launch(Dispatchers.IO) {
            activatePowerUpMutable.postValue(Event(BaseCallbackState(true)))
            val result = repository.activatePowerUp(challenge_id, activity_id, map)
            when (result) {
                is ResponseWrapper.Success -> {
                    result.value as Response<CompletingActivityResponse>
                    if (result.value.code() == 200) {
                        val response = result.value.body()
                        activatePowerUpMutable.postValue(
                            Event(BaseCallbackState(false, response!!.success, commonSuccessResponse = response))
                        )
                    } else {
                        val error = try {
                            JSONObject(result.value.errorBody()!!.string()).getString("error")
                        } catch (e: Exception) {
                            e.message.toString()
                        }
                        activatePowerUpMutable.postValue(Event(BaseCallbackState(false, false, error = error)))
                    }
                }

                is ResponseWrapper.Error -> {
                    activatePowerUpMutable.postValue(
                        Event(BaseCallbackState(false, false, error = result.value.toString()))
                    )
                }

            }
        }
    }


    /**
     * Unlike the note calls, a 200 result sets success and responseModel, and a failure sets data
     * = false with the text in errorModel. Observers of likeDislikeLive must read those fields.
     */
    private fun likeDislikePowerUp(
        challenge_id: String,
        activity_id: String,
        map: LikeDislikePowerUpRequest
    ) {
        viewModelScope.launch(Dispatchers.IO) {

            likeDislikeMutable.postValue(Event(BaseCallbackState(true)))
            val result = repository.likeDislikePowerUp(challenge_id, activity_id, map)
            if (result is ResponseWrapper.Success) {
                val data: Response<CommonSuccessResponse> =
                    result.value as Response<CommonSuccessResponse>
                if (data.code() == 200) {
                    likeDislikeMutable.postValue(
                        Event(
                            BaseCallbackState(
                                false,
                                success = data.body()!!.success,
                                responseModel = data.body()
                            )
                        )
                    )
                } else {
                    val reason = try {
                        JSONObject(data.errorBody()!!.string())
                            .getString("error")
                    } catch (e: Exception) {
                        e.message.toString()
                    }
                    likeDislikeMutable.postValue(
                        Event(
                            BaseCallbackState(
                                false,
                                data = false,
                                errorModel = reason
                            )
                        )
                    )
                }
            } else if (result is ResponseWrapper.Error) {
                likeDislikeMutable.postValue(
                    Event(
                        BaseCallbackState(
                            false,
                            data = false,
                            errorModel = result.value.toString()
                        )
                    )
                )
            }
        }
    }


    /**
     * Started by the quest's Completed button. Its states use the same fields as
     * likeDislikePowerUp: success and responseModel on 200, and data = false with errorModel on
     * failure.
     */
    private fun questCompleted(
        challenge_id: String,
        activity_id: String,
        map: AddReportRequest
    ) {
        viewModelScope.launch(Dispatchers.IO) {

            questCompletedMutable.postValue(Event(BaseCallbackState(true)))
            val result = repository.questCompleted(challenge_id, activity_id, map)
            if (result is ResponseWrapper.Success) {
                val data: Response<CompletingActivityResponse> =
                    result.value as Response<CompletingActivityResponse>
                if (data.code() == 200) {
                    questCompletedMutable.postValue(
                        Event(
                            BaseCallbackState(
                                false,
                                success = data.body()!!.success,
                                responseModel = data.body()
                            )
                        )
                    )
                } else {
                    val reason = try {
                        JSONObject(data.errorBody()!!.string())
                            .getString("error")
                    } catch (e: Exception) {
                        e.message.toString()
                    }
                    questCompletedMutable.postValue(
                        Event(
                            BaseCallbackState(
                                false,
                                data = false,
                                errorModel = reason
                            )
                        )
                    )
                }
            } else if (result is ResponseWrapper.Error) {
                questCompletedMutable.postValue(
                    Event(
                        BaseCallbackState(
                            false,
                            data = false,
                            errorModel = result.value.toString()
                        )
                    )
                )
            }
        }
    }

    /**
     * Public entry point for the check-in request. The Checked in button in
     * manageAllyCheckInFragment posts only a click event, not this call. Results use the same
     * fields as likeDislikePowerUp and arrive on allyCheckInLive.
     */
    fun allyCheckIn(
        challengeId: String,
        activityId: String,
        addReportRequest: AddReportRequest
    ) {
        viewModelScope.launch(Dispatchers.IO) {

            allyCheckInMutbale.postValue(Event(BaseCallbackState(true)))
            val result = repository.checkInAlly(challengeId, activityId, addReportRequest)
            if (result is ResponseWrapper.Success) {
                val data: Response<CompletingActivityResponse> =
                    result.value as Response<CompletingActivityResponse>
                if (data.code() == 200) {
                    allyCheckInMutbale.postValue(
                        Event(
                            BaseCallbackState(
                                false,
                                success = data.body()!!.success,
                                responseModel = data.body()
                            )
                        )
                    )
                } else {
                    val reason = try {
                        JSONObject(data.errorBody()!!.string())
                            .getString("error")
                    } catch (e: Exception) {
                        e.message.toString()
                    }
                    allyCheckInMutbale.postValue(
                        Event(
                            BaseCallbackState(
                                false,
                                data = false,
                                errorModel = reason
                            )
                        )
                    )
                }
            } else if (result is ResponseWrapper.Error) {
                allyCheckInMutbale.postValue(
                    Event(
                        BaseCallbackState(
                            false,
                            data = false,
                            errorModel = result.value.toString()
                        )
                    )
                )
            }
        }
    }



    /**
     * Function to add report to challenge
     */
    private fun addReportBadGuy(challenge_id:String, activity_id:String, map: AddReportRequest) {
        val bd  = Bundle()
        // The request rides along under "data" so observers of the final state can see which
        // report was sent.
        bd.putSerializable("data",map)
        viewModelScope.launch(Dispatchers.IO) {

            addReportMutable.postValue(Event(BaseCallbackState(isLoading = true)))
            val result = repository.addReportBadGuy(challenge_id, activity_id, map)
            // The state is built as one value and posted once, so each call makes exactly one
            // loading post and one final post. Only a 200 state carries data, isSuccess from the
            // body and the bundle.
            val state = when (result) {
                is ResponseWrapper.Success -> {

                    val response = result.value as Response<CompletingActivityResponse>
                    if (response.code() == 200) {
                        val success = response.body()!!
                        BaseCallbackState(isLoading = false, data = success,isSuccess = success.success, bundle = bd)
                    } else {
                        val errorMsg: String = try {
                            JSONObject(result.value.errorBody()!!.string()).getString("error")
                        } catch (e: Exception) {
                            e.message.toString()
                        }
                        BaseCallbackState(isLoading = false, isSuccess = false, error = errorMsg)
                    }
                }
                is ResponseWrapper.Error -> {
                    BaseCallbackState(isLoading = false, isSuccess = false, error = result.value.toString())
                }
            }

            addReportMutable.postValue(Event(state))
        }
    }

    /**
     * Function to Refresh ally check-in
     */
    private fun refreshAllyCheckIn() {
        // No ids are passed from here. The states are posted on allyCheckInMutable, which
        // observers see as refreshAllyCheckInLive.
        viewModelScope.launch(Dispatchers.IO) {

            allyCheckInMutable.postValue(Event(BaseCallbackState(isLoading = true)))
            val result = repository.refreshAllyCheckIn()
            val state = when (result) {
                is ResponseWrapper.Success -> {

                    val response = result.value as Response<RefreshAllyCheckInrResponse>
                    if (response.code() == 200) {
                        val success = response.body()!!
                        BaseCallbackState(isLoading = false, data = success,isSuccess = success.success)
                    } else {
                        val errorMsg: String = try {
                            JSONObject(result.value.errorBody()!!.string()).getString("error")
                        } catch (e: Exception) {
                            e.message.toString()
                        }
                        BaseCallbackState(isLoading = false, isSuccess = false, error = errorMsg)
                    }
                }
                is ResponseWrapper.Error -> {
                    BaseCallbackState(isLoading = false, isSuccess = false, error = result.value.toString())
                }
            }

            allyCheckInMutable.postValue(Event(state))
        }
    }


    /**
     * Function to create activity
     */
    fun createActivity(challenge_id:String, map: CreateActivityRequest) {
        // Same state shape as addReportBadGuy but without the bundle; the 200 body is a
        // CreateActivityResponse under data.
        viewModelScope.launch(Dispatchers.IO) {

            createActivityMutable.postValue(Event(BaseCallbackState(isLoading = true)))
            val result = repository.createActivity(challenge_id,map)
            val state = when (result) {
                is ResponseWrapper.Success -> {

                    val response = result.value as Response<CreateActivityResponse>
                    if (response.code() == 200) {
                        val success = response.body()!!
                        BaseCallbackState(isLoading = false, data = success,isSuccess = success.success)
                    } else {
                        val errorMsg: String = try {
                            JSONObject(result.value.errorBody()!!.string()).getString("error")
                        } catch (e: Exception) {
                            e.message.toString()
                        }
                        BaseCallbackState(isLoading = false, isSuccess = false, error = errorMsg)
                    }
                }
                is ResponseWrapper.Error -> {
                    BaseCallbackState(isLoading = false, isSuccess = false, error = result.value.toString())
                }
            }

            createActivityMutable.postValue(Event(state))
        }
    }


    // Sets up the add-quest screen: fills the day list, restores the passed activity data,
    // wires the click handlers and the add-to-challenge button.
    fun manageSelectChallengeUI(
        mViewBinding: ActivitySelectQuestSoloBinding,
        bundle: Bundle
    ) {
        with(mViewBinding)
        {
            val selectedITems = ArrayList<QuestDayModel>()
            var isChecked = false
            with(this.tlAddChallenge.ivBack.context)
            {
                // EDIT_DATA may be missing, which gives null. In that case the fields stay empty
                // and the request sends null title, description, strength and clone_from. API 33
                // and later use the typed getSerializable; older versions use the deprecated form
                // with a cast.
                val selectedIdData =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        bundle.getSerializable(
                            SuperConstants.SquadPlayEnums.EDIT_DATA.value,
                            ActivityData::class.java
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        bundle.getSerializable(SuperConstants.SquadPlayEnums.EDIT_DATA.value) as ActivityData?
                    }
                // Starts empty and is set by the action switch at the end of this method. The Add
                // button's listener captures the variable itself, so a click sees the value chosen
                // there: bad_guy, quests or power_ups, because the else branch also covers a
                // missing action.
                var selectedActionType: String? = ""
                val strengthToBuild: Array<String> = resources.getStringArray(R.array.strength_to_build)
                val days = resources.getStringArray(R.array.days)
                // Every day from the days array starts unselected. A stored repeat marks some of
                // them below.
                var i1 = 0
                while (i1 < days.size) {
                    selectedITems.add(
                        QuestDayModel(
                            days[i1],
                            false
                        )
                    )
                    i1++
                }
                val daysAdp = QuestDaysAdapter(selectedITems)
                selectedIdData?.run {
                    val selectedChallengeId = id.toString()

                    etTitleCreateActivity.setText(title)
                    etTitleCreateActivity.clearFocus()
                    etDescCreateActivity.setText(description)
                    etDescCreateActivity.clearFocus()


                    // The strength label is matched case-insensitively with Locale.ROOT, so a
                    // stored value that differs only in case still shows the resource string. If
                    // several entries match, the last one wins; with no match, the label keeps its
                    // layout text.
                    for (index in strengthToBuild.indices) {
                        if (
                            selectedIdData.strength_to_build?.lowercase(Locale.ROOT) == strengthToBuild[index].lowercase(
                                Locale.ROOT
                            )
                        ) {
                            tvStrengthToBuild.text = strengthToBuild[index]
                        }
                    }
                    // A stored repeat marks each day whose name equals one of its weekdays,
                    // ignoring case. It then turns the repeat toggle on and shows the day list.
                    // For example, weekdays holding two names that match array entries mark
                    // exactly those two days.
                    selectedIdData.repeat?.let {
                        for (a in selectedITems.indices)
                            for (q in it.weekdays.indices)
                                if (it.weekdays[q].lowercase(Locale.ROOT) == selectedITems[a].days.lowercase(
                                        Locale.ROOT
                                    )
                                ) selectedITems[a].selected = true
                        isChecked = true
                        tvDaysTextCreateActivity.visibilityVisible()
                        rvDaysQuestCreateActivity.visibilityVisible()
                        daysAdp.notifyDataSetChanged()
                        tvNewsletterRegsister.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_check_news_letter, 0, 0, 0
                        )
                    }
                }

                with(this@with) {
                    rvDaysQuestCreateActivity.adapter = daysAdp

                    rvDaysQuestCreateActivity.addOnItemTouchListener(
                        RecyclerItemClickListener(this,
                            object : RecyclerItemClickListener.OnItemClickListener {
                                override fun onItemClick(
                                    view: View,
                                    position: Int
                                ) {
                                    // A tap on any row flips that day's selection, and then the
                                    // adapter is told to redraw all rows.
                                    selectedITems[position].selected =
                                        !selectedITems[position].selected
                                    daysAdp.notifyDataSetChanged()
                                }
                            })
                    )


                    // Turning the toggle off clears every selected day, so the next request has no
                    // repeat. Turning it on only shows the list and leaves every day unselected
                    // until tapped.
                    tvNewsletterRegsister.setOnClickListener {
                        if (isChecked) {
                            isChecked = false
                            tvNewsletterRegsister.setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.ic_uncheck_news_letter,
                                0,
                                0,
                                0
                            )
                            for (i in selectedITems.indices) {
                                selectedITems[i].selected = false
                            }
                            daysAdp.notifyDataSetChanged()
                            tvDaysTextCreateActivity.visibilityGone()
                            rvDaysQuestCreateActivity.visibilityGone()

                        } else if (isChecked.not()) {
                            isChecked = true
                            tvNewsletterRegsister.setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.ic_check_news_letter,
                                0,
                                0,
                                0
                            )
                            tvDaysTextCreateActivity.visibilityVisible()
                            rvDaysQuestCreateActivity.visibilityVisible()
                        }
                    }
                    tlAddChallenge.apply {
                        ivBack.visibilityVisible()
                        ivBack.setOnClickListener { addChallengeUIMutable.value = BaseCallbackState(viewId = R.id.iv_back) }
                    }
                    mViewBinding.tvNoThanks.visibilityVisible()
                    mViewBinding.tvNoThanks.setOnClickListener {
                        addChallengeUIMutable.value = BaseCallbackState(viewId = R.id.tv_no_thanks)
                    }
                    mViewBinding.tlAddChallenge.tvTitle.text = this.getString(R.string.add_a_quest)

                    // Title and description are filled from the passed activity and then locked.
                    // The request reads these values from selectedIdData, not from the fields.
                    etTitleCreateActivity.isEnabled = false
                    etDescCreateActivity.isEnabled = false


                    mViewBinding.btCreateChallengeSolo.apply {
                        this.tvActionTextExpanded.text = "Add to challenge"
                        this.btExpandedActionButton.setOnClickListener {
                            // Only selected days go in, lower-cased with Locale.ROOT. With no day
                            // selected, repeat stays null rather than an empty list; with two days
                            // selected, it holds those two names.
                            var selectedDays = arrayListOf<String>()
                            for (i in selectedITems.indices) {
                                if (selectedITems[i].selected) {
                                    selectedDays.add(selectedITems[i].days.lowercase(Locale.ROOT))
                                }
                            }
                            var repeatObj: RepeatObject? = null
                            if (selectedDays.isNotEmpty()) repeatObj = RepeatObject(selectedDays)
                            // The challenge id comes from the context, while clone_from carries
                            // the id of the passed activity.
                            val selectedChallengeId = this@with.getChallengeId()
                            val title = selectedIdData?.title
                            val strengthToBuild = selectedIdData?.strength_to_build
                            val description = selectedIdData?.description
                            val id = selectedIdData?.id

                            createActivity(
                                selectedChallengeId,
                                CreateActivityRequest(
                                    type = selectedActionType, title = title,
                                    description = description,
                                    strength_to_build = strengthToBuild,
                                    clone_from = id,
                                    repeat = repeatObj
                                )
                            )
                        }
                    }
                }

                // BAD_GUY shows the battle strategy section and hides llQuest. QUEST hides the
                // strategy section and shows llQuestCreateQuest. Any other action, including none,
                // leaves the layout as it is and picks power_ups.
                mViewBinding.tlAddChallenge.apply {
                    val action =
                        bundle.getString(SuperConstants.AddChallengeType.ACTION.value)
                    when (action) {
                        SuperConstants.AddChallengeType.BAD_GUY.value -> {
                            etTitleCreateActivity.hint =
                                this@with.getString(R.string.eg_my_kryptonite)
                            selectedActionType = "bad_guy"
                            mViewBinding.llBattleStrategy.visibilityVisible()
                            mViewBinding.llQuest.visibilityGone()
                        }
                        SuperConstants.AddChallengeType.QUEST.value -> {
                            selectedActionType = "quests"
                            mViewBinding.llBattleStrategy.visibilityGone()
                            mViewBinding.llQuestCreateQuest.visibilityVisible()
                        }
                        else -> {
                            selectedActionType = "power_ups"
                        }
                    }
                }
            }
        }
    }



}
