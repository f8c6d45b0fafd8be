/*
 * Supplies CreationExtras for a view model lookup: the caller's producer when one is given,
 * otherwise the activity's default creation extras.
 */
package com.sellelia.paid.ui.activities.dashboard

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class PrimaryViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,

    private val activity: ComponentActivity,
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
