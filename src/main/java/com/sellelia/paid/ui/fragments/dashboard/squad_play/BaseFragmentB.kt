package com.sellelia.paid.ui.fragments.dashboard.squad_play

import androidx.fragment.app.Fragment

/**
 * Base of SquadPlayFragments; Hilt_SquadPlayFragments extends it and does the injection.
 */
abstract class BaseFragmentB : Fragment()
