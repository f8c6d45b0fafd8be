/*
 * Shows the success screen after a power-up or an ally check-in, styled by values read from shared
 * preferences. onCreateView makes the status bar white, inflates the binding and then calls
 * setObserver, which fills that binding. setObserver chooses the toolbar title and tag, passes the
 * binding to the activity-scoped ActivityViewModel, and then styles the tagged-strength card from
 * two stored preference entries.
 */
package com.sellelia.paid.ui.fragments.activities.power_up

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.sellelia.paid.R
import com.sellelia.paid.databinding.FragmentPowerUpSuccessBinding
import com.sellelia.paid.network.BaseCallbackState
import com.sellelia.paid.ui.activities.activities.ActivityViewModel
import com.sellelia.paid.utils.SuperConstants
import com.sellelia.paid.utils.ktx.getSharedPreference
import com.sellelia.paid.utils.ktx.visibilityGone

class PowerUpSuccessFragment : Fragment() {
    /**
     * activityViewModels returns the instance scoped to the host activity, so the toolbar state
     * set below goes to the view model the activity and its other fragments share.
     */
    private val viewModel: ActivityViewModel by activityViewModels()
    /**
     * Assigned only in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: FragmentPowerUpSuccessBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        requireActivity().window?.statusBarColor = requireActivity().getColor(R.color.white)
        viewBinding = FragmentPowerUpSuccessBinding.inflate(layoutInflater)
        // Must come after the inflate call, because setObserver writes to viewBinding and would
        // throw if it were still unassigned.
        setObserver()

        return viewBinding.root
    }

    private fun setObserver() {
        arguments
        // Any arguments mean this screen follows an ally check-in rather than a power-up
        if (arguments != null) {
            viewModel.setToolbarState(
                BaseCallbackState(
                    title = getString(R.string.ally_check_in),
                    toolbarTag = SuperConstants.ToolbarTag.ALLY_CHECK_IN_SUCCESS.value
                )
            )
        } else {
            viewModel.setToolbarState(
                BaseCallbackState(
                    title = getString(R.string.power_up_),
                    toolbarTag = SuperConstants.ToolbarTag.POWER_UP_SUCCESS.value
                )
            )
        }
        // Runs before the preference-driven edits below, so for any view it also sets, those later
        // edits are what the user sees.
        viewModel.managePowerUpSuccessUI(this.viewBinding)
        // The default "" means a missing entry yields an empty string, not null, so the label
        // shows "+" alone; a stored "3" shows "+3".
        viewBinding.tvTaggedValueBadGuy.text = StringBuilder()
            .append("+")
            .append(
                requireActivity().getSharedPreference.getString(
                    SuperConstants.StrengthEnums.TAGGED_VALUE.value, ""
                )!!
            ).toString()
        // The stored type chooses the styling branch below; when nothing is stored it is "" and
        // matches no branch.
        val mType = requireActivity().getSharedPreference.getString(
            SuperConstants.StrengthEnums.TAGGED_STRENGTH.value,
            ""
        )!!
        // Each case compares against one StrengthEnums value, so an unmatched type changes nothing
        // and leaves the styling from the view model or the layout.
        when {
            // The Mental, Social and Physical branches each set the icon, shield, card stroke,
            // card background, text colour and label together, so the card's colours stay
            // consistent.
            mType == SuperConstants.StrengthEnums.Mental.value -> {
                viewBinding.ivStrengthTagged.setImageResource(R.drawable.ic_mental_resilence)
                viewBinding.ivShieldResilence.setImageResource(R.drawable.ic_mental_shield)
                viewBinding.cvBadGuyTaggedStrength.strokeColor = ContextCompat.getColor(requireActivity(), R.color.egyptian_blue)
                viewBinding.cvBadGuyTaggedStrength.setCardBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.jordy_blue))
                viewBinding.tvBadGuyTaggedStrength.setTextColor(ContextCompat.getColor(requireActivity(), R.color.egyptian_blue))
                viewBinding.tvBadGuyTaggedStrength.text = getString(R.string.emotional_resilience)
            }
            mType == SuperConstants.StrengthEnums.Social.value -> {
                viewBinding.ivStrengthTagged.setImageResource(R.drawable.ic_strength_resilience)
                viewBinding.ivShieldResilence.setImageResource(R.drawable.ic_strength_shield)
                viewBinding.cvBadGuyTaggedStrength.strokeColor = ContextCompat.getColor(requireActivity(), R.color.bahia)
                viewBinding.cvBadGuyTaggedStrength.setCardBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.australian_mint))
                viewBinding.tvBadGuyTaggedStrength.setTextColor(ContextCompat.getColor(requireActivity(), R.color.bahia))
                viewBinding.tvBadGuyTaggedStrength.text = getString(R.string.social_resilience)
            }
            // Emotional draws no card; it hides the whole tagged-strength row and shows a fixed
            // "+2" in the default value text.
            mType == SuperConstants.StrengthEnums.Emotional.value -> {
                viewBinding.rlStrengthTaggedPowerUp.visibilityGone()
                viewBinding.tvDefaultValueStrength.text = "+2"
            }
            mType == SuperConstants.StrengthEnums.Physical.value -> {
                viewBinding.ivStrengthTagged.setImageResource(R.drawable.new_resilience_big)
                viewBinding.ivShieldResilence.setImageResource(R.drawable.ic_physical_shield)
                viewBinding.cvBadGuyTaggedStrength.strokeColor = ContextCompat.getColor(requireActivity(), R.color.gamobge)
                viewBinding.cvBadGuyTaggedStrength.setCardBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.vis_vis))
                viewBinding.tvBadGuyTaggedStrength.setTextColor(ContextCompat.getColor(requireActivity(), R.color.gamobge))
                viewBinding.tvBadGuyTaggedStrength.text = getString(R.string.physical_resilience)
            }
        }
    }
}
