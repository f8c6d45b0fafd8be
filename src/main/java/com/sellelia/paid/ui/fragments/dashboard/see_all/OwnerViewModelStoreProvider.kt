/*
 * Returns the view-model store of the lazily resolved owner; the first invocation triggers the
 * owner's lazy initialization.
 */
package com.sellelia.paid.ui.fragments.dashboard.see_all

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelStoreProvider(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
