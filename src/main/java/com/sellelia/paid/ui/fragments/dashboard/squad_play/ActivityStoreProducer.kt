/*
 * Returns the host activity's ViewModelStore, so ViewModels kept there are shared at activity
 * scope and outlive the fragment.
 */
package com.sellelia.paid.ui.fragments.dashboard.squad_play

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
