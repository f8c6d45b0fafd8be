/*
 * Backs the login screen: it turns taps and form checks into BaseCallbackState values, and runs
 * the email, social and Facebook sign-in calls through LoginRepository. Each flow has its own
 * private MutableLiveData, exposed through a read-only LiveData getter, so the activity can
 * observe each outcome separately. Every network method posts a loading state from an IO
 * coroutine, awaits the repository, then posts either the parsed body or an error text. Errors
 * come from three places: failed validation, a non-200 response whose JSON error body is read, or
 * a ResponseWrapper.Error.
 */
package com.sellelia.paid.ui.activities.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sellelia.paid.R
import com.sellelia.paid.databinding.ActivityLoginBinding
import com.sellelia.paid.model.request.LoginRequest
import com.sellelia.paid.model.request.SocialSignInRequest
import com.sellelia.paid.model.response.FacebookUserResponse
import com.sellelia.paid.model.response.SocialSignInModel
import com.sellelia.paid.network.BaseCallbackState
import com.sellelia.paid.network.ResponseWrapper
import com.sellelia.paid.repository.LoginRepository
import com.sellelia.paid.utils.ktx.textAndToString
import com.sellelia.paid.utils.ktx.validateEmail
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Response
import javax.inject.Inject

@HiltViewModel
class LoginViewModel @Inject constructor(
    private val repository: LoginRepository
) : ViewModel() {

    /**
     * Carries navigation taps (as clickedVieId) and form validation messages; it does not carry
     * any network results.
     */
    private val loginUiMutable: MutableLiveData<BaseCallbackState> = MutableLiveData()

    val loginUiLive: LiveData<BaseCallbackState>
        get() = loginUiMutable


    /**
     * Call once the binding exists; setOnClickListener keeps a single listener per view, so
     * calling this again replaces the earlier listeners rather than adding more.
     */
    fun setUpUi(mViewBinding: ActivityLoginBinding) {
        mViewBinding.tvForgotPasswordLogin.setOnClickListener {
            // postValue is used even here on the main thread, so the state reaches observers on a
            // later main-loop pass, not right away.
            loginUiMutable.postValue(
                BaseCallbackState(
                    clickedVieId = R.id.tv_forgot_password_login
                )
            )
        }

        mViewBinding.tvTermsLogin.setOnClickListener {
            loginUiMutable.postValue(
                BaseCallbackState(
                    clickedVieId = R.id.tv_terms_login
                )
            )
        }

        mViewBinding.tvPrivacyLogin.setOnClickListener {
            loginUiMutable.postValue(
                BaseCallbackState(
                    clickedVieId = R.id.tv_privacy_login
                )
            )
        }

        mViewBinding.ivGmailLogin.setOnClickListener {
            loginUiMutable.postValue(
                BaseCallbackState(
                    clickedVieId = R.id.iv_gmail_login
                )
            )
        }

        mViewBinding.ivFbLogin.setOnClickListener {
            loginUiMutable.postValue(
                BaseCallbackState(
                    clickedVieId = R.id.iv_fb_login
                )
            )
        }

        mViewBinding.tvRegisterLogin.setOnClickListener {
            loginUiMutable.postValue(
                BaseCallbackState(
                    clickedVieId = R.id.tv_register_login
                )
            )
        }

        mViewBinding.btLogin.apply {
            // Fills the label of the shared action button, which this screen reuses for its login
            // button.
            tvActionText.text = tvActionText.context.getString(R.string.login_text)
            btActionButton.setOnClickListener {
                // The checks run in order and only the first failure is posted; for example, an
                // empty username posts "Provide email" and the password field is never looked at.
                when {
                    mViewBinding.etUserNameLogin.textAndToString().isEmpty() -> loginUiMutable.postValue(
                        BaseCallbackState(errorMessage = "Provide email")
                    )

                    // This check runs only when the username is non-empty.
                    !mViewBinding.etUserNameLogin.validateEmail() -> loginUiMutable.postValue(
                        BaseCallbackState(errorMessage = "Provide valid email")
                    )

                    // Reached only after both username checks pass; once the password is
                    // non-empty, the else branch starts the network login with the
                    // trimmed-to-string field values.
                    mViewBinding.etPasswordLogin.textAndToString().isEmpty() -> loginUiMutable.postValue(
                        BaseCallbackState(errorMessage = "Provide password")
                    )

                    else -> login(
                        LoginRequest(
                            mViewBinding.etUserNameLogin.textAndToString(),
                            mViewBinding.etPasswordLogin.textAndToString()
                        )
                    )
                }

            }
        }


    }

    private val socialSignInMutable: MutableLiveData<BaseCallbackState> = MutableLiveData()

    val socialSignInLive: LiveData<BaseCallbackState>
        get() = socialSignInMutable

    /**
     * Posts loading first, then exactly one final state. postValue keeps only the latest value, so
     * if the result arrives before the main thread runs, observers may never see the loading
     * state.
     */
    fun socialSignIn(body: SocialSignInRequest) {
        viewModelScope.launch(Dispatchers.IO) {
            socialSignInMutable.postValue(
                BaseCallbackState(
                    isLoading = true
                )
            )
            val response = repository.socialSignIn(body)
            when (response) {
                is ResponseWrapper.Success -> {
                    // Only status 200 counts as a good reply; any other status code, 201 included,
                    // goes to the error-body branch.
                    if ((response.value as Response<*>).code() == 200) {
                        // A 200 reply with an empty body gives a null model, so isSuccess becomes
                        // false while responseCode still reports 200.
                        val model = (response.value as Response<SocialSignInModel?>).body()
                        socialSignInMutable.postValue(
                            BaseCallbackState(
                                isLoading = false, isSuccess = model?.success ?: false, responseCode = 200,
                                model = model
                            )
                        )
                    } else {
                        // The server reports failures under the "error" key of the error body
                        @Suppress("UNCHECKED_CAST") val errorMessage = try {
                            // errorBody() can be read only once; a missing body, a non-JSON body
                            // or a missing "error" key all throw here and end up in the catch.
                            JSONObject((response.value as Response<SocialSignInModel?>).errorBody()!!.string())
                                .getString("error")

                        } catch (e: Exception) {
                            // The exception message becomes the error text. A null message turns
                            // into the text "null" through Kotlin's nullable toString.
                            e.message.toString()
                        }
                        socialSignInMutable.postValue(
                            BaseCallbackState(
                                isLoading = false, isSuccess = false, errorMessage = errorMessage
                            )
                        )
                    }
                }

                is ResponseWrapper.Error -> socialSignInMutable.postValue(BaseCallbackState(isLoading = false, isSuccess = false, errorMessage = response.value.toString()))
            }
        }
    }

    private val loginMutable: MutableLiveData<BaseCallbackState> = MutableLiveData()

    val loginLive: LiveData<BaseCallbackState>
        get() = loginMutable

    /**
     * Starts the same sequence as socialSignIn but reports to loginMutable. The success state has
     * no responseCode, so observers must rely on isSuccess and model.
     */
    fun login(body: LoginRequest) {
        viewModelScope.launch(Dispatchers.IO) {
            loginMutable.postValue(
                BaseCallbackState(
                    isLoading = true
                )
            )
            val response = repository.login(body)
            when (response) {
                is ResponseWrapper.Success -> {
                    if ((response.value as Response<*>).code() == 200) {
                        // The email login reply is read as the same SocialSignInModel type that
                        // the social sign-in path uses.
                        val model = (response.value as Response<SocialSignInModel?>).body()
                        loginMutable.postValue(
                            BaseCallbackState(
                                isLoading = false, isSuccess = model?.success ?: false, model = model
                            )
                        )
                    } else {
                        // The error text is taken from the "error" key of the JSON error body, or
                        // from the exception message if that parse fails.
                        @Suppress("UNCHECKED_CAST") val errorMessage = try {
                            JSONObject((response.value as Response<SocialSignInModel?>).errorBody()!!.string())
                                .getString("error")

                        } catch (e: Exception) {
                            e.message.toString()
                        }
                        loginMutable.postValue(
                            BaseCallbackState(
                                isLoading = false, isSuccess = false, errorMessage = errorMessage
                            )
                        )
                    }
                }

                is ResponseWrapper.Error -> loginMutable.postValue(BaseCallbackState(isLoading = false, isSuccess = false, errorMessage = response.value.toString()))
            }
        }
    }

    private val fbSignUpMutable: MutableLiveData<BaseCallbackState> = MutableLiveData()

    val fbSignUpLive: LiveData<BaseCallbackState>
        get() = fbSignUpMutable

    /**
     * The map is handed unchanged to repository.faceBookUserData; its keys are whatever the caller
     * builds.
     */
    fun fbSignUp(map: HashMap<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            fbSignUpMutable.postValue(
                BaseCallbackState(
                    isLoading = true
                )
            )
            val response = repository.faceBookUserData(map)
            when (response) {
                is ResponseWrapper.Success -> {
                    if ((response.value as Response<*>).code() == 200) {
                        // The body is read as FacebookUserResponse rather than SocialSignInModel.
                        @Suppress("UNCHECKED_CAST") val successModel =
                            (response.value as Response<FacebookUserResponse?>).body()
                        // Unlike the other two flows, any 200 reply counts as success here, even
                        // when the body is null.
                        fbSignUpMutable.postValue(
                            BaseCallbackState(
                                isLoading = false,
                                isSuccess = true,
                                model = successModel
                            )
                        )
                    } else {
                        @Suppress("UNCHECKED_CAST") val errorMessage = try {
                            // The cast is to Response<*> because only errorBody() is needed, which
                            // does not depend on the body type.
                            JSONObject((response.value as Response<*>)
                                .errorBody()!!.string())
                                .getString("error")

                        } catch (e: Exception) {
                            e.message.toString()
                        }
                        fbSignUpMutable.postValue(
                            BaseCallbackState(
                                isLoading = false, isSuccess = false, errorMessage = errorMessage
                            )
                        )
                    }
                }

                is ResponseWrapper.Error -> {
                    // A ResponseWrapper.Error from the repository becomes the error text through
                    // toString, without any parsing.
                    fbSignUpMutable.postValue(
                        BaseCallbackState(isLoading = false, isSuccess = false, errorMessage = response.value.toString())
                    )
                }
            }
        }
    }

}
