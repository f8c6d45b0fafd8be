/*
 * Holds the state and screen logic for editing one goal area and for showing the user's
 * secret-identity avatar. manageUIGoalArea fills the goal screen from a Bundle and wires the
 * continue button to setGoal. setGoal and getSecretIdentity each call GoalRepository on the IO
 * dispatcher and post a loading state, then a success or error state, to their own Event-wrapped
 * LiveData. The SecretIdentityResponse that getSecretIdentity delivers is the same type
 * updateSecretIdentity takes to draw the avatar image and initial onto the binding.
 */
package com.sellelia.paid.ui.fragments.goals.goal_area

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.Glide
import com.sellelia.paid.R
import com.sellelia.paid.databinding.FragmentSpecficGoalsBinding
import com.sellelia.paid.model.request.SetGoalsRequest
import com.sellelia.paid.model.response.CommonSuccessResponse
import com.sellelia.paid.model.response.SecretIdentityResponse
import com.sellelia.paid.network.BaseCallbackState
import com.sellelia.paid.network.ResponseWrapper
import com.sellelia.paid.repository.GoalRepository
import com.sellelia.paid.utils.Event
import com.sellelia.paid.utils.SuperConstants
import com.sellelia.paid.utils.ktx.getGetSharedPreference
import com.sellelia.paid.utils.ktx.textAndToString
import com.sellelia.paid.utils.ktx.visibilityGone
import com.sellelia.paid.utils.ktx.visibilityVisible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Response
import javax.inject.Inject

class GoalAreaViewModel @Inject constructor(private val repository: GoalRepository) :
    ViewModel() {

    private val goalAreaUIMutbale = MutableLiveData<BaseCallbackState>()
    var goalAreaUILive: LiveData<BaseCallbackState> = goalAreaUIMutbale

    /**
     * Written only by setGoal: first a loading state, then exactly one success or error state for
     * each call.
     */
    private val setGoalMutable = MutableLiveData<Event<BaseCallbackState>>()

    val setGoalLive: LiveData<Event<BaseCallbackState>>
        get() = setGoalMutable

    /**
     * Written only by getSecretIdentity, following the same loading-then-result order as
     * setGoalMutable.
     */
    private val getSecretIdentityMuatble = MutableLiveData<Event<BaseCallbackState>>()

    val getSecretIdentityLive: LiveData<Event<BaseCallbackState>>
        get() = getSecretIdentityMuatble

    /**
     * Needs a non-null bundle, because the !! throws otherwise. The NOTE entry pre-fills the
     * editable field and TITLE becomes the heading. The request is built inside the click
     * listener, so it carries whatever text the field holds at the moment of the tap, not the
     * initial note.
     */
    fun manageUIGoalArea(mViewBinding: FragmentSpecficGoalsBinding, bundle: Bundle?) {
        mViewBinding.etGoalArea.apply {
            setText(bundle!!.getString(SuperConstants.GoalsEnums.NOTE.value))
            // Clearing focus after filling the field leaves the screen without an active input
            // when it first appears.
            clearFocus()
        }
        mViewBinding.tvGoalArea.text = bundle!!.getString(SuperConstants.GoalsEnums.TITLE.value)

        mViewBinding.btContinueGoal.apply {
            tvActionTextExpanded.text = mViewBinding.tvGoalArea.context.getString(R.string.continue_text)
            btExpandedActionButton.setOnClickListener {
                // The request takes the DEFAULT constant, then title, value and the edited note,
                // in that order.
                setGoal(
                    SetGoalsRequest(
                        SuperConstants.GoalsEnums.DEFAULT.value, bundle.getString(
                            SuperConstants.GoalsEnums.TITLE.value
                        ).toString(), bundle.getString(SuperConstants.GoalsEnums.VALUE.value)
                            .toString(), mViewBinding.etGoalArea.textAndToString()
                    )
                )
            }
        }
    }

    fun updateSecretIdentity(
        mViewBinding: FragmentSpecficGoalsBinding,
        response: SecretIdentityResponse,
    ) {
        // This context serves both the Glide call and the shared-preferences lookup below.
        val context: Context = mViewBinding.ivProfileSquadPlay.context

        val details = response.data.details
        // The photo view and the fallback layout are always toggled together, so exactly one of
        // the two is visible.
        if (details.profile_image != null) {
            mViewBinding.rlNoProfileSquad.visibilityGone()
            mViewBinding.ivProfileSquadPlay.visibilityVisible()
            mViewBinding.ivProfileSquadPlay.run {
                // Loads the image as a bitmap, built from a fixed prefix plus the stored file
                // name, and shows ic_place_holder until the image arrives.
                Glide.with(context)
                    .asBitmap()
                    .load("https://media.example/production/" + details.profile_image)
                    .placeholder(R.drawable.ic_place_holder)
                    .into(this)
            }
        } else {
            mViewBinding.rlNoProfileSquad.visibilityVisible()
            mViewBinding.ivProfileSquadPlay.visibilityGone()

        }
        if (details?.secret_identity != null)
            // Only the first character is shown, for example "Nova" gives "N". An empty identity
            // gives an empty label.
            mViewBinding.tvProfileSquad.text = details?.secret_identity?.take(1).orEmpty()
        else {
            // Without a secret identity, the label falls back to the first letter of the stored
            // first name. An empty stored name makes [0] throw, and a missing one makes !! throw.
            // Both cases land in the catch and leave the label blank.
            try {
                mViewBinding.tvProfileSquad.run {
                    this.text =
                        context.getGetSharedPreference().getString(
                            SuperConstants.LoginData.FIRST_NAME.value,
                            ""
                        )!![0].toString()
                }
            } catch (e: Exception) {
                mViewBinding.tvProfileSquad.run {
                    this.text = ""
                }
            }
        }
    }

    /**
     * Runs on Dispatchers.IO, which is why every update uses postValue rather than setValue.
     */
    private fun setGoal(map: SetGoalsRequest) {
        viewModelScope.launch(Dispatchers.IO) {
            setGoalMutable.postValue(Event(BaseCallbackState(isLoading = true)))
            // The repository result is either Success, which wraps a Retrofit Response, or Error.
            // Each branch posts exactly one final state.
            when (val d = repository.setGoals(map)) {
                is ResponseWrapper.Success -> {
                    val d2 = d.value as Response<CommonSuccessResponse>

                    // Only code 200 counts as success. Any other code, including other 2xx codes,
                    // goes to the error branch. On 200 the body is required, because !! throws on
                    // an empty body.
                    if ((d.value).code() == 200) {
                        d2.body()!!.let {
                            // The positional arguments are isLoading=false, the server's success
                            // flag, two nulls, and the whole response as payload.
                            setGoalMutable.postValue(
                                Event(
                                    BaseCallbackState(
                                        false,
                                        it.success,
                                        null,
                                        null,
                                        it,
                                    )
                                )
                            )
                        }
                    } else {
                        setGoalMutable.postValue(
                            Event(
                                BaseCallbackState(isLoading = false, success = false, error = try {
                                    // Reads the "error" field from a JSON error body. If the body
                                    // is absent, is not JSON, or lacks that key, the exception
                                    // message is posted instead.
                                    val obj = JSONObject(d2.errorBody()!!.string())
                                    obj.getString("error")
                                } catch (e: java.lang.Exception) {
                                    e.message.toString()
                                })
                            )
                        )
                    }
                }

                is ResponseWrapper.Error -> {
                    // A transport-level failure posts the string form of the wrapped value as the
                    // error text.
                    setGoalMutable.postValue(
                        Event(
                            BaseCallbackState(
                                isLoading = false,
                                success = false,
                                error = d.value.toString(),
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * Follows exactly the same loading, 200-check and error-parsing steps as setGoal, but for the
     * secret identity, posting to getSecretIdentityMuatble.
     */
    fun getSecretIdentity() {
        viewModelScope.launch(Dispatchers.IO) {
            getSecretIdentityMuatble.postValue(Event(BaseCallbackState(isLoading = true)))
            when (val d = repository.getSecretIdentity()) {
                is ResponseWrapper.Success -> {
                    val d2 = d.value as Response<SecretIdentityResponse>

                    // Any code other than 200 is treated as an error, even when the request
                    // reached the server.
                    if ((d.value).code() == 200) {
                        d2.body()!!.let {
                            getSecretIdentityMuatble.postValue(
                                Event(
                                    BaseCallbackState(
                                        false,
                                        it.success,
                                        null,
                                        null,
                                        it,
                                    )
                                )
                            )
                        }
                    } else {
                        getSecretIdentityMuatble.postValue(
                            Event(
                                BaseCallbackState(isLoading = false, success = false, error = try {
                                    // Falls back to the exception message whenever the error body
                                    // cannot be read as JSON with an "error" field.
                                    val obj = JSONObject(d2.errorBody()!!.string())
                                    obj.getString("error")
                                } catch (e: java.lang.Exception) {
                                    e.message.toString()
                                })
                            )
                        )
                    }
                }

                is ResponseWrapper.Error -> {
                    getSecretIdentityMuatble.postValue(
                        Event(
                            BaseCallbackState(
                                isLoading = false,
                                success = false,
                                error = d.value.toString(),
                            )
                        )
                    )
                }
            }
        }
    }

}
