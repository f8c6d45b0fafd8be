/*
 * Shows the user's solo progress, a resilience score followed by skill badges, loaded through
 * ProgressViewModel. When the connection LiveData emits true, the score is requested; a successful
 * score is drawn and then triggers the badge request, so the two always load in that order. One
 * loader stays up across both requests, and the progress cell stays hidden while badges load. Two
 * buttons open QuizActivity, one of them with a "show_results" flag.
 */
package com.sellelia.paid.ui.fragments.dashboard.secret_lab.progress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.sellelia.paid.databinding.FragmentProgressSoloBinding
import com.sellelia.paid.model.response.ResilienceScoreResponse
import com.sellelia.paid.model.response.SkillBadgeResponse
import com.sellelia.paid.ui.activities.quiz.QuizActivity
import com.sellelia.paid.utils.ktx.getConnectionLiveData
import com.sellelia.paid.utils.ktx.loaderManager
import com.sellelia.paid.utils.ktx.startActivityWithTransition
import com.sellelia.paid.utils.ktx.visibilityGone
import com.sellelia.paid.utils.ktx.visibilityVisible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ProgressSoloFragment : Hilt_ProgressSoloFragment() {

    private val progressViewModel: ProgressViewModel by viewModels()

    lateinit var viewBiding: FragmentProgressSoloBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent view, and assigned before the observers are set up because
        // they write into it.
        viewBiding = FragmentProgressSoloBinding.inflate(layoutInflater)

        viewBiding.tvTakeQuiz.setOnClickListener {
            requireActivity().startActivityWithTransition(QuizActivity::class.java, null, null)
        }

        viewBiding.tvPastResultsProgress.setOnClickListener {
            val bundle = Bundle()
            // This opens the same activity as the quiz button; only this boolean extra, set to
            // true, tells the two launches apart.
            bundle.putBoolean("show_results", true)
            requireActivity().startActivityWithTransition(QuizActivity::class.java, bundle, null)
        }

        setUpObserver()
        return viewBiding.root
    }

    fun setUpObserver() {
        // Each true emission, including after a reconnect, restarts the whole score-then-badges
        // chain.
        requireActivity().getConnectionLiveData().observe(viewLifecycleOwner) {
            if (it) {
                progressViewModel.getResilienceScore()
            }
        }

        progressViewModel.getResilienceScoreLive.observe(viewLifecycleOwner) { args ->
            if (args.isLoading == true) {
                // The loader is turned on here and turned off when the skill badge request
                // stops loading, so it stays up across both chained requests.
                requireActivity().loaderManager(true)
            }
            if (args.isLoading != true && args.success != true) {
                // The score request ended without success, so no skill badge request follows.
                requireActivity().loaderManager(false)
            }
            if (args.success == true) {
               val resilienceScoreResponse = args.response as ResilienceScoreResponse
                // Null is passed for badges, so only the score part is filled in here; the badge
                // observer fills in the other part.
                progressViewModel.updateProgressUI(viewBiding, resilienceScoreResponse, null)
                progressViewModel.getSkillBadges()
            }
        }

        // Once badge loading ends, whether it succeeded or not, the loader from the score step is
        // closed and the cell shown again.
        progressViewModel.getSkillBadgesLive.observe(viewLifecycleOwner) { args ->
            if (args.isLoading!!) {
                viewBiding.llProgressCell.visibilityGone()
            } else {
                requireActivity().loaderManager(false)
                viewBiding.llProgressCell.visibilityVisible()
            }

            if (args.success == true) {
               val skillBadgeResponse = args.response as SkillBadgeResponse
                progressViewModel.updateProgressUI(viewBiding, null, skillBadgeResponse)
            }
        }

    }

}
