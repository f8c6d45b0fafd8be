/*
 * Wraps a fragment as a producer that returns that same fragment on each call.
 */
package com.sellelia.paid.ui.fragments.dashboard.solo_play

import androidx.fragment.app.Fragment

class FragmentOwnerProvider(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
