/*
 * Renders a fixed number of identical success badges with no backing data list. getItemCount
 * returns the constructor's size, and each bind only adjusts the badge container's layout. For a
 * size of 0, nothing is created or bound.
 */
package com.sellelia.paid.ui.fragments.activities.quest

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.sellelia.paid.databinding.LayoutChallengeSuccessBadgeBinding
import com.sellelia.paid.utils.SuperConstants
import com.sellelia.paid.utils.ktx.setMargin

class SuccessBadgeAdapter(val size: Int) :
    RecyclerView.Adapter<SuccessBadgeAdapter.SuccessBadgeViewHolder>() {

    inner class SuccessBadgeViewHolder(val viewBinding: LayoutChallengeSuccessBadgeBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuccessBadgeViewHolder {
        val viewBinding =
            LayoutChallengeSuccessBadgeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SuccessBadgeViewHolder(viewBinding)
    }

    override fun getItemCount(): Int {
        return size
    }

    override fun onBindViewHolder(holder: SuccessBadgeViewHolder, position: Int) {
        val viewBinding = holder.viewBinding
        // a single badge takes the full width of the root layout
        val singleSize = (size == 1)

        if (singleSize) {
            // Replaces the layout params outright, so any margins from the XML are dropped for the
            // single badge.
            viewBinding.llLayoutBadgeSuccess.layoutParams =
                LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        } else if (!singleSize) {
            // with more than one badge, the first item gets right and bottom margin,
            // the others only bottom margin
            if (position == 0) {
                // With a size of 3, position 0 takes this call and positions 1 and 2 take the
                // other branch. Margins are set on every bind, so a recycled holder always gets
                // the margins of its new position.
                viewBinding.llLayoutBadgeSuccess.setMargin(0, 0, 20, 20, SuperConstants.Params.RECYCLER.value)
            } else {
                viewBinding.llLayoutBadgeSuccess.setMargin(0, 0, 0, 20, SuperConstants.Params.RECYCLER.value)
            }
        }
    }
}
