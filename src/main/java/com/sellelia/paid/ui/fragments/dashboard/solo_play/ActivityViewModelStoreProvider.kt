/*
 * Returns the hosting activity's view model store, so view models kept there outlive the fragment.
 */
package com.sellelia.paid.ui.fragments.dashboard.solo_play

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
