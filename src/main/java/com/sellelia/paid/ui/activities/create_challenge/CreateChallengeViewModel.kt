/*
 * Sets up the create-challenge screen and sends the finished form to the repository.
 * manageCreateChallengeUI binds the back button, the strength spinner and the next button, and
 * must run before any of them respond. A local strength value is shared by the spinner and button
 * listeners. The button checks the form, builds a request that carries awsPath only if updateAws
 * set one, and starts createChallenge. Clicks and form errors go out through
 * createChallengeUILive, while the request's loading state and result go out as one-time Events
 * through createChallengeLive.
 */
package com.sellelia.paid.ui.activities.create_challenge

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sellelia.paid.R
import com.sellelia.paid.databinding.ActivityCreateChallengeBinding
import com.sellelia.paid.model.request.CreateChallengeRequest
import com.sellelia.paid.model.response.CreateChallengeResponse
import com.sellelia.paid.network.BaseCallbackState
import com.sellelia.paid.network.ResponseWrapper
import com.sellelia.paid.repository.CreateChallengeRespository
import com.sellelia.paid.utils.Event
import com.sellelia.paid.utils.ktx.textAndToString
import com.sellelia.paid.utils.ktx.visibilityVisible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Response
import javax.inject.Inject

class CreateChallengeViewModel @Inject constructor(
    var repository: CreateChallengeRespository
) : ViewModel() {
    private val createChallengeUIMutable: MutableLiveData<BaseCallbackState> = MutableLiveData()
    var createChallengeUILive: LiveData<BaseCallbackState> = createChallengeUIMutable
    /**
     * An empty path means no upload path is attached and the shorter request form is sent.
     */
    var awsPath: String = ""
    fun manageCreateChallengeUI(mViewBinding: ActivityCreateChallengeBinding) {
        // Both listeners below capture this variable, so the spinner's latest choice is what the
        // next button reads.
        var strengthToBuild = ""
        mViewBinding.tlCreateChallenge.apply {
            tvTitle.text = ivBack.context.getString(R.string.create_custom_challenge)
            val backIV = ivBack
            backIV.visibilityVisible()

            backIV.setOnClickListener {
                createChallengeUIMutable.value = BaseCallbackState(clickManager = R.id.iv_back)
            }
        }
        val context = mViewBinding.tlCreateChallenge.ivBack.context
        val strengthArray = context.resources.getStringArray(R.array.strength_to_build)
        val ad: ArrayAdapter<String?> = ArrayAdapter<String?>(
            context,
            android.R.layout.simple_spinner_item, strengthArray
        )
        mViewBinding. spStrengthToBuildChallenge.adapter = ad
        mViewBinding.tvStrengthToBuildChallenge.apply {
            // The label starts on the first entry, which the spinner listener treats as no choice,
            // so submitting without picking fails the strength check.
            text = strengthArray.get(0)
            setOnClickListener {
                // Tapping the text label opens the spinner's dropdown, so the label acts as the
                // spinner's visible face.
                mViewBinding.spStrengthToBuildChallenge.performClick()
            }
        }
        mViewBinding.spStrengthToBuildChallenge.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    p0: AdapterView<*>?,
                    p1: View?,
                    position: Int,
                    id: Long
                ) {
                    // Position 0 counts as no strength picked
                    strengthToBuild = if (position == 0) {
                        ""
                    } else {
                        // The lowercased display text is the value sent, so the order and wording
                        // of the strength_to_build entries decide what the server gets.
                        strengthArray[position].lowercase()
                    }
                    // The label shows the original casing, and for position 0 it shows the
                    // placeholder entry again.
                    mViewBinding.tvStrengthToBuildChallenge.text = strengthArray[position]
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {
                }

            }
        mViewBinding.btCreateChallengeSolo.apply {
            tvActionTextExpanded.text = context.getString(R.string.next_text)
            btExpandedActionButton.setOnClickListener {
                // Checks run in order (title, epic win, strength), and only the first missing
                // field's message is posted, so the user fixes one field at a time.
                if (mViewBinding.etTitleCreateChallenge.textAndToString().isEmpty()) {
                    createChallengeUIMutable.value =
                        BaseCallbackState(message = context.getString(R.string.add_challenge_title))
                } else if (mViewBinding.etEpicWinChallenge.textAndToString().isEmpty()) {
                    createChallengeUIMutable.value =
                        BaseCallbackState(message = context.getString(R.string.add_epic_win))
                } else if (strengthToBuild.isEmpty()) {
                    createChallengeUIMutable.value =
                        BaseCallbackState(message = context.getString(R.string.add_strength))
                } else {
                    val title = mViewBinding.etTitleCreateChallenge.textAndToString()
                    val epicwin = mViewBinding.etEpicWinChallenge.textAndToString()
                    val strength = strengthToBuild
                    // A non-empty awsPath picks the four-argument constructor; otherwise the
                    // three-argument one is used.
                    val createChallengeReq=if (awsPath.isEmpty()){CreateChallengeRequest(title, epicwin, strength)}
                    else{CreateChallengeRequest(title, epicwin, strength, awsPath)}
                    createChallenge(createChallengeReq)
                }
            }
        }
    }
    /**
     * The path must be set before the next button is tapped to be included in the request.
     */
    fun updateAws(aws:String) {
        awsPath=aws
    }

    private val createChallengeMutable:MutableLiveData<Event<BaseCallbackState>> = MutableLiveData()
    /**
     * Each result is wrapped in Event, so observers can tell a new result from one replayed after
     * a configuration change.
     */
    val createChallengeLive :LiveData<Event<BaseCallbackState>> get() = createChallengeMutable
    private fun createChallenge(map:CreateChallengeRequest){
        // The work runs on the IO dispatcher, which is why every update uses postValue instead of
        // setting value directly.
        viewModelScope.launch(Dispatchers.IO){
            // Loading is posted before the call, so observers can show progress until one of the
            // branches below posts a result.
            createChallengeMutable.postValue(Event(BaseCallbackState(isLoading = true)))
            val createChallengeResponseWrapper = repository.createChallenge(map)
            when (createChallengeResponseWrapper) {
                is ResponseWrapper.Success ->{
                    createChallengeResponseWrapper.value as Response<CreateChallengeResponse>
                    // Only status 200 takes the body path; any other code, even another 2xx such
                    // as 201, goes to the error-body branch.
                    if (createChallengeResponseWrapper.value.code() == 200) {
                        val body = createChallengeResponseWrapper.value.body()
                        // success comes from the body's own success flag, so a 200 reply can still
                        // report failure.
                        createChallengeMutable.postValue(
                            Event(
                                BaseCallbackState(isLoading = false, success = body!!.success, response = body)
                            )
                        )

                    } else {
                        val errorBody= createChallengeResponseWrapper.value.errorBody()
                        var errorBodyString=try {
                            // The message comes from the "error" key of the JSON error body. If
                            // the body is missing or lacks that key, the caught exception's
                            // message is shown instead.
                            JSONObject(errorBody!!.string()).getString("error")
                        } catch (e: Exception) {
                            "${e.message}"
                        }
                        createChallengeMutable.postValue(
                            Event(
                                BaseCallbackState(isLoading = false, success = false, message = errorBodyString)
                            )
                        )
                    }
                }
                is ResponseWrapper.Error -> {
                    // A failed call, as opposed to a non-200 reply, posts the string form of the
                    // wrapper's value as the message.
                    createChallengeMutable.postValue(
                        Event(
                            BaseCallbackState(
                                isLoading = false,
                                message = "${createChallengeResponseWrapper.value}",
                                success = false
                            )
                        )
                    )
                }
            }
        }
    }
}
