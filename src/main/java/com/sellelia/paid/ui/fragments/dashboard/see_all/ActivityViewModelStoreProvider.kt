/*
 * Yields the host activity's view-model store, so view models obtained through it are shared at
 * activity scope.
 */
package com.sellelia.paid.ui.fragments.dashboard.see_all

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
