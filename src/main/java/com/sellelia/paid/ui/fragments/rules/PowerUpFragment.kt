/*
 * Creates a rule card whose title and body come from two string resources, set once per view
 * creation.
 */
package com.sellelia.paid.ui.fragments.rules

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.sellelia.paid.R
import com.sellelia.paid.databinding.FragmentPowerUpBinding

/**
 * One page of the rules pager (RulesPagerAdapter): the card of this rule.
 */
class PowerUpFragment : Fragment() {
    /**
     * Set on each onCreateView; accessing it before the first view exists throws because it is
     * lateinit.
     */
    lateinit var viewBinding: FragmentPowerUpBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentPowerUpBinding.inflate(layoutInflater, container, false)
        viewBinding.apply {
            // Uses the tvChallengeText id for the heading, like several other rule cards.
            tvChallengeText.text = getString(R.string.collect_and_activate_power_ups)
            tvBodyPowerUp.text = getString(R.string.power_ups_are_activities_that_give_you_a_positive_energy_boost)
        }
        return viewBinding.root
    }
}
