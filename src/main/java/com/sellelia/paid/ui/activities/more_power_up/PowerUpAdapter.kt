/*
 * Shows power-up entries from an ActivityPowerUpListResponse as a RecyclerView list of title
 * cells, alternating each cell's right margin by position parity.
 */
package com.sellelia.paid.ui.activities.more_power_up

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sellelia.paid.databinding.CellMorePowerUpBinding
import com.sellelia.paid.model.response.ActivityPowerUpListResponse
import com.sellelia.paid.utils.SuperConstants
import com.sellelia.paid.utils.ktx.setMargin
import java.util.ArrayList

/**
 * The adapter reads the passed list directly, so later changes to it appear only after a notify
 * call on the adapter.
 */
class PowerUpAdapter(private val list: ArrayList<ActivityPowerUpListResponse.PowerUpData.PowerUpObject>) : RecyclerView.Adapter<PowerUpAdapter.PowerUpHorizontalViewHolder>() {
    inner class PowerUpHorizontalViewHolder(val viewBinding: CellMorePowerUpBinding) : RecyclerView.ViewHolder(viewBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PowerUpHorizontalViewHolder {
        return PowerUpHorizontalViewHolder(
            CellMorePowerUpBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: PowerUpHorizontalViewHolder, position: Int) {
        val viewBinding = holder.viewBinding
        viewBinding.tvGameTitleSquad.text = list[position].title
        // Parity decides the right margin: positions 0, 2 and 4 get 0, and positions 1 and 3 get
        // 8, while every cell keeps top 22. Both branches set the margin because a recycled holder
        // would otherwise keep the previous position's value.
        val isEven = (position % 2) == 0
        when {
            isEven -> {
                viewBinding.rlRootGameCell.setMargin(
                    left = 0, top = 22, right = 0, bottom = 0,
                    SuperConstants.Params.RECYCLER.value
                )
            }
            !isEven -> {
                viewBinding.rlRootGameCell.setMargin(
                    left = 0, top = 22, right = 8, bottom = 0,
                    SuperConstants.Params.RECYCLER.value
                )
            }
        }
    }
}
