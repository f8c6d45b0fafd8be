/*
 * Feeds a RecyclerView with suggestion cards, one per entry of the given list. Each card shows the
 * entry's title, loads the entry's image with Glide from a fixed media base path joined with its
 * file name, and takes its play icon from a constructor flag. The adapter keeps the caller's list
 * by reference, so list changes still need the usual adapter notifications.
 */
package com.sellelia.paid.ui.fragments.dashboard.discover.explore

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.sellelia.paid.R
import com.sellelia.paid.databinding.LayoutSuggestedChallengesBinding
import com.sellelia.paid.model.response.SuggestionsResponse

import java.util.ArrayList

/**
 * challengeIconHeroOnboard is fixed for the adapter's lifetime and applies to every row, so
 * switching icons means building a new adapter.
 */
class SuggestedChallengeAdapter(
    private val dataList: ArrayList<SuggestionsResponse.SuggestionData>,
    private val challengeIconHeroOnboard:Boolean
    ): RecyclerView.Adapter<SuggestedChallengeAdapter.SuggestedChallengeViewHolder>() {

    inner class SuggestedChallengeViewHolder(val viewBinding: LayoutSuggestedChallengesBinding) :
        RecyclerView.ViewHolder(viewBinding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuggestedChallengeViewHolder {
        return SuggestedChallengeViewHolder(
            LayoutSuggestedChallengesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: SuggestedChallengeViewHolder, position: Int) {
        val viewBinding = holder.viewBinding
        val data: SuggestionsResponse.SuggestionData = dataList.get(position)
        viewBinding.tvSubTitleActiveSquad.text = data.title
        // The request is tied to the image view's own context, and the challenge placeholder stays
        // visible until the bitmap arrives.
        viewBinding.ivImageActiveSquad.context?.let {
            Glide.with(it).asBitmap()
                .load("https://media.example/production/" + data.file)
                .placeholder(R.drawable.ic_placeholder_challenge)
                .into(viewBinding.ivImageActiveSquad)
        }
        // One of the two icons is set on every bind, so a recycled row never keeps the icon it
        // showed for an earlier entry.
        if (challengeIconHeroOnboard)
        {
            viewBinding.ivPlaySuggested.setImageResource(R.drawable.ic_suggestion_icon)
        } else if (!challengeIconHeroOnboard){
            viewBinding.ivPlaySuggested.setImageResource(R.drawable.ic_group_112)
        }
    }
}
