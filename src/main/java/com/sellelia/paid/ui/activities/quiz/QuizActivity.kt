/*
 * Hosts the quiz flow in one navigation container and picks the start screen from the launching
 * intent. It moves between the info, questions and score screens when the shared QuizViewModel
 * reports clicks or a response. The navigation graph is set before the observers are registered
 * and the content view is attached. The toolbar back arrow goes through the same back handling as
 * the system back key.
 */
package com.sellelia.paid.ui.activities.quiz

import android.os.Bundle
import androidx.activity.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.sellelia.paid.R
import com.sellelia.paid.databinding.ActivityQuizBinding
import com.sellelia.paid.model.response.CommonSuccessResponse
import com.sellelia.paid.utils.EventObserver
import com.sellelia.paid.utils.ktx.visibilityVisible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class QuizActivity : Hilt_QuizActivity(){

    lateinit var viewBinding: ActivityQuizBinding
    /**
     * Null until onCreate reads it from the NavHostFragment, so every use goes through safe calls.
     */
    private var navController: NavController? = null
    private val viewModel: QuizViewModel by viewModels()
    private lateinit var navHostFragment: NavHostFragment
    /**
     * Set to true once the flow reaches the score screen or returns from it to the info screen;
     * onBackPressed reads it.
     */
    var finalPage = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityQuizBinding.inflate(layoutInflater)
        binding.tlQuiz.apply {
            tvTitle.text = getString(R.string.how_gameful_are_you_question)
            ivBack.visibilityVisible()
            ivBack.setOnClickListener {
                onBackPressed()
            }
        }
        viewBinding = binding
        navHostFragment =
            supportFragmentManager.findFragmentById(R.id.container_quiz) as NavHostFragment
        navController = navHostFragment.navController

        // With show_results set to true the quiz opens on the score screen; without extras it
        // opens on the info screen.
        intent.extras?.let {
            if (it.getBoolean("show_results")) {
                setNavigationGraph(R.id.quizScoreFragment) //Show latest results
            }
        } ?: run {
            setNavigationGraph(R.id.quizInfoFragment)
        }
        setObserver()
        setContentView(viewBinding.root)
    }

    /**
     * Inflates the quiz graph and replaces its start destination with id before attaching it, so
     * the back stack begins at that screen.
     */
    private fun setNavigationGraph(id: Int) {
        val navInflater = navController?.navInflater
        val graph = navInflater?.inflate(R.navigation.nav_graph_quiz)
        graph?.setStartDestination(id)
        navController?.graph = graph!!
    }

    fun setObserver() {
        // Reports from the info screen: the expanded action button advances to the questions, and
        // other ids are ignored.
        viewModel.quizInfoUILive.observe(this, EventObserver {
            if (it.clickManager != null) {
                when (it.clickManager) {
                    R.id.bt_expanded_action_button -> {
                        navController?.navigate(R.id.quizQuestionsFragment)
                    }
                    else -> {

                    }
                }
            }

        })
        // Reports from the score screen: its action button returns to the info screen.
        viewModel.quizScoreUILive.observe(this, EventObserver {
            if (it.clickManager != null) {
                when (it.clickManager) {
                    R.id.bt_action_button -> {
                        finalPage = true
                        navController?.navigate(R.id.quizInfoFragment)
                    }
                    else -> {

                    }
                }
            }

        })
        // Any non-null response from the questions screen counts as completion and leads to the
        // score screen.
        viewModel.quizQuestionsUILive.observe(this, EventObserver {
            if (it.response != null) {
                val response = it.response as CommonSuccessResponse
                finalPage = true
                navController?.navigate(R.id.quizScoreFragment)
            }
        })
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (finalPage) {
            super.onBackPressed()
        }
        // Falls back to the default back handling when there is nothing to pop or the controller
        // is null.
        if (navController?.navigateUp() != true) {
            super.onBackPressed()
        }
    }
}
