/*
 * Validates the email typed on the screen and sends a forgot-password request through the
 * repository. Results are published as BaseCallbackState on two LiveData streams: one for local
 * validation messages, one for the request's loading, success and error states. setUpUi installs
 * the button listener, and a click that passes both checks calls forgotPassword. That call runs on
 * the IO dispatcher inside viewModelScope, so it is cancelled when the view model is cleared.
 * Every update uses postValue because it may come from a background thread.
 */
package com.sellelia.paid.ui.activities.forgot_password

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sellelia.paid.databinding.ActivityForgotPasswordBinding
import com.sellelia.paid.model.request.ForgotPasswordRequest
import com.sellelia.paid.model.response.ForgotPasswordModel
import com.sellelia.paid.network.BaseCallbackState
import com.sellelia.paid.network.ResponseWrapper
import com.sellelia.paid.repository.ForgotPasswordRepository
import com.sellelia.paid.utils.ktx.textAndToString
import com.sellelia.paid.utils.ktx.validateEmail
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Response

@HiltViewModel
class ForgotPasswordViewModel @Inject constructor(private val repository: ForgotPasswordRepository) :
    ViewModel() {

    /**
     * Holds only a message for invalid input; no loading or success flags are set here.
     */
    private val forgotPasswordUiMutable = MutableLiveData<BaseCallbackState>()
    val forgotPasswordUiLive: LiveData<BaseCallbackState> = forgotPasswordUiMutable

    /**
     * For each request, one isLoading true state is posted first, then exactly one final state
     * with isLoading false.
     */
    private val forgotPasswordMutable = MutableLiveData<BaseCallbackState>()
    val forgotPasswordLive: LiveData<BaseCallbackState> = forgotPasswordMutable


    /**
     * The empty check runs before the format check, so a blank field gets "Provide email address"
     * rather than the invalid-address message.
     */
    fun setUpUi(mViewBinding: ActivityForgotPasswordBinding) {

        mViewBinding.btSendForgotPassword.apply {
            tvActionText.text = "Send"
            btActionButton.setOnClickListener {
                val email = mViewBinding.etEmailForgotPassword
                if (email.textAndToString().isEmpty()) forgotPasswordUiMutable.postValue(
                    BaseCallbackState(message = "Provide email address")
                )
                else if (!email.validateEmail()) forgotPasswordUiMutable.postValue(
                    BaseCallbackState(message = "Provide valid email address")
                )
                else {
                    // The field text is read at click time, so later edits are picked up on the
                    // next tap.
                    forgotPassword(ForgotPasswordRequest(email.textAndToString()))
                }
            }
        }

    }

    private fun forgotPassword(body: ForgotPasswordRequest) {
        viewModelScope.launch(Dispatchers.IO) {
            // Posted before the repository call so the loader appears while the request is in
            // flight.
            forgotPasswordMutable.postValue(BaseCallbackState(isLoading = true))
            when (val response = repository.forgotPassword(body)) {
                is ResponseWrapper.Success -> {
                    // Success wraps the whole Retrofit Response, so HTTP error statuses still
                    // arrive here and are split by status code below.
                    val baseResponse = response.value as Response<ForgotPasswordModel>
                    // Only exactly 200 counts as a reply to parse; 201 or 204, for example, take
                    // the error-body branch.
                    if (baseResponse.code() == 200) {
                        val res = baseResponse.body()!!
                        // The server's own success flag, not the HTTP status, decides whether the
                        // activity shows the success dialog.
                        forgotPasswordMutable.postValue(
                            BaseCallbackState(
                                isLoading = false,
                                success = res.success,
                                response = res
                            )
                        )
                    } else {
                        // Expects an error body such as {"error": "..."}. If the body is missing,
                        // is not JSON or lacks that key, the exception's message is shown instead.
                        var errorMessage = try {
                            JSONObject(baseResponse.errorBody()!!.string())
                                .getString("error")
                        } catch (e: Exception) {
                            e.message.toString()
                        }
                        forgotPasswordMutable.postValue(
                            BaseCallbackState(
                                isLoading = false,
                                success = false,
                                message = errorMessage
                            )
                        )
                    }
                }

                is ResponseWrapper.Error -> {
                    // Any failure wrapped as Error is shown to the user as its toString text.
                    forgotPasswordMutable.postValue(
                        BaseCallbackState(
                            isLoading = false,
                            success = false,
                            message = response.value.toString()
                        )
                    )
                }
            }
        }
    }

}
