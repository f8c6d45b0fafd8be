/*
 * Shows a static rule card: a title and a body, both read from string resources when the view is
 * created.
 */
package com.sellelia.paid.ui.fragments.rules

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.sellelia.paid.R
import com.sellelia.paid.databinding.FragmentBadGuysBinding

/**
 * One page of the rules pager (RulesPagerAdapter): the card of this rule.
 */
class BadGuysFragment : Fragment() {
    lateinit var viewBinding: FragmentBadGuysBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached to container here, since the fragment manager adds the returned root
        // itself; the binding is replaced on each view creation.
        viewBinding = FragmentBadGuysBinding.inflate(layoutInflater, container, false)
        viewBinding.apply {
            tvChallengeText.text = getString(R.string.find_and_battle_the_bad_guys)
            tvBodyBadGuy.text = getString(R.string.bad_guys_are_the_obstacles_that_block_your_progress)
        }
        return viewBinding.root
    }
}
