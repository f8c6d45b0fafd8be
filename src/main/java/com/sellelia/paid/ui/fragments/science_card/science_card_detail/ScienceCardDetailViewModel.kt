/*
 * Fetches one science card's detail on a background coroutine and publishes each stage as a
 * one-shot Event on LiveData. It also fills a detail screen's binding from a response that the
 * caller supplies. getScienceCardDetail first posts a loading state with isMakeCall true. It then
 * posts one final state: the parsed body on HTTP 200, the server's "error" field for other codes,
 * or the wrapper's error value when the call fails. updateScienceCardDetailUI keeps no state of
 * its own, so it can be called whenever the observer has a successful result.
 */
package com.sellelia.paid.ui.fragments.science_card.science_card_detail

import android.graphics.Color
import android.os.Build
import android.text.Html
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sellelia.paid.R
import com.sellelia.paid.databinding.FragmentScienceCardDetailBinding
import com.sellelia.paid.model.response.ScienceCardDetailResponse
import com.sellelia.paid.network.BaseCallbackState
import com.sellelia.paid.network.ResponseWrapper
import com.sellelia.paid.repository.ScienceCardRepository
import com.sellelia.paid.utils.Event
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Response

class ScienceCardDetailViewModel @Inject constructor(private val repository: ScienceCardRepository) :
    ViewModel() {

    // science card detail UI state
    private val scienceCardDetailsUIMutable = MutableLiveData<Event<BaseCallbackState>>()
    var scienceCardDetailsUILive: LiveData<Event<BaseCallbackState>> = scienceCardDetailsUIMutable

    fun updateScienceCardDetailUI(
        viewBinding: FragmentScienceCardDetailBinding,
        response: ScienceCardDetailResponse
    ) {
        // The context comes from the title view, so the string resource resolves in that view's
        // configuration.
        val mContext = viewBinding.tvTitleScienceCardDetail.context
        response.data.apply {
            // The title is the localized prefix, then a single space, then the card's own title.
            viewBinding.tvTitleScienceCardDetail.text =
                mContext.getString(R.string.the_science_behind_detail) + " " + title
            // The colour is set only when present. Color.parseColor throws
            // IllegalArgumentException for a string it cannot parse, such as one missing the
            // leading '#'.
            color?.let {
                viewBinding.tvTitleScienceCardDetail.setTextColor(Color.parseColor(it))
            }
            viewBinding.tvScienceCardDetail.text = description
            // The description is rendered as HTML: API 24 and above take the flagged overload, and
            // older releases have only the single-argument form.
            viewBinding.tvScienceCardDetail.text =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    Html.fromHtml(description, Html.FROM_HTML_MODE_LEGACY)
                else Html.fromHtml(description)
        }
    }

    // get science card detail
    private val getScienceCardDetailMutable = MutableLiveData<Event<BaseCallbackState>>()
    val getScienceCardDetailLive: LiveData<Event<BaseCallbackState>> get() = getScienceCardDetailMutable

    fun getScienceCardDetail(id: String) {
        // This runs on the IO dispatcher, so every update uses postValue, which hands the value to
        // the main thread; setValue would throw here.
        viewModelScope.launch(Dispatchers.IO) {
            // postValue keeps only the latest pending value, so an observer can miss this loading
            // state if the result is posted before the main thread runs.
            getScienceCardDetailMutable.postValue(Event(BaseCallbackState(isMakeCall = true)))
            when (val response = repository.getScienceCardDetail(id)) {
                is ResponseWrapper.Success -> {
                    // Only exactly 200 counts as success; any other code, including other 2xx
                    // codes, goes to the error branch.
                    if ((response.value as Response<ScienceCardDetailResponse>).code() == 200) {
                        val responseList = response.value.body()!!
                        getScienceCardDetailMutable.postValue(
                            Event(
                                BaseCallbackState(
                                    isMakeCall = false,
                                    success = responseList.success,
                                    result = responseList
                                )
                            )
                        )
                    } else {
                        // If the error body is absent, is not JSON or lacks an "error" key, the
                        // exception's message becomes the error text instead.
                        val errorMessage = try {
                            JSONObject(response.value.errorBody()!!.string()).getString("error")
                        } catch (e: Exception) {
                            e.message.toString()
                        }
                        getScienceCardDetailMutable.postValue(
                            Event(
                                BaseCallbackState(
                                    isMakeCall = false,
                                    success = false,
                                    error = errorMessage
                                )
                            )
                        )
                    }
                }
                is ResponseWrapper.Error -> {
                    // When the wrapper itself reports failure, the wrapped value's toString is
                    // passed on as the message.
                    getScienceCardDetailMutable.postValue(
                        Event(
                            BaseCallbackState(
                                isMakeCall = false,
                                success = false,
                                error = response.value.toString()
                            )
                        )
                    )
                }
            }
        }
    }
}
