/*
 * Drives a challenge screen split into mental, physical, emotional and social lists: it fetches
 * the lists through the repository, turns typing in a search field into new fetches after a pause,
 * and binds each result into four RecyclerViews. manageMoreChallengeUi starts a fetch with an
 * empty key and attaches the search watcher. moreChallenges runs on an IO coroutine and posts a
 * loading state, then a result state, to getMoreChallengeLive. updateMoreChallengeUI takes a
 * MoreChallengeResponse, such as the one carried in a success state, shows or hides each category,
 * opens InviteDetailActivity on item taps and emits see-all requests on moreChallengeUILive. The
 * search watcher and its delayed check share last_text_edit, searchText and handler.
 */
package com.sellelia.paid.ui.fragments.more_challenges.challenges

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.sellelia.paid.R
import com.sellelia.paid.databinding.FragmentMoreChallengeBinding
import com.sellelia.paid.model.response.MoreChallengeResponse
import com.sellelia.paid.network.BaseCallbackState
import com.sellelia.paid.network.ResponseWrapper
import com.sellelia.paid.repository.MoreChallengeRepository
import com.sellelia.paid.ui.activities.invite_detail.InviteDetailActivity
import com.sellelia.paid.utils.Event
import com.sellelia.paid.utils.RecyclerItemClickListener
import com.sellelia.paid.utils.SuperConstants
import com.sellelia.paid.utils.ktx.visibilityGone
import com.sellelia.paid.utils.ktx.visibilityVisible
import java.io.Serializable
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Response

/**
 * Gets its repository through constructor injection and keeps two streams apart: fetch states go
 * to getMoreChallengeLive, and see-all requests from taps go to moreChallengeUILive.
 */
class MoreChallengeFragViewModel @Inject constructor(
    private val repository: MoreChallengeRepository
) : ViewModel() {

    // EditText Key Pressed Functionality Attributes
    lateinit var searchTextWatcher: TextWatcher
    /**
     * Wall-clock time in milliseconds of the latest afterTextChanged; the delayed search check
     * compares the current time against it.
     */
    var last_text_edit: Long = 0
    /**
     * Wait in milliseconds before the search check runs; each edit reposts the check this long
     * after it.
     */
    var delay: Long = 500
    /**
     * Bound to the main looper, so the posted search check runs on the UI thread, the same thread
     * the watcher writes searchText on.
     */
    var handler = Handler(Looper.getMainLooper())
    /**
     * Latest trimmed search text, rewritten on each onTextChanged and sent as the key when the
     * delayed check fires.
     */
    var searchText = ""

    /**
     * Carries see-all requests from the category links; it is set with value because click
     * listeners run on the main thread.
     */
    private val moreChallengeUIMutable = MutableLiveData<Event<BaseCallbackState>>()
    var moreChallengeUILive: LiveData<Event<BaseCallbackState>> = moreChallengeUIMutable

    /**
     * Fetch states posted from the IO coroutine in moreChallenges: first a loading state, then one
     * result state.
     */
    private val getMoreChallengeMutable = MutableLiveData<Event<BaseCallbackState>>()
    val getMoreChallengeLive: LiveData<Event<BaseCallbackState>>
        get() = getMoreChallengeMutable

    /**
     * Issues the first fetch and connects the search field to a delayed search. Each call builds a
     * new runnable and watcher, stores the watcher in searchTextWatcher and attaches it to
     * etSearchChallenges.
     */
    fun manageMoreChallengeUi(
        viewBinding: FragmentMoreChallengeBinding
    ) {
        // User stopped typing
        val inputFinishChecker = Runnable {
            // With delay at 500, the threshold reduces to last_text_edit itself. An edit at t=1000
            // posts the check for about t=1500, and 1500 > 1000 passes, so the fetch uses the text
            // captured by the last onTextChanged.
            if (System.currentTimeMillis() > last_text_edit + delay - 500) {
                moreChallenges(key = searchText)
            }
        }

        // Fetches once with an empty key as soon as the watcher is set up, before any typing.
        moreChallenges("")

        searchTextWatcher = object : TextWatcher {
            // Android calls onTextChanged before afterTextChanged for one edit, so the pending
            // check is removed before it is reposted here. Keys at 0, 200 and 400 ms leave only
            // the check posted at 400 ms, which fires at about 900 ms.
            override fun afterTextChanged(s: Editable?) {
                last_text_edit = System.currentTimeMillis()
                handler.postDelayed(inputFinishChecker, delay)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Cancels the check left by an earlier keystroke, so a burst of typing produces
                // one fetch rather than one per key.
                handler.removeCallbacks(inputFinishChecker)
                // Reads the field itself rather than s and trims surrounding whitespace, so "yoga
                // " and "yoga" send the same key.
                searchText = viewBinding.etSearchChallenges.text!!.trim().toString()
            }
        }

        viewBinding.etSearchChallenges.addTextChangedListener(searchTextWatcher)
    }

    /**
     * Binds one fetch result into the screen. When all four lists are empty, the list container is
     * hidden and the no-data panel is shown. Otherwise each non-empty category gets a fresh
     * adapter and tap listener, and each empty one has its header and list hidden. The see-all
     * links are wired only in that second branch, for all four categories, whether or not a given
     * list is empty.
     */
    fun updateMoreChallengeUI(
        viewBinding: FragmentMoreChallengeBinding,
        response: MoreChallengeResponse,
        activity: FragmentActivity
    ) {
        with(viewBinding)with@{

            with(response.data)response@{
                if (this.social.isEmpty() && this.mental.isEmpty() && this.physical.isEmpty() && this.emotional.isEmpty()) {
                    nsvMoreChallenges.visibilityGone()
                    rlNoDataChallenges.visibilityVisible()
                } else {
                    rlNoDataChallenges.visibilityGone()
                    if (this.mental.isNotEmpty()) {
                        rlMentalCell.visibilityVisible()
                        rvMentalChallenge.visibilityVisible()
                        // A new adapter per result replaces the previous list contents wholesale
                        // instead of updating them.
                        rvMentalChallenge.adapter = MoreChallengeAdapter(this.mental)
                        // Replaces the touch listener of an earlier result, so a tap opens one
                        // detail.
                        rvMentalChallenge.setOnItemTouchListener(
                            RecyclerItemClickListener(
                                rvMentalChallenge.context,
                                object : RecyclerItemClickListener.OnItemClickListener {
                                    // position indexes the same list the adapter was built from,
                                    // read through the response label, so a tap resolves to the
                                    // entry shown in that row.
                                    override fun onItemClick(view: View, position: Int) {
                                        val id = this@response.mental[position].id
                                        // Passes the title, the SOLO challenge type and the id as
                                        // a string under the SuperConstants keys. NEW_TASK with
                                        // CLEAR_TOP brings an InviteDetailActivity already in the
                                        // task to the top and finishes the activities above it.
                                        activity.startActivity(
                                            Intent(
                                                rvMentalChallenge.context,
                                                InviteDetailActivity::class.java
                                            ).putExtras(
                                                Bundle().apply {
                                                    putString(SuperConstants.DiscoverSquadChallenge.ACTIVE_CHALLENGE_NAME.value, this@response.mental[position].title)
                                                    putString(SuperConstants.DiscoverSquadChallenge.CHALLENGE_TYPE.value, SuperConstants.DiscoverSquadChallenge.SOLO.value)
                                                    putString(SuperConstants.DiscoverSquadChallenge.ID.value, id.toString())
                                                }
                                            ).setFlags(
                                                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                                            )
                                        )
                                        // Called right after startActivity so that the slide_up
                                        // and fade_out animations apply to this transition.
                                        activity.overridePendingTransition(
                                            R.anim.slide_up,
                                            R.anim.fade_out
                                        );
                                    }
                                })
                        )
                    } else {
                        rlMentalCell.visibilityGone()
                        rvMentalChallenge.visibilityGone()
                    }

                    if (this.physical.isNotEmpty()) {
                        rlPhysicalCell.visibilityVisible()
                        rvPhysicalChallenge.visibilityVisible()
                        rvPhysicalChallenge.adapter = MoreChallengeAdapter(this.physical)
                        // The physical, emotional and social blocks repeat the mental wiring with
                        // their own list and RecyclerView, including the listener swap kept in the
                        // view's tag.
                        rvPhysicalChallenge.setOnItemTouchListener(
                            RecyclerItemClickListener(
                                rvPhysicalChallenge.context,
                                object : RecyclerItemClickListener.OnItemClickListener {
                                    override fun onItemClick(view: View, position: Int) {
                                        val id = this@response.physical[position].id
                                        activity.startActivity(
                                            Intent(
                                                rvPhysicalChallenge.context,
                                                InviteDetailActivity::class.java
                                            ).putExtras(
                                                Bundle().apply {
                                                    putString(SuperConstants.DiscoverSquadChallenge.ACTIVE_CHALLENGE_NAME.value, this@response.physical[position].title.toString())
                                                    putString(SuperConstants.DiscoverSquadChallenge.CHALLENGE_TYPE.value, SuperConstants.DiscoverSquadChallenge.SOLO.value)
                                                    putString(SuperConstants.DiscoverSquadChallenge.ID.value, id.toString())
                                                }
                                            ).setFlags(
                                                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                                            )
                                        )
                                        activity.overridePendingTransition(
                                            R.anim.slide_up,
                                            R.anim.fade_out
                                        );
                                    }
                                })
                        )
                    } else {
                        rlPhysicalCell.visibilityGone()
                        rvPhysicalChallenge.visibilityGone()
                    }

                    if (this.emotional.isNotEmpty()) {
                        rlEmotionalCell.visibilityVisible()
                        rvEmotionalChallenge.visibilityVisible()
                        rvEmotionalChallenge.adapter = MoreChallengeAdapter(this.emotional)
                        rvEmotionalChallenge.setOnItemTouchListener(
                            RecyclerItemClickListener(
                                rvEmotionalChallenge.context,
                                object : RecyclerItemClickListener.OnItemClickListener {
                                    override fun onItemClick(view: View, position: Int) {
                                        val id = this@response.emotional[position].id
                                        activity.startActivity(
                                            Intent(
                                                rvEmotionalChallenge.context,
                                                InviteDetailActivity::class.java
                                            ).putExtras(
                                                Bundle().apply {
                                                    putString(SuperConstants.DiscoverSquadChallenge.ACTIVE_CHALLENGE_NAME.value, this@response.emotional[position].title)
                                                    putString(SuperConstants.DiscoverSquadChallenge.CHALLENGE_TYPE.value, SuperConstants.DiscoverSquadChallenge.SOLO.value)
                                                    putString(SuperConstants.DiscoverSquadChallenge.ID.value, id.toString())
                                                }
                                            ).setFlags(
                                                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                                            )
                                        )
                                        activity.overridePendingTransition(
                                            R.anim.slide_up,
                                            R.anim.fade_out
                                        );
                                    }
                                })
                        )
                    } else {
                        rlEmotionalCell.visibilityGone()
                        rvEmotionalChallenge.visibilityGone()
                    }

                    if (this.social.isNotEmpty()) {
                        rlSocialCell.visibilityVisible()
                        rvSocialChallenge.visibilityVisible()
                        rvSocialChallenge.adapter = MoreChallengeAdapter(this.social)
                        rvSocialChallenge.setOnItemTouchListener(
                            RecyclerItemClickListener(
                                rvSocialChallenge.context,
                                object : RecyclerItemClickListener.OnItemClickListener {
                                    override fun onItemClick(view: View, position: Int) {
                                        val id = this@response.social[position].id
                                        activity.startActivity(
                                            Intent(
                                                rvSocialChallenge.context,
                                                InviteDetailActivity::class.java
                                            ).putExtras(
                                                Bundle().apply {
                                                    putString(SuperConstants.DiscoverSquadChallenge.ACTIVE_CHALLENGE_NAME.value, this@response.social[position].title)
                                                    putString(SuperConstants.DiscoverSquadChallenge.CHALLENGE_TYPE.value, SuperConstants.DiscoverSquadChallenge.SOLO.value)
                                                    putString(SuperConstants.DiscoverSquadChallenge.ID.value, id.toString())
                                                }
                                            ).setFlags(
                                                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                                            )
                                        )
                                        activity.overridePendingTransition(
                                            R.anim.slide_up,
                                            R.anim.fade_out
                                        );
                                    }
                                })
                        )
                    } else {
                        rlSocialCell.visibilityGone()
                        rvSocialChallenge.visibilityGone()
                    }

                    // Emits a request instead of navigating here. error carries the category
                    // value, resourceId the clicked view's id, and data the category list under
                    // the key "list".
                    tvSeeAllMetalChallenges.setOnClickListener {
                        moreChallengeUIMutable.value = Event(
                            BaseCallbackState(
                                error = SuperConstants.MoreChallengesEnums.MENTAL.value,resourceId = R.id.tv_see_all_metal_challenges,data = Bundle().apply {
                                    // The as Serializable cast throws ClassCastException when the
                                    // list's runtime class is not Serializable, and it does so at
                                    // tap time, not when the result is bound.
                                    putSerializable("list", this@response.mental as Serializable)
                                }
                            )
                        )
                    }

                    // Same shape as the mental link. Each link sends its own category value and
                    // view id, so the observer can tell the four links apart.
                    tvSeeAllEmotionalChallenges.setOnClickListener {
                        moreChallengeUIMutable.value = Event(
                            BaseCallbackState(
                                error = SuperConstants.MoreChallengesEnums.EMOTIONAL.value,resourceId = R.id.tv_see_all_emotional_challenges, data = Bundle().apply {
                                    putSerializable(
                                        "list", this@response.emotional as Serializable
                                    )
                                }
                            )
                        )
                    }

                    tvSeeAllPhysicalChallenges.setOnClickListener {
                        moreChallengeUIMutable.value = Event(
                            BaseCallbackState(
                                error = SuperConstants.MoreChallengesEnums.PHYSICAL.value,
                                resourceId = R.id.tv_see_all_physical_challenges,
                                data = Bundle().apply {
                                    putSerializable(
                                        "list",
                                        this@response.physical as Serializable
                                    )
                                }
                            )
                        )
                    }

                    tvSeeAllSocialChallenges.setOnClickListener {
                        moreChallengeUIMutable.value = Event(
                            BaseCallbackState(
                                error = SuperConstants.MoreChallengesEnums.SOCIAL.value,
                                resourceId = R.id.tv_see_all_social_challenges,
                                data = Bundle().apply {
                                    putSerializable(
                                        "list",
                                        this@response.social as Serializable
                                    )
                                }
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Sets the list's one tap listener; the one from an earlier result, kept in the tag, is removed.
     */
    private fun RecyclerView.setOnItemTouchListener(listener: RecyclerView.OnItemTouchListener) {
        (tag as? RecyclerView.OnItemTouchListener)?.let { removeOnItemTouchListener(it) }
        // The view's tag holds the current listener. A tag of any other type is not removed and is
        // overwritten here.
        tag = listener
        addOnItemTouchListener(listener)
    }

    /**
     * Fetches the lists for one search key and reports the outcome only through
     * getMoreChallengeMutable; nothing is returned to the caller.
     */
    private fun moreChallenges(
        key: String
    ) {
        // viewModelScope cancels this work when the ViewModel is cleared. Dispatchers.IO keeps the
        // repository call off the main thread, which is why every update below uses postValue.
        viewModelScope.launch(Dispatchers.IO) {
            // postValue keeps only the latest value until the main thread dispatches it, so a fast
            // result can replace this loading state before an observer sees it.
            getMoreChallengeMutable.postValue(Event(BaseCallbackState(loading = true)))
            val response = repository.getMoreChallenges(key)
            when (response) {
                is ResponseWrapper.Success -> {
                    // Unchecked cast: the Success value is taken to be the Retrofit Response for
                    // this call.
                    val res = response.value as Response<MoreChallengeResponse>
                    // Only status 200 takes the success path here; any other code, including other
                    // 2xx codes, goes to the error branch.
                    if (res.code() == 200) {
                        // The state's success comes from the body's own flag, so a 200 can still
                        // report failure; the whole body is passed along in moreChallengeResponse.
                        val body = res.body()
                        getMoreChallengeMutable.postValue(
                            Event(
                                BaseCallbackState(
                                    loading = false,
                                    success = body!!.success,
                                    moreChallengeResponse = body
                                )
                            )
                        )
                    } else {
                        // The error text is read from the "error" key of the response's JSON error
                        // body.
                        getMoreChallengeMutable.postValue(
                            Event(
                                BaseCallbackState(
                                    loading = false,
                                    success = false,
                                    error = try {
                                        JSONObject(
                                            res.errorBody()!!.string()
                                        ).getString("error")
                                    } catch (e: Exception) {
                                        // Any failure while reading or parsing the error body,
                                        // such as non-JSON text or a missing "error" key, is
                                        // caught and its message is used instead. A null message
                                        // becomes the text "null".
                                        e.message.toString()
                                    }
                                )
                            )
                        )
                    }
                }
                is ResponseWrapper.Error -> {
                    // For the Error wrapper, the error text is whatever toString of its value
                    // yields; no status code or body is inspected.
                    getMoreChallengeMutable.postValue(
                        Event(
                            BaseCallbackState(
                                loading = false,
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
