/*
 * Sets up a rule card's title and body from string resources each time its view is built.
 */
package com.sellelia.paid.ui.fragments.rules

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.sellelia.paid.R
import com.sellelia.paid.databinding.FragmentSecretIdentityBinding

/**
 * One page of the rules pager (RulesPagerAdapter): the card of this rule.
 */
class SecretIdentityFragment : Fragment() {
    lateinit var viewBinding: FragmentSecretIdentityBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is rebuilt per onCreateView; passing false leaves adding the root to the
        // fragment manager.
        viewBinding = FragmentSecretIdentityBinding.inflate(layoutInflater, container, false)
        viewBinding.apply {
            tvSecretTitle.text = getString(R.string.adopt_a_secret_identity)
            tvSecretBody.text = getString(R.string.pick_a_heroic_nickname_and_avatar_that_inspire_you)
        }
        return viewBinding.root
    }
}
