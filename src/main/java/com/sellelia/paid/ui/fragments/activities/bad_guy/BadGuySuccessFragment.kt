/*
 * Shows the report success screen and animates open the bonus and strength rows when the passed
 * report is a boss-rated win; otherwise it hides the bonus badge. onCreateView inflates the
 * binding, reads the serialized AddReportRequest stored under "data", starts the expand animations
 * and then calls setObserver. setObserver sends toolbar state to the activity-scoped
 * ActivityViewModel, hands it the binding and styles the tagged-strength card from two values kept
 * in shared preferences. The binding must be assigned before setObserver runs, because every
 * styling step reads it.
 */
package com.sellelia.paid.ui.fragments.activities.bad_guy

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.sellelia.paid.R
import com.sellelia.paid.databinding.FragmentBadGuySuccessBinding
import com.sellelia.paid.model.request.AddReportRequest
import com.sellelia.paid.network.BaseCallbackState
import com.sellelia.paid.ui.activities.activities.ActivityViewModel
import com.sellelia.paid.utils.SuperConstants
import com.sellelia.paid.utils.SuperConstants.RateBadGuy
import com.sellelia.paid.utils.SuperConstants.StrengthEnums
import com.sellelia.paid.utils.ktx.getSharedPreference
import com.sellelia.paid.utils.ktx.visibilityGone
import com.sellelia.paid.utils.ktx.visibilityVisible

class BadGuySuccessFragment : Fragment() {
    /**
     * The view model is scoped to the host activity, so the toolbar state set here reaches the
     * activity's own observers.
     */
    private val viewModel: ActivityViewModel by activityViewModels()
    private var isExpanded = false
    private var originalScale = 1.0f
    /**
     * expandView overwrites this on every measurement, and three rows share it, so it holds the
     * height measured last.
     */
    private var originalHeight = 0
    lateinit var viewBinding: FragmentBadGuySuccessBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentBadGuySuccessBinding.inflate(layoutInflater)

        viewBinding.apply {
            if (arguments != null) {
                // The key check keeps getSerializable from running on a bundle without the report;
                // the cast below throws if the stored value is not an AddReportRequest.
                if (arguments?.containsKey("data")!!) {

                    val data = arguments?.getSerializable("data") as AddReportRequest
                    // Comparing with true treats a null win flag as a loss, so only a recorded win
                    // whose rate equals the boss value takes this branch.
                    if (data.is_bad_guy_win == true && data.rate_bad_guy.equals(RateBadGuy.BOSS.value)) {
                        expandView(rlBonusBadge)
                        expandView(rlStrengthAssigned)
                        expandView(rlStrengthTaggedBadGuy)
                        visibilityVisible(rlBonusBadge)
                    } else {
                        // Only the bonus badge is hidden on this path; the two strength rows keep
                        // the state the layout gives them.
                        visibilityGone(rlBonusBadge)
                    }
                }

            }
        }

        setObserver()

        return viewBinding.root
    }

    private fun toggleExpandedState() {
    viewBinding.apply {
    }
    }

    private fun reduceSize() {
        viewBinding.apply {
            // The scale is saved before shrinking, because the animator below overwrites scaleX on
            // every frame.
            originalScale = llBadGuyDefaultBadge.scaleX
            // Over 400 ms the value runs from 1 to 0.75 and goes to both axes, so the badge
            // shrinks evenly about its pivot.
            val scaleAnim = ValueAnimator.ofFloat(1f, 0.75f)
            scaleAnim.duration = 400
            scaleAnim.interpolator = AccelerateDecelerateInterpolator()
            scaleAnim.addUpdateListener { animator ->
                val scale = animator.animatedValue as Float
                llBadGuyDefaultBadge.scaleX = scale
                llBadGuyDefaultBadge.scaleY = scale

            }
            scaleAnim.start()
        }


    }

    // Measures the full height at the parent's width, then animates the view open from zero height
    private fun expandView(view : RelativeLayout) {
        viewBinding.apply {
            visibilityVisible(view)
            // The row starts collapsed at zero height, and the measurement waits for the parent's
            // post, since the parent has no final width until it has been laid out.
            view.layoutParams.height = 0

            (view.parent as View).post {
            // The row is measured at exactly the parent's width with unbounded height to get the
            // height its content needs; for example, a measured height of 240 px makes the
            // animation run from 0 to 240.
            val widthSpec =
                View.MeasureSpec.makeMeasureSpec((view.parent as View).width, View.MeasureSpec.EXACTLY)
            val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            view.measure(widthSpec, heightSpec)
            originalHeight = view.measuredHeight

            val heightAnim = ValueAnimator.ofInt(0, originalHeight)
            heightAnim.duration = 400
            heightAnim.interpolator = AccelerateDecelerateInterpolator()
            heightAnim.addUpdateListener { animator ->
                val height = animator.animatedValue as Int
                val layoutParams = view.layoutParams
                layoutParams.height = height
                // Assigning layoutParams back requests a new layout; changing the height field
                // alone would not resize the row on screen.
                view.layoutParams = layoutParams
            }
            heightAnim.start()
            }
        }
    }

    private fun setObserver() {
        viewModel.setToolbarState(BaseCallbackState(manageBadGuySuccessToolbar =getString(R.string.bad_guy_),
            tag = SuperConstants.ToolbarTag.BAD_GUY_SUCCESS.value))

        // The binding goes to the view model before the local styling below, so each setting made
        // here applies after anything set there.
        viewModel.manageBadGuySuccessFragment(viewBinding)
        // The tagged value is read with an empty default and prefixed with a plus sign; a stored
        // "3" shows as "+3".
        viewBinding.tvTaggedValueBadGuy.text = "+" +
                requireActivity()!!.getSharedPreference.getString(StrengthEnums.TAGGED_VALUE.value, "")!!
        // For Mental, the displayed strength is the tagged value plus two, so "3" shows "+5", and
        // then the row is hidden; toInt throws if the stored value is empty or not a number.
        if (requireActivity()!!.getSharedPreference.getString(StrengthEnums.TAGGED_STRENGTH.value, "")!! == StrengthEnums.Mental.value) {
            viewBinding.tvStrengthTaggedBadGuy.text = "+" +
                    (requireActivity()!!.getSharedPreference.getString(StrengthEnums.TAGGED_VALUE.value, "")!!.toInt() + 2)

            visibilityGone(viewBinding.rlStrengthTaggedBadGuy)
        } else
        if (requireActivity()!!.getSharedPreference.getString(StrengthEnums.TAGGED_STRENGTH.value, "")!! == StrengthEnums.Social.value) {
            // Social, Emotional and Physical each swap both icons, the card stroke and background,
            // the text colour and the label; any other stored value leaves the layout defaults.
            viewBinding.ivStrengthTagged.setImageResource(R.drawable.ic_strength_resilience)
            viewBinding.ivShieldResilence.setImageResource(R.drawable.ic_strength_shield)

            viewBinding.cvBadGuyTaggedStrength.setStrokeColor(ContextCompat.getColor(requireActivity()!!,R.color.bahia))
            viewBinding.cvBadGuyTaggedStrength.setCardBackgroundColor(ContextCompat.getColor(requireActivity()!!,R.color.australian_mint))
            viewBinding.tvBadGuyTaggedStrength.setTextColor(ContextCompat.getColor(requireActivity()!!,R.color.bahia))
            viewBinding.tvBadGuyTaggedStrength.text = getString(R.string.social_resilience)
        }else if (requireActivity()!!.getSharedPreference.getString(StrengthEnums.TAGGED_STRENGTH.value, "")!! == StrengthEnums.Emotional.value) {
            viewBinding.ivStrengthTagged.setImageResource(R.drawable.ic_emotional_resilence)
            viewBinding.ivShieldResilence.setImageResource(R.drawable.ic_emotional_shield)
            viewBinding.cvBadGuyTaggedStrength.setStrokeColor(ContextCompat.getColor(requireActivity()!!,R.color.old_rose))
            viewBinding.cvBadGuyTaggedStrength.setCardBackgroundColor(ContextCompat.getColor(requireActivity()!!,R.color.carnation_pink))
            viewBinding.tvBadGuyTaggedStrength.setTextColor(ContextCompat.getColor(requireActivity()!!,R.color.old_rose))
            viewBinding.tvBadGuyTaggedStrength.text = getString(R.string.emotional_resilience)
        }else if (requireActivity()!!.getSharedPreference.getString(StrengthEnums.TAGGED_STRENGTH.value, "")!! == StrengthEnums.Physical.value) {
            viewBinding.ivStrengthTagged.setImageResource(R.drawable.new_resilience_big)
            viewBinding.ivShieldResilence.setImageResource(R.drawable.ic_physical_shield)
            viewBinding.cvBadGuyTaggedStrength.setStrokeColor(ContextCompat.getColor(requireActivity()!!,R.color.gamobge))
            viewBinding.cvBadGuyTaggedStrength.setCardBackgroundColor(ContextCompat.getColor(requireActivity()!!,R.color.vis_vis))
            viewBinding.tvBadGuyTaggedStrength.setTextColor(ContextCompat.getColor(requireActivity()!!,R.color.gamobge))
            viewBinding.tvBadGuyTaggedStrength.text = getString(R.string.physical_resilience)
        }
    }

}
