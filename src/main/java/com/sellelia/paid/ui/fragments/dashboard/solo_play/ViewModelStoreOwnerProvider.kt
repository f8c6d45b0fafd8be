/*
 * Adapts a lambda that produces a view model store owner into a Function0 and calls it anew on
 * each invoke.
 */
package com.sellelia.paid.ui.fragments.dashboard.solo_play

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(private val ownerProducer: () -> ViewModelStoreOwner) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
