/*
 * Runs five verification requests through VerificationRepository and publishes each request's
 * progress and outcome on its own LiveData stream for the screen to observe. Every public method
 * starts a coroutine on the IO dispatcher, posts a loading state, awaits the repository, and turns
 * the returned ResponseWrapper into a final BaseCallbackState. An HTTP 200 gives a state holding
 * the parsed body and its success flag. Any other status gives an error state whose message comes
 * from the "error" field of the error body. A wrapper Error gives its value's string form. The
 * requests share only the injected repository and need no particular call order.
 */
package com.sellelia.paid.ui.activities.verification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sellelia.paid.model.request.VerifyOtpRequest
import com.sellelia.paid.model.response.CommonSuccessResponse
import com.sellelia.paid.model.response.VerificationStatus
import com.sellelia.paid.network.BaseCallbackState
import com.sellelia.paid.network.ResponseWrapper
import com.sellelia.paid.repository.VerificationRepository
import com.sellelia.paid.utils.Event
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Response

/**
 * The repository comes in through constructor injection. Every coroutine runs in viewModelScope,
 * so pending requests are cancelled when the ViewModel is cleared. Each private MutableLiveData is
 * written only inside this class and is exposed to observers as read-only LiveData.
 */
class VerificationViewModel @Inject constructor(private val repository: VerificationRepository) :
    ViewModel() {

    /**
     * Email verification is the only stream whose states are wrapped in Event. The other four
     * streams post BaseCallbackState directly, so observers of the two kinds unwrap values
     * differently.
     */
    private var verifyEmailMutable = MutableLiveData<Event<BaseCallbackState>>()
    /**
     * A custom getter returns the backing field typed as LiveData, so observers can read values
     * but cannot post them.
     */
    val verifyEmailLive: LiveData<Event<BaseCallbackState>> get() = verifyEmailMutable

    private var verificationStatusMutable = MutableLiveData<BaseCallbackState>()
    /**
     * Unlike verifyEmailLive, this stream and the three below it are var properties set once to
     * their backing MutableLiveData. They keep pointing at that object unless reassigned from
     * outside.
     */
    var verificationStatusLive: LiveData<BaseCallbackState> = verificationStatusMutable

    private var verifyUserMutable = MutableLiveData<BaseCallbackState>()
    var verifyUserLive: LiveData<BaseCallbackState> = verifyUserMutable

    private var resendLinkMutable = MutableLiveData<BaseCallbackState>()
    var resendVerificationLinkLive: LiveData<BaseCallbackState> = resendLinkMutable

    private var verifyOtpMutable = MutableLiveData<BaseCallbackState>()
    var verifyOtpLive: LiveData<BaseCallbackState> = verifyOtpMutable

    /**
     * The token is passed unchanged to the repository. The result is reported only through
     * verifyEmailLive, never returned.
     */
    fun emailVerification(token: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is needed because this code runs off the main thread. LiveData delivers
            // only the latest pending value, so if the result is posted before the main thread
            // dispatches this loading state, observers may see only the result.
            verifyEmailMutable.postValue(Event(BaseCallbackState(showLoader = true)))
            // Results that are neither Success nor Error fall through and post nothing, so the
            // loading state stays as the stream's last value.
            when (val result = repository.emailVerification(token)) {
                is ResponseWrapper.Success<*> -> {
                    // Generic type arguments are erased at runtime, so this cast checks only that
                    // the value is a Retrofit Response. A body of another type would fail later,
                    // when success is read.
                    val response = result.value as Response<CommonSuccessResponse>
                    // Only exactly 200 counts as success. A 201 reaches the else branch, where
                    // Retrofit's errorBody() is null for successful codes, and the message becomes
                    // the text of the resulting exception.
                    if (response.code() == 200)
                        verifyEmailMutable.postValue(
                            Event(
                                BaseCallbackState(
                                    showLoader = false,
                                    isSuccess = response.body()!!.success,
                                    response = response.body()
                                )
                            )
                        )
                    else
                        verifyEmailMutable.postValue(
                            Event(
                                BaseCallbackState(
                                    showLoader = false,
                                    isSuccess = false,
                                    errorMessage = try {
                                        JSONObject.NULL
                                        // The error body is parsed as JSON and its "error" string
                                        // is used. For a 400 with body {"error":"Invalid token"},
                                        // errorMessage becomes "Invalid token". Calling string()
                                        // reads the body fully, so it can be read only once.
                                        JSONObject(
                                            (result.value as Response<*>).errorBody()!!
                                                .string()
                                        ).getString("error")
                                    } catch (e: Exception) {
                                        // A null error body, text that is not JSON, or a missing
                                        // "error" key all end up here. An exception without a
                                        // message becomes the literal text "null".
                                        e.message.toString()
                                    }
                                )
                            )
                        )
                }
                is ResponseWrapper.Error -> {
                    // The Error branch does not touch an HTTP response. The wrapper's value is
                    // shown through its toString form.
                    verifyEmailMutable.postValue(
                        Event(
                            BaseCallbackState(
                                showLoader = false,
                                isSuccess = false,
                                errorMessage = result.value.toString()
                            )
                        )
                    )
                }
                else -> Unit
            }
        }
    }


    /**
     * No argument is sent. The body type is VerificationStatus, and its success flag drives
     * isSuccess the same way CommonSuccessResponse does in the other calls.
     */
    fun verificationStatus() {
        viewModelScope.launch(Dispatchers.IO) {
            verificationStatusMutable.postValue(BaseCallbackState(showLoader = true))
            when (val result = repository.verificationStatus()) {
                is ResponseWrapper.Success<*> -> {
                    val response = result.value as Response<VerificationStatus>
                    // A 200 can still report failure: isSuccess copies the body's success flag,
                    // and the full body is attached either way.
                    if (response.code() == 200)
                        verificationStatusMutable.postValue(
                            BaseCallbackState(
                                showLoader = false,
                                isSuccess = response.body()!!.success,
                                response = response.body()
                            )
                        )
                    else
                        verificationStatusMutable.postValue(
                            BaseCallbackState(
                                showLoader = false,
                                isSuccess = false,
                                errorMessage = try {
                                    JSONObject.NULL
                                    // The JSON parsing here matches emailVerification: for a 4xx
                                    // or 5xx body such as {"error":"Expired"}, observers receive
                                    // "Expired".
                                    JSONObject(
                                        (result.value as Response<*>).errorBody()!!
                                            .string()
                                    ).getString("error")
                                } catch (e: Exception) {
                                    e.message.toString()
                                }
                            )
                        )
                }
                is ResponseWrapper.Error -> {
                    verificationStatusMutable.postValue(
                        BaseCallbackState(
                            showLoader = false,
                            isSuccess = false,
                            errorMessage = result.value.toString()
                        )
                    )
                }
                else -> Unit
            }
        }
    }

    /**
     * This has the same flow as emailVerification but calls repository.verifyUser and posts bare
     * BaseCallbackState values to verifyUserLive.
     */
    fun verifyUser(token: String) {
        viewModelScope.launch(Dispatchers.IO) {
            verifyUserMutable.postValue(BaseCallbackState(showLoader = true))
            when (val result = repository.verifyUser(token)) {
                is ResponseWrapper.Success<*> -> {
                    // As elsewhere, this cast is unchecked because of erasure, and body() is read
                    // again for the response field.
                    val response = result.value as Response<CommonSuccessResponse>
                    if (response.code() == 200)
                        verifyUserMutable.postValue(
                            BaseCallbackState(
                                showLoader = false,
                                isSuccess = response.body()!!.success,
                                response = response.body()
                            )
                        )
                    else
                        verifyUserMutable.postValue(
                            BaseCallbackState(
                                showLoader = false,
                                isSuccess = false,
                                errorMessage = try {
                                    JSONObject.NULL
                                    JSONObject(
                                        (result.value as Response<*>).errorBody()!!
                                            .string()
                                    ).getString("error")
                                } catch (e: Exception) {
                                    e.message.toString()
                                }
                            )
                        )
                }
                is ResponseWrapper.Error -> {
                    verifyUserMutable.postValue(
                        BaseCallbackState(
                            showLoader = false,
                            isSuccess = false,
                            errorMessage = result.value.toString()
                        )
                    )
                }
                else -> Unit
            }
        }
    }


    /**
     * No token or body is sent. The outcome is a CommonSuccessResponse reported on
     * resendVerificationLinkLive.
     */
    fun resendVerificationLink() {
        viewModelScope.launch(Dispatchers.IO) {
            resendLinkMutable.postValue(BaseCallbackState(showLoader = true))
            when (val result = repository.resendVerificationLink()) {
                is ResponseWrapper.Success<*> -> {
                    val response = result.value as Response<CommonSuccessResponse>
                    // Any status other than 200, including other 2xx codes, is handled as an
                    // error.
                    if (response.code() == 200)
                        resendLinkMutable.postValue(
                            BaseCallbackState(
                                showLoader = false,
                                isSuccess = response.body()!!.success,
                                response = response.body()
                            )
                        )
                    else
                        resendLinkMutable.postValue(
                            BaseCallbackState(
                                showLoader = false,
                                isSuccess = false,
                                errorMessage = try {
                                    JSONObject.NULL
                                    JSONObject(
                                        (result.value as Response<*>).errorBody()!!
                                            .string()
                                    ).getString("error")
                                } catch (e: Exception) {
                                    e.message.toString()
                                }
                            )
                        )
                }
                is ResponseWrapper.Error -> {
                    resendLinkMutable.postValue(
                        BaseCallbackState(
                            showLoader = false,
                            isSuccess = false,
                            errorMessage = result.value.toString()
                        )
                    )
                }
                else -> Unit
            }
        }
    }

    /**
     * The request body is forwarded to the repository as given. Unlike emailVerification and
     * verifyUser, the reply is typed VerificationStatus, the same type used by verificationStatus.
     */
    fun verifyOtp(body: VerifyOtpRequest) {
        viewModelScope.launch(Dispatchers.IO) {
            verifyOtpMutable.postValue(BaseCallbackState(showLoader = true))
            when (val result = repository.verifyOtp(body)) {
                is ResponseWrapper.Success<*> -> {
                    val response = result.value as Response<VerificationStatus>
                    if (response.code() == 200)
                        verifyOtpMutable.postValue(
                            BaseCallbackState(
                                showLoader = false,
                                isSuccess = response.body()!!.success,
                                response = response.body()
                            )
                        )
                    else
                        verifyOtpMutable.postValue(
                            BaseCallbackState(
                                showLoader = false,
                                isSuccess = false,
                                errorMessage = try {
                                    // The same error-field lookup applies. If the OTP reply has a
                                    // non-200 status and no parsable "error" key, the exception
                                    // text becomes the message.
                                    JSONObject.NULL
                                    JSONObject(
                                        (result.value as Response<*>).errorBody()!!
                                            .string()
                                    ).getString("error")
                                } catch (e: Exception) {
                                    e.message.toString()
                                }
                            )
                        )
                }
                is ResponseWrapper.Error -> {
                    // A wrapper Error ends the loading state with isSuccess false and the error
                    // value as text.
                    verifyOtpMutable.postValue(
                        BaseCallbackState(
                            showLoader = false,
                            isSuccess = false,
                            errorMessage = result.value.toString()
                        )
                    )
                }
                else -> Unit
            }
        }
    }
}
