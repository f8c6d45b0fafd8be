/*
 * Checks the reset form and sends the reset request, reporting through two LiveData streams that
 * the activity observes. setUpUi adds the click listener. The checks run in a fixed order, and the
 * first one that fails posts a single message to the UI stream. Only a form that passes every
 * check reaches resetPassword. That method works on the IO dispatcher: it posts a loading state,
 * then one final state built from the repository result.
 */
package com.sellelia.paid.ui.activities.reset_password

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sellelia.paid.databinding.ActivityResetPasswordBinding
import com.sellelia.paid.model.request.ResetPasswordRequest
import com.sellelia.paid.network.BaseCallbackState
import com.sellelia.paid.network.ResponseWrapper
import com.sellelia.paid.repository.ResetPasswordRepository
import com.sellelia.paid.utils.SuperConstants
import com.sellelia.paid.utils.ktx.isValidPassword
import com.sellelia.paid.utils.ktx.textAndToString
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class ResetPasswordViewModel @Inject constructor(private val repository: ResetPasswordRepository) : ViewModel() {
    /**
     * Carries form messages only, either readable text or the dialog constant.
     */
    private val resetPasswordUiMutable = MutableLiveData<BaseCallbackState>()
    val resetPasswordUiLive:LiveData<BaseCallbackState> = resetPasswordUiMutable

    /**
     * Carries the request's loading flag, outcome and server error text.
     */
    private val resetPasswordMutable = MutableLiveData<BaseCallbackState>()
    val resetPasswordLive:LiveData<BaseCallbackState> = resetPasswordMutable

    fun setUpUi(mViewBinding: ActivityResetPasswordBinding, token: String) {
        mViewBinding.btResetPassword.apply {
            tvActionText.text = "Submit"
            // Fields are read at click time, so whatever is typed when Submit is pressed is what
            // gets checked.
            btActionButton.setOnClickListener {
                // Empty checks come first, so a blank field gets its own text. For example, new
                // "abc" with a blank confirm field gives "Please confirm the given password".
                if (mViewBinding.etNewPasswordReset.textAndToString().isEmpty()){
                    resetPasswordUiMutable.postValue(BaseCallbackState(message = "Provide new password"))
                }
                else if (mViewBinding.etConfirmPasswordReset.textAndToString().isEmpty()){
                    resetPasswordUiMutable.postValue(BaseCallbackState(message = "Please confirm the given password"))
                }
                else if (!mViewBinding.etNewPasswordReset.isValidPassword() || !mViewBinding.etConfirmPasswordReset.isValidPassword()){
                    resetPasswordUiMutable.postValue(BaseCallbackState(message = SuperConstants.PrefConstants.SHOW_PASSWORD_DIALOG.value))
                }
                else if (mViewBinding.etNewPasswordReset.textAndToString() != mViewBinding.etConfirmPasswordReset.textAndToString()){
                    resetPasswordUiMutable.postValue(BaseCallbackState(message = "Passwords do not match"))
                }
                else{
                    // Only reached when both fields are non-empty, valid and equal, so the new
                    // field's text stands for both.
                    resetPassword(ResetPasswordRequest(token,mViewBinding.etNewPasswordReset.textAndToString()))
                }
            }
        }
    }
    private fun resetPassword(body:ResetPasswordRequest){
        // postValue is used because this block runs off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            resetPasswordMutable.postValue(BaseCallbackState(isLoading = true))
            when(val response = repository.resetPassword(body)){
                is ResponseWrapper.Error -> {
                    // The error value's string form becomes the dialog text.
                    resetPasswordMutable.postValue(BaseCallbackState(isLoading = false, success = false, message = "${response.value}"))
                }
                is ResponseWrapper.Success -> {
                    // Only status 200 reads the body. success comes from the body, so a 200
                    // carrying success false does not lead the activity to login.
                    if (response.value.code() == 200){
                        val responseBody = response.value.body()!!
                        resetPasswordMutable.postValue(BaseCallbackState(isLoading = false, success = responseBody.success, responseData = responseBody))
                    }else{
                        // For other codes the message is the "error" key of the JSON error body.
                        // If reading or parsing fails, the exception's message is shown instead.
                        val errorMessage = try {
                            JSONObject(response.value.errorBody()!!.string()).getString("error")
                        } catch (e: Exception) {
                            "${e.message}"
                        }
                        resetPasswordMutable.postValue(BaseCallbackState(isLoading = false, success = false, message = errorMessage))
                    }
                }
            }
        }
    }
}
