/*
 * Binds each goal to a grid cell by setting the cell's margins from its position, showing the goal
 * title and loading the goal image with Glide. The image address is a fixed base address followed
 * by the item's image path. The list is held by reference, and the item count comes straight from
 * it.
 */
package com.sellelia.paid.ui.fragments.goals.choose_goals

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.sellelia.paid.databinding.LayoutGoalsCellBinding
import com.sellelia.paid.model.response.GoalListResponse
import com.sellelia.paid.utils.SuperConstants
import com.sellelia.paid.utils.ktx.setMargin

class GoalListAdapter(private val goalsList: ArrayList<GoalListResponse.GoalListData.GoalsListObject>) :
    RecyclerView.Adapter<GoalListAdapter.GoalListViewHolder>() {
    inner class GoalListViewHolder(val viewBinding: LayoutGoalsCellBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoalListViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = LayoutGoalsCellBinding.inflate(layoutInflater, parent, false)
        return GoalListViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return goalsList.size
    }

    override fun onBindViewHolder(holder: GoalListViewHolder, position: Int) {
        val vb = holder.viewBinding

        // Only positions 0–1 (20 in the first, left, slot) and 6–7 (20 in the second, top, slot)
        // set a margin. Every other position has its margins reset to 0.
        when (position) {
            0, 1 -> {
                vb.llGoalCell.setMargin(
                    20,
                    0,
                    0,
                    0,
                    SuperConstants.Params.RECYCLER.value
                )
            }

            6, 7 -> {
                vb.llGoalCell.setMargin(
                    0,
                    20,
                    0,
                    0,
                    SuperConstants.Params.RECYCLER.value
                )
            }

            else -> {
                vb.llGoalCell.setMargin(
                    0,
                    0,
                    0,
                    0,
                    SuperConstants.Params.RECYCLER.value
                )
            }
        }

        val currentGoal = goalsList[position]
        vb.apply {
            // Position 2 always shows the fixed two-line text, breaking at \n, whatever title the
            // data holds; every other position uses currentGoal.title.
            tvGoalTitle.text = when (position) {
                2 -> {
                    "Mental\nWellbeing"
                }

                else -> {
                    currentGoal.title
                }
            }
        }

        // Glide's into replaces any earlier request on this view, so a recycled cell does not end
        // up showing the previous goal's image.
        Glide.with(vb.civGoals.context).load("https://s3.us-east-2.amazonaws.com/example-bucket/" + currentGoal.image)
            .into(vb.civGoals)
    }
}
