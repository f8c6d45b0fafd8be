/*
 * Supplies creation extras for an activity-scoped view model, preferring the given producer and
 * otherwise using the hosting activity's defaults.
 */
package com.sellelia.paid.ui.fragments.dashboard.solo_play

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(private val extrasProducer: (() -> CreationExtras)?, private val fragment: Fragment) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // requireActivity throws if the fragment is not attached when this runs.
        return extrasProducer?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
