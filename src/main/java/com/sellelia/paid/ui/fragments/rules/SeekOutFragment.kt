/*
 * Produces a rule card showing a title and a body string, both resolved from resources in
 * onCreateView.
 */
package com.sellelia.paid.ui.fragments.rules

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.sellelia.paid.R
import com.sellelia.paid.databinding.FragmentSeekOutBinding

/**
 * One page of the rules pager (RulesPagerAdapter): the card of this rule.
 */
class SeekOutFragment : Fragment() {
    lateinit var viewBinding: FragmentSeekOutBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Each view creation makes a fresh binding and overwrites the field, so it refers to the
        // newest view.
        viewBinding = FragmentSeekOutBinding.inflate(layoutInflater, container, false)
        viewBinding.apply {
            tvChallengeText.text = getString(R.string.seek_out_and_complete_quests)
            tvSeekOutBody.text = getString(R.string.quests_are_simple_actions_that_help_you_reach_your_goals)
        }
        return viewBinding.root
    }
}
