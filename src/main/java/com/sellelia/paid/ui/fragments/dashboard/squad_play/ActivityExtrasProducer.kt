/*
 * Supplies ViewModel creation extras from the fragment's host activity unless a producer is given.
 * It is meant to be used alongside the factory and store producers below.
 */
package com.sellelia.paid.ui.fragments.dashboard.squad_play

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasProducer(
    private var extrasProducer: (()
    -> CreationExtras)?,
    private val fragment: Fragment
) :
    () -> CreationExtras {

    /**
     * Uses the supplied producer when there is one, otherwise the activity's default extras.
     * requireActivity throws if the fragment is not attached.
     */
    override fun invoke(): CreationExtras { val producer = extrasProducer
        return if (producer != null) producer() ?: fragment.requireActivity().defaultViewModelCreationExtras else fragment.requireActivity().defaultViewModelCreationExtras}
}
