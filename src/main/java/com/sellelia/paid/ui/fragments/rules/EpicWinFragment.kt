/*
 * Builds a rule card view from its layout binding and sets its title and body text from string
 * resources.
 */
package com.sellelia.paid.ui.fragments.rules

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.sellelia.paid.R
import com.sellelia.paid.databinding.FragmentEpicWinBinding

/**
 * One page of the rules pager (RulesPagerAdapter): the card of this rule.
 */
class EpicWinFragment : Fragment() {
    lateinit var viewBinding: FragmentEpicWinBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater, not the inflater parameter, and leaves
        // attaching the root to the fragment manager.
        viewBinding = FragmentEpicWinBinding.inflate(layoutInflater, container, false)
        viewBinding.apply {
            tvChallengeText.text = getString(R.string.go_for_an_epic_win)
            tvBodyEpic.text = getString(R.string.an_epic_win_is_a_goal_that_motivates_you_it_can_be_small_large_or_a_step_toward_something_bigger)
        }
        return viewBinding.root
    }
}
