/*
 * Chooses the view-model factory for a lazily resolved owner, preferring the owner's own default
 * factory when it offers one.
 */
package com.sellelia.paid.ui.fragments.dashboard.see_all

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelFactoryProvider(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelProviderFactory
        } else {
            // Owners that lack a default factory fall back to the fragment's default factory, so a
            // factory is still returned.
            fragment.defaultViewModelProviderFactory
        }
    }
}
