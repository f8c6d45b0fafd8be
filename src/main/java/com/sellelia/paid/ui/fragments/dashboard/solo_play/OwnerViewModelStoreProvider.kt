/*
 * Returns the view model store of a lazily supplied owner.
 */
package com.sellelia.paid.ui.fragments.dashboard.solo_play

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class OwnerViewModelStoreProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // Reading value forces the lazy owner to resolve on the first store request.
        return ownerDelegate.value.viewModelStore
    }
}
