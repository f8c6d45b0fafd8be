/*
 * Shows the success screen after an ally check-in by turning the status bar white, inflating the
 * layout binding, then handing toolbar state and the binding to the activity-scoped view model,
 * which fills in the screen.
 */
package com.sellelia.paid.ui.fragments.activities.ally

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.sellelia.paid.R
import com.sellelia.paid.databinding.FragmentAllySuccessBinding
import com.sellelia.paid.network.BaseCallbackState
import com.sellelia.paid.ui.activities.activities.ActivityViewModel
import com.sellelia.paid.utils.SuperConstants

class AllySuccessFragment : Fragment() {
    lateinit var viewBinding: FragmentAllySuccessBinding
    /**
     * Scoped to the host activity, so the toolbar state set here reaches the activity's observers.
     */
    private val viewModel : ActivityViewModel by activityViewModels()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        requireActivity().window?.statusBarColor = requireActivity().getColor(R.color.white)
        viewBinding = FragmentAllySuccessBinding.inflate(layoutInflater)

        // Must follow inflation, because the observer setup passes viewBinding on and would
        // otherwise touch an uninitialized lateinit.
        setUpObserver()
        return viewBinding.root
    }


    private fun setUpObserver() {
        // The tag identifies this success toolbar variant to whatever reads the toolbar state.
        viewModel.setToolbarState(
            BaseCallbackState(
                title = getString(R.string.ally_check_in),
                toolbarTag = SuperConstants.ToolbarTag.ALLY_CHECK_IN_SUCCESS.value
            )
        )
        viewModel.manageAllySuccessFragment(viewBinding)


    }
}
