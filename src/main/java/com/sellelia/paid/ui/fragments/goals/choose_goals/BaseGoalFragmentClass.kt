package com.sellelia.paid.ui.fragments.goals.choose_goals

import androidx.fragment.app.Fragment

/**
 * Base of ChooseGoalsFragment; Hilt_ChooseGoalsFragment extends it and does the injection.
 */
abstract class BaseGoalFragmentClass : Fragment()
