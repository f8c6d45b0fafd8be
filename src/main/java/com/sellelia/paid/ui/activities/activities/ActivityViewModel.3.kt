package com.sellelia.paid.ui.activities.activities

import android.annotation.SuppressLint
import android.util.Log
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sellelia.paid.R
import com.sellelia.paid.databinding.FragmentBadGuyChallengeBinding
import com.sellelia.paid.databinding.FragmentBattleReportBadGuyBinding
import com.sellelia.paid.databinding.FragmentPowerUpChallengeBinding
import com.sellelia.paid.model.request.AddReportRequest
import com.sellelia.paid.model.response.ChallengeActivityResponse
import com.sellelia.paid.network.BaseCallbackState
import com.sellelia.paid.network.NetworkResult
import com.sellelia.paid.utils.Event
import com.sellelia.paid.utils.SuperConstants
import com.sellelia.paid.utils.ktx.getBValue
import com.sellelia.paid.utils.ktx.getChallengeId
import com.sellelia.paid.utils.ktx.getGetSharedPreference
import com.sellelia.paid.utils.ktx.getValue
import com.sellelia.paid.utils.ktx.isNullOrEmpty
import com.sellelia.paid.utils.ktx.putValue
import com.sellelia.paid.utils.ktx.visibilityGone
import com.sellelia.paid.utils.ktx.visibilityVisible
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Fills and wires the power-up, bad guy and battle report screens, and reports taps and submit
 * results to observers through Event-wrapped states.
 */
class ActivityViewModel : ViewModel() {
    private var badGuyUiMutable     : MutableLiveData<Event<BaseCallbackState>> = MutableLiveData()
    var badGuyUiLive        : LiveData<Event<BaseCallbackState>> = badGuyUiMutable

    var battleReportUiMutable     : MutableLiveData<Event<BaseCallbackState>> = MutableLiveData()
    var battleReportUiLive        : LiveData<Event<BaseCallbackState>> = battleReportUiMutable

    @SuppressLint("SetTextI18n")
    fun updatePowerUpUI(
        mViewBinding: FragmentPowerUpChallengeBinding,
        response: ChallengeActivityResponse
    ) {
        val data = response.data
        // response.data must be non-null; otherwise this throws before the shimmer is hidden and
        // the loading state stays on screen.
        mViewBinding.tvTitlePowerUp.text = data!!.title
        mViewBinding.tvDescriptionPowerUp.text = data.description
        val context = mViewBinding.tvTitlePowerUp.context

        // The power-up screen stores "1" under TAGGED_VALUE and the battle report screen stores
        // "2", so the key holds whichever of them was set up last.
        getGetSharedPreference(context).putValue(SuperConstants.StrengthEnums.TAGGED_VALUE.value, "1")

        // A failure while setting the badge is caught here, so the rating icons and the shimmer
        // swap below still run.
        try {
            if (!data.strength_to_build.isNullOrEmpty()){
                data.strength_to_build!!.let {
                    setUpBadgeInOpeningScreen(mViewBinding.ivBadgePowerUp,it)
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }




        // When is_rated is null, both icons keep their layout images; true marks like as selected,
        // false marks dislike.
        if (data.is_rated != null) {
            if (data.is_rated==true) {
                mViewBinding.ivUnlikePowerUp.setImageResource(R.drawable.ic_dislike_not_selected)
                mViewBinding.ivLikePowerUp.setImageResource(R.drawable.ic_like)
            } else if (data.is_rated==false) {
                mViewBinding.ivLikePowerUp.setImageResource(R.drawable.ic_like_not_selected)
                mViewBinding.ivUnlikePowerUp.setImageResource(R.drawable.ic_unlike)
            }
        }


        // The content is only revealed after every field above has been filled.
        mViewBinding.shimmerPowerUp.visibilityGone()
        mViewBinding.nsvPowerUp.visibilityVisible()

    }

    @SuppressLint("SetTextI18n")
    fun setUpBadgeInOpeningScreen(view:AppCompatImageView,strength_to_build:String){
        // The strength is saved before matching, so a value that matches no case is still stored
        // while the image stays as it was.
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

    fun manageBadGuyFragment(mViewBinding: FragmentBadGuyChallengeBinding) {
        val context = mViewBinding.btAcceptChallenge.tvActionTextExpanded.context

        // All three flags default to false when they have never been saved.
        val isCmp = getGetSharedPreference(context).getBValue(SuperConstants.ChallengeActivityEnums.IS_COMPLETED.value,false)
        val isAttempted = getGetSharedPreference(context).getBValue(SuperConstants.ChallengeActivityEnums.IS_ATTEMPTED_BAD.value,false)
        val isSolo: Boolean = getGetSharedPreference(context).getBValue(SuperConstants.ChallengeStartDest.IS_SOLO.value,false)

        // Solo play stays enabled until the challenge is completed; otherwise an attempt also
        // disables it. For example, isSolo=false, isCmp=false and isAttempted=true gives a
        // disabled button.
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
                // Half alpha marks the disabled state; the styling below is applied either way.
                mViewBinding.btAcceptChallenge.btExpandedActionButton.isEnabled = false
                mViewBinding.btAcceptChallenge.btExpandedActionButton.alpha = 0.5F
            }
        }

        mViewBinding.btAcceptChallenge.tvActionTextExpanded.setTextColor(ContextCompat.getColor(mViewBinding.btAcceptChallenge.tvActionTextExpanded.context,R.color.studio))
        mViewBinding.btAcceptChallenge.tvActionTextExpanded.text    =  context.getString(R.string.battled)
        mViewBinding.btAcceptChallenge.btExpandedActionButton.setCardBackgroundColor(
            ContextCompat.getColor(mViewBinding.btAcceptChallenge.btExpandedActionButton.context,
                R.color.white)
        )
        mViewBinding.btAcceptChallenge.btExpandedActionButton.setRippleColorResource(R.color.mariner)

        mViewBinding.btAcceptChallenge.btExpandedActionButton.setOnClickListener {
           // The clicked view's id is carried in isError; observers of badGuyUiLive tell the
           // accept and decline taps apart by that id.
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
        val data = response.data
        // As in the power-up screen, a null response.data throws here.
        mViewBinding.tvTitleBadGuy.text = data!!.title
        mViewBinding.tvBadGuyDesc.text = data.description

        // A null strategy leaves the text that is already in the view.
        if (data.battle_strategy != null)
        {
            mViewBinding.tvBattleStrategyBadGuy.text = data.battle_strategy
        }

        //set up two ally badges
        try {
            if (!data.strength_to_build.isNullOrEmpty()){
                // Both ally badges show the same strength, and TAGGED_STRENGTH is written twice
                // with that same value.
                setUpBadgeInOpeningScreen(mViewBinding.ivBadgeAlly1,data.strength_to_build!!)
                setUpBadgeInOpeningScreen(mViewBinding.ivBadgeAlly2,data.strength_to_build!!)
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    @SuppressLint("NonConstantResourceId")
    fun manageBattleReportFragment(mViewBinding: FragmentBattleReportBadGuyBinding) {
        // These two locals are captured by the listeners below and hold the user's choices; empty
        // and null mean nothing has been chosen yet. Each call starts them over.
        var rateBadGuy = ""
        var isBadGuyWin: Boolean? = null
        val context = mViewBinding.radioGroupBattleReport.context
        // The date is read once, when the listeners are set up, so a later change to SELECTED_DATE
        // is not seen by this submit; the challenge and activity ids are read at click time
        // instead.
        val selectedDate = getGetSharedPreference(context).getValue(SuperConstants.ChallengeStartDest.SELECTED_DATE.value,"")

        getGetSharedPreference(context).putValue(SuperConstants.StrengthEnums.TAGGED_VALUE.value, "2")
        mViewBinding.btSubmit.tvActionTextExpanded.text = context.getString(R.string.submit)
        mViewBinding.btSubmit.btExpandedActionButton.setOnClickListener {
            when {
                // The win/loss answer is checked before the rating, so when both are missing only
                // the win/loss message is posted.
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



        // Choosing one option restyles both buttons, since the other may have been chosen before;
        // an id matching neither, as with a cleared group, changes nothing.
        mViewBinding.radioGroupBattleReport.setOnCheckedChangeListener { _, i ->
            when(i){
                mViewBinding.radioWinBadGuy.id -> {
                    isBadGuyWin = true
                    mViewBinding.radioLostBadGuy.setBackgroundColor(ContextCompat.getColor(mViewBinding.radioLostBadGuy.context, R.color.transparent))
                    mViewBinding.radioLostBadGuy.setTextColor(ContextCompat.getColor(mViewBinding.radioLostBadGuy.context, R.color.definitions))
                    mViewBinding.radioLostBadGuy.setBackgroundResource(R.drawable.unselected_bg_stroke_background)

                    mViewBinding.radioWinBadGuy.setBackgroundColor(ContextCompat.getColor(mViewBinding.radioWinBadGuy.context, R.color.definitions))
                    mViewBinding.radioWinBadGuy.setTextColor(ContextCompat.getColor(mViewBinding.radioWinBadGuy.context, R.color.white))
                }
                mViewBinding.radioLostBadGuy.id -> {
                    isBadGuyWin = false
                    mViewBinding.radioWinBadGuy.setBackgroundColor(ContextCompat.getColor(mViewBinding.radioWinBadGuy.context, R.color.transparent))
                    mViewBinding.radioWinBadGuy.setTextColor(ContextCompat.getColor(mViewBinding.radioWinBadGuy.context, R.color.definitions))
                    mViewBinding.radioWinBadGuy.setBackgroundResource(R.drawable.unselected_bg_stroke_background)

                    mViewBinding.radioLostBadGuy.setBackgroundColor(ContextCompat.getColor(mViewBinding.radioLostBadGuy.context, R.color.definitions))
                    mViewBinding.radioLostBadGuy.setTextColor(ContextCompat.getColor(mViewBinding.radioLostBadGuy.context, R.color.white))
                }
            }
        }

        mViewBinding.radioRateBadGuy.setOnCheckedChangeListener { _, i ->
            when(i) {
                mViewBinding.radioEasyBadGuy.id -> {
                    // These exact strings, "easy", "may" and "hard", go into AddReportRequest as
                    // the rating.
                    rateBadGuy   =  "easy"

                    mViewBinding.radioMaybeBadGuy.setBackgroundColor(ContextCompat.getColor(mViewBinding.radioMaybeBadGuy.context, R.color.transparent))
                    mViewBinding.radioMaybeBadGuy.setTextColor(ContextCompat.getColor(mViewBinding.radioMaybeBadGuy.context, R.color.definitions))
                    mViewBinding.radioMaybeBadGuy.setBackgroundResource(R.drawable.unselected_bg_stroke_background)

                    mViewBinding.radioHardBadGuy.setBackgroundColor(ContextCompat.getColor(mViewBinding.radioHardBadGuy.context, R.color.transparent))
                    mViewBinding.radioHardBadGuy.setTextColor(ContextCompat.getColor(mViewBinding.radioHardBadGuy.context, R.color.definitions))
                    mViewBinding.radioHardBadGuy.setBackgroundResource(R.drawable.unselected_bg_stroke_background)

                    mViewBinding.radioEasyBadGuy.setBackgroundColor(ContextCompat.getColor(mViewBinding.radioEasyBadGuy.context, R.color.definitions))
                    mViewBinding.radioEasyBadGuy.setTextColor(ContextCompat.getColor(mViewBinding.radioEasyBadGuy.context, R.color.white))
                }

                mViewBinding.radioMaybeBadGuy.id -> {
                    rateBadGuy =  "may"

                    mViewBinding.radioEasyBadGuy.setBackgroundColor(ContextCompat.getColor(mViewBinding.radioEasyBadGuy.context, R.color.transparent))
                    mViewBinding.radioEasyBadGuy.setTextColor(ContextCompat.getColor(mViewBinding.radioEasyBadGuy.context, R.color.definitions))
                    mViewBinding.radioEasyBadGuy.setBackgroundResource(R.drawable.unselected_bg_stroke_background)

                    mViewBinding.radioHardBadGuy.setBackgroundColor(ContextCompat.getColor(mViewBinding.radioHardBadGuy.context, R.color.transparent))
                    mViewBinding.radioHardBadGuy.setTextColor(ContextCompat.getColor(mViewBinding.radioHardBadGuy.context, R.color.definitions))
                    mViewBinding.radioHardBadGuy.setBackgroundResource(R.drawable.unselected_bg_stroke_background)


                    mViewBinding.radioMaybeBadGuy.setBackgroundColor(ContextCompat.getColor(mViewBinding.radioMaybeBadGuy.context, R.color.definitions))
                    mViewBinding.radioMaybeBadGuy.setTextColor(ContextCompat.getColor(mViewBinding.radioMaybeBadGuy.context, R.color.white))
                }
                mViewBinding.radioHardBadGuy.id -> {
                    rateBadGuy =  "hard"

                    mViewBinding.radioEasyBadGuy.setBackgroundColor(ContextCompat.getColor(mViewBinding.radioEasyBadGuy.context, R.color.transparent))
                    mViewBinding.radioEasyBadGuy.setTextColor(ContextCompat.getColor(mViewBinding.radioEasyBadGuy.context, R.color.definitions))
                    mViewBinding.radioEasyBadGuy.setBackgroundResource(R.drawable.unselected_bg_stroke_background)

                    mViewBinding.radioMaybeBadGuy.setBackgroundColor(ContextCompat.getColor(mViewBinding.radioMaybeBadGuy.context, R.color.transparent))
                    mViewBinding.radioMaybeBadGuy.setTextColor(ContextCompat.getColor(mViewBinding.radioMaybeBadGuy.context, R.color.definitions))
                    mViewBinding.radioMaybeBadGuy.setBackgroundResource(R.drawable.unselected_bg_stroke_background)


                    mViewBinding.radioHardBadGuy.setBackgroundColor(ContextCompat.getColor(mViewBinding.radioHardBadGuy.context, R.color.definitions))
                    mViewBinding.radioHardBadGuy.setTextColor(ContextCompat.getColor(mViewBinding.radioEasyBadGuy.context, R.color.white))
                }

            }
        }
    }

    private fun addReportBadGuy(challenge_id:String,activity_id: String, map: AddReportRequest) {
        viewModelScope.launch {
            // Loading is posted at once, before the flow emits anything, so progress shows even if
            // the first result is not Loading.
            battleReportUiMutable.value =  Event(BaseCallbackState(isLoading = true))

            // Results are collected in the launched coroutine through launchIn(this), so
            // collection stops when viewModelScope is cancelled.
            profileUseCase.addReportBadGuy(challenge_id, activity_id, map).onEach {
                when(it){
                    is NetworkResult.Error -> {
                        // isUserAuthorized is false only for code 401; the validation map is null
                        // when the error has no errorResponse.
                        battleReportUiMutable.value =  Event(BaseCallbackState(errorMessage = it.message,isLoading = false,validationErrorMap = it.errorResponse?.errControl,isUserAuthorized = (it.code != 401)))
                    }

                    is NetworkResult.Loading -> {
                        battleReportUiMutable.value =  Event(BaseCallbackState(isLoading = true))
                    }

                    is NetworkResult.Success -> {
                        battleReportUiMutable.value =  Event(BaseCallbackState(success = true, isLoading = false))
                    }
                }
            }.launchIn(this)
        }
    }

}
