/*
 * Runs four remote calls through the repository for the play screen and reports each call's state
 * on its own LiveData stream. Each call starts a coroutine on the IO dispatcher, posts a progress
 * state, and then posts a result state built from the repository's ResponseWrapper. An HTTP 200
 * yields the body's own success flag and the body as response. Any other status yields a message
 * read from the error body's "error" field, and a wrapper Error yields its value as text. The four
 * streams share no state, so calls may run concurrently and in any order.
 */
package com.sellelia.paid.ui.fragments.dashboard.discover.play

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.sellelia.paid.model.request.ArchiveRestoreRequest
import com.sellelia.paid.model.request.InviteActionRequest
import com.sellelia.paid.model.response.ArchiveRestoreResponse
import com.sellelia.paid.model.response.ChallengeInviteResponse
import com.sellelia.paid.model.response.ChallengeResponse
import com.sellelia.paid.model.response.InviteActionResponse
import com.sellelia.paid.network.BaseCallbackState
import com.sellelia.paid.network.ResponseWrapper
import com.sellelia.paid.repository.DashboardRepository
import com.sellelia.paid.utils.Event

import java.net.HttpURLConnection

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONObject

import retrofit2.Response

/**
 * Receives its DashboardRepository by constructor injection and keeps one private mutable stream
 * per operation, exposed to observers only through a LiveData-typed property.
 */
class PlayViewModel @Inject
constructor(private val repository: DashboardRepository) : ViewModel() {

    // Written only by getChallenges; every value posted here is wrapped in an Event.
    private val getChallengesMutable = MutableLiveData<Event<BaseCallbackState>>()
    // The getter returns the same object typed as LiveData, so observers cannot post to it.
    val getChallengeLive: LiveData<Event<BaseCallbackState>> get() = getChallengesMutable
    // Fetches challenges for the given tab, which is passed to the repository unchanged.
    fun getChallenges(tab: String) {
        // The work runs off the main thread, which is why every update uses postValue rather than
        // setValue.
        viewModelScope.launch(Dispatchers.IO) {

            // Posted before the request so the observer can show loading. Because postValue keeps
            // only the latest pending value, a very fast response may replace this state before it
            // is delivered.
            getChallengesMutable.postValue(
                Event(BaseCallbackState(progress = true))
            )

            // run makes the wrapper the receiver, so value in each branch below is the wrapper's
            // own payload, and when must match either Success or Error.
            repository.getChallenges(tab).run {
                when (this) {
                    is ResponseWrapper.Success -> {
                        // The Success payload is cast to the Retrofit Response type this endpoint
                        // returns.
                        val apiResponse = value as Response<ChallengeResponse>
                        // Only exactly 200 counts as success here. A 201 or 204 reply takes the
                        // else branch and is reported as a failure.
                        if (apiResponse.code() == HttpURLConnection.HTTP_OK) {
                            // success mirrors the body's flag, so a 200 whose body says success
                            // false is reported as unsuccessful yet still carries the body as
                            // response.
                            getChallengesMutable.postValue(
                                Event(
                                    BaseCallbackState(
                                        progress = false,
                                        success = apiResponse.body()!!.success,
                                        response = apiResponse.body()
                                    )
                                )
                            )
                        } else {
                            getChallengesMutable.postValue(
                                Event(
                                    BaseCallbackState(
                                        progress = false,
                                        success = false,
                                        message = try {
                                            // Reads the raw error body and takes its "error"
                                            // string. For a body of {"error":"Invalid tab"}, the
                                            // message becomes Invalid tab.
                                            JSONObject(
                                                apiResponse.errorBody()?.string()!!
                                            ).getString("error")
                                        } catch (e: Exception) {
                                            // Reached when the error body is absent, is not JSON,
                                            // or lacks an "error" key. A null exception message
                                            // becomes the text null.
                                            e.message.toString()
                                        }
                                    )
                                )
                            )
                        }
                    }
                    is ResponseWrapper.Error -> getChallengesMutable.postValue(
                        Event(
                            BaseCallbackState(
                                progress = false,
                                success = false,
                                message = value.toString()
                            )
                        )
                    )
                }
            }
        }
    }

    // Written only by archiveOrRestore and kept apart from the other streams, so its progress
    // never mixes with theirs.
    private val archiveOrRestoreMutable = MutableLiveData<Event<BaseCallbackState>>()
    val archiveLive: LiveData<Event<BaseCallbackState>> get() = archiveOrRestoreMutable
    // Sends the request object for the item with the given id and reports the outcome with the
    // same progress, 200 and error-body rules as getChallenges.
    fun archiveOrRestore(id: String, map: ArchiveRestoreRequest) {
        viewModelScope.launch(Dispatchers.IO) {

            archiveOrRestoreMutable.postValue(
                Event(BaseCallbackState(progress = true))
            )

            repository.archiveOrRestore(id, map).run {
                when (this) {
                    is ResponseWrapper.Success -> {
                        // Cast to ArchiveRestoreResponse, whose success flag feeds the result
                        // state below.
                        val apiResponse = value as Response<ArchiveRestoreResponse>
                        if (apiResponse.code() == HttpURLConnection.HTTP_OK) {
                            archiveOrRestoreMutable.postValue(
                                Event(
                                    BaseCallbackState(
                                        progress = false,
                                        success = apiResponse.body()!!.success,
                                        response = apiResponse.body()
                                    )
                                )
                            )
                        } else {
                            archiveOrRestoreMutable.postValue(
                                Event(
                                    BaseCallbackState(
                                        progress = false,
                                        success = false,
                                        message = try {
                                            JSONObject(
                                                apiResponse.errorBody()?.string()!!
                                            ).getString("error")
                                        } catch (e: Exception) {
                                            e.message.toString()
                                        }
                                    )
                                )
                            )
                        }
                    }
                    is ResponseWrapper.Error -> archiveOrRestoreMutable.postValue(
                        Event(
                            BaseCallbackState(
                                progress = false,
                                success = false,
                                message = value.toString()
                            )
                        )
                    )
                }
            }
        }
    }

    // Written only by challengeInvite.
    private val challengesInviteMutable = MutableLiveData<Event<BaseCallbackState>>()
    // Holds the same object as challengesInviteMutable, so observing it sees every posted state.
    var challengesInviteLive: LiveData<Event<BaseCallbackState>> = challengesInviteMutable

    // Loads challenge invites. decline_invitation defaults to null and is forwarded to the
    // repository as is, so callers may omit it.
    fun challengeInvite(decline_invitation: Boolean? = null) {
        viewModelScope.launch(Dispatchers.IO) {

            challengesInviteMutable.postValue(
                Event(BaseCallbackState(progress = true))
            )

            repository.getChallengeInvite(decline_invitation).run {
                when (this) {
                    is ResponseWrapper.Success -> {
                        val apiResponse = value as Response<ChallengeInviteResponse>
                        // Same rule as the other calls: any status other than 200 is treated as a
                        // failure, and its error body is parsed for a message.
                        if (apiResponse.code() == HttpURLConnection.HTTP_OK) {
                            challengesInviteMutable.postValue(
                                Event(
                                    BaseCallbackState(
                                        progress = false,
                                        success = apiResponse.body()!!.success,
                                        response = apiResponse.body()
                                    )
                                )
                            )
                        } else {
                            challengesInviteMutable.postValue(
                                Event(
                                    BaseCallbackState(
                                        progress = false,
                                        success = false,
                                        message = try {
                                            JSONObject(
                                                apiResponse.errorBody()?.string()!!
                                            ).getString("error")
                                        } catch (e: Exception) {
                                            e.message.toString()
                                        }
                                    )
                                )
                            )
                        }
                    }
                    is ResponseWrapper.Error -> challengesInviteMutable.postValue(
                        Event(
                            BaseCallbackState(
                                progress = false,
                                success = false,
                                message = value.toString()
                            )
                        )
                    )
                }
            }
        }
    }

    // Written only by challengeAction.
    private val challengeActionMutable = MutableLiveData<Event<BaseCallbackState>>()
    var challengeActionLive: LiveData<Event<BaseCallbackState>> = challengeActionMutable

    // Sends an invite action for the invitation with the given id and reports progress, then the
    // result, on challengeActionLive.
    fun challengeAction(id: String, map: InviteActionRequest) {
        viewModelScope.launch(Dispatchers.IO) {

            challengeActionMutable.postValue(
                Event(BaseCallbackState(progress = true))
            )

            // The id and request reach the repository unchanged, and the result is unpacked
            // exactly as in the other three calls.
            repository.challengeInviteAction(id, map).run {
                when (this) {
                    is ResponseWrapper.Success -> {
                        // Cast to InviteActionResponse, whose success flag decides the reported
                        // outcome on a 200.
                        val apiResponse = value as Response<InviteActionResponse>
                        if (apiResponse.code() == HttpURLConnection.HTTP_OK) {
                            challengeActionMutable.postValue(
                                Event(
                                    BaseCallbackState(
                                        progress = false,
                                        success = apiResponse.body()!!.success,
                                        response = apiResponse.body()
                                    )
                                )
                            )
                        } else {
                            challengeActionMutable.postValue(
                                Event(
                                    BaseCallbackState(
                                        progress = false,
                                        success = false,
                                        message = try {
                                            // For an error body without an "error" field,
                                            // getString throws, and the catch supplies the
                                            // exception text instead.
                                            JSONObject(
                                                apiResponse.errorBody()?.string()!!
                                            ).getString("error")
                                        } catch (e: Exception) {
                                            e.message.toString()
                                        }
                                    )
                                )
                            )
                        }
                    }
                    is ResponseWrapper.Error -> challengeActionMutable.postValue(
                        Event(
                            BaseCallbackState(
                                progress = false,
                                success = false,
                                message = value.toString()
                            )
                        )
                    )
                }
            }
        }
    }
}
