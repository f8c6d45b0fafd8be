/*
 * Yields the host activity's ViewModelStore, so ViewModels kept there live at activity scope, not
 * fragment scope.
 */
package com.sellelia.paid.ui.fragments.dashboard.discover.play

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
