/*
 * Reacts to request callback states by asking the view model to fetch the secret identity.
 */
package com.sellelia.paid.ui.fragments.dashboard.solo_play

import com.sellelia.paid.network.BaseCallbackState

class SecretIdentityRequestObserver(private val viewModel: SoloPlayViewModel) : Function1<BaseCallbackState, Unit> {
    override fun invoke(state: BaseCallbackState) {
        // A null success counts as failure, so only an explicit true triggers the fetch.
        if (state.success == true) {
            viewModel.getSecretIdentity()
        }
    }
}
