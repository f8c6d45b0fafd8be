/*
 * Returns the activity's default ViewModelProvider.Factory on each call, for use wherever a
 * factory producer is expected.
 */
package com.sellelia.paid.ui.activities.dashboard

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class PrimaryViewModelFactoryProducer(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
