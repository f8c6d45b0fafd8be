/*
 * Supplies ViewModel creation extras, preferring the given producer over the host activity's
 * defaults.
 */
package com.sellelia.paid.ui.fragments.dashboard.discover.play

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasProducerB(
    private val extrasProducerB: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    /**
     * Throws via requireActivity if the fragment is not attached.
     */
    override fun invoke(): CreationExtras =
        extrasProducerB?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
