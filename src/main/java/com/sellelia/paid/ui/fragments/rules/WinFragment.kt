/*
 * Shows a rule card by binding a title and a body string from resources to its layout in
 * onCreateView.
 */
package com.sellelia.paid.ui.fragments.rules

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.sellelia.paid.R
import com.sellelia.paid.databinding.FragmentWinBinding

/**
 * One page of the rules pager (RulesPagerAdapter): the card of this rule.
 */
class WinFragment : Fragment() {
    lateinit var viewBinding: FragmentWinBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The root is returned unattached; the fragment manager adds it to the container, which
        // may be null.
        viewBinding = FragmentWinBinding.inflate(layoutInflater, container, false)
        viewBinding.apply {
            tvWinTitle.text = getString(R.string.win_the_day)
            tvWinBody.text = getString(R.string.complete_a_quest_battle_a_bad_guy_activate_3_power_ups_and_check_in_with_an_ally_to_win_the_day)
        }
        return viewBinding.root
    }
}
