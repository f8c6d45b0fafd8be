package com.sellelia.paid.ui.activities.activities

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.sellelia.paid.R
import com.sellelia.paid.databinding.FragmentNotesBinding
import com.sellelia.paid.databinding.FragmentPowerUpChallengeBinding
import com.sellelia.paid.databinding.FragmentPowerUpSuccessBinding
import com.sellelia.paid.databinding.LayoutExtendedButtonBinding
import com.sellelia.paid.model.request.AddNoteRequest
import com.sellelia.paid.model.request.AddReportRequest
import com.sellelia.paid.model.request.CreateActivityRequest
import com.sellelia.paid.model.request.EditNoteRequest
import com.sellelia.paid.model.request.LikeDislikePowerUpRequest
import com.sellelia.paid.model.response.ActivityPowerUpListResponse
import com.sellelia.paid.network.BaseCallbackState
import com.sellelia.paid.utils.Event
import com.sellelia.paid.utils.SuperConstants
import com.sellelia.paid.utils.ktx.challengeId
import com.sellelia.paid.utils.ktx.getSharedPreference
import com.sellelia.paid.utils.ktx.textAndToString

class ActivityViewModel : ViewModel() {

    private var powerUpUiMutable = MutableLiveData<Event<BaseCallbackState>>()
    private var powerUpUILive: LiveData<Event<BaseCallbackState>> = powerUpUiMutable

    private var powerUpSuccessUIMutable = MutableLiveData<Event<BaseCallbackState>>()
    private var powerUpSuccessUILive: LiveData<Event<BaseCallbackState>> = powerUpSuccessUIMutable

    private var notesUIMutable = MutableLiveData <Event<BaseCallbackState>>()

    // Saves the note: edits the reflection being edited, creates a new activity from the stored
    // power-up detail, or adds a note to the current activity.
    private fun onNotesSaveClick(
        mViewBinding: FragmentNotesBinding, mViewModel: ActivityViewModel, layoutBinding: LayoutExtendedButtonBinding,
        ){

        // Without non-null text this throws. An empty note only posts an error to notesUIMutable
        // and sends no request.
        if ((mViewBinding.etNotes.text?.isEmpty())!!){
            mViewModel.notesUIMutable.value=Event(BaseCallbackState(error_message = "Please provide note!"))

        } else {
            val context = layoutBinding.tvActionTextExpanded.context

            var editReflectionId = ""
            // A stored edit-reflection id takes priority, so the create and add-note branches run
            // only when it is missing or empty.
            editReflectionId = context.getSharedPreference.getString(SuperConstants.ChallengeStartDest.EDIT_REFLECTION_ID.value,editReflectionId)!!

            if (editReflectionId.isNotEmpty()){
                editReflectionId = context.getSharedPreference.getString(SuperConstants.ChallengeStartDest.EDIT_REFLECTION_ID.value,"")!!
                val request = EditNoteRequest(mViewBinding.etNotes.textAndToString())
                mViewModel.editNote(editReflectionId,request)
            } else {


                var isCreate = false
                // When this flag is set, the typed note text is not sent. The new activity is
                // built only from the stored power-up detail.
                isCreate = context.getSharedPreference.getBoolean("CREATE_ACTIVITY",isCreate)

                if (isCreate){
                    var pData = ""
                    pData = context.getSharedPreference.getString("ACTIVITY_DETAIL",pData)!!


                    // With no stored detail, nothing is sent and no error is posted.
                    if (pData.isNotEmpty()){

                        // Malformed JSON stored under this key makes Gson throw here.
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
                    // A missing activity id is sent as an empty string rather than being rejected.
                    activityId = context.getSharedPreference.getString(SuperConstants.ChallengeActivityEnums.ACTIVITY_ID.value,activityId)!!

                    val request = AddNoteRequest(mViewBinding.etNotes.textAndToString())
                    val challengeId = context.challengeId
                    mViewModel.addNote(challengeId, activityId, request)
                }

            }



        }

    }

    fun getPowerUpSuccessUILive(): LiveData<Event<BaseCallbackState>> {
        return powerUpSuccessUILive
    }

    /**
     * After replacement, the getter returns the new LiveData, but click events are still posted to
     * powerUpSuccessUIMutable.
     */
    fun setPowerUpSuccessUILive(powerUpSuccessUILive: LiveData<Event<BaseCallbackState>>) {
        this.powerUpSuccessUILive = powerUpSuccessUILive
    }

    fun managePowerUpSuccessUI(mViewBinding: FragmentPowerUpSuccessBinding) {

        mViewBinding.btContinue.tvActionTextExpanded.text =
            mViewBinding.btContinue.tvActionTextExpanded.context.getString(R.string.continue_text)



        // The action_id tells the observer which button was pressed. No request is made here.
        mViewBinding.btContinue.btExpandedActionButton.setOnClickListener {
            powerUpSuccessUIMutable.value = Event(
                BaseCallbackState(
                    action_id = R.id.bt_expanded_action_button
                )
            )

        }
    }

    fun getPowerUpUILive(): LiveData<Event<BaseCallbackState>> {
        return powerUpUILive
    }

    /**
     * After replacement, the getter returns the new LiveData, but performPowerUpUIAction and the
     * no-thanks click still post to powerUpUiMutable.
     */
    fun setPowerUpUILive(powerUpUILive: LiveData<Event<BaseCallbackState>>) {
        this.powerUpUILive = powerUpUILive
    }

    /**
     * LiveData.setValue must run on the main thread.
     */
    fun performPowerUpUIAction(state: BaseCallbackState) {
        powerUpUiMutable.value = Event(state)
    }

    fun managePowerUpFragment(mViewBinding: FragmentPowerUpChallengeBinding) {

        val context = mViewBinding.tvNoThanks.context

        var activityId = ""
        // These preferences are read once when this method runs. The click listeners below use
        // these captured values, so later preference changes take effect only after this method is
        // called again.
        activityId = context.getSharedPreference.getString(SuperConstants.ChallengeActivityEnums.ACTIVITY_ID.value,activityId)!!

        var date = ""
        date = context.getSharedPreference.getString(SuperConstants.ChallengeStartDest.SELECTED_DATE.value,date)!!

        var isCompleted = false
        isCompleted = context.getSharedPreference.getBoolean(SuperConstants.ChallengeActivityEnums.IS_COMPLETED.value,isCompleted)

        // A completed activity can't be activated again, so the button is disabled and dimmed to
        // half opacity.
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

            val request = AddReportRequest(completion_date = date)
            val challengeId = context.challengeId
            activatePowerUp(challengeId, activityId, request)

        }

        mViewBinding.ivLikePowerUp.setOnClickListener {

            // The icons change immediately, before the like request returns.
            mViewBinding.ivUnlikePowerUp.setImageResource(R.drawable.ic_dislike_not_selected)
            mViewBinding.ivLikePowerUp.setImageResource(R.drawable.ic_like)

            val request = LikeDislikePowerUpRequest(liked = true)
            val challengeId = context.challengeId
            likeDislikePowerUp(challengeId, activityId, request)
        }

        mViewBinding.ivUnlikePowerUp.setOnClickListener {
            // Selecting unlike resets the like icon, so only one of the two shows as selected.
            mViewBinding.ivLikePowerUp.setImageResource(R.drawable.ic_like_not_selected)
            mViewBinding.ivUnlikePowerUp.setImageResource(R.drawable.ic_unlike)
            val request = LikeDislikePowerUpRequest(liked = false)
            val challengeId = context.challengeId
            likeDislikePowerUp(challengeId, activityId, request)
        }

        mViewBinding.tvNoThanks.setOnClickListener {
            // Declining only notifies the observer and sends no request.
            powerUpUiMutable.value=Event(BaseCallbackState(action_id = R.id.tv_no_thanks))
        }
    }
}
