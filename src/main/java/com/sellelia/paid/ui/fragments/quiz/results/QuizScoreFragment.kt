/*
 * Shows a quiz result screen with a static list of rules and a score panel filled from two
 * view-model streams. Rule titles and bodies come from two string-array resources paired by index
 * and go to a vertical RecyclerView. Saved question data shows the loader and passes a
 * QuizDataResponse to updateUiOfScore, while quiz history hides the loader, reveals the results
 * scroll view and passes a QuizHistoryResponse. The action-button click is forwarded to the
 * activity-scoped view model.
 */
package com.sellelia.paid.ui.fragments.quiz.results

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.sellelia.paid.R
import com.sellelia.paid.databinding.FragmentQuizScoreBinding
import com.sellelia.paid.model.other_models.RulesModel
import com.sellelia.paid.model.response.QuizDataResponse
import com.sellelia.paid.model.response.QuizHistoryResponse
import com.sellelia.paid.network.BaseCallbackState
import com.sellelia.paid.ui.activities.quiz.QuizViewModel
import com.sellelia.paid.ui.activities.rules_tutorial.RulesTextAdapter
import com.sellelia.paid.utils.Event
import com.sellelia.paid.utils.EventObserver
import com.sellelia.paid.utils.ktx.loaderManager
import com.sellelia.paid.utils.ktx.visibilityVisible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class QuizScoreFragment : Hilt_QuizScoreFragment() {
    private lateinit var viewBinding: FragmentQuizScoreBinding
    /**
     * Shared with the host activity, so events posted here reach it; quizScoreViewModel lives only
     * as long as this fragment.
     */
    private val viewModel: QuizViewModel by activityViewModels()
    private val quizScoreViewModel: QuizScoreViewModel by viewModels()

    var rulesList: ArrayList<RulesModel> = ArrayList()
    lateinit var rulesTextAdapter: RulesTextAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentQuizScoreBinding.inflate(layoutInflater)

        // arrayOf wraps each resource array in a one-element array, hence the [0] indexing below.
        val myResources = arrayOf(resources.getStringArray(R.array.rules_title))
        val myResources2 = arrayOf(resources.getStringArray(R.array.rules_body))

        // rulesList is a field that outlives the view, so it is emptied before each recreation;
        // without this the rules would be listed twice.
        rulesList.clear()
        // Loops over the title count, so rules_body needs at least as many entries as rules_title.
        for (i in myResources[0].indices) {
            rulesList.add(RulesModel(myResources[0][i], myResources2[0][i]))
        }

        setObserver()
        setUpRules()
        return viewBinding.root
    }

    private fun setUpRules() {
        viewBinding.rvRules.apply {
            rulesTextAdapter = RulesTextAdapter(rulesList)
            layoutManager = LinearLayoutManager(requireActivity())
            adapter = rulesTextAdapter
        }

    }


    fun setObserver() {
        quizScoreViewModel.quizQuestionsUILive.observe(viewLifecycleOwner, EventObserver {
            // Only bt_action_button is forwarded; any other id is ignored.
            it.clickManager?.let { button ->
                if (button == R.id.bt_action_button)
                    viewModel.quizScoreUIMutable.value =
                        Event(BaseCallbackState(clickManager = R.id.bt_action_button))
            }
        })

        quizScoreViewModel.savedQuestionDataLive.observe(viewLifecycleOwner, EventObserver {

            if (it.isLoading!!) {
                // This loader is hidden only by the quiz history observer below.
                requireActivity().loaderManager(true)
            }

            if (it.success == true) {
                val response = it.response as QuizDataResponse

                // Passes null for history because this stream carries only question data.
                quizScoreViewModel.updateUiOfScore(
                    viewBinding, response, null, requireActivity()
                )

            }

        })

        quizScoreViewModel.quizHistoryLive.observe(viewLifecycleOwner, EventObserver {

            if (!it.isLoading!!) {
                requireActivity().loaderManager(false)
                viewBinding.svQuizResults.visibilityVisible()
            }

            if (it.success == true) {
                val response = it.response as QuizHistoryResponse

                quizScoreViewModel.updateUiOfScore(
                    viewBinding, null, response, requireActivity()
                )

            }

        })

    }
}
