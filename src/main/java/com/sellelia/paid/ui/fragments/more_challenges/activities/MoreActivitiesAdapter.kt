/*
 * Shows each challenge in the given list as a card with its title and an image, in list order.
 * onCreateViewHolder inflates a card binding, the view holder keeps that binding, and
 * onBindViewHolder fills it for one position and sets the card's top margin. The adapter keeps the
 * list reference it was given and reads it on every count and bind, so later changes to that list
 * show only once the adapter is notified.
 */
package com.sellelia.paid.ui.fragments.more_challenges.activities

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.sellelia.paid.R
import com.sellelia.paid.databinding.LayoutMoreChallengesCellBinding
import com.sellelia.paid.model.response.MoreChallengeResponse
import com.sellelia.paid.utils.SuperConstants
import com.sellelia.paid.utils.ktx.setMargin

class MoreActivitiesAdapter(
    private val challengeList: ArrayList<MoreChallengeResponse.MoreChallengeData.MoreChallengeObject>,
) : RecyclerView.Adapter<MoreActivitiesAdapter.MoreActivitiesViewHolder>() {

    // create a new view
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoreActivitiesAdapter.MoreActivitiesViewHolder {
        // create a new view
        val binding = LayoutMoreChallengesCellBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MoreActivitiesViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return challengeList.size
    }

    // replace the contents of a view (invoked by the layout manager)
    override fun onBindViewHolder(holder: MoreActivitiesViewHolder, position: Int) {
        // Every branch sets the margin because holders are recycled, and a card that once sat last
        // would otherwise keep its top margin of 20 at another position. With three items,
        // position 2 gets 0, 20, 0, 0 and positions 0 and 1 get all zeros; with one item, position
        // 0 is also the last card and gets 20.
        with(holder.viewBinding) {

            if (challengeList.size > 1) {
                if (position == challengeList.size - 1) {
                    cvMoreChallengeCell.apply {
                        setMargin(
                            0, 20, 0, 0,
                            SuperConstants.Params.RELATIVE.value
                        )
                    }
                } else {
                    cvMoreChallengeCell.apply {
                        setMargin(
                            0, 0, 0, 0,
                            SuperConstants.Params.RELATIVE.value
                        )
                    }
                }
            } else {
                cvMoreChallengeCell.apply {
                    setMargin(
                        0, 20, 0, 0,
                        SuperConstants.Params.RELATIVE.value
                    )
                }
            }

            val item: MoreChallengeResponse.MoreChallengeData.MoreChallengeObject =
                challengeList[position]

            tvTitleChallenge.text = item.title

            // Glide loads the image as a bitmap from a storage path ending in the item's file name
            // and shows the placeholder until it arrives.
            Glide.with(ivImageMoreChallenge.context)
                .asBitmap()
                .load("https://storage.example/production/${item.file}")
                .placeholder(R.drawable.ic_placeholder_challenge)
                .into(ivImageMoreChallenge)

        }
    }

    inner class MoreActivitiesViewHolder(val viewBinding: LayoutMoreChallengesCellBinding) :
        RecyclerView.ViewHolder(viewBinding.root)
}
