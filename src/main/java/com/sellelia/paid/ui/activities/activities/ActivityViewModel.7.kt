package com.sellelia.paid.ui.activities.activities

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sellelia.paid.model.request.AddReportRequest
import com.sellelia.paid.model.request.LikeDislikePowerUpRequest
import com.sellelia.paid.model.response.CommonSuccessResponse
import com.sellelia.paid.model.response.CompletingActivityResponse
import com.sellelia.paid.network.BaseCallbackState
import com.sellelia.paid.network.ResponseWrapper
import com.sellelia.paid.repository.ChallengeActivityRepository
import com.sellelia.paid.utils.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Response
import javax.inject.Inject

/**
 * Runs one request per call and reports it through its own LiveData: first a loading state, then
 * one outcome state for each Success or Error result.
 */
class ActivityViewModel @Inject constructor() : ViewModel() {

    /**
     * Field injection fills this after construction. Any call made before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var repository: ChallengeActivityRepository
    private var likeDislikeMutable = MutableLiveData<Event<BaseCallbackState>>()

    private var questCompletedMutable = MutableLiveData<Event<BaseCallbackState>>()
    var questCompletedLive: LiveData<Event<BaseCallbackState>> = questCompletedMutable

    private var allyCheckInMutbale = MutableLiveData<Event<BaseCallbackState>>()
    var allyCheckInLive: LiveData<Event<BaseCallbackState>> = allyCheckInMutbale

    var addReportLive: LiveData<Event<BaseCallbackState>> = MutableLiveData()



    private fun likeDislikePowerUp(
        challenge_id: String,
        activity_id: String,
        map: LikeDislikePowerUpRequest
    ) {
        // postValue can be called from the IO thread. If several values are posted before the main
        // thread runs, observers see only the last one, so the loading state may be skipped.
        viewModelScope.launch(Dispatchers.IO) {

            likeDislikeMutable.postValue(Event(BaseCallbackState(true)))
            val result = repository.likeDislikePowerUp(challenge_id, activity_id, map)
            if (result is ResponseWrapper.Success) {
                // Generic types are erased, so this cast checks only that the value is a Response,
                // not the body type.
                val data: Response<CommonSuccessResponse> =
                    result.value as Response<CommonSuccessResponse>
                // Only 200 counts as success; any other code, including other 2xx codes, takes the
                // error branch.
                if (data.code() == 200) {
                    likeDislikeMutable.postValue(
                        Event(
                            BaseCallbackState(
                                false,
                                data = data.body()!!.success,
                                responseModel = data.body()
                            )
                        )
                    )
                } else {
                    // The error body can be read only once. A missing body, non-JSON text or a
                    // missing "error" key throws, and the exception message becomes the reason. A
                    // null message becomes the text "null".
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
                // A ResponseWrapper that is neither Success nor Error posts nothing after the
                // loading state.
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


    private fun questCompleted(
        challenge_id: String,
        activity_id: String,
        map: AddReportRequest
    ) {
        viewModelScope.launch(Dispatchers.IO) {

            // Each state is wrapped in a new Event, so the screen can tell one state from the
            // next.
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
                                data = data.body()!!.success,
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
     * Same flow as questCompleted, but it calls checkInAlly and posts to allyCheckInLive.
     */
    fun allyCheckIn(
        challenge_id: String,
        activity_id: String,
        map: AddReportRequest
    ) {
        viewModelScope.launch(Dispatchers.IO) {

            allyCheckInMutbale.postValue(Event(BaseCallbackState(true)))
            val result = repository.checkInAlly(challenge_id, activity_id, map)
            if (result is ResponseWrapper.Success) {
                val data: Response<CompletingActivityResponse> =
                    result.value as Response<CompletingActivityResponse>
                if (data.code() == 200) {
                    allyCheckInMutbale.postValue(
                        Event(
                            BaseCallbackState(
                                false,
                                data = data.body()!!.success,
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
}
