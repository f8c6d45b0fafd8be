package com.sellelia.paid.ui.activities.activities

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sellelia.paid.model.request.AddNoteRequest
import com.sellelia.paid.model.request.AddReportRequest
import com.sellelia.paid.model.request.EditNoteRequest
import com.sellelia.paid.network.BaseCallbackState
import com.sellelia.paid.network.ResponseWrapper
import com.sellelia.paid.repository.ChallengeActivityRepository
import com.sellelia.paid.utils.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class ActivityViewModel : ViewModel() {

    /**
     * Must be assigned before addNote, editNote or activatePowerUp runs, or the lateinit access
     * throws.
     */
    lateinit var repository: ChallengeActivityRepository
        private set
    var addNoteMutable: MutableLiveData<Event<BaseCallbackState>> = MutableLiveData()
    var addNotesLive: LiveData<Event<BaseCallbackState>> = addNoteMutable
    var editNoteMutable: MutableLiveData<Event<BaseCallbackState>> = MutableLiveData()
    var editNoteLive: LiveData<Event<BaseCallbackState>> = editNoteMutable
    private val activatePowerUpMutable: MutableLiveData<Event<BaseCallbackState>> = MutableLiveData()
    var activatePowerUpLive: LiveData<Event<BaseCallbackState>> = activatePowerUpMutable
    var likeDislikeLive: LiveData<Event<BaseCallbackState>> = MutableLiveData()


    fun addNote(challenge_id: String, activity_id:String, map: AddNoteRequest) {
        // Work runs on the IO dispatcher, so every state is sent with postValue; setValue is only
        // allowed on the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            // Loading state comes first. postValue keeps only the latest pending value, so a quick
            // result can replace it before observers see it.
            addNoteMutable.postValue(
                Event(BaseCallbackState(true))
            )
            val result = repository.addNote(challenge_id, activity_id, map)
            when (result) {
                is ResponseWrapper.Success -> {
                    // Only status 200 counts as success. Any other code, including other 2xx
                    // codes, goes to the error branch.
                    if (result.value.code() == 200) {
                        val response = result.value.body()
                        // The body's own success flag, not the status code, sets the success field
                        // of the result state.
                        addNoteMutable.postValue(
                            Event(BaseCallbackState(false, response!!.success, commonSuccessResponse = response))
                        )
                    } else {
                        // Use the server's "error" message, or the exception text if it can't be read
                        val error = try {
                            // A missing error body, unparsable JSON or a missing "error" key all
                            // throw. The exception's message then becomes the error text. The body
                            // stream can be read only once.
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
                    // This is a failure with no HTTP response to read, so the wrapped value's text
                    // is used as the error.
                    addNoteMutable.postValue(
                        Event(BaseCallbackState(false, false, error = result.value.toString()))
                    )
                }

            }
        }
    }

    private fun editNote(id: String, body: EditNoteRequest) {
        viewModelScope.launch(Dispatchers.IO) {
            editNoteMutable.postValue(
                Event(BaseCallbackState(true))
            )
            val result = repository.editNote(id, body)
            when (result) {
                is ResponseWrapper.Success -> {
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

    fun activatePowerUp(challenge_id: String, activity_id: String, map: AddReportRequest) {
        viewModelScope.launch(Dispatchers.IO) {
            // Same sequence as addNote: a loading state, then one success or error state built
            // from the response.
            activatePowerUpMutable.postValue(Event(BaseCallbackState(true)))
            val result = repository.activatePowerUp(challenge_id, activity_id, map)
            when (result) {
                is ResponseWrapper.Success -> {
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
}
