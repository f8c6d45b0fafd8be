/*
 * Returns the host activity's default ViewModel factory, so ViewModels are built the way the
 * activity builds them.
 */
package com.sellelia.paid.ui.fragments.dashboard.squad_play

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProducer(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory  = fragment.requireActivity().defaultViewModelProviderFactory

}
