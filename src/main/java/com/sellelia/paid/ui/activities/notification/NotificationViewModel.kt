/*
 * Fetches notifications through the repository on a background coroutine and publishes each stage
 * as a BaseCallbackState wrapped in Event. A call first posts a loading state, then exactly one
 * final state. The final state holds either the response body or an error message. Observers read
 * the stream through the read-only getNotificationLive.
 */
package com.sellelia.paid.ui.activities.notification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sellelia.paid.network.BaseCallbackState
import com.sellelia.paid.network.ResponseWrapper
import com.sellelia.paid.repository.NotificationRepository
import com.sellelia.paid.utils.Event
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class NotificationViewModel @Inject constructor(private val repository: NotificationRepository) :
    ViewModel() {

    /**
     * The mutable holder is private and only this class posts to it, so observers cannot push
     * states into the stream.
     */
    private var getNotificationMutable = MutableLiveData<Event<BaseCallbackState>>()
    val getNotificationLive: LiveData<Event<BaseCallbackState>>
        get() = getNotificationMutable

    fun getNotifications(map: HashMap<String, Any>) {
        // The coroutine runs on the IO dispatcher, so updates go through postValue rather than
        // setValue. postValue keeps only the latest value until the main thread runs. If the
        // request finishes quickly, observers may never see the loader=true state.
        viewModelScope.launch(Dispatchers.IO) {
            getNotificationMutable.postValue(
                Event(
                    BaseCallbackState(
                        loader = true
                    )
                )
            )
            // Success carries an HTTP response with a code, a body and an error body. Error
            // carries a value that is only turned into text.
            when (val response = repository.getNotifications(map)) {
                is ResponseWrapper.Success -> {
                    // Only code 200 counts as success; any other code, including other 2xx codes,
                    // takes the error branch.
                    if (response.value.code() == 200) {
                        val body = response.value.body()!!
                        // isSuccess comes from the body's own success flag, so a 200 reply can
                        // still report isSuccess false.
                        getNotificationMutable.postValue(
                            Event(
                                BaseCallbackState(
                                    loader = false,
                                    isSuccess = body.success,
                                    responseNotifications = body
                                )
                            )
                        )
                    } else {
                        getNotificationMutable.postValue(
                            Event(
                                BaseCallbackState(
                                    loader = false,
                                    isSuccess = false,
                                    responseMsg = try {
                                        // Reads the "error" field of a JSON error body. A missing
                                        // body, non-JSON text or an absent key lands in the catch
                                        // instead.
                                        JSONObject(response.value.errorBody()!!.string()).getString(
                                            "error"
                                        )
                                    } catch (e: Exception) {
                                        // If the exception has no message, toString gives the
                                        // literal text "null".
                                        e.message.toString()
                                    }
                                )
                            )
                        )
                    }
                }
                is ResponseWrapper.Error -> {
                    getNotificationMutable.postValue(
                        Event(
                            BaseCallbackState(
                                loader = false,
                                isSuccess = false,
                                responseMsg = response.value.toString()
                            )
                        )
                    )
                }
            }
        }
    }

}
