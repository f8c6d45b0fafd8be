/*
 * Shows invite activity entries as game cells in a RecyclerView, one cell per entry.
 * onCreateViewHolder inflates each cell's binding unattached, and onBindViewHolder sets the cell's
 * margins from its position, its background and play icon from the completed flag, and its title.
 * The item count follows the size of the list passed in.
 */
package com.sellelia.paid.ui.fragments.dashboard.squad_play

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sellelia.paid.R
import com.sellelia.paid.databinding.LayoutGamesCellBinding
import com.sellelia.paid.model.response.InviteDetailResponse
import com.sellelia.paid.utils.SuperConstants
import com.sellelia.paid.utils.ktx.setBackgroundResourceImage
import com.sellelia.paid.utils.ktx.setMargin
import com.sellelia.paid.utils.ktx.visibilityGone
import com.sellelia.paid.utils.ktx.visibilityVisible

class PowerUpHorizontalAdapter(
    private val list: ArrayList<InviteDetailResponse.InviteDetailData.InviteActivities.ActivityData>
) :
    RecyclerView.Adapter<PowerUpHorizontalAdapter.PowerUpHorizontalViewHolder>() {

    inner class PowerUpHorizontalViewHolder(val viewBinding: LayoutGamesCellBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PowerUpHorizontalViewHolder {
        return PowerUpHorizontalViewHolder(
            LayoutGamesCellBinding.inflate(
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
        with(holder.viewBinding) {
            // The trailing else pairs with the size check. With several items, position 0 gets
            // bottom and right 16, the last gets setMargin's defaults, and others get bottom 16.
            // So three items hit the three branches at positions 0, 2 and 1.
            if (list.size > 1) if (position == 0) {
                rlRootGameCell.setMargin(
                    bottom = 16,
                    right = 16,
                    params = SuperConstants.Params.RECYCLER.value
                )
            } else if (position == list.size - 1) {
                rlRootGameCell.setMargin(params = SuperConstants.Params.RECYCLER.value)
            } else {
                rlRootGameCell.setMargin(
                    bottom = 16,
                    params = SuperConstants.Params.RECYCLER.value
                )
            }
            else {
                // Reached only for a one-item list.
                rlRootGameCell.setMargin(right = 16, params = SuperConstants.Params.RECYCLER.value)
            }

            rlGamesCell.run {
                // A null is_completed counts as not completed, so the play icon and power-up
                // background show.
                if (list[position].is_completed == true) {
                    ivPlayGames.visibilityGone()
                    setBackgroundResourceImage(R.drawable.completed_challenge)
                } else {
                    ivPlayGames.visibilityVisible()
                    setBackgroundResourceImage(R.drawable.power_up_cell)
                }
            }

            tvGameTitleSquad.text = list[position].title
        }
    }
}
