/*
 * Wraps a fixed fragment as a function that returns it unchanged.
 */
package com.sellelia.paid.ui.fragments.dashboard.see_all

import androidx.fragment.app.Fragment

class FragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
