package com.sellelia.paid.ui.activities.activities

import android.util.Log
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sellelia.paid.R
import com.sellelia.paid.databinding.FragmentAllyChallengeBinding
import com.sellelia.paid.databinding.FragmentAllySuccessBinding
import com.sellelia.paid.databinding.FragmentQuestChallengeBinding
import com.sellelia.paid.databinding.FragmentQuestSuccessBinding
import com.sellelia.paid.model.response.ChallengeActivityResponse
import com.sellelia.paid.network.BaseCallbackState
import com.sellelia.paid.network.ResponseWrapper
import com.sellelia.paid.repository.ChallengeActivityRepository
import com.sellelia.paid.utils.Event
import com.sellelia.paid.utils.SuperConstants.ChallengeActivityEnums
import com.sellelia.paid.utils.SuperConstants.ChallengeStartDest
import com.sellelia.paid.utils.ktx.getGetSharedPreference
import com.sellelia.paid.utils.ktx.visibilityGone
import com.sellelia.paid.utils.ktx.visibilityVisible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class ActivityViewModel : ViewModel() {

    //Variable To Control enable and Disable Quest Button, Set default false
    private var enableQuest = false

    private val questSuccessUIMutable = MutableLiveData<Event<BaseCallbackState>>()
    val questSuccessUILive: LiveData<Event<BaseCallbackState>> = questSuccessUIMutable


    /**
     * Posts the tv_later_ally id when "later" is tapped. allyCheckFragUIMutable is a separate
     * stream for the checked-in button.
     */
    val allyCheckUIMutable = MutableLiveData<Event<BaseCallbackState>>()
    val allCheckUILive: LiveData<Event<BaseCallbackState>> = allyCheckUIMutable


    /**
     * Posts bt_expanded_action_button when the checked-in button is tapped. The fragment tells the
     * two ally events apart by which LiveData fires.
     */
    val allyCheckFragUIMutable = MutableLiveData<Event<BaseCallbackState>>()
    val allyCheckFragUILive: LiveData<Event<BaseCallbackState>> = allyCheckFragUIMutable


    private val allSuccessUIMutable = MutableLiveData<Event<BaseCallbackState>>()
    val allySuccessUIMutable: LiveData<Event<BaseCallbackState>> = allSuccessUIMutable

    private var activitiesDataMutable = MutableLiveData<Event<BaseCallbackState>>()
    var activitiesDataLive: LiveData<Event<BaseCallbackState>> = activitiesDataMutable

    /**
     * Must be assigned before activitiesData is called, or the lateinit access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var repository: ChallengeActivityRepository


    private fun updateQuestCompletedButton(mViewBinding: FragmentQuestChallengeBinding) {
        with(mViewBinding.tvDescQuest.context.getGetSharedPreference()){

            // Check Activity is Completed or Not
            val isComp =
                getBoolean(ChallengeActivityEnums.IS_COMPLETED.value, false)

             Log.e("COMP",isComp.toString())


            // Once the activity is completed, the button stays disabled whatever enableQuest says.
            // enableQuest only matters before completion. An alpha of 0.5 gives the disabled look.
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


    fun manageQuestSuccessFragment(mViewBinding: FragmentQuestSuccessBinding) {
        with(mViewBinding) {
            btContinue.tvActionTextExpanded.text =
                btContinue.tvActionTextExpanded.context.getString(R.string.continue_text)

            // Click listeners run on the main thread, so setting value directly is allowed here,
            // unlike in activitiesData.
            btContinue.btExpandedActionButton.setOnClickListener {
                questSuccessUIMutable.value = Event(
                    BaseCallbackState(
                        id = R.id.bt_expanded_action_button
                    )
                )
            }
        }
    }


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
                // The same IS_COMPLETED flag gates the check-in button. It is read once when this
                // method runs and is not re-read later.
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

            ivRefreshAllyQuestion.setOnClickListener {
                refreshAllyCheckIn()
            }

            // White card with a summer_sky ripple, matching the summer_sky text colour set just
            // above.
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


    fun updateAllyCheckInUI(
        mViewBinding: FragmentAllyChallengeBinding,
        response: ChallengeActivityResponse
    ) {
        with(mViewBinding) {
            with(response.data) {
                tvQuestionAlly.text = question


                // Questions created by the host or admin can never be refreshed. Other questions
                // can be refreshed only while the activity is not completed.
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

                // A badge failure is caught so the question text set above still shows. A null
                // strength_to_build leaves the badge unchanged.
                try {
                    strength_to_build?.let {
                        setUpBadgeInOpeningScreen(ivBadgeAlly, it)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        }
    }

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


    fun activitiesData(
        challenge_id: String,
        activity_id: String
    ) {
        // Runs on the IO dispatcher, so results go out through postValue rather than value. The
        // loading event is posted before the request, and the result follows. Because LiveData
        // keeps only the latest pending post, the loading event can be replaced by the result if
        // both are posted before the main thread dispatches.
        viewModelScope.launch(Dispatchers.IO) {
            activitiesDataMutable.postValue(
                Event(BaseCallbackState(isLoading = true))
            )
            val signUpResponse = repository.getChallengeActivity(
                challenge_id = challenge_id,
                activity_id = activity_id

            )
            // Success wraps any HTTP response, whatever its code. Error carries a failure value
            // that is shown through its toString.
            when (signUpResponse) {

                is ResponseWrapper.Success -> {
                    val response = signUpResponse.value
                    // Only an exact 200 counts as success. Any other code, including other 2xx
                    // codes, goes to the error branch.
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
                        // Expects a JSON error body with an "error" key. A missing body, non-JSON
                        // text or a missing key all fall back to the exception message.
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


}
