/*
 * Loads the science-card list through the repository on an IO coroutine and publishes loading,
 * success and error states to observers as BaseCallbackState values wrapped in Event. The same
 * state type carries the parsed ScienceCardResponse that updateScienceCardUI takes to fill the
 * RecyclerView. Taps on that list are turned into a second stream of states carrying the tapped
 * card's id in a Bundle. Load results go to getScienceCardLive and item clicks go to
 * scienceCardUILive, so observers watch the two separately.
 */
package com.sellelia.paid.ui.fragments.science_card.science_card_list

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.sellelia.paid.databinding.FragmentScienceCardBinding
import com.sellelia.paid.model.response.ScienceCardResponse
import com.sellelia.paid.network.BaseCallbackState
import com.sellelia.paid.network.ResponseWrapper
import com.sellelia.paid.repository.ScienceCardRepository
import com.sellelia.paid.utils.Event
import com.sellelia.paid.utils.RecyclerItemClickListener
import com.sellelia.paid.utils.SuperConstants
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Response

class ScienceCardFragmentViewModel @Inject constructor(
    private val repository: ScienceCardRepository
) : ViewModel() {

    /**
     * Click events from the list; set with value rather than postValue because RecyclerView touch
     * callbacks arrive on the main thread.
     */
    private val scienceCardUIMutable = MutableLiveData<Event<BaseCallbackState>>()
    var scienceCardUILive: LiveData<Event<BaseCallbackState>> = scienceCardUIMutable

    /**
     * Load states, written with postValue because getScienceCards runs them on the IO dispatcher.
     */
    private var getScienceCardMutable = MutableLiveData<Event<BaseCallbackState>>()
    val getScienceCardLive: LiveData<Event<BaseCallbackState>>
        get() = getScienceCardMutable

    fun updateScienceCardUI(
        viewBinding: FragmentScienceCardBinding,
        response: ScienceCardResponse
    ) {
        // The adapter and the click handler both index the same response.data list, so a tapped
        // position maps straight to the card shown there.
        viewBinding.rvScienceCard.adapter = ScienceCardAdapter(response.data)
        viewBinding.rvScienceCard.addOnItemTouchListener(
            RecyclerItemClickListener(
                viewBinding.rvScienceCard.context,
                object : RecyclerItemClickListener.OnItemClickListener {
                    override fun onItemClick(view: View, position: Int) {
                        val bundle = Bundle().apply {
                            // The card id is stored as text under the SCIENCE_CARD_ID key, so id 7
                            // is sent as "7".
                            putString(
                                SuperConstants.ScienceCard.SCIENCE_CARD_ID.value,
                                response.data[position].id.toString()
                            )
                        }
                        // RECYCLER_SCIENCE_CARD in enumKey lets observers tell a list tap apart
                        // from other callback states.
                        scienceCardUIMutable.value = Event(
                            BaseCallbackState(
                                enumKey = SuperConstants.ScienceCard.RECYCLER_SCIENCE_CARD.value,
                                position = position,
                                callbackBundle = bundle
                            )
                        )
                    }
                })
        )
    }

    fun getScienceCards() {
        viewModelScope.launch(Dispatchers.IO) {
            // Holds the message taken from the error body when the response code is not 200.
            var errorResponse = ""
            // The loading state goes out before the request, so observers see isLoading true
            // before any result.
            getScienceCardMutable.postValue(Event(BaseCallbackState(isLoading = true)))
            when (val getScienceCards = repository.getScienceCards()) {
                is ResponseWrapper.Error -> {
                    // A failed call reports only the string form of the wrapped error value.
                    getScienceCardMutable.postValue(
                        Event(
                            BaseCallbackState(
                                isLoading = false,
                                success = false,
                                error = getScienceCards.value.toString()
                            )
                        )
                    )
                }
                is ResponseWrapper.Success -> {
                    val response = getScienceCards.value as Response<ScienceCardResponse>
                    // Only code 200 is handled as a result; any other code, such as 201 or 404,
                    // goes to error-body parsing.
                    if (response.code() == 200) {
                        val body = response.body()!!
                        getScienceCardMutable.postValue(
                            Event(
                                BaseCallbackState(
                                    isLoading = false,
                                    success = body.success,
                                    scienceCardResponse = body
                                )
                            )
                        )
                    } else {
                        try {
                            // Reads an "error" field from a JSON error body, so {"error":"Not
                            // found"} yields "Not found".
                            val jsonObject = JSONObject(response.errorBody()!!.string())
                            errorResponse = jsonObject.getString("error")
                        } catch (e: Exception) {
                            // A missing body, non-JSON text or an absent "error" key throws, and
                            // the exception's message is reported instead.
                            errorResponse = e.message.toString()
                        }
                        getScienceCardMutable.postValue(
                            Event(
                                BaseCallbackState(
                                    isLoading = false,
                                    error = errorResponse,
                                    success = false
                                )
                            )
                        )
                    }
                }
            }
        }
    }
}
