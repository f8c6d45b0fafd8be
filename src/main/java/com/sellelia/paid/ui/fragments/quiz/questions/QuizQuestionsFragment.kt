/*
 * Runs a five-point questionnaire. It first loads a secret identity, then the question list,
 * through QuestionsViewModel. Each tap on one of five answer cards scores 1 to 5 and adds that
 * score to one of seven category totals, chosen by the current question's type. The tap handler,
 * the previous-question handler and calculateTheValueOfQuizTypes share currentIndex,
 * valueIncrement, selectedType and flagPreviousQuestion, and set them in a fixed order. Going back
 * subtracts the earlier answer so it can be scored again. Answering the last question sends the
 * seven totals through saveQuestions, and a successful save is handed on to the activity-scoped
 * QuizViewModel.
 */
package com.sellelia.paid.ui.fragments.quiz.questions

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.sellelia.paid.R
import com.sellelia.paid.databinding.FragmentQuizQuestionsBinding
import com.sellelia.paid.model.request.SaveQuizRequest
import com.sellelia.paid.model.response.QuizQuestionsResponse
import com.sellelia.paid.model.response.SecretIdentityResponse
import com.sellelia.paid.network.BaseCallbackState
import com.sellelia.paid.ui.activities.quiz.QuizViewModel
import com.sellelia.paid.utils.Event
import com.sellelia.paid.utils.EventObserver
import com.sellelia.paid.utils.SuperConstants.QuizQuestionEnums
import com.sellelia.paid.utils.ktx.loaderManager
import com.sellelia.paid.utils.ktx.visibilityGone
import com.sellelia.paid.utils.ktx.visibilityVisible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class QuizQuestionsFragment :
    Hilt_QuizQuestionsFragment() {
    lateinit var viewBinding: FragmentQuizQuestionsBinding
    /**
     * When true, calculateTheValueOfQuizTypes subtracts instead of adds. It is set before undoing
     * an answer, and updateUiBoilerPlate resets it to false before scoring a new one.
     */
    var flagPreviousQuestion = false
    /**
     * Type string of the question on screen, compared against the QuizQuestionEnums values to pick
     * which total a score goes to.
     */
    var selectedType = ""

    /**
     * Scoped to the host activity and shared with it; used only to pass on the save result.
     */
    private val viewModel: QuizViewModel by activityViewModels()
    /**
     * Scoped to this fragment; it loads the identity and the questions, relays card taps, and
     * saves the totals.
     */
    private val questionViewModel: QuestionsViewModel by viewModels()
    /**
     * Per-question state lives here: value holds the last score given, and selected marks whether
     * that score is counted in the totals.
     */
    var questionList: ArrayList<QuizQuestionsResponse.QuizQuestionsData.QuizQuestionResult> = arrayListOf()
    /**
     * Position in questionList; it moves between 0 and size - 1 through answering and going back.
     */
    var currentIndex = 0
    var valueIncrement = 0//INCREMENT OF ONE TAP
    /**
     * Running totals of the seven categories, summed from the answer scores and sent as Longs on
     * save.
     */
    var emotionalControl = 0
    var challengeMindset = 0
    var selfEfficacy = 0
    var optimism = 0
    var socialConnectedness = 0
    var senseOfPurpose = 0
    var problemSolving = 0//Mental Flexibility
    var previousType = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentQuizQuestionsBinding.inflate(layoutInflater)
        setObserver()
        return viewBinding.root
    }

    /**
     * Adds incrementedValue to the total whose type matches selectedType, or subtracts it when
     * flagPreviousQuestion is set. For example, answering an optimism question with 4 raises
     * optimism by 4, and going back to it lowers optimism by 4. A type that matches no case
     * changes no total.
     */
    private fun calculateTheValueOfQuizTypes(incrementedValue: Int) {
        // Shadowed as a var so the sign can be flipped without touching the caller's value.
        var incrementedValue = incrementedValue
        //Setting up the quiz types value according to the current question selected
        if (flagPreviousQuestion) incrementedValue *= -1
        viewBinding.apply {
            when (selectedType) {
                QuizQuestionEnums.challenge_mindset.value -> {
                    challengeMindset += incrementedValue
                }
                QuizQuestionEnums.emotional_control.value -> {
                    emotionalControl += incrementedValue
                }
                QuizQuestionEnums.mental_flexibility.value -> {
                    problemSolving += incrementedValue
                }
                QuizQuestionEnums.sense_of_purpose.value -> {
                    senseOfPurpose += incrementedValue
                }
                QuizQuestionEnums.social_connectedness.value -> {
                    socialConnectedness += incrementedValue
                }
                QuizQuestionEnums.self_efficacy.value -> {
                    selfEfficacy += incrementedValue
                }
                QuizQuestionEnums.optimism.value -> {
                    optimism += incrementedValue
                }
            }
            Log.e("selected type:", selectedType)
            Log.e("challengeMindset:", challengeMindset.toString())
            Log.e("emotionalControl:", emotionalControl.toString())
            Log.e("optimism:", optimism.toString())
            Log.e("selfEfficacy:", selfEfficacy.toString())
            Log.e("senseOfPurpose:", senseOfPurpose.toString())
            Log.e("problemSolving:", problemSolving.toString())
            Log.e("socialConnectedness:", socialConnectedness.toString())
        }
    }

    /**
     * Records the score in valueIncrement for the current question, then either saves (on the last
     * question) or moves to the next one.
     */
    private fun updateUiBoilerPlate() {
        viewBinding.apply {
            flagPreviousQuestion = false
            // Only the last question can already be counted when tapped again, because answering
            // it does not advance. Its old score is taken off first so a new tap replaces it
            // instead of adding twice. For example, scores 2 then 5 leave +5, not +7.
            if (currentIndex == questionList.size - 1 && questionList[currentIndex].selected == true) {
                flagPreviousQuestion = true
                calculateTheValueOfQuizTypes(questionList[currentIndex].value)
                flagPreviousQuestion = false
            }
            // Stored so the previous-question handler can subtract exactly this score later.
            questionList[currentIndex].value = valueIncrement
            questionList[currentIndex].selected = true
            calculateTheValueOfQuizTypes(valueIncrement)
            if (currentIndex == questionList.size - 1) {
                // Fills the bar completely (progress = size) before the save is sent.
                seekbarQuestions.progress = currentIndex + 1

                // Argument order follows the SaveQuizRequest constructor: challenge mindset,
                // emotional control, mental flexibility, sense of purpose, social connectedness,
                // self-efficacy, optimism.
                questionViewModel.saveQuestions(
                    SaveQuizRequest(
                        challengeMindset.toLong(),
                        emotionalControl.toLong(),
                        problemSolving.toLong(),
                        senseOfPurpose.toLong(),
                        socialConnectedness.toLong(),
                        selfEfficacy.toLong(),
                        optimism.toLong()
                    )
                )
            } else {
                Log.e("INDEX-1", currentIndex.toString())
                currentIndex++
                Log.e("INDEX-2", currentIndex.toString())
                tvPreviousQuestion.visibilityVisible()
                tvQuizQuestion.text = questionList[currentIndex].question
                selectedType = questionList[currentIndex].type
                // The next question starts as not counted. As a result, showHighlightedValue
                // clears every card border and highlights none.
                questionList[currentIndex].selected = false
                tvQuestionNumber.text = "${currentIndex + 1}/${questionList.size}"
                seekbarQuestions.progress = currentIndex
                showHighlightedValue()
            }
        }
    }

    /**
     * Resets all five card borders to the neutral color. If the current question is counted, it
     * then colors the card that matches valueIncrement (1 = no way … 5 = heck yeah). It reads
     * valueIncrement, not the stored value, so callers must set valueIncrement first.
     */
    private fun showHighlightedValue() {
        viewBinding.apply {
            cvNoWay.strokeColor =
                ContextCompat.getColor(requireActivity(), R.color.white_smoke_3)
            cvSomewhatDisagree.strokeColor =
                ContextCompat.getColor(requireActivity(), R.color.white_smoke_3)
            cvNeitherAgreeNorDisagree.strokeColor =
                ContextCompat.getColor(requireActivity(), R.color.white_smoke_3)
            cvSomewhatAgree.strokeColor =
                ContextCompat.getColor(requireActivity(), R.color.white_smoke_3)
            cvHeckYeah.strokeColor =
                ContextCompat.getColor(requireActivity(), R.color.white_smoke_3)
            if (questionList[currentIndex].selected == true) {
                when (valueIncrement) {
                    1 -> {
                        cvNoWay.strokeColor =
                            ContextCompat.getColor(requireActivity(), R.color.mariner)
                    }
                    2 -> {
                        cvSomewhatDisagree.strokeColor =
                            ContextCompat.getColor(requireActivity(), R.color.mariner)
                    }
                    3 -> {
                        cvNeitherAgreeNorDisagree.strokeColor =
                            ContextCompat.getColor(requireActivity(), R.color.mariner)
                    }
                    4 -> {
                        cvSomewhatAgree.strokeColor =
                            ContextCompat.getColor(requireActivity(), R.color.mariner)
                    }
                    5 -> {
                        cvHeckYeah.strokeColor =
                            ContextCompat.getColor(requireActivity(), R.color.mariner)
                    }
                }
            }
        }
    }


    fun setObserver() {
        viewBinding.apply {
            // The request is sent before the observers below are attached; the LiveData value
            // still reaches them once they observe.
            questionViewModel.getSecretIdentity()

            questionViewModel.getSecretIdentityLive.observe(
                viewLifecycleOwner,
                EventObserver {
                    // While loading, the loader is shown and the question area is hidden.
                    // questionsLive reverses this when the questions finish loading.
                    it.isLoading?.takeIf { it }?.let {
                        requireActivity().loaderManager(true)
                        rlQuestionsCell.visibilityGone()
                    }
                    if (it.success == true) {
                        questionViewModel.updateSecretIdentity(
                            viewBinding,
                            it.response as SecretIdentityResponse
                        )
                        // Questions are requested only after the identity arrives, so the two
                        // calls always run in that order.
                        questionViewModel.questions()
                    }
                })

            questionViewModel.quizQuestionsUILive.observe(
                viewLifecycleOwner,
                EventObserver { it ->
                    when (it.clickManager) {
                        R.id.cv_no_way -> {
                            valueIncrement = 1
                            updateUiBoilerPlate()
                        }
                        R.id.cv_somewhat_disagree -> {
                            valueIncrement = 2
                            updateUiBoilerPlate()
                        }
                        R.id.cv_neither_agree_nor_disagree -> {
                            valueIncrement = 3
                            updateUiBoilerPlate()
                        }
                        R.id.cv_somewhat_agree -> {
                            valueIncrement = 4
                            updateUiBoilerPlate()
                        }
                        R.id.cv_heck_yeah -> {
                            valueIncrement = 5
                            updateUiBoilerPlate()
                        }
                        // Reached only when the back button is shown, so currentIndex is at least
                        // 1 here.
                        R.id.tv_previous_question -> {
                            Log.e("INDEX-0", currentIndex.toString())
                            // The last question's own score is already counted once answered, so
                            // it is removed here. An earlier current question has not been scored
                            // yet, so there is nothing to undo.
                            if (currentIndex == questionList.size - 1 && questionList[currentIndex].selected == true) {
                                flagPreviousQuestion = true
                                calculateTheValueOfQuizTypes(questionList[currentIndex].value)
                                questionList[currentIndex].selected = false
                            }
                            currentIndex--
                            flagPreviousQuestion = true
                            Log.e("VALUE", questionList[currentIndex].value.toString())
                            valueIncrement = questionList[currentIndex].value
                            selectedType = questionList[currentIndex].type
                            Log.e("TYPE", selectedType)
                            Log.e("INDEX", currentIndex.toString())
                            // Subtracts the earlier question's stored score from its category. The
                            // question keeps selected = true, so showHighlightedValue still
                            // highlights the answer given before.
                            calculateTheValueOfQuizTypes(valueIncrement)
                            showHighlightedValue()
                            tvQuizQuestion.text = questionList[currentIndex].question
                            // Hidden on the first question, so the index never drops below 0.
                            if (currentIndex == 0) tvPreviousQuestion.visibilityGone()
                            seekbarQuestions.progress = currentIndex
                            tvQuestionNumber.text = "${currentIndex + 1}/${questionList.size}"
                        }
                    }
                })


            questionViewModel.saveQuestionsLive.observe(
                viewLifecycleOwner,
                EventObserver {
                    // isLoading must be non-null here, because the !! throws otherwise.
                    requireActivity().loaderManager(it.isLoading!!)

                    if (it.success == true) {
                        // A new Event wrapping the save response lets the activity react to it
                        // once.
                        viewModel.quizQuestionsUIMutable.value =
                            Event(BaseCallbackState(response = it.response))
                    }
                })

            questionViewModel.questionsLive.observe(
                viewLifecycleOwner, EventObserver {
                    // The loader and hidden cells set up during the identity load are undone here
                    // once the questions stop loading.
                    if (!it.isLoading!!) {
                        requireActivity().loaderManager(false)
                        rlQuestionsCell.visibilityVisible()
                    }
                    if (it.success == true) {
                        val questionsListResponse = it.response as QuizQuestionsResponse
                        // ArrayList.clone is shallow. The copy is a new list, but its
                        // QuizQuestionResult objects are the same instances as in the response, so
                        // the value and selected writes also show in the response's items.
                        questionList =
                            questionsListResponse.data.clone() as ArrayList<QuizQuestionsResponse.QuizQuestionsData.QuizQuestionResult>
                        // Reads index 0, so a successful response needs at least one question. An
                        // empty list throws here.
                        selectedType = questionList[0].type
                        questionViewModel.updateUiOfQuizQuestions(
                            viewBinding,
                            questionsListResponse
                        )
                    }
                })
        }
    }

}
