/*
 * Fills a rule card with a title and a body string each time its view is created; nothing else
 * changes afterward, and the fragment keeps no state besides the binding.
 */
package com.sellelia.paid.ui.fragments.rules

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.sellelia.paid.R
import com.sellelia.paid.databinding.FragmentChallengeBinding

/**
 * One page of the rules pager (RulesPagerAdapter): the card of this rule.
 */
class ChallengeFragment : Fragment() {
    /**
     * Assigned in onCreateView, so reading it before the first view is created throws.
     */
    lateinit var viewBinding: FragmentChallengeBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentChallengeBinding.inflate(layoutInflater, container, false)
        viewBinding.apply {
            tvChallengeText.text = getString(R.string.challenge_yourself)
            tvChallengeBody.text = getString(R.string.create_a_gameful_mindset_choose_an_obstacle_to_overcome_or_a_positive_change_you_want_to_make)
        }
        return viewBinding.root
    }
}
