/*
 * Dashboard state holder: it keeps LiveData channels that screens write to directly for toolbar,
 * tab and fragment navigation signals, and it runs profile, token, count, notification, archive
 * and app-version requests through DashboardRepository. Every request method follows one path: it
 * launches on viewModelScope with Dispatchers.IO, posts a loading BaseCallbackState, awaits the
 * repository, then posts either the parsed body or an error message to its own LiveData. Some
 * channels wrap the state in Event and others post it bare. The two profile channels are lateinit
 * and replaced on each request, so getUserProfile() or getUserProfile2() must run before their
 * Live getters are read or observed.
 */
package com.sellelia.paid.ui.activities.dashboard

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sellelia.paid.model.request.ArchiveRestoreRequest
import com.sellelia.paid.model.request.RefreshTokenRequest
import com.sellelia.paid.model.request.SetDeviceTokenRequest
import com.sellelia.paid.model.request.UpdateProfileRequest
import com.sellelia.paid.model.response.AppVersionResponse
import com.sellelia.paid.model.response.ArchiveRestoreResponse
import com.sellelia.paid.model.response.CommonSuccessResponse
import com.sellelia.paid.model.response.CountResponse
import com.sellelia.paid.model.response.NotificationResponse
import com.sellelia.paid.model.response.RefreshTokenResponse
import com.sellelia.paid.model.response.SecretIdentityResponse
import com.sellelia.paid.model.response.UpdateProfileResponse
import com.sellelia.paid.model.response.UserProfileResponse
import com.sellelia.paid.model.response.VerificationStatus
import com.sellelia.paid.network.BaseCallbackState
import com.sellelia.paid.network.ResponseWrapper
import com.sellelia.paid.repository.DashboardRepository
import com.sellelia.paid.utils.Event
import java.util.HashMap
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Response

/**
 * Each Mutable/Live pair below points at one object: the Live property is assigned the Mutable
 * instance at construction. Writers must post into the existing Mutable instead of assigning a new
 * one, or the Live side keeps the old instance.
 */
class DashboardViewModel
@Inject constructor(private val repository: DashboardRepository) : ViewModel() {
    /**
     * handle state of toolbar
     */
    var toolbarStateMutable: MutableLiveData<String> = MutableLiveData()
    // Read-only view of toolbarStateMutable, so observers cannot post into it through this
    // property.
    var toolbarStateLive: LiveData<String> = toolbarStateMutable

    // Uses value rather than postValue, so LiveData requires this to be called on the main thread.
    fun setToolbarState(state: String) {
        toolbarStateMutable.value = state
    }

    /**
     * handle current tab index
     */
    var currentTabIndexMutable: MutableLiveData<Int> = MutableLiveData()
    // No method in this class writes this index; callers set currentTabIndexMutable directly.
    var currentTabIndexLive: LiveData<Int> = currentTabIndexMutable

    /**
     * updated secret identity
     */
    var updatedSecretIdentityMutable: MutableLiveData<String> = MutableLiveData()
    // Written only from outside this class; getSecretIdentity() posts to a different channel and
    // does not touch this one.
    var updatedSecretIdentityLive: LiveData<String> = updatedSecretIdentityMutable

    /**
     * toolbar title updates
     */
    var updateToolbarTitleMutable: MutableLiveData<String> = MutableLiveData()
    // Like the pairs above, no method here writes this title; updates come from callers holding
    // the Mutable.
    var updateToolbarTitleLive: LiveData<String> = updateToolbarTitleMutable

    /**
     * switch tab by position
     */
    var switchTabMutable: MutableLiveData<Int> = MutableLiveData()
    // Fed by switchTab(), which sets the tab position as a plain Int with no Event wrapper.
    var switchTabLive: LiveData<Int> = switchTabMutable

    /**
     * switch discover tab
     */
    var switchDiscoverTabMutable: MutableLiveData<Event<Int>> = MutableLiveData()
    // Unlike switchTabLive, the discover tab index is wrapped in Event, and no method in this
    // class posts to it.
    var switchDiscoverTabLive: LiveData<Event<Int>> = switchDiscoverTabMutable

    // Carries archive/restore result data wrapped in Event. archiveOrRestore() posts to
    // archiveOrRestoreMutable instead, so this channel is fed only by outside callers.
    var archiveDashboardMutable: MutableLiveData<Event<ArchiveRestoreResponse.ArchiveRestoreData>> =
        MutableLiveData()
    var archiveDashboardLive: LiveData<Event<ArchiveRestoreResponse.ArchiveRestoreData>> =
        archiveDashboardMutable

    // Boolean flag set through updateSolo() on the main thread.
    var updateSoloMutable: MutableLiveData<Boolean> = MutableLiveData()
    var updateSoloLive: LiveData<Boolean> = updateSoloMutable

    // Only assigned inside getUserProfile(). Reading getUserProfileLive before that first call
    // throws UninitializedPropertyAccessException. Each call swaps in a new instance, so an
    // observer of an older instance never sees later results.
    private lateinit var getUserProfileMutable: MutableLiveData<BaseCallbackState>
    val getUserProfileLive: LiveData<BaseCallbackState>
        get() { return getUserProfileMutable }
    // Same lifecycle as getUserProfileMutable, but set only by getUserProfile2(), so two screens
    // can load the profile without sharing a channel.
    private lateinit var getUserProfileMutable2: MutableLiveData<BaseCallbackState>
    val getUserProfileLive2: LiveData<BaseCallbackState>
        get() { return getUserProfileMutable2 }
    // Single instance for the lifetime of the ViewModel. Overlapping updateProfile() calls all
    // post here, and whichever response finishes last is the value left behind.
    private val updateProfileMutable = MutableLiveData<BaseCallbackState>()
    val updateProfileLive: LiveData<BaseCallbackState>
        get() { return updateProfileMutable }

    // Exposed as archiveLive and written only by archiveOrRestore(); each state is wrapped in
    // Event.
    private val archiveOrRestoreMutable = MutableLiveData<Event<BaseCallbackState>>()
    val archiveLive: LiveData<Event<BaseCallbackState>>
        get() { return archiveOrRestoreMutable }

    // Written only by counts(); loading, success and error states all arrive wrapped in Event.
    private val countMutable = MutableLiveData<Event<BaseCallbackState>>()
    val countsLive: LiveData<Event<BaseCallbackState>>
        get() { return countMutable }

    // The Live side is a var but starts as the same object as setDeviceTokenMutable, which
    // setDeviceToken() posts to.
    private val setDeviceTokenMutable = MutableLiveData<BaseCallbackState>()
    var setDeviceTokenLive: LiveData<BaseCallbackState> = setDeviceTokenMutable

    // Posted to by updateRefreshToken(); observers read it through updateTokenLive.
    private val updateAccessTokenMutable = MutableLiveData<BaseCallbackState>()
    var updateTokenLive: LiveData<BaseCallbackState> = updateAccessTokenMutable

    // Posted to by verificationStatus(), with no Event wrapper.
    private val verificationStatusMutable = MutableLiveData<BaseCallbackState>()
    var verificationStatusLive: LiveData<BaseCallbackState> = verificationStatusMutable

    // Written only by getSecretIdentity(); each state is wrapped in Event.
    private val getSecretIdentityMuatble = MutableLiveData<Event<BaseCallbackState>>()
    val getSecretIdentityLive: LiveData<Event<BaseCallbackState>>
        get() { return getSecretIdentityMuatble }

    // Written only by getNotifications(); each state is wrapped in Event.
    private val getNotificationMutable = MutableLiveData<Event<BaseCallbackState>>()
    val getNotificationLive: LiveData<Event<BaseCallbackState>>
        get() { return getNotificationMutable }

    // Written only by forceUpdate(); the app-version response is wrapped in Event.
    private val forceUpdateMutable = MutableLiveData<Event<BaseCallbackState>>()
    val forceUpdateLive: LiveData<Event<BaseCallbackState>>
        get() { return forceUpdateMutable }

    /**
     * fragment push requests
     */
    var pushFragMutable: MutableLiveData<Event<Bundle>> = MutableLiveData()
    var pushFragLive: LiveData<Event<Bundle>> = pushFragMutable

    // Counterpart to pushFragMutable. Bundles for popping fragments are wrapped in Event and
    // posted by callers, not by this class.
    var popFragMutable: MutableLiveData<Event<Bundle>> = MutableLiveData()
    var popFragLive: LiveData<Event<Bundle>> = popFragMutable

    // setValue bumps the LiveData version on every call, so posting the same position twice still
    // reaches active observers again.
    fun switchTab(pos: Int) {
        this.switchTabMutable.value = pos
    }

    // Main-thread only, because it uses value rather than postValue.
    fun updateSolo(state: Boolean) {
        this.updateSoloMutable.value = state
    }

    // Template for every request method below. The loading state is posted first, then the result
    // replaces it. Because postValue only hands the latest value to the main thread, a fast
    // response can overwrite loading before observers ever see it.
    fun setDeviceToken(map:SetDeviceTokenRequest) {
        viewModelScope.launch (Dispatchers.IO){
            setDeviceTokenMutable.postValue(BaseCallbackState(isLoading = true))
            // The when has two branches: Success holds a Retrofit Response, and Error holds some
            // failure value that is only turned into a string.
            when (val response = repository.setDeviceToken(map)) {
                is ResponseWrapper.Success -> {
                    // Generic types are erased, so this cast checks only that the value is a
                    // Response; the CommonSuccessResponse body type is taken on trust.
                    val data = response.value as Response<CommonSuccessResponse>
                    // Only status 200 counts as success. Any other code, including other 2xx
                    // codes, goes to the error-body parsing path.
                    if (data.code() == 200) {
                        val loginResponse = data.body()!!
                        // isSuccess copies the server's own success flag, so a 200 response can
                        // still reach observers with isSuccess false.
                        setDeviceTokenMutable.postValue(BaseCallbackState(isLoading = false, response = loginResponse, isSuccess = loginResponse.success))
                    } else {
                        // Expects an error body shaped as a JSON object with a string "error"
                        // field. For example, {"error":"Invalid token"} yields "Invalid token". A
                        // non-JSON body or a missing key makes the exception message become the
                        // error text instead.
                        var errorMessage = ""
                        try {
                            val jsonObject = JSONObject(response.value.errorBody()!!.string())
                            errorMessage = jsonObject.getString("error")
                        }catch (e : Exception){
                            errorMessage = e.message.toString()
                        }
                        setDeviceTokenMutable.postValue(BaseCallbackState(isLoading = false, isSuccess = false, errorMessage = errorMessage))
                    }
                }
                is ResponseWrapper.Error -> {
                    // Whatever the Error wrapper holds is passed on only as its toString() text,
                    // so observers cannot tell failure kinds apart except by that string.
                    val errorMessage = response.value.toString()
                    setDeviceTokenMutable.postValue(BaseCallbackState(isLoading = false, isSuccess = false, errorMessage = errorMessage))
                }
            }
        }
    }

    // Same flow as setDeviceToken() but for the refresh-token request. Results go to
    // updateAccessTokenMutable, which is exposed as updateTokenLive.
    fun updateRefreshToken(map:RefreshTokenRequest) {
        viewModelScope.launch (Dispatchers.IO){
            updateAccessTokenMutable.postValue(BaseCallbackState(isLoading = true))
            when (val response = repository.refreshToken(map)) {
                is ResponseWrapper.Success -> {
                    val data = response.value as Response<RefreshTokenResponse>
                    if (data.code() == 200) {
                        val loginResponse = data.body()!!
                        updateAccessTokenMutable.postValue(BaseCallbackState(isLoading = false, response = loginResponse, isSuccess = loginResponse.success))
                    } else {
                        var errorMessage = ""
                        // The try/catch is used as an expression, so errorMessage takes either the
                        // parsed "error" value or the exception message. The empty initial value
                        // is always overwritten.
                        errorMessage = try {
                            val jsonObject = JSONObject(response.value.errorBody()!!.string())
                            jsonObject.getString("error")
                        }catch (e : Exception){
                            e.message.toString()
                        }
                        updateAccessTokenMutable.postValue(BaseCallbackState(isLoading = false, isSuccess = false, errorMessage = errorMessage))
                    }
                }
                is ResponseWrapper.Error -> {
                    val errorMessage = response.value.toString()
                    updateAccessTokenMutable.postValue(BaseCallbackState(isLoading = false, isSuccess = false, errorMessage = errorMessage))
                }
            }
        }
    }

    // Takes no input. It asks the repository for verification status and posts the
    // VerificationStatus body without an Event wrapper, so a new observer receives the last state
    // again.
    fun verificationStatus() {
        viewModelScope.launch(Dispatchers.IO) {
            verificationStatusMutable.postValue(BaseCallbackState(isLoading = true))
            val response = repository.verificationStatus()
            when (response) {
                is ResponseWrapper.Success -> {
                    // Cast for the VerificationStatus body; as in every method here, only the
                    // outer Response type is actually checked.
                    val data = response.value as Response<VerificationStatus>
                    if (data.code() == 200) {
                        val verificationResponse = data.body()!!
                        verificationStatusMutable.postValue(BaseCallbackState(isLoading = false, response = verificationResponse, isSuccess = verificationResponse.success))
                    } else {
                        var errorMessage = ""
                        errorMessage = try {
                            val jsonObject = JSONObject(response.value.errorBody()!!.string())
                            jsonObject.getString("error")
                        }catch (e : Exception){
                            e.message.toString()
                        }
                        verificationStatusMutable.postValue(BaseCallbackState(isLoading = false, isSuccess = false, errorMessage = errorMessage))
                    }
                }
                is ResponseWrapper.Error -> {
                    val errorMessage = response.value.toString()
                    verificationStatusMutable.postValue(BaseCallbackState(isLoading = false, isSuccess = false, errorMessage = errorMessage))
                }
            }
        }
    }

    // Passes the item id and the request body straight to the repository. Each state is wrapped in
    // Event before it reaches archiveLive.
    fun archiveOrRestore(id: String, map: ArchiveRestoreRequest) {
        viewModelScope.launch(Dispatchers.IO) {
            archiveOrRestoreMutable.postValue(Event(BaseCallbackState(isLoading = true)))
            val response = repository.archiveOrRestore(id, map)
            when (response) {
                is ResponseWrapper.Success -> {
                    val data = response.value as Response<ArchiveRestoreResponse>
                    if (data.code() == 200) {
                        val loginResponse = data.body()!!
                        // The local name loginResponse is shared across these methods; here it
                        // holds the ArchiveRestoreResponse body.
                        archiveOrRestoreMutable.postValue(Event(BaseCallbackState(isLoading = false, response = loginResponse, isSuccess = loginResponse.success)))
                    } else {
                        var errorMessage = ""
                        errorMessage = try {
                            val jsonObject = JSONObject(response.value.errorBody()!!.string())
                            jsonObject.getString("error")
                        }catch (e : Exception){
                            e.message.toString()
                        }
                        archiveOrRestoreMutable.postValue(Event(BaseCallbackState(isLoading = false, isSuccess = false, errorMessage = errorMessage)))
                    }
                }
                is ResponseWrapper.Error -> {
                    val errorMessage = response.value.toString()
                    archiveOrRestoreMutable.postValue(Event(BaseCallbackState(isLoading = false, isSuccess = false, errorMessage = errorMessage)))
                }
            }
        }
    }

    // The isOnTab flag is passed to repository.counts unchanged; this method does not change its
    // own handling based on the flag.
    fun counts(isOnTab: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            countMutable.postValue(Event(BaseCallbackState(isLoading = true)))
            val response = repository.counts(isOnTab)
            when (response) {
                is ResponseWrapper.Success -> {
                    val data = response.value as Response<CountResponse>
                    if (data.code() == 200) {
                        val loginResponse = data.body()!!
                        // Success posts the CountResponse body with isSuccess taken from its
                        // success field.
                        countMutable.postValue(Event(BaseCallbackState(isLoading = false, response = loginResponse, isSuccess = loginResponse.success)))
                    } else {
                        var errorMessage = ""
                        errorMessage = try {
                            val jsonObject = JSONObject(response.value.errorBody()!!.string())
                            jsonObject.getString("error")
                        }catch (e : Exception){
                            e.message.toString()
                        }
                        countMutable.postValue(Event(BaseCallbackState(isLoading = false, isSuccess = false, errorMessage = errorMessage)))
                    }
                }
                is ResponseWrapper.Error -> {
                    val errorMessage = response.value.toString()
                    countMutable.postValue(Event(BaseCallbackState(isLoading = false, isSuccess = false, errorMessage = errorMessage)))
                }
            }
        }
    }

    // Fetches the secret identity and posts the result in an Event. It leaves
    // updatedSecretIdentityMutable untouched.
    fun getSecretIdentity() {
        viewModelScope.launch(Dispatchers.IO) {
            getSecretIdentityMuatble.postValue(Event(BaseCallbackState(isLoading = true)))
            val response = repository.getSecretIdentity()
            when (response) {
                is ResponseWrapper.Success -> {
                    val data = response.value as Response<SecretIdentityResponse>
                    if (data.code() == 200) {
                        val loginResponse = data.body()!!
                        getSecretIdentityMuatble.postValue(Event(BaseCallbackState(isLoading = false, response = loginResponse, isSuccess = loginResponse.success)))
                    } else {
                        var errorMessage = ""
                        errorMessage = try {
                            val jsonObject = JSONObject(response.value.errorBody()!!.string())
                            jsonObject.getString("error")
                        }catch (e : Exception){
                            e.message.toString()
                        }
                        getSecretIdentityMuatble.postValue(Event(BaseCallbackState(isLoading = false, isSuccess = false, errorMessage = errorMessage)))
                    }
                }
                is ResponseWrapper.Error -> {
                    val errorMessage = response.value.toString()
                    getSecretIdentityMuatble.postValue(Event(BaseCallbackState(isLoading = false, isSuccess = false, errorMessage = errorMessage)))
                }
            }
        }
    }

    // The query map is passed to the repository as given; this method neither adds nor checks
    // keys.
    fun getNotifications(map: HashMap<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            getNotificationMutable.postValue(Event(BaseCallbackState(isLoading = true)))
            val response = repository.getNotifications(map)
            when (response) {
                is ResponseWrapper.Success -> {
                    val data = response.value as Response<NotificationResponse>
                    if (data.code() == 200) {
                        val loginResponse = data.body()!!
                        // On 200 the NotificationResponse body is posted, and isSuccess follows
                        // its success flag.
                        getNotificationMutable.postValue(Event(BaseCallbackState(isLoading = false, response = loginResponse, isSuccess = loginResponse.success)))
                    } else {
                        var errorMessage = ""
                        errorMessage = try {
                            val jsonObject = JSONObject(response.value.errorBody()!!.string())
                            jsonObject.getString("error")
                        }catch (e : Exception){
                            e.message.toString()
                        }
                        getNotificationMutable.postValue(Event(BaseCallbackState(isLoading = false, isSuccess = false, errorMessage = errorMessage)))
                    }
                }
                is ResponseWrapper.Error -> {
                    val errorMessage = response.value.toString()
                    getNotificationMutable.postValue(Event(BaseCallbackState(isLoading = false, isSuccess = false, errorMessage = errorMessage)))
                }
            }
        }
    }

    // Calls repository.appVersionManager() and posts the AppVersionResponse. Whether an update is
    // forced is left to whoever observes forceUpdateLive.
    fun forceUpdate() {
        viewModelScope.launch(Dispatchers.IO) {
            forceUpdateMutable.postValue(Event(BaseCallbackState(isLoading = true)))
            val response = repository.appVersionManager()
            when (response) {
                is ResponseWrapper.Success -> {
                    val data = response.value as Response<AppVersionResponse>
                    if (data.code() == 200) {
                        val loginResponse = data.body()!!
                        // The version data is only passed through here; no comparison with the
                        // installed version happens in this method.
                        forceUpdateMutable.postValue(Event(BaseCallbackState(isLoading = false, response = loginResponse, isSuccess = loginResponse.success)))
                    } else {
                        var errorMessage = ""
                        errorMessage = try {
                            val jsonObject = JSONObject(response.value.errorBody()!!.string())
                            jsonObject.getString("error")
                        }catch (e : Exception){
                            e.message.toString()
                        }
                        forceUpdateMutable.postValue(Event(BaseCallbackState(isLoading = false, isSuccess = false, errorMessage = errorMessage)))
                    }
                }
                is ResponseWrapper.Error -> {
                    val errorMessage = response.value.toString()
                    forceUpdateMutable.postValue(Event(BaseCallbackState(isLoading = false, isSuccess = false, errorMessage = errorMessage)))
                }
            }
        }
    }

    // A fresh LiveData is created before the request starts. A caller must call this first and
    // only then observe getUserProfileLive, or it will be attached to the previous instance.
    fun getUserProfile() {
        getUserProfileMutable = MutableLiveData()
        // The local copy pins this call's LiveData. If getUserProfile() runs again before this
        // request ends, this coroutine still posts to its own instance and not to the newer one.
        val getUserProfileMutable = this.getUserProfileMutable
        viewModelScope.launch(Dispatchers.IO) {
            // Since the instance is new, this loading state is the first value it ever holds.
            getUserProfileMutable.postValue(BaseCallbackState(isLoading = true))
            when (val response = repository.getUserProfile()) {
                is ResponseWrapper.Success -> {
                    val data = response.value as Response<UserProfileResponse>
                        if (data.code() == 200) {
                            val loginResponse = data.body()!!
                            getUserProfileMutable.postValue(
                                BaseCallbackState(
                                    isLoading = false, response = loginResponse,
                                    isSuccess = loginResponse.success,
                                )

                            )
                        } else {
                            var errorMessage = ""
                            errorMessage = try {
                                val jsonObject = JSONObject(response.value.errorBody()!!.string())
                                jsonObject.getString("error")
                            }catch (e : Exception){
                                e.message.toString()
                            }
                            getUserProfileMutable.postValue(
                                BaseCallbackState(
                                    isLoading = false, isSuccess = false,
                                    errorMessage = errorMessage
                                )
                            )
                        }
                }
                is ResponseWrapper.Error -> {
                    val errorMessage = response.value.toString()
                    getUserProfileMutable.postValue(
                        BaseCallbackState(
                            isLoading = false, isSuccess = false,
                            errorMessage = errorMessage
                        )
                    )
                }
            }
        }
    }

    // Hits the same repository.getUserProfile() endpoint as getUserProfile(), but uses its own
    // channel and the same replace-then-capture steps. Observe getUserProfileLive2 only after
    // calling this.
    fun getUserProfile2() {
        getUserProfileMutable2 = MutableLiveData()
        // Captured for the same reason as in getUserProfile(): overlapping calls post to their own
        // instances.
        val getUserProfileMutable2 = this.getUserProfileMutable2
        viewModelScope.launch(Dispatchers.IO) {
            getUserProfileMutable2.postValue(BaseCallbackState(isLoading = true))
            when (val response = repository.getUserProfile()) {
                is ResponseWrapper.Success -> {
                    val data = response.value as Response<UserProfileResponse>
                        if (data.code() == 200) {
                            val loginResponse = data.body()!!
                            getUserProfileMutable2.postValue(
                                BaseCallbackState(
                                    isLoading = false, response = loginResponse,
                                    isSuccess = loginResponse.success,
                                )

                            )
                        } else {
                            var errorMessage = ""
                            errorMessage = try {
                                val jsonObject = JSONObject(response.value.errorBody()!!.string())
                                jsonObject.getString("error")
                            }catch (e : Exception){
                                e.message.toString()
                            }
                            getUserProfileMutable2.postValue(
                                BaseCallbackState(
                                    isLoading = false, isSuccess = false,
                                    errorMessage = errorMessage
                                )
                            )
                        }
                }
                is ResponseWrapper.Error -> {
                    val errorMessage = response.value.toString()
                    getUserProfileMutable2.postValue(
                        BaseCallbackState(
                            isLoading = false, isSuccess = false,
                            errorMessage = errorMessage
                        )
                    )
                }
            }
        }
    }


    // Sends the UpdateProfileRequest through the repository. Unlike the profile loaders, it reuses
    // one LiveData across calls, so observers attached once keep getting every update result.
    fun updateProfile(body : UpdateProfileRequest) {
        viewModelScope.launch(Dispatchers.IO){
            updateProfileMutable.postValue(BaseCallbackState(isLoading = true))
            when (val response = repository.updateProfile(body)){
                is ResponseWrapper.Success -> {
                    val data = response.value as Response<UpdateProfileResponse>
                        if (data.code() == 200) {
                            val loginResponse = data.body()!!
                            // The UpdateProfileResponse body is posted with isSuccess taken from
                            // its success field, so a 200 can still report failure.
                            updateProfileMutable.postValue(BaseCallbackState(isLoading = false,response = loginResponse, isSuccess = loginResponse.success))
                        } else {
                            var errorMessage = ""
                            errorMessage = try {
                                val jsonObject = JSONObject(response.value.errorBody()!!.string())
                                jsonObject.getString("error")
                            }catch (e : Exception){
                                e.message.toString()
                            }
                            updateProfileMutable.postValue(BaseCallbackState(isLoading = false, isSuccess = false, errorMessage = errorMessage))
                        }
                }
                is ResponseWrapper.Error -> {
                    val errorMessage = response.value.toString()
                    updateProfileMutable.postValue(BaseCallbackState(isLoading = false, isSuccess = false, errorMessage = errorMessage))
                }
            }
        }
    }
}
