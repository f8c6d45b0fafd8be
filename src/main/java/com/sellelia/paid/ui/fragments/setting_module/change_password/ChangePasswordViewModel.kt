/*
 * Holds the change-password screen's logic: it checks the form fields, sends password changes and
 * profile updates through the injected SettingRepository, and reports every outcome through
 * LiveData. The fragment's button click runs the checks in manageChangePasswordUI. A failed check
 * posts a message on changePasswordUILive, and passing input starts changePassword. Each network
 * call runs on the IO dispatcher. It first posts a loading state, then posts one result state
 * built from the HTTP status of the wrapped Retrofit response.
 */
package com.sellelia.paid.ui.fragments.setting_module.change_password

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sellelia.paid.R
import com.sellelia.paid.app.SelleLiaApp
import com.sellelia.paid.databinding.FragmentChangePasswordBinding
import com.sellelia.paid.model.request.ChangePasswordRequest
import com.sellelia.paid.model.request.UpdateProfileRequest
import com.sellelia.paid.model.response.CommonSuccessResponse
import com.sellelia.paid.model.response.UpdateProfileResponse
import com.sellelia.paid.network.BaseCallbackState
import com.sellelia.paid.network.ResponseWrapper
import com.sellelia.paid.repository.SettingRepository
import com.sellelia.paid.utils.SuperConstants
import com.sellelia.paid.utils.ktx.logout
import com.sellelia.paid.utils.ktx.isValidPassword
import com.sellelia.paid.utils.ktx.textAndToString
import javax.inject.Inject
import javax.net.ssl.HttpsURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Response

class ChangePasswordViewModel @Inject constructor(var repository: SettingRepository) : ViewModel() {

    //Set ChangePassword UI
    private val changePasswordUIMutable: MutableLiveData<BaseCallbackState> = MutableLiveData()
    /**
     * Carries only validation messages. Nothing is posted here when the form passes its checks.
     */
    val changePasswordUILive : LiveData<BaseCallbackState> = changePasswordUIMutable

    /**
     * Call this once the binding is inflated. It sets the button label and installs the click
     * listener, and every click reads the current field text again.
     */
    fun manageChangePasswordUI(mViewBinding: FragmentChangePasswordBinding) = with(mViewBinding) {
        btChangePassword.apply {
            tvActionTextExpanded.text = tvActionTextExpanded.context.getString(R.string.update)
            val context = tvActionTextExpanded.context
            btExpandedActionButton.setOnClickListener {
                // The first check that fails picks the message, so order matters. For example,
                // with the new password "abc" and the confirmation "abd", the mismatch message
                // wins even if "abc" would also fail isValidPassword.
                val message = when {
                    etOldPasswordChange.textAndToString().isEmpty() -> context.getString(R.string.provide_old_password_message)
                    etNewPasswordChange.textAndToString().isEmpty() -> context.getString(R.string.provide_new_password_message)
                    etConfirmPasswordChange.textAndToString().isEmpty() -> context.getString(R.string.confirm_password_message)
                    etConfirmPasswordChange.textAndToString() != etNewPasswordChange.textAndToString() -> context.getString(R.string.password_did_not_match)
                    etOldPasswordChange.textAndToString() == etNewPasswordChange.textAndToString() -> context.getString(R.string.old_password_match)
                    // For failed password checks, the message is the SHOW_PASSWORD_DIALOG
                    // constant's value rather than localized text. Observers must compare against
                    // that value.
                    !etOldPasswordChange.isValidPassword() -> SuperConstants.PrefConstants.SHOW_PASSWORD_DIALOG.value
                    !etNewPasswordChange.isValidPassword() -> SuperConstants.PrefConstants.SHOW_PASSWORD_DIALOG.value
                    else -> {
                        // This is the only path that reaches changePassword. It yields null, so
                        // nothing is posted on changePasswordUILive.
                        changePassword(ChangePasswordRequest(etOldPasswordChange.textAndToString(), etNewPasswordChange.textAndToString()))
                        null
                    }
                }
                message?.let { changePasswordUIMutable.postValue(BaseCallbackState(message = it)) }
            }
        }
    }

    //Change Password
    private val changePasswordMutable: MutableLiveData<BaseCallbackState> = MutableLiveData()
    val changePasswordLive : LiveData<BaseCallbackState> = changePasswordMutable

    private fun changePassword(body: ChangePasswordRequest) {
        // The work runs off the main thread, which is why every update uses postValue instead of
        // setValue.
        viewModelScope.launch(Dispatchers.IO) {
            changePasswordMutable.postValue(BaseCallbackState(isLoading = true))
            // Success means a Retrofit Response came back, even if its status is not OK. Error
            // carries a value whose toString becomes the message.
            when(val responseWrapper = repository.changePassword(body)){
                is ResponseWrapper.Success -> {
                    // Only 200 counts as success here. Any other status, such as 201, takes the
                    // else branch.
                    when ((responseWrapper.value as Response<CommonSuccessResponse>).code()) {
                        HttpsURLConnection.HTTP_OK -> {
                           (responseWrapper.value as Response<CommonSuccessResponse>).body()!!.let { commonSuccessResponse ->
                               changePasswordMutable.postValue(BaseCallbackState(isLoading = false, success = commonSuccessResponse.success, data = commonSuccessResponse))
                           }
                        }
                        // A 401 calls logout on the application instance and posts nothing more.
                        // The last value observers hold is therefore the loading state.
                        HttpsURLConnection.HTTP_UNAUTHORIZED -> SelleLiaApp.getInstance().logout()
                        else -> {
                            val message = try {
                                // The message is read from the "error" field of the JSON error
                                // body. A missing body, bad JSON or a missing field throws, and
                                // the exception's message is used instead.
                                JSONObject((responseWrapper.value as Response<*>).errorBody()!!.string()).getString("error")
                            } catch (e: Exception) {
                                e.message.toString()
                            }
                            changePasswordMutable.postValue(BaseCallbackState(isLoading = false, success = false, message = message))
                        }
                    }
                }
                is ResponseWrapper.Error -> {
                    changePasswordMutable.postValue(BaseCallbackState(isLoading = false, success = false, message = responseWrapper.value.toString()))
                }
            }
        }
    }

    //Update Profile
    private val updateProfileMutable: MutableLiveData<BaseCallbackState> = MutableLiveData()
    val updateProfileLive : LiveData<BaseCallbackState> = updateProfileMutable

    /**
     * This follows the same loading-then-result flow as changePassword, but has no 401 branch. An
     * unauthorized response is treated like any other non-200 status and reported through the
     * error-body message.
     */
    fun updateProfile(body: UpdateProfileRequest){
        viewModelScope.launch(Dispatchers.IO) {
            updateProfileMutable.postValue(BaseCallbackState(isLoading = true))
            when(val responseWrapper = repository.updateProfile(body)){
                is ResponseWrapper.Success -> {
                    when ((responseWrapper.value as Response<UpdateProfileResponse>).code()) {
                        HttpsURLConnection.HTTP_OK -> {
                            (responseWrapper.value as Response<UpdateProfileResponse>).body()!!.let { commonSuccessResponse ->
                                updateProfileMutable.postValue(BaseCallbackState(isLoading = false, success = commonSuccessResponse.success, data = commonSuccessResponse))
                            }
                        }
                        else -> {
                            val message = try {
                                JSONObject((responseWrapper.value as Response<*>).errorBody()!!.string()).getString("error")
                            } catch (e: Exception) {
                                e.message.toString()
                            }
                            updateProfileMutable.postValue(BaseCallbackState(isLoading = false, success = false, message = message))
                        }
                    }
                }
                is ResponseWrapper.Error -> {
                    // Network-level failures report the wrapper value's text with success set to
                    // false.
                    updateProfileMutable.postValue(BaseCallbackState(isLoading = false, success = false, message = responseWrapper.value.toString()))
                }
            }
        }
    }
}
