/*
 * Drives a quiz screen: it fetches the quiz questions, saves the answers and fetches the user's
 * secret identity through QuizRepository. Each network call reports its progress and result as an
 * Event-wrapped BaseCallbackState on its own LiveData stream. Each of these calls posts a progress
 * state first, then one success or error state, from an IO coroutine. Two binding helpers fill the
 * screen. One shows the first question, sets up the progress seekbar and sends answer-card clicks
 * to quizQuestionsUILive. The other shows the identity's avatar image or an initial.
 */
package com.sellelia.paid.ui.fragments.quiz.questions

import android.os.Handler
import android.os.Looper

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bumptech.glide.Glide
import com.sellelia.paid.R
import com.sellelia.paid.databinding.FragmentQuizQuestionsBinding
import com.sellelia.paid.model.request.SaveQuizRequest
import com.sellelia.paid.model.response.CommonSuccessResponse
import com.sellelia.paid.model.response.QuizQuestionsResponse
import com.sellelia.paid.model.response.SecretIdentityResponse
import com.sellelia.paid.network.BaseCallbackState
import com.sellelia.paid.network.ResponseWrapper
import com.sellelia.paid.repository.QuizRepository
import com.sellelia.paid.utils.Event
import com.sellelia.paid.utils.SuperConstants
import com.sellelia.paid.utils.ktx.getSharedPreference
import com.sellelia.paid.utils.ktx.visibilityGone
import com.sellelia.paid.utils.ktx.visibilityVisible

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONObject

import retrofit2.Response

/**
 * All network access goes through the injected repository. Every request runs on Dispatchers.IO
 * inside viewModelScope, so it is cancelled when the ViewModel is cleared.
 */
class QuestionsViewModel @Inject constructor(private val repository: QuizRepository) : ViewModel() {

    private val quizQuestionsUIMuatble = MutableLiveData<Event<BaseCallbackState>>()
    /**
     * Read-only view of the click stream. It is a var, but it points at the same mutable source as
     * its backing field.
     */
    var quizQuestionsUILive: LiveData<Event<BaseCallbackState>> = quizQuestionsUIMuatble

    /**
     * Each request has its own stream, so a progress or result state from one call never replaces
     * the state of another.
     */
    private val questionsMutable = MutableLiveData<Event<BaseCallbackState>>()
    private val saveQuestionMutable = MutableLiveData<Event<BaseCallbackState>>()
    private val getSecretIdentityMuatble = MutableLiveData<Event<BaseCallbackState>>()

    /**
     * Copies the response's question list and shows its first entry. The seekbar's max is set to
     * the number of questions, so 10 questions give a range of 0 to 10. It then wires the previous
     * button and the five answer cards so that each click emits only the clicked view's id.
     */
    fun updateUiOfQuizQuestions(mViewBinding: FragmentQuizQuestionsBinding, response: QuizQuestionsResponse?) {
        var tempQuizQuestionsList = ArrayList<QuizQuestionsResponse.QuizQuestionsData.QuizQuestionResult>()
        // clone() returns Any, so the copy is cast back to the list type. The empty list created
        // above is replaced at once.
        tempQuizQuestionsList = response?.data?.clone() as ArrayList<QuizQuestionsResponse.QuizQuestionsData.QuizQuestionResult>
        mViewBinding.tvQuizQuestion.text = tempQuizQuestionsList[0].question
        // No padding and a fully transparent thumb make the seekbar show as a plain progress bar.
        // mutate() keeps the alpha change on this drawable instead of on state shared with other
        // users of the same resource.
        mViewBinding.seekbarQuestions.setPadding(0, 0, 0, 0)
        mViewBinding.seekbarQuestions.thumb.mutate().alpha = 0
        mViewBinding.seekbarQuestions.max = tempQuizQuestionsList.size
        // The reset to 0 runs 200 ms later on the main looper, so it overrides any progress set on
        // the bar before then.
        Handler(Looper.getMainLooper()).postDelayed({
            mViewBinding.seekbarQuestions.progress = 0
        }, 200)
        mViewBinding.tvPreviousQuestion.setOnClickListener {
            // Click listeners run on the main thread, so value is set directly here; the
            // background calls below must use postValue instead.
            quizQuestionsUIMuatble.value = Event(BaseCallbackState(requestId = R.id.tv_previous_question))
        }
        mViewBinding.cvNoWay.setOnClickListener {
            quizQuestionsUIMuatble.value = Event(BaseCallbackState(requestId = R.id.cv_no_way))
        }
        mViewBinding.cvSomewhatDisagree.setOnClickListener {
            quizQuestionsUIMuatble.value = Event(BaseCallbackState(requestId = R.id.cv_somewhat_disagree))
        }
        mViewBinding.cvNeitherAgreeNorDisagree.setOnClickListener {
            quizQuestionsUIMuatble.value = Event(BaseCallbackState(requestId = R.id.cv_neither_agree_nor_disagree))
        }
        mViewBinding.cvSomewhatAgree.setOnClickListener {
            quizQuestionsUIMuatble.value = Event(BaseCallbackState(requestId = R.id.cv_somewhat_agree))
        }
        mViewBinding.cvHeckYeah.setOnClickListener {
            quizQuestionsUIMuatble.value = Event(BaseCallbackState(requestId = R.id.cv_heck_yeah))
        }
    }

    /**
     * A non-null profile image swaps the initial circle for an image view loaded by Glide as a
     * bitmap, with a placeholder shown until it arrives. A null image shows the circle instead.
     */
    fun updateSecretIdentity(mViewBinding: FragmentQuizQuestionsBinding, response: SecretIdentityResponse) {
        val mContext = mViewBinding.rlImageQuizQuestion.context
        if (response.data.details.profile_image != null) {
            mViewBinding.rlCircleSquad.visibilityGone()
            mViewBinding.ivProfileSquadPlay.visibilityVisible()
            Glide.with(mContext).asBitmap()
                .load("https://storage.example/production/" + response.data.details.profile_image)
                .placeholder(R.drawable.ic_place_holder)
                .into(mViewBinding.ivProfileSquadPlay)
        } else {
            mViewBinding.rlCircleSquad.visibilityVisible()
            mViewBinding.ivProfileSquadPlay.visibilityGone()
        }
        // Initial of the secret identity, or of the stored first name when there is none
        mViewBinding.tvProfileSquad.text = if (response.data.details.secret_identity != null)
            // take(1) yields the first character, so "Falcon" shows "F"; an empty identity gives
            // empty text.
            response.data.details.secret_identity?.take(1).orEmpty()
        else {
            try {
                // A stored first name of "Sam" shows "S". A missing value (null through !!) or an
                // empty one (index 0 out of range) throws, and the catch turns that into empty
                // text.
                mContext.getSharedPreference.getString(SuperConstants.LoginData.FIRST_NAME.value, "")!![0].toString()
            } catch (e: Exception) {
                ""
            }
        }
    }

    val questionsLive: LiveData<Event<BaseCallbackState>> get() = questionsMutable

    /**
     * Posts a progress state, then awaits the repository. A Success wrapper is checked for HTTP
     * 200 before its body is used; an Error wrapper is posted with its value's text as the
     * message.
     */
    fun questions() {
        viewModelScope.launch(Dispatchers.IO) {
            questionsMutable.postValue(Event(BaseCallbackState(showProgress = true)))
            when (val result = repository.getQuizQuestions()) {
                is ResponseWrapper.Success -> {
                    // Only code 200 counts as success, and isSuccess then comes from the body's
                    // own success flag, not from the HTTP status.
                    if ((result.value as Response<QuizQuestionsResponse>).code() == 200) {
                        questionsMutable.postValue(Event(BaseCallbackState(showProgress = false, successData = result.value.body(), isSuccess = result.value.body()!!.success)))
                    } else {
                        questionsMutable.postValue(Event(BaseCallbackState(showProgress = false, isSuccess = false, errorMSG = try {
                            // For any other code, the "error" field of the JSON error body becomes
                            // the message. A body that is not JSON, or lacks that field, posts the
                            // exception's message instead.
                            JSONObject(result.value.errorBody()!!.string()).getString("error")
                        } catch (e: Exception) {
                            e.message.toString()
                        })))
                    }
                }
                is ResponseWrapper.Error -> questionsMutable.postValue(Event(BaseCallbackState(showProgress = false, isSuccess = false, errorMSG = result.value.toString())))
            }
        }
    }

    val saveQuestionsLive: LiveData<Event<BaseCallbackState>> get() = saveQuestionMutable
    /**
     * Same flow as questions(), but it sends the given SaveQuizRequest and expects a
     * CommonSuccessResponse body.
     */
    fun saveQuestions(map: SaveQuizRequest) {
        viewModelScope.launch(Dispatchers.IO) {
            saveQuestionMutable.postValue(Event(BaseCallbackState(showProgress = true)))
            when (val result = repository.saveQuiz(map)) {
                is ResponseWrapper.Success -> {
                    if ((result.value as Response<CommonSuccessResponse>).code() == 200) {
                        saveQuestionMutable.postValue(Event(BaseCallbackState(showProgress = false, successData = result.value.body(), isSuccess = result.value.body()!!.success)))
                    } else {
                        saveQuestionMutable.postValue(Event(BaseCallbackState(showProgress = false, isSuccess = false, errorMSG = try {
                            JSONObject(result.value.errorBody()!!.string()).getString("error")
                        } catch (e: Exception) {
                            e.message.toString()
                        })))
                    }
                }
                is ResponseWrapper.Error -> saveQuestionMutable.postValue(Event(BaseCallbackState(showProgress = false, isSuccess = false, errorMSG = result.value.toString())))
            }
        }
    }

    val getSecretIdentityLive: LiveData<Event<BaseCallbackState>> get() = getSecretIdentityMuatble
    /**
     * Same flow again. Its success body is a SecretIdentityResponse, the type updateSecretIdentity
     * reads.
     */
    fun getSecretIdentity() {
        viewModelScope.launch(Dispatchers.IO) {
            getSecretIdentityMuatble.postValue(Event(BaseCallbackState(showProgress = true)))
            when (val result = repository.getSecretIdentity()) {
                is ResponseWrapper.Success -> {
                    if ((result.value as Response<SecretIdentityResponse>).code() == 200) {
                        getSecretIdentityMuatble.postValue(Event(BaseCallbackState(showProgress = false, successData = result.value.body(), isSuccess = result.value.body()!!.success)))
                    } else {
                        getSecretIdentityMuatble.postValue(Event(BaseCallbackState(showProgress = false, isSuccess = false, errorMSG = try {
                            JSONObject(result.value.errorBody()!!.string()).getString("error")
                        } catch (e: Exception) {
                            e.message.toString()
                        })))
                    }
                }
                is ResponseWrapper.Error -> getSecretIdentityMuatble.postValue(Event(BaseCallbackState(showProgress = false, isSuccess = false, errorMSG = result.value.toString())))
            }
        }
    }


}
