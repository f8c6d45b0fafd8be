/*
 * Adapts an owner-producing lambda into a class, calling it afresh on every invocation with no
 * caching.
 */
package com.sellelia.paid.ui.fragments.dashboard.see_all

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
