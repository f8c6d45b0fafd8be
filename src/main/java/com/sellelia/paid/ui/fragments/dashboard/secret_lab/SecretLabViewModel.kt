/*
 * Loads the secret identity and resilience score and sends a new secret identity, each through
 * DashboardRepository on the IO dispatcher. Each call reports on its own LiveData as an
 * Event-wrapped BaseCallbackState: first a loading state, then either the parsed body with its own
 * success flag or an error string. The resilience score loads once at construction; the other two
 * requests run only when called. updateSecretIdentity stands apart: it fills the fragment's image
 * and name views from a SecretIdentityResponse, falling back to the stored first name.
 */
package com.sellelia.paid.ui.fragments.dashboard.secret_lab

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.Glide
import com.sellelia.paid.R
import com.sellelia.paid.databinding.FragmentSecretLabBinding
import com.sellelia.paid.model.request.SetSecretIdentityRequest
import com.sellelia.paid.model.response.ResilienceScoreResponse
import com.sellelia.paid.model.response.SecretIdentityResponse
import com.sellelia.paid.network.BaseCallbackState
import com.sellelia.paid.network.ResponseWrapper
import com.sellelia.paid.repository.DashboardRepository
import com.sellelia.paid.utils.Event
import com.sellelia.paid.utils.SuperConstants
import com.sellelia.paid.utils.ktx.getPref
import com.sellelia.paid.utils.ktx.getSharedPreference
import com.sellelia.paid.utils.ktx.visibilityGone
import com.sellelia.paid.utils.ktx.visibilityVisible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Response
import javax.inject.Inject

class SecretLabViewModel @Inject constructor(
    private val repository: DashboardRepository
) : ViewModel() {
    /**
     * Assigned only by getResilienceScore, and replaced on every call, so a LiveData obtained
     * earlier from getResilienceScoreLive stops getting updates once the method runs again.
     */
    private lateinit var getResilienceScoreMutable: MutableLiveData<Event<BaseCallbackState>>
    /**
     * Created once and reused by every getSecretIdentity call, so observers keep receiving results
     * from repeated requests.
     */
    private var getSecretIdentityMuatble: MutableLiveData<Event<BaseCallbackState>> =
        MutableLiveData()
    private var setSecretIdentityMutable: MutableLiveData<Event<BaseCallbackState>> =
        MutableLiveData()

    init {
        // Also creates the LiveData behind the lateinit field, so getResilienceScoreLive must
        // not run before this.
        getResilienceScore()
    }

    /**
     * Touches views, so it must run on the main thread; it reads no view model state and only maps
     * the response onto the binding.
     */
    fun updateSecretIdentity(
        mViewBinding: FragmentSecretLabBinding,
        response: SecretIdentityResponse
    ) {
        val context = mViewBinding.rlImageSecret.context
        val details = response.data.details
        // A present image path shows the image view and hides the empty placeholder layout; the
        // path is appended to a fixed storage prefix before loading.
        if (details.profile_image != null) {
            mViewBinding.rlNoProfileSquad.visibilityGone()
            mViewBinding.ivProfileSquadPlay.visibilityVisible()
            Glide.with(context).asBitmap()
                .load("https://storage.example/production/" + details.profile_image)
                .placeholder(R.drawable.ic_place_holder).into(mViewBinding.ivProfileSquadPlay)
        } else {
            mViewBinding.rlNoProfileSquad.visibilityVisible()
            mViewBinding.ivProfileSquadPlay.visibilityGone()
        }
        // Badge text is the first character of the secret identity, so "Nova" gives "N" and an
        // empty identity gives "". Without an identity it uses the first character of the stored
        // first name; if that is empty, indexing [0] throws and the catch yields "".
        mViewBinding.tvProfileSquad.text = if (details.secret_identity != null) {
            details.secret_identity?.take(1).orEmpty()
        } else {
            try {
                context.getSharedPreference.getPref(
                    SuperConstants.LoginData.FIRST_NAME.value,
                    ""
                )[0].toString()
            } catch (e: Exception) {
                ""
            }
        }
        // Same fallback as the badge, but shows the whole identity or stored first name,
        // defaulting to "".
        mViewBinding.tvNameSecret.text = if (details.secret_identity != null) {
            details.secret_identity
        } else {
            try {
                context.getSharedPreference.getPref(
                    SuperConstants.LoginData.FIRST_NAME.value,
                    ""
                )
            } catch (e: Exception) {
                ""
            }
        }
    }

    val getSecretIdentityLive: LiveData<Event<BaseCallbackState>>
        get() = getSecretIdentityMuatble

    /**
     * Posts loading first, then exactly one result. postValue keeps only the latest pending value,
     * so a fast reply can replace the loading state before observers see it.
     */
    fun getSecretIdentity() {
        viewModelScope.launch(Dispatchers.IO) {
            getSecretIdentityMuatble.postValue(Event(BaseCallbackState(loading = true)))

            when (val result = repository.getSecretIdentity()) {
                is ResponseWrapper.Success -> {
                    // Only HTTP 200 counts as success; its body's own success flag is passed
                    // through, so a 200 reply can still report success = false.
                    if ((result.value as Response<SecretIdentityResponse>).code() == 200) {
                        with(result.value.body()!!) {
                            getSecretIdentityMuatble.postValue(
                                Event(
                                    BaseCallbackState(
                                        loading = false, success = this.success, data = this
                                    )
                                )
                            )
                        }
                    } else {
                        // The message is taken from the "error" field of a JSON error body. A
                        // missing body, non-JSON text or no "error" key throws, and the
                        // exception's message becomes the error instead.
                        var errorMessage: String
                        try {
                            val errorObj =
                                JSONObject(result.value.errorBody()!!.string())
                            errorMessage = errorObj.getString("error")
                        } catch (e: Exception) {
                            val responseErr = JSONObject.NULL
                            errorMessage = e.message.toString()
                        }
                        getSecretIdentityMuatble.postValue(
                            Event(BaseCallbackState(loading = false, success = false, error = errorMessage))
                        )
                    }
                }
                is ResponseWrapper.Error -> {
                    getSecretIdentityMuatble.postValue(
                        Event(BaseCallbackState(loading = false, success = false, error = result.value.toString()))
                    )
                }
            }
        }

    }


    /**
     * Read this after each getResilienceScore call, since the backing instance changes.
     */
    val getResilienceScoreLive: LiveData<Event<BaseCallbackState>>
        get() = getResilienceScoreMutable

    fun getResilienceScore() {
        // The fresh instance starts empty, so the old result is not replayed to new observers.
        getResilienceScoreMutable = MutableLiveData()
        // Posts from this call go only to the instance it installed.
        val getResilienceScoreMutable = this.getResilienceScoreMutable
        viewModelScope.launch(Dispatchers.IO) {
            getResilienceScoreMutable.postValue(Event(BaseCallbackState(loading = true)))
            when (val resultResilience = repository.getResilienceScore()) {
                is ResponseWrapper.Success -> {
                    // Same 200-only success rule as getSecretIdentity, applied to a
                    // ResilienceScoreResponse body.
                    if ((resultResilience.value as Response<ResilienceScoreResponse>).code() == 200) {
                        with(resultResilience.value.body()!!) {
                            getResilienceScoreMutable.postValue(
                                Event(
                                    BaseCallbackState(
                                        loading = false, success = this.success, data = this
                                    )
                                )
                            )
                        }
                    } else {
                        // Error text comes from the body's "error" field, or from the exception
                        // message if parsing fails.
                        var errorMessage: String
                        try {
                            val errorObj =
                                JSONObject(resultResilience.value.errorBody()!!.string())
                            errorMessage = errorObj.getString("error")
                        } catch (e: Exception) {
                            val responseErr = JSONObject.NULL
                            errorMessage = e.message.toString()
                        }
                        getResilienceScoreMutable.postValue(
                            Event(BaseCallbackState(loading = false, success = false, error = errorMessage))
                        )
                    }
                }
                is ResponseWrapper.Error -> {
                    // A wrapped Error is reported only on the instance this call captured, not on
                    // one installed later.
                    getResilienceScoreMutable.postValue(
                        Event(
                            BaseCallbackState(
                                loading = false, success = false, error = resultResilience.value.toString()
                            )
                        )
                    )
                }
            }
        }
    }

    val setSecretIdentityLive: LiveData<Event<BaseCallbackState>>
        get() = setSecretIdentityMutable

    /**
     * The reply is read as a SecretIdentityResponse, the same type updateSecretIdentity consumes.
     * Results go to one shared LiveData, so overlapping calls post in whatever order they
     * complete.
     */
    fun setSecretIdentity(body: SetSecretIdentityRequest) {
        viewModelScope.launch(Dispatchers.IO) {
            setSecretIdentityMutable.postValue(Event(BaseCallbackState(loading = true)))
            when (val updateResult = repository.setSecretIdentity(body)) {
                is ResponseWrapper.Success -> {
                    // Non-200 replies fall through to error parsing even if a body is present.
                    if ((updateResult.value as Response<SecretIdentityResponse>).code() == 200) {
                        with(updateResult.value.body()!!) {
                            setSecretIdentityMutable.postValue(
                                Event(
                                    BaseCallbackState(
                                        loading = false, success = this.success, data = this
                                    )
                                )
                            )
                        }
                    } else {
                        // Error text comes from the "error" field, with the exception message as
                        // the fallback when parsing fails.
                        var errorMessage: String
                        try {
                            val errorObj =
                                JSONObject(updateResult.value.errorBody()!!.string())
                            errorMessage = errorObj.getString("error")
                        } catch (e: Exception) {
                            val responseErr = JSONObject.NULL
                            errorMessage = e.message.toString()
                        }
                        setSecretIdentityMutable.postValue(
                            Event(BaseCallbackState(loading = false, success = false, error = errorMessage))
                        )
                    }
                }
                is ResponseWrapper.Error -> {
                    // Errors from the repository wrapper skip HTTP handling and post the wrapped
                    // value's text.
                    setSecretIdentityMutable.postValue(
                        Event(
                            BaseCallbackState(
                                loading = false, success = false, error = updateResult.value.toString()
                            )
                        )
                    )
                }
            }
        }
    }
}
