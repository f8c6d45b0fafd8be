package com.sellelia.paid.ui.activities.activities

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sellelia.paid.model.request.AddReportRequest
import com.sellelia.paid.model.request.CreateActivityRequest
import com.sellelia.paid.model.response.CompletingActivityResponse
import com.sellelia.paid.model.response.CreateActivityResponse
import com.sellelia.paid.model.response.RefreshAllyCheckInrResponse
import com.sellelia.paid.network.BaseCallbackState
import com.sellelia.paid.network.ResponseWrapper
import com.sellelia.paid.repository.ChallengeActivityRepository
import com.sellelia.paid.utils.Event
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Response

/**
 * Each request method posts a loading state, then exactly one final state, each wrapped in an
 * Event on that operation's LiveData.
 */
class ActivityViewModel : ViewModel() {
    /**
     * These are lateinit, so reading any of them before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var repository: ChallengeActivityRepository
    private lateinit var addReportMutable: MutableLiveData<Event<BaseCallbackState>>
    private lateinit var allyCheckInMutable: MutableLiveData<Event<BaseCallbackState>>
    private lateinit var refreshAllyCheckInLive: LiveData<Event<BaseCallbackState>>
    private lateinit var createActivityMutable: MutableLiveData<Event<BaseCallbackState>>
    private lateinit var createActivityLive: LiveData<Event<BaseCallbackState>>
    private lateinit var addChallengeUILive: LiveData<BaseCallbackState>



    /**
     * Function to add report to challenge
     */
    private fun addReportBadGuy(challenge_id:String, activity_id:String, map: AddReportRequest) {
        val bd  = Bundle()
        // The request rides along under "data" so observers of the final state can see which
        // report was sent. The cast throws ClassCastException if the request is not Serializable.
        bd.putSerializable("data",map as Serializable)
        viewModelScope.launch(Dispatchers.IO) {

            // postValue is needed because this runs on an IO thread, where setValue would throw.
            // If the final state is posted before the loading state is delivered, observers may
            // see only the final one.
            addReportMutable.postValue(Event(BaseCallbackState(isLoading = true)))
            val result = getRepository().addReportBadGuy(challenge_id, activity_id, map)
            val state = when (result) {
                is ResponseWrapper.Success -> {

                    val response = result.value as Response<CompletingActivityResponse>
                    // Only 200 counts as success; any other code, including other 2xx codes, takes
                    // the error branch.
                    if (response.code() == 200) {
                        val success = response.body()!!
                        BaseCallbackState(isLoading = false, data = success,isSuccess = success.success, bundle = bd)
                    } else {
                        // The message comes from the "error" field of a JSON error body. If the
                        // body is missing, not JSON, or lacks that field, the exception's message
                        // is used instead.
                        val errorMsg: String = try {
                            // string() consumes the error body, so it can be read only once.
                            JSONObject(result.value.errorBody()!!.string()).getString("error")
                        } catch (e: Exception) {
                            e.message.toString()
                        }
                        BaseCallbackState(isLoading = false, isSuccess = false, error = errorMsg)
                    }
                }
                is ResponseWrapper.Error -> {
                    // The failure wrapped by the repository becomes the error text through
                    // toString().
                    BaseCallbackState(isLoading = false, isSuccess = false, error = result.value.toString())
                }
            }

            addReportMutable.postValue(Event(state))
        }
    }

    /**
     * Function to access ally check in refresh live data
     */
    fun getRefreshAllyCheckInLive(): LiveData<Event<BaseCallbackState>> {
        // setRefreshAllyCheckInLive must be called first, or this throws.
        return  refreshAllyCheckInLive
    }

    /**
     * Function to set ally check in refresh live data
     */
    fun setRefreshAllyCheckInLive(live: LiveData<Event<BaseCallbackState>>) {
        refreshAllyCheckInLive = live
    }


    /**
     * Function to Refresh ally check-in
     */
    private fun refreshAllyCheckIn() {
        viewModelScope.launch(Dispatchers.IO) {

            allyCheckInMutable.postValue(Event(BaseCallbackState(isLoading = true)))
            val result = getRepository().refreshAllyCheckIn()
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
     * Function to access create activity status update live data
     */
    fun getCreateActivityLive(): LiveData<Event<BaseCallbackState>> {
        // setCreateActivityLive must be called first, or this throws.
        return  createActivityLive
    }

    /**
     * Function to set create activity status update live data
     */
    fun setCreateActivityLive(live: LiveData<Event<BaseCallbackState>>) {
        createActivityLive = live
    }


    /**
     * Function to create activity
     */
    fun createActivity(challenge_id:String, map: CreateActivityRequest) {
        viewModelScope.launch(Dispatchers.IO) {

            createActivityMutable.postValue(Event(BaseCallbackState(isLoading = true)))
            val result = getRepository().createActivity(challenge_id,map)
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

    /**
     * Function to access challenge UI live data
     */
    fun getAddChallengeUILive(): LiveData<BaseCallbackState> {
        // setAddChallengeUILive must be called first, or this throws.
        return  addChallengeUILive
    }

    /**
     * Function to set challenge UI live data
     */
    fun setAddChallengeUILive(live: LiveData<BaseCallbackState>) {
        addChallengeUILive = live
    }


}
