/*
 * Renders subscription plans as cards, each with its own nested feature list. Each card is styled
 * by whether the plan key matches the HERO or the NORMAL user type. A tap on the free card is
 * passed to the host through ClickManager with the row position. Every bound card view is also
 * gathered in the public cardViewList.
 */
package com.sellelia.paid.ui.activities.plans

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.sellelia.paid.R
import com.sellelia.paid.databinding.CellPlansBinding
import com.sellelia.paid.model.response.SubscriptionPlanResponse.SubData.SubPlans
import com.sellelia.paid.utils.SuperConstants.UserType
import com.sellelia.paid.utils.ktx.visibilityGone
import com.sellelia.paid.utils.ktx.visibilityVisible
import java.util.Locale

class PlansAdapter(
    private val plans: ArrayList<SubPlans>,
    private val clickManager: ClickManager,
    private val context: Context
) : RecyclerView.Adapter<PlansAdapter.PlansViewHolder>() {

    /**
     * A card is added on every bind, and holders are recycled. So the same card view can appear
     * more than once, and the list size follows bind count rather than plan count.
     */
    var cardViewList: MutableList<MaterialCardView> = ArrayList()
    inner class PlansViewHolder(val viewBinding: CellPlansBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlansViewHolder {
        return PlansViewHolder(
            CellPlansBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: PlansViewHolder, position: Int) {
        holder.viewBinding.apply {
            cardViewList.add(cvPlans)
            plans[position].apply {
                // Each bind builds a new FeatureAdapter with the flag set to true, so the feature
                // rows use the black arrow icon.
                rvFeatures.adapter = FeatureAdapter(features!!,true)
                selected
                // When the key matches neither type, none of these views are set, so the row keeps
                // whatever its recycled holder last showed.
                if (key == UserType.HERO.value) {
                    cvFree.apply {
                        visibilityVisible()

                        setOnClickListener {
                            // The position is captured at bind time and passed to the host
                            // unchanged.
                            clickManager.clickCard(position)
                        }
                    }
                    // The HERO text inserts pricing as it is. NORMAL lowercases it with
                    // Locale.ROOT, so the result does not depend on the device language.
                    tvPlanInfo.text = "Play on your own, $pricing"
                    // The second price line is visible only for HERO and is hidden for NORMAL.
                    tvPlanPrice2.visibilityVisible()
                    ivPlanType.setImageResource(R.drawable.ic_hero2)
                    tvAction.apply {
                        setBackgroundResource(R.drawable.mariner_bg_stroke)
                        setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.mariner
                            )
                        )
                        text = "Try for free"
                    }
                    // The stroke colour matches the HERO action button's mariner colour. NORMAL
                    // uses alabster instead.
                    cvPlans.strokeColor = ContextCompat.getColor(context, R.color.mariner)
                }

                else if (key == UserType.NORMAL.value) {
                    cvFree.apply {
                        visibilityVisible()
                        setOnClickListener {
                            clickManager.clickCard(position)

                        }
                    }
                    tvPlanInfo.text = "Squad Play only, ${pricing.lowercase(Locale.ROOT)}"
                    tvPlanPrice2.visibilityGone()
                    ivPlanType.setImageResource(R.drawable.ic_player2)
                    tvAction.apply {
                        setBackgroundResource(R.drawable.olso_grey_bg_stroke)
                        setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.olso_gray
                            )
                        )
                        text = "Sign up"
                    }
                    cvPlans.strokeColor = ContextCompat.getColor(context, R.color.alabster)

                }
            }
        }
    }

    override fun getItemCount(): Int {
        return plans.size
    }

    /**
     * Implemented by the screen hosting the list, which receives the tapped plan's position.
     */
    interface ClickManager{
        fun clickCard(pos: Int)
    }
}
