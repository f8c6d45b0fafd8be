/*
 * Shows the quiz info screen and hands its start-button press to a QuizViewModel shared at
 * activity scope. On each view creation the binding is inflated and the button label is set, and a
 * click posts an Event wrapping a BaseCallbackState, keyed by the button's resource id, into
 * quizInfoUIMutable.
 */
package com.sellelia.paid.ui.fragments.quiz.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels

import com.sellelia.paid.R
import com.sellelia.paid.databinding.FragmentQuizInfoBinding
import com.sellelia.paid.network.BaseCallbackState
import com.sellelia.paid.ui.activities.quiz.QuizViewModel
import com.sellelia.paid.utils.Event

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class QuizInfoFragment : Hilt_QuizInfoFragment(){

    lateinit var viewBiding: FragmentQuizInfoBinding
    /**
     * Scoped to the host activity, so other fragments of that activity get this same instance.
     */
    private val viewModel: QuizViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reading viewBiding before this assignment throws, since it is lateinit.
        viewBiding = FragmentQuizInfoBinding.inflate(layoutInflater)

        // Report the start button press to the shared quiz view model
        viewBiding.btStartQuiz.btExpandedActionButton.setOnClickListener {
            val callbackState = BaseCallbackState(id = R.id.bt_expanded_action_button)
            viewModel.quizInfoUIMutable.value = Event(callbackState)
        }

        viewBiding.btStartQuiz.tvActionTextExpanded.text = getString(R.string.start_quiz)

        return viewBiding.root
    }

}
