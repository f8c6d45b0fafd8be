/*
 * Inflates a rule card and writes its title and body from string resources; it keeps no other
 * state.
 */
package com.sellelia.paid.ui.fragments.rules

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.sellelia.paid.R
import com.sellelia.paid.databinding.FragmentRecruitBinding

/**
 * One page of the rules pager (RulesPagerAdapter): the card of this rule.
 */
class RecruitFragment : Fragment() {
    lateinit var viewBinding: FragmentRecruitBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the returned root is added to the container by the
        // fragment manager, not by inflate.
        viewBinding = FragmentRecruitBinding.inflate(layoutInflater, container, false)
        viewBinding.apply {
            tvRecruitTitle.text = getString(R.string.recruit_your_allies)
            tvRecruitBody.text = getString(R.string.aallies_are_your_people_to_support_you_along_the_way_take_a_minute_to_check_in_each_day)
        }
        return viewBinding.root
    }
}
