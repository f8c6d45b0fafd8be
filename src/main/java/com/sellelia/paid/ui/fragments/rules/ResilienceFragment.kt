/*
 * Builds a rule card whose body is an intro string followed by title and body pairs taken from two
 * string arrays.
 */
package com.sellelia.paid.ui.fragments.rules

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.sellelia.paid.R
import com.sellelia.paid.databinding.FragmentResilienceBinding
import com.sellelia.paid.model.other_models.RulesModel

/**
 * One page of the rules pager (RulesPagerAdapter): the card of this rule.
 */
class ResilienceFragment : Fragment() {
    lateinit var viewBinding: FragmentResilienceBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentResilienceBinding.inflate(layoutInflater, container, false)
        viewBinding.apply {
            tvResilienceTitle.text = getString(R.string.keep_score)
            // The four kinds of resilience, title and body of each, under the rule's text.
            val titles = resources.getStringArray(R.array.rules_title)
            val bodies = resources.getStringArray(R.array.rules_body)
            val rulesList = ArrayList<RulesModel>()
            // Pairs by index over titles: extra bodies are ignored, and fewer bodies than titles
            // throws an index error.
            for (i in titles.indices) {
                rulesList.add(RulesModel(titles[i], bodies[i]))
            }
            // With titles [A, B] and bodies [a, b] the text reads intro, blank line, A, newline,
            // a, blank line, B, newline, b; empty arrays leave only the intro.
            tvResilienceBody.text = getString(R.string.playing_sellelia_builds_your_whole_person_resilience_mental_social_emotional_and_physical) +
                    rulesList.joinToString(separator = "") { "\n\n" + it.title + "\n" + it.body }
        }
        return viewBinding.root
    }
}
