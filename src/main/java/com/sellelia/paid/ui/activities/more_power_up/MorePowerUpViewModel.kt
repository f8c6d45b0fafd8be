/*
 * Runs two network calls for the power-up screen, listing power-ups and creating an activity under
 * a challenge, and publishes each outcome through its own LiveData stream. Both methods follow one
 * shape: launch on the IO dispatcher, post an opening state built from true, call the repository,
 * then post one final state built from the wrapped result. A Success with HTTP 200 carries the
 * body and its success flag. Any other code carries the text of an error field read from the error
 * body, and an Error carries its value as text.
 */
package com.sellelia.paid.ui.activities.more_power_up

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sellelia.paid.model.request.CreateActivityRequest
import com.sellelia.paid.model.response.ActivityPowerUpListResponse
import com.sellelia.paid.model.response.CreateActivityResponse
import com.sellelia.paid.network.BaseCallbackState
import com.sellelia.paid.network.ResponseWrapper
import com.sellelia.paid.repository.MorePowerUpRepository
import com.sellelia.paid.utils.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Response
import java.util.HashMap
import javax.inject.Inject

class MorePowerUpViewModel @Inject constructor(private val repository: MorePowerUpRepository) : ViewModel() {

    /**
     * Written only from background coroutines and exposed read-only through powerUpLive, so
     * screens can observe it but not post to it.
     */
    private val powerUpMutable = MutableLiveData<Event<BaseCallbackState>>()
    val powerUpLive: LiveData<Event<BaseCallbackState>>
        get() = powerUpMutable

    fun powerUpList(map: HashMap<String, Any>) {
        // Because the work runs on the IO dispatcher, every update uses postValue rather than
        // setValue; postValue hands the value to the main thread, and if two posts land before it
        // runs, observers only get the latter.
        viewModelScope.launch(Dispatchers.IO) {
            powerUpMutable.postValue(Event(BaseCallbackState(true)))
            when (val response = repository.powerUpList(map)) {
                is ResponseWrapper.Success -> {
                    val response = response.value as Response<ActivityPowerUpListResponse>
                    // Only exactly 200 counts as a delivered body; a 201 or 204 falls through to
                    // the error branch below.
                    if (response.code() == 200) {
                        powerUpMutable.postValue(
                            Event(
                                BaseCallbackState(
                                    loading = false,
                                    isSuccess = response.body()!!.success,
                                    data = response.body()!!
                                )
                            )
                        )
                    } else {
                        // For non-200 codes the message comes from the error field of a JSON error
                        // body; if the body is absent, not JSON or lacks that field, the thrown
                        // exception's message is used instead, which becomes the text "null" when
                        // the exception has none.
                        val msg = try {
                            JSONObject(response.errorBody()!!.string()).getString("error")
                        } catch (t: Exception) {
                            t.message.toString()
                        }
                        powerUpMutable.postValue(
                            Event(
                                BaseCallbackState(
                                    loading = false, isSuccess =
                                    false, error = msg
                                )
                            )
                        )
                    }
                }
                is ResponseWrapper.Error -> {
                    // Failures reported by the repository itself are surfaced as the text form of
                    // the wrapped value, with no data attached.
                    powerUpMutable.postValue(
                        Event(
                            BaseCallbackState(
                                loading = false, isSuccess = false, error = response.value.toString()
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * A separate stream from powerUpLive, so a pending creation and a list refresh never overwrite
     * each other's states.
     */
    private val createActivityMutable = MutableLiveData<Event<BaseCallbackState>>()
    val createActivityLive: LiveData<Event<BaseCallbackState>>
        get() = createActivityMutable

    fun createActivity(challenge_id: String, map: CreateActivityRequest) {
        // Mirrors powerUpList step for step, passing challenge_id and the request body through to
        // the repository unchanged.
        viewModelScope.launch(Dispatchers.IO) {
            createActivityMutable.postValue(Event(BaseCallbackState(true)))
            when (val response = repository.createActivity(challenge_id, map)) {
                is ResponseWrapper.Success -> {
                    val response = response.value as Response<CreateActivityResponse>
                    if (response.code() == 200) {
                        createActivityMutable.postValue(
                            Event(
                                BaseCallbackState(
                                    loading = false,
                                    isSuccess = response.body()!!.success,
                                    data = response.body()!!
                                )
                            )
                        )
                    } else {
                        val msg = try {
                            JSONObject(response.errorBody()!!.string()).getString("error")
                        } catch (t: Exception) {
                            t.message.toString()
                        }
                        createActivityMutable.postValue(
                            Event(
                                BaseCallbackState(
                                    loading = false, isSuccess =
                                    false, error = msg
                                )
                            )
                        )
                    }
                }
                is ResponseWrapper.Error -> {
                    createActivityMutable.postValue(
                        Event(
                            BaseCallbackState(
                                loading = false, isSuccess = false, error = response.value.toString()
                            )
                        )
                    )
                }
            }
        }
    }


}
