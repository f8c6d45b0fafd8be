/*
 * Yields the host activity's default ViewModel factory; requireActivity throws if the fragment is
 * unattached.
 */
package com.sellelia.paid.ui.fragments.dashboard.discover.play

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProducerB(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
