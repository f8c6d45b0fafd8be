/*
 * Shows a list of challenge entries in a RecyclerView, each cell holding an image loaded through
 * Glide and a title from the matching entry. The adapter only reads the list passed at
 * construction, and the cell's card margins depend on both the list size and the row position.
 */
package com.sellelia.paid.ui.fragments.more_challenges.challenges

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.sellelia.paid.R
import com.sellelia.paid.databinding.LayoutMoreChallengesCellBinding
import com.sellelia.paid.model.response.MoreChallengeResponse
import com.sellelia.paid.utils.SuperConstants
import com.sellelia.paid.utils.ktx.setMargin

class MoreChallengeAdapter(private val challengeList:ArrayList<MoreChallengeResponse.MoreChallengeData.MoreChallengeObject>)
    : RecyclerView.Adapter<MoreChallengeAdapter.MoreChallengeViewHolder>(){


    /**
     * Holds the inflated cell binding so onBindViewHolder reaches the card, image and title views
     * without lookups.
     */
    inner class MoreChallengeViewHolder(val viewBinding: LayoutMoreChallengesCellBinding)
        : RecyclerView.ViewHolder(viewBinding.root)

     override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)
                                        = MoreChallengeViewHolder(
             LayoutMoreChallengesCellBinding.inflate(
                 LayoutInflater.from(parent.context),parent,false
             ))

     override fun getItemCount() = challengeList.size

     override fun onBindViewHolder(holder: MoreChallengeViewHolder, position: Int) {
         val viewBinding = holder.viewBinding
         // With more than one entry only position 0 keeps 16 in the third margin argument; with
         // three entries, row 0 gets (0,0,16,16) and rows 1 and 2 get (0,0,0,16). A single entry
         // takes the same values as the first row.
         if(challengeList.size >1){
             if(position ==0){
                 viewBinding.cvMoreChallengeCell.setMargin(0,
                     0,
                     16,
                     16,
                     SuperConstants.Params.RELATIVE.value)
             }else{
                 viewBinding.cvMoreChallengeCell.setMargin(0,
                     0,
                     0,
                     16,
                     SuperConstants.Params.RELATIVE.value)
             }
         }else{
            viewBinding.cvMoreChallengeCell.setMargin(0,
                0,
                16,
                16,
                SuperConstants.Params.RELATIVE.value)
         }
         // The holder's position indexes the list directly, so the list must not shrink without
         // notifying the adapter.
         val challenge = challengeList[position]
         viewBinding.ivImageMoreChallenge.apply {


             // Loads a bitmap from the fixed base address joined with the entry's file field,
             // showing the placeholder drawable until it arrives.
             Glide.with(context)
                 .asBitmap()

                 .load("https://cdn.example/assets/" + challenge.file)
                 .placeholder(R.drawable.ic_placeholder_challenge)
                 .into(this)
         }
         viewBinding.tvTitleChallenge.text = challenge.title

     }

 }
