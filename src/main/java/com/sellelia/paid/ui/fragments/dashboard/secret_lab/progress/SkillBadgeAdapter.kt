/*
 * Shows skill badges in a RecyclerView, one cell per row of the given list. onCreateViewHolder
 * inflates a LayoutSkillBadgeCellBinding for each cell, and onBindViewHolder fills it with the
 * row's badge name and an icon that Glide loads from a fixed storage base address plus the row's
 * icon path.
 */
package com.sellelia.paid.ui.fragments.dashboard.secret_lab.progress

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.sellelia.paid.databinding.LayoutSkillBadgeCellBinding
import com.sellelia.paid.model.response.SkillBadgeResponse

import java.util.ArrayList

/**
 * The adapter keeps the caller's list by reference and does not copy it, so the owner must notify
 * the adapter after changing that list.
 */
class SkillBadgeAdapter(private val skillBadgeList: ArrayList<SkillBadgeResponse.SkillBadgeData.SkillBadgeResult.SkillBadgeRow>) : RecyclerView.Adapter<SkillBadgeAdapter.SkillBadgeViewHolder>() {

    inner class SkillBadgeViewHolder(val viewBinding: LayoutSkillBadgeCellBinding) : RecyclerView.ViewHolder(viewBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SkillBadgeViewHolder {
        val view = SkillBadgeViewHolder(
            LayoutSkillBadgeCellBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
        return view
    }

    override fun getItemCount(): Int = skillBadgeList.size

    /**
     * Each bind writes both the name and the icon, so a recycled cell is fully overwritten with
     * the row at this position.
     */
    override fun onBindViewHolder(holder: SkillBadgeViewHolder, position: Int) {
        with(holder) {
            with(skillBadgeList[position]) {
                // set badges name
                viewBinding.tvSkillBadge.text = this.skill_badge

                // set badges icons
                Glide.with(viewBinding.civSkillBadge.context)
                    .load("https://storage.example/production/" + this.skill_badge_icon)
                    .into(viewBinding.civSkillBadge)
            }
        }
    }
}
