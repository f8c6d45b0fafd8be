/*
 * Runs three registration calls (registering a user, checking a username and checking an email)
 * and reports each one's progress and result through its own LiveData. Each call starts a
 * coroutine in viewModelScope, posts a loading state, awaits the matching RegisterRepository
 * method, and then unpacks the ResponseWrapper. A Success carrying HTTP 200 is posted with the
 * body's success flag and the body itself. Any other status is posted as an error message read
 * from the error body. An Error wrapper is posted as an error built from its value's text.
 */
package com.sellelia.paid.ui.activities.register

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.sellelia.paid.model.request.CheckEmailRequest
import com.sellelia.paid.model.request.CheckUserRequest
import com.sellelia.paid.model.response.CheckEmailResponse
import com.sellelia.paid.model.response.CheckUserResponse
import com.sellelia.paid.model.response.RegisterationModel
import com.sellelia.paid.network.BaseCallbackState
import com.sellelia.paid.network.ResponseWrapper
import com.sellelia.paid.repository.RegisterRepository

import java.util.HashMap

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONObject

import retrofit2.Response

/**
 * The repository is injected, so this class does no networking itself and only translates
 * repository results into BaseCallbackState values.
 */
class RegisterViewModel @Inject constructor(
    private val repository: RegisterRepository
) : ViewModel() {

    /**
     * Each operation owns one private mutable holder and exposes it through a read-only getter, so
     * only this class can post to it.
     */
    private val registerMutable = MutableLiveData<BaseCallbackState>()
    val registerLive: LiveData<BaseCallbackState> get() = registerMutable
    fun register(map: HashMap<String, Any>) {
        // The work runs on Dispatchers.IO, which is why postValue is used and not setValue.
        // postValue may merge rapid posts, so an observer can miss the loader state and see only
        // the final result.
        viewModelScope.launch(Dispatchers.IO) {
            registerMutable.postValue(BaseCallbackState(loader = true))
            val response = repository.registerUser(map)
            if (response is ResponseWrapper.Success) {
                val result = response.value as Response<RegisterationModel>
                // Only exactly 200 counts as success, so a 201 or 204 reply takes the error branch
                // below.
                if (result.code() == 200) {
                    val data = result.body()
                    registerMutable.postValue(
                        BaseCallbackState(
                            false,
                            data!!.success,
                            null,
                            null,
                            data
                        )
                    )
                } else {
                    // Prefer the server's "error" field, fall back to the parse failure message
                    val errMsg: String = try {
                        // Reading the error body as a string consumes its stream, so it is read
                        // once here. For example, a 400 reply with body {"error":"Email already
                        // used"} yields "Email already used". A body that is not JSON, or has no
                        // "error" key, yields the JSONException message.
                        JSONObject(result.errorBody()!!.string()).getString("error")
                    } catch (e: Exception) {
                        e.message.toString()
                    }
                    registerMutable.postValue(BaseCallbackState(false, false, error = errMsg))
                }
            } else if (response is ResponseWrapper.Error) {
                // For the Error wrapper, the value's toString becomes the message shown to
                // observers.
                registerMutable.postValue(BaseCallbackState(false, false, error = response.value.toString()))
            }
        }
    }

    private val checkUsernameMutable = MutableLiveData<BaseCallbackState>()
    val checkUsernameLive: LiveData<BaseCallbackState> get() = checkUsernameMutable
    /**
     * Follows the same sequence as register, but the request is a CheckUserRequest object instead
     * of a map, and the body is read as CheckUserResponse.
     */
    fun checkUsername(map: CheckUserRequest) {
        viewModelScope.launch(Dispatchers.IO) {
            checkUsernameMutable.postValue(BaseCallbackState(loader = true))
            val response = repository.checkUsername(map)
            if (response is ResponseWrapper.Success) {
                // The cast fixes the body type that result.body() returns below, so the success
                // flag is read from a CheckUserResponse.
                val result = response.value as Response<CheckUserResponse>
                if (result.code() == 200) {
                    val data = result.body()
                    checkUsernameMutable.postValue(
                        BaseCallbackState(
                            false,
                            data!!.success,
                            null,
                            null,
                            data
                        )
                    )
                } else {
                    // Prefer the server's "error" field, fall back to the parse failure message
                    val errMsg: String = try {
                        JSONObject(result.errorBody()!!.string()).getString("error")
                    } catch (e: Exception) {
                        e.message.toString()
                    }
                    checkUsernameMutable.postValue(BaseCallbackState(false, false, error = errMsg))
                }
            } else if (response is ResponseWrapper.Error) {
                checkUsernameMutable.postValue(BaseCallbackState(false, false, error = response.value.toString()))
            }
        }
    }

    private val checkEmailMutable = MutableLiveData<BaseCallbackState>()
    val checkEmailLive: LiveData<BaseCallbackState> get() = checkEmailMutable
    /**
     * Follows the same sequence as register, but takes a CheckEmailRequest and reads the body as
     * CheckEmailResponse.
     */
    fun checkEmail(map: CheckEmailRequest) {
        viewModelScope.launch(Dispatchers.IO) {
            checkEmailMutable.postValue(BaseCallbackState(loader = true))
            val response = repository.checkEmail(map)
            if (response is ResponseWrapper.Success) {
                val result = response.value as Response<CheckEmailResponse>
                if (result.code() == 200) {
                    val data = result.body()
                    checkEmailMutable.postValue(
                        BaseCallbackState(
                            false,
                            data!!.success,
                            null,
                            null,
                            data
                        )
                    )
                } else {
                    // Prefer the server's "error" field, fall back to the parse failure message
                    val errMsg: String = try {
                        JSONObject(result.errorBody()!!.string()).getString("error")
                    } catch (e: Exception) {
                        e.message.toString()
                    }
                    // Posts to the email holder only, so username and email checks can be in
                    // flight at once without overwriting each other's state.
                    checkEmailMutable.postValue(BaseCallbackState(false, false, error = errMsg))
                }
            } else if (response is ResponseWrapper.Error) {
                checkEmailMutable.postValue(BaseCallbackState(false, false, error = response.value.toString()))
            }
        }
    }
}
