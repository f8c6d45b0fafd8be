/*
 * Runs four server calls for the explore screen: library challenges, suggestions, challenge
 * invites and an invite action. Each call reports its outcome through its own LiveData stream.
 * Every public method launches a coroutine on the IO dispatcher in viewModelScope, posts a loading
 * state, asks DashboardRepository for a result, then posts a final BaseCallbackState wrapped in
 * Event. A 200 response carries the parsed body as the model. Any other HTTP code becomes an error
 * string read from the JSON error body, and a ResponseWrapper.Error becomes its value's string.
 * The four streams share no state, so the calls can run in any order or overlap.
 */
package com.sellelia.paid.ui.fragments.dashboard.discover.explore

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.sellelia.paid.model.request.InviteActionRequest
import com.sellelia.paid.model.response.ChallengeInviteResponse
import com.sellelia.paid.model.response.InviteActionResponse
import com.sellelia.paid.model.response.LibraryChallengeResponse
import com.sellelia.paid.model.response.SuggestionsResponse
import com.sellelia.paid.network.BaseCallbackState
import com.sellelia.paid.network.ResponseWrapper
import com.sellelia.paid.repository.DashboardRepository
import com.sellelia.paid.utils.Event

import dagger.hilt.android.lifecycle.HiltViewModel

import java.net.HttpURLConnection
import java.util.HashMap

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONObject

import retrofit2.Response

/**
 * Hilt supplies the repository, and every coroutine launched below is cancelled when
 * viewModelScope ends with this ViewModel.
 */
@HiltViewModel
class ExploreViewModel @Inject constructor(private val repository: DashboardRepository) : ViewModel() {

    /**
     * Only this class posts to the mutable side; observers get the read-only view declared next.
     */
    private val getLibraryChallengeMutable = MutableLiveData<Event<BaseCallbackState>>()
    /**
     * The getter returns the same MutableLiveData each time, typed as LiveData so callers cannot
     * post to it.
     */
    val getLibraryChallengeLive: LiveData<Event<BaseCallbackState>> get() = getLibraryChallengeMutable

    fun getLibraryChallenges(map: HashMap<String, Any>) {
        // Work runs off the main thread, which is why every update here uses postValue; setValue
        // must be called on the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            // postValue delivers on the main thread later, and if the final state is posted before
            // that happens, LiveData keeps only the newer value, so a fast reply can hide this
            // loading state.
            getLibraryChallengeMutable.postValue(Event(BaseCallbackState(isLoading = true)))
            when (val result = repository.getLibraryChallenges(map)) {
                is ResponseWrapper.Success<*> -> {
                    // Because of type erasure, only the Response part of this cast is checked at
                    // runtime, not the body type.
                    val response = result.value as Response<LibraryChallengeResponse>
                    // Only 200 takes the success path; other 2xx codes such as 201 or 204 fall
                    // into the error branch.
                    if (response.code() == HttpURLConnection.HTTP_OK) {
                        // A 200 with a null body throws here, which ends the coroutine with no
                        // final state posted after the loading one.
                        val res = response.body()!!
                        // isSuccess copies the body's own success flag, so a 200 can still post
                        // isSuccess = false while the full body is attached as the model.
                        getLibraryChallengeMutable.postValue(
                            Event(
                                BaseCallbackState(
                                    isLoading = false,
                                    isSuccess = res.success,
                                    model = res
                                )
                            )
                        )
                    } else {
                        // Either the try or the catch below assigns msg, so it is always set
                        // before it is posted.
                        var msg: String
                        try {
                            // For an error body such as {"error":"Not allowed"}, msg becomes "Not
                            // allowed". A missing error body throws NullPointerException at the
                            // !!, which the catch handles.
                            val obj = JSONObject(response.errorBody()?.string()!!)
                            msg = obj.getString("error")
                        } catch (e: Exception) {
                            // Invalid JSON or a missing "error" key raises a JSONException whose
                            // message becomes msg; an exception with no message yields the text
                            // "null".
                            msg = e.message.toString()
                        }
                        // Failure states carry only the error text, with no model attached.
                        getLibraryChallengeMutable.postValue(
                            Event(
                                BaseCallbackState(
                                    isLoading = false,
                                    isSuccess = false,
                                    error = msg
                                )
                            )
                        )
                    }
                }

                is ResponseWrapper.Error -> getLibraryChallengeMutable.postValue(
                    Event(
                        BaseCallbackState(
                            isLoading = false,
                            isSuccess = false,
                            error = result.value.toString()
                        )
                    )
                )
            }
        }
    }

    /**
     * The suggestions stream follows the same loading, success and error sequence as the library
     * challenges stream.
     */
    private val getSuggestionMutable = MutableLiveData<Event<BaseCallbackState>>()
    val getSuggestionLive: LiveData<Event<BaseCallbackState>> get() = getSuggestionMutable

    /**
     * Takes no input; the repository decides what the suggestions request contains.
     */
    fun getSuggestions() {
        viewModelScope.launch(Dispatchers.IO) {
            getSuggestionMutable.postValue(Event(BaseCallbackState(isLoading = true)))

            when (val result = repository.getSuggestions()) {
                is ResponseWrapper.Success<*> -> {
                    val response = result.value as Response<SuggestionsResponse>
                    if (response.code() == HttpURLConnection.HTTP_OK) {
                        // The same null-body rule applies: a 200 without a body stops before
                        // anything is posted.
                        val res = response.body()!!

                        getSuggestionMutable.postValue(
                            Event(
                                BaseCallbackState(
                                    isLoading = false,
                                    isSuccess = res.success,
                                    model = res
                                )
                            )
                        )
                    } else {
                        var msg: String
                        try {
                            val obj = JSONObject(response.errorBody()?.string()!!)
                            msg = obj.getString("error")
                        } catch (e: Exception) {
                            msg = e.message.toString()
                        }

                        getSuggestionMutable.postValue(
                            Event(
                                BaseCallbackState(
                                    isLoading = false,
                                    isSuccess = false,
                                    error = msg
                                )
                            )
                        )
                    }
                }
                is ResponseWrapper.Error -> {
                    // The error text is whatever the wrapper's value prints as through toString.
                    getSuggestionMutable.postValue(
                        Event(
                            BaseCallbackState(
                                isLoading = false,
                                isSuccess = false,
                                error = result.value.toString()
                            )
                        )
                    )
                }
            }
        }
    }

    private val challengesInviteMutable = MutableLiveData<Event<BaseCallbackState>>()
    /**
     * Declared as a var with an initializer, so assigning a new LiveData here would leave
     * challengesInviteMutable posting to a stream that the new observers do not see.
     */
    var challengesInviteLive: LiveData<Event<BaseCallbackState>> = challengesInviteMutable

    /**
     * Takes no input, and each call starts a separate coroutine, so repeated calls can post
     * interleaved states to the same stream.
     */
    fun challengeInvite() {
        viewModelScope.launch(Dispatchers.IO) {
            challengesInviteMutable.postValue(Event(BaseCallbackState(isLoading = true)))
            when (val result = repository.getChallengeInvite()) {
                is ResponseWrapper.Success<*> -> {
                    val response = result.value as Response<ChallengeInviteResponse>
                    if (response.code() == HttpURLConnection.HTTP_OK) {
                        val res = response.body()!!
                        challengesInviteMutable.postValue(
                            Event(
                                BaseCallbackState(
                                    isLoading = false,
                                    isSuccess = res.success,
                                    model = res
                                )
                            )
                        )
                    } else {
                        var msg: String
                        try {
                            val obj = JSONObject(response.errorBody()?.string()!!)
                            // When the JSON parses but has no "error" string, the JSONException
                            // message shown to observers names the missing key instead of a server
                            // message.
                            msg = obj.getString("error")
                        } catch (e: Exception) {
                            msg = e.message.toString()
                        }
                        challengesInviteMutable.postValue(
                            Event(
                                BaseCallbackState(
                                    isLoading = false,
                                    isSuccess = false,
                                    error = msg
                                )
                            )
                        )
                    }
                }
                is ResponseWrapper.Error -> {
                    challengesInviteMutable.postValue(
                        Event(
                            BaseCallbackState(
                                isLoading = false,
                                isSuccess = false,
                                error = result.value.toString()
                            )
                        )
                    )
                }

            }

        }
    }

    private val challengeActionMutable = MutableLiveData<Event<BaseCallbackState>>()
    /**
     * Like challengesInviteLive, this is a reassignable var that starts out pointing at the
     * private mutable stream.
     */
    var challengeActionLive: LiveData<Event<BaseCallbackState>> = challengeActionMutable

    /**
     * The id and the request body are passed unchanged to challengeInviteAction; no validation
     * happens here.
     */
    fun challengeAction(id: String, map: InviteActionRequest) {
        viewModelScope.launch(Dispatchers.IO) {
            challengeActionMutable.postValue(Event(BaseCallbackState(isLoading = true)))
            when (val result = repository.challengeInviteAction(id, map)) {
                is ResponseWrapper.Success<*> -> {
                    val response = result.value as Response<InviteActionResponse>
                    // Only 200 counts as a successful action; other codes go through the
                    // error-body parsing below.
                    if (response.code() == HttpURLConnection.HTTP_OK) {
                        val res = response.body()!!
                        challengeActionMutable.postValue(
                            Event(
                                BaseCallbackState(
                                    isLoading = false,
                                    isSuccess = res.success,
                                    model = res
                                )
                            )
                        )
                    } else {
                        var msg: String
                        try {
                            val obj = JSONObject(response.errorBody()?.string()!!)
                            msg = obj.getString("error")
                        } catch (e: Exception) {
                            msg = e.message.toString()
                        }
                        challengeActionMutable.postValue(
                            Event(
                                BaseCallbackState(
                                    isLoading = false,
                                    isSuccess = false,
                                    error = msg
                                )
                            )
                        )
                    }
                }
                is ResponseWrapper.Error -> {
                    // A transport-level failure reported as ResponseWrapper.Error ends this flow
                    // with isSuccess false and no model.
                    challengeActionMutable.postValue(
                        Event(
                            BaseCallbackState(
                                isLoading = false,
                                isSuccess = false,
                                error = result.value.toString()
                            )
                        )
                    )
                }

            }

        }
    }
}
