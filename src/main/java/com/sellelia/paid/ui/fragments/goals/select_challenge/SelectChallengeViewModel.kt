/*
 * Feeds the select-challenge fragment through two LiveData streams. selectChallengeUi turns taps
 * on the button, the two cards and the list rows into Event-wrapped states on
 * selectChallengeUILive, shows the shimmer, and starts getSuggestions. That call fetches from
 * GoalRepository on the IO dispatcher and posts a loading state and then a success or error state
 * to getSuggestionLive. updateSelectChallengeUi hides the shimmer and fills the list from a loaded
 * SuggestionsResponse.
 */
package com.sellelia.paid.ui.fragments.goals.select_challenge

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.sellelia.paid.R
import com.sellelia.paid.databinding.FragmentSelectChallengeBinding
import com.sellelia.paid.model.response.SuggestionsResponse
import com.sellelia.paid.network.BaseCallbackState
import com.sellelia.paid.network.ResponseWrapper
import com.sellelia.paid.repository.GoalRepository
import com.sellelia.paid.ui.fragments.dashboard.discover.explore.SuggestedChallengeAdapter
import com.sellelia.paid.utils.Event
import com.sellelia.paid.utils.RecyclerItemClickListener
import com.sellelia.paid.utils.SuperConstants
import com.sellelia.paid.utils.ktx.visibilityGone
import com.sellelia.paid.utils.ktx.visibilityVisible
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Response

/**
 * Builds the select-a-challenge screen of the goals flow, loads the suggested challenges and
 * reports the screen's clicks through selectChallengeUILive.
 */
class SelectChallengeViewModel @Inject constructor(private val repository: GoalRepository) :
    ViewModel() {

    /**
     * Written with value, which LiveData allows only on the main thread; the click listeners that
     * set it run there.
     */
    private val selectChallengeUIMutable: MutableLiveData<Event<BaseCallbackState>> =
        MutableLiveData()
    var selectChallengeUILive: LiveData<Event<BaseCallbackState>> = selectChallengeUIMutable

    /**
     * Sets the button and the two cards to post their ids as clickManager, sets up the suggestion
     * list and its row taps (RECYCLER_SUGGESTIONS with the tapped position), then loads the
     * suggestions.
     */
    fun selectChallengeUi(mViewBinding: FragmentSelectChallengeBinding) {
        mViewBinding.apply {
            btNext.apply {
                tvActionTextExpanded.setText(tvActionTextExpanded.context.getString(R.string.skip))
                btExpandedActionButton.setOnClickListener {
                    selectChallengeUIMutable.value =
                        Event(BaseCallbackState(clickManager = R.id.bt_expanded_action_button))
                }
            }
            cvSquadGoal.setOnClickListener {
                selectChallengeUIMutable.value =
                    Event(BaseCallbackState(clickManager = R.id.cv_squad_goal))
            }
            cvMoreChallengesGoal.setOnClickListener {
                selectChallengeUIMutable.value =
                    Event(BaseCallbackState(clickManager = R.id.cv_more_challenges_goal))
            }
            rvSelectChallenge.apply {
                layoutManager = LinearLayoutManager(context)
                addOnItemTouchListener(
                    RecyclerItemClickListener(
                        context,
                        object : RecyclerItemClickListener.OnItemClickListener {
                            override fun onItemClick(view: View, position: Int) {
                                // The event carries only the row position and the list name, so
                                // the observer maps the position back to the data it showed.
                                selectChallengeUIMutable.value = Event(
                                    BaseCallbackState(
                                        recyclerClickPos = position,
                                        recycler_name = SuperConstants.GoalsEnums.RECYCLER_SUGGESTIONS.value
                                    )
                                )
                            }
                        })
                )
            }
            // Only updateSelectChallengeUi hides the shimmer in this class.
            shimmerSelectChallenge.visibilityVisible()
        }
        // Every call of selectChallengeUi starts another request.
        getSuggestions()
    }

    /**
     * Shows the loaded suggestions in the list (with the hero-onboarding icon).
     */
    fun updateSelectChallengeUi(
        mViewBinding: FragmentSelectChallengeBinding,
        response: SuggestionsResponse
    ) {
        mViewBinding.apply {
            shimmerSelectChallenge.visibilityGone()
            // A new adapter replaces any earlier one on each call.
            rvSelectChallenge.adapter = SuggestedChallengeAdapter(response.data, true)
        }
    }

    /**
     * Set with postValue from a background thread; two posts made before the main thread runs can
     * merge, so an observer may see only the final state and not the loading one.
     */
    private val getSuggestionMutable: MutableLiveData<BaseCallbackState> = MutableLiveData()
    val getSuggestionLive: LiveData<BaseCallbackState>
        get() = getSuggestionMutable

    /**
     * Posts a loading state, then one result: success with the SuggestionsResponse, or an error.
     */
    fun getSuggestions() {
        // viewModelScope cancels this job when the view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            getSuggestionMutable.postValue(BaseCallbackState(isLoading = true))
            when (val result = repository.getSuggestions()) {
                is ResponseWrapper.Success<*> -> {
                    // The Success branch matches with a star projection, so its value is cast to
                    // Response<SuggestionsResponse> without a check on the generic type.
                    val response = result.value as Response<SuggestionsResponse>
                    // Only status 200 counts as success; 201, 204 or any other code goes to the
                    // error branch.
                    if (response.code() == 200) {
                        // A 200 with no body throws NullPointerException here.
                        val responseBody = response.body()!!
                        getSuggestionMutable.postValue(
                            BaseCallbackState(
                                isLoading = false,
                                success = responseBody.success,
                                response = responseBody
                            )
                        )
                    } else {
                        // Reads the error field of a JSON error body, e.g. {"error":"Not found"}
                        // gives Not found; a missing body, non-JSON text or no error key gives the
                        // exception's message instead, or the text null if it has none.
                        val errorMessage: String = try {
                            JSONObject(response.errorBody()!!.string()).getString("error")
                        } catch (e: Exception) {
                            e.message.toString()
                        }
                        getSuggestionMutable.postValue(
                            BaseCallbackState(isLoading = false, success = false, error = errorMessage)
                        )
                    }
                }

                is ResponseWrapper.Error -> {
                    // The error text is whatever toString of result.value gives.
                    getSuggestionMutable.postValue(
                        BaseCallbackState(
                            isLoading = false,
                            success = false,
                            error = result.value.toString()
                        )
                    )
                }
            }
        }
    }
}
