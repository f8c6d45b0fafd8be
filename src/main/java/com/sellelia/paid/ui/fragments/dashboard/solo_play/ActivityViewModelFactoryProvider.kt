/*
 * Hands out the hosting activity's default view model factory, reading it on each call rather than
 * at construction.
 */
package com.sellelia.paid.ui.fragments.dashboard.solo_play

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
