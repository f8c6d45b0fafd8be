/*
 * Supplies creation extras for an activity-scoped view model: a given producer's result wins, and
 * when it is absent or returns null, the host activity's defaults are used.
 */
package com.sellelia.paid.ui.fragments.dashboard.see_all

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
