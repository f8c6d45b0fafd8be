/*
 * Shows science cards in a RecyclerView, one inflated LayoutScienceCardBinding per row, with the
 * card's title and an image loaded by Glide. The image address is a fixed base address followed by
 * the item's image path. The adapter reads the list given at construction, so whoever changes that
 * list must notify the adapter.
 */
package com.sellelia.paid.ui.fragments.science_card.science_card_list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.sellelia.paid.databinding.LayoutScienceCardBinding
import com.sellelia.paid.model.response.ScienceCardResponse
import com.sellelia.paid.utils.SuperConstants
import com.sellelia.paid.utils.ktx.setMargin

class ScienceCardAdapter(
    private val scienceCardList: ArrayList<ScienceCardResponse.ScienceCardData>
) : RecyclerView.Adapter<ScienceCardAdapter.ScienceCardViewHolder>() {

    inner class ScienceCardViewHolder(val viewBinding: LayoutScienceCardBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScienceCardViewHolder {
        val binding =
            LayoutScienceCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ScienceCardViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ScienceCardViewHolder, position: Int) {
        holder.viewBinding.apply {
            // The first row passes 15 as its first margin argument, while every later row passes
            // 0; all rows pass 15 as the second.
            if (position == 0)
                llScienceCard.setMargin(15, 15, 0, 0, SuperConstants.Params.RECYCLER.value)
            else
                llScienceCard.setMargin(0, 15, 0, 0, SuperConstants.Params.RECYCLER.value)


            scienceCardList[position].apply {
                tvScienceCardTitle.text = title
                // Glide loads asynchronously, and a new load into a recycled ImageView replaces
                // the earlier request for that view.
                Glide.with(ivScienceCard.context).load(
                    "https://assets.example/images/" +
                            image
                ).into(ivScienceCard)
            }
        }
    }

    override fun getItemCount(): Int {
        return scienceCardList.size
    }
}
