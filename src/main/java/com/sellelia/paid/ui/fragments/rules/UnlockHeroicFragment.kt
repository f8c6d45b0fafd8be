/*
 * Builds a rule card with an image plus a title and body, all set from resources when the view is
 * created.
 */
package com.sellelia.paid.ui.fragments.rules

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.sellelia.paid.R
import com.sellelia.paid.databinding.FragmentUnlockHeroicBinding

/**
 * One page of the rules pager (RulesPagerAdapter): the card of this rule.
 */
class UnlockHeroicFragment : Fragment() {
    lateinit var viewBinding: FragmentUnlockHeroicBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentUnlockHeroicBinding.inflate(layoutInflater, container, false)
        viewBinding.apply {
            // The image is set in code on every view creation, so it replaces any drawable the
            // layout gives this view.
            ivHeroicRules.setImageResource(R.drawable.ic_heroic_potential)
            tvUnlockText.text = getString(R.string.unlock_your_heroic_potential)
            tvUnlockBody.text = getString(R.string.sellelia_uses_the_psychology_of_game_nplay_to_help_you_be_stronger_in_all_of_life_nlearn_the_rules)
        }
        return viewBinding.root
    }
}
