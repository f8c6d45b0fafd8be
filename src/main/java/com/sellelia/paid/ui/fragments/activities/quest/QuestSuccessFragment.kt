/*
 * Shows the quest success screen. It sets the shared activity view model's toolbar to its
 * quest-success state, hands the view model this screen's binding, and then styles the
 * tagged-strength badge from two stored preference values. All of this runs once from
 * onCreateView, after the binding is inflated and before its root is returned. The stored strength
 * key picks one of four styles, and the stored value text is shown with a plus sign in front.
 */
package com.sellelia.paid.ui.fragments.activities.quest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.sellelia.paid.R
import com.sellelia.paid.databinding.FragmentQuestSuccessBinding
import com.sellelia.paid.network.BaseCallbackState
import com.sellelia.paid.ui.activities.activities.ActivityViewModel
import com.sellelia.paid.utils.SuperConstants
import com.sellelia.paid.utils.ktx.getSharedPreference
import com.sellelia.paid.utils.ktx.visibilityGone

class QuestSuccessFragment : Fragment() {

    /**
     * Scoped to the host activity, so the toolbar state set here goes to the same view model
     * instance that the activity and its other fragments use.
     */
    private val viewModel: ActivityViewModel by activityViewModels()
    /**
     * Assigned in onCreateView, and reading it any earlier throws because it is lateinit.
     */
    lateinit var viewBinding: FragmentQuestSuccessBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Sets the window status bar to white each time the view is created, and nothing here
        // restores the previous color.
        requireActivity().window?.statusBarColor = requireActivity().getColor(R.color.white)
        viewBinding = FragmentQuestSuccessBinding.inflate(layoutInflater)
        // Must come after the inflate above, because setUpObserver writes into viewBinding.
        setUpObserver()
        return viewBinding.root
    }

    private fun setUpObserver() {
        viewModel.setToolbarState(
            BaseCallbackState(
                toolBar = getString(R.string.quest_),
                endTag = SuperConstants.ToolbarTag.QUEST_SUCCESS.value
            )
        )
        // Hands the inflated binding to the view model before the badge fields below are filled.
        viewModel.manageQuestSuccessFragment(viewBinding)
        // A stored value of "3" shows as "+3", and with the empty default it shows just "+".
        viewBinding.tvTaggedValueBadGuy.text = "+" + requireActivity().getSharedPreference.getString(
            SuperConstants.StrengthEnums.TAGGED_VALUE.value, ""
        )!!
        // Only the four listed strength values change the badge. Any other string, including the
        // empty default, matches no branch and leaves the layout as it was inflated.
        when (requireActivity().getSharedPreference.getString(SuperConstants.StrengthEnums.TAGGED_STRENGTH.value, "")!!) {
            SuperConstants.StrengthEnums.Mental.value -> {
                viewBinding.ivStrengthTagged.setImageResource(R.drawable.ic_mental_resilence)
                viewBinding.ivShieldResilence.setImageResource(R.drawable.ic_mental_shield)
                viewBinding.cvBadGuyTaggedStrength.strokeColor =
                    ContextCompat.getColor(requireActivity(), R.color.egyptian_blue)
                viewBinding.cvBadGuyTaggedStrength.setCardBackgroundColor(
                    ContextCompat.getColor(
                        requireActivity(), R.color.jordy_blue
                    )
                )
                viewBinding.tvBadGuyTaggedStrength.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(), R.color.egyptian_blue
                    )
                )
                viewBinding.tvBadGuyTaggedStrength.text = getString(R.string.mental_resilience)
            }

            SuperConstants.StrengthEnums.Social.value -> {
                viewBinding.ivStrengthTagged.setImageResource(R.drawable.ic_strength_resilience)
                viewBinding.ivShieldResilence.setImageResource(R.drawable.ic_strength_shield)
                viewBinding.cvBadGuyTaggedStrength.strokeColor =
                    ContextCompat.getColor(requireActivity(), R.color.bahia)
                viewBinding.cvBadGuyTaggedStrength.setCardBackgroundColor(
                    ContextCompat.getColor(
                        requireActivity(), R.color.australian_mint
                    )
                )
                viewBinding.tvBadGuyTaggedStrength.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(), R.color.bahia
                    )
                )
                viewBinding.tvBadGuyTaggedStrength.text = getString(R.string.social_resilience)
            }

            SuperConstants.StrengthEnums.Emotional.value -> {
                viewBinding.ivStrengthTagged.setImageResource(R.drawable.ic_emotional_resilence)
                viewBinding.ivShieldResilence.setImageResource(R.drawable.ic_emotional_shield)
                viewBinding.cvBadGuyTaggedStrength.strokeColor =
                    ContextCompat.getColor(requireActivity(), R.color.old_rose)
                viewBinding.cvBadGuyTaggedStrength.setCardBackgroundColor(
                    ContextCompat.getColor(
                        requireActivity(), R.color.carnation_pink
                    )
                )
                viewBinding.tvBadGuyTaggedStrength.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(), R.color.old_rose
                    )
                )
                viewBinding.tvBadGuyTaggedStrength.text = getString(R.string.emotional_resilience)
            }

            SuperConstants.StrengthEnums.Physical.value -> {
                // Physical has no tagged badge, so the tagged row is hidden and the default value
                // view gets a fixed +4 instead of the stored value.
                viewBinding.rlStrengthTaggedQuest.visibilityGone()
                viewBinding.tvStrengthValueDefaultQuest.text = "+4"
            }
        }
    }

}
