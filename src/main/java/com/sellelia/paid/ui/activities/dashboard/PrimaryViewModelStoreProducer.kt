/*
 * Hands out the activity's own ViewModelStore, so view models obtained through it are scoped to
 * that activity.
 */
package com.sellelia.paid.ui.activities.dashboard

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class PrimaryViewModelStoreProducer(private val activity: ComponentActivity) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
