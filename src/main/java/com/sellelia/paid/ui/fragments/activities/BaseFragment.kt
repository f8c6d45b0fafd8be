package com.sellelia.paid.ui.fragments.activities

import androidx.fragment.app.Fragment

/**
 * Base of NotesFragment; Hilt_NotesFragment extends it and does the injection.
 */
abstract class BaseFragment : Fragment()
