/*
 * Binds active challenges into discover-screen cards that show the title, the epic win text and an
 * image loaded with Glide. soloFlag hides the squad title view for solo lists. seeAllFlag caps the
 * row count so the list can serve as a short preview. No click handling is attached in this
 * adapter.
 */
package com.sellelia.paid.ui.fragments.dashboard.discover.play

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.sellelia.paid.R
import com.sellelia.paid.databinding.LayoutActiveSqaudDiscoverBinding
import com.sellelia.paid.model.response.ChallengeResponse
import com.sellelia.paid.utils.ktx.visibilityGone
import com.sellelia.paid.utils.ktx.visibilityVisible

import java.util.ArrayList

class ActiveSquadsAdapter(private val activeSquadsList: ArrayList<ChallengeResponse.ChallengeData>,
                          private val soloFlag: Boolean, private val seeAllFlag: Boolean):
    RecyclerView.Adapter<ActiveSquadsAdapter.ActiveSquadsViewHolder>() {
    inner class ActiveSquadsViewHolder(

        val viewBinding: LayoutActiveSqaudDiscoverBinding) :
                RecyclerView.ViewHolder(viewBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActiveSquadsViewHolder {
        return ActiveSquadsViewHolder(
            LayoutActiveSqaudDiscoverBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)
        )
    }

    /**
     * With seeAllFlag true, at most two rows show: a list of five gives 2, a list of one gives 1
     * and an empty list gives 0. With the flag false, every entry shows. Positions never reach
     * this count, so onBindViewHolder reads only the leading entries.
     */
    override fun getItemCount(): Int {
        return if (seeAllFlag) minOf(2, activeSquadsList.size)
        else activeSquadsList.size
    }

    override fun onBindViewHolder(holder: ActiveSquadsAdapter.ActiveSquadsViewHolder, position: Int) {
        val viewBinding = holder.viewBinding
        val data = activeSquadsList.get(position)

        viewBinding.tvSubTitleActiveSquad.text = data.title
        viewBinding.tvBodyActiveSquad.text = data.epic_win

        // The placeholder drawable fills the image view until Glide delivers the bitmap for
        // data.file.
        viewBinding.ivImageActiveSquad.context?.let {
            Glide.with(it).asBitmap()
            .load("https://media.example/production/"+data.file)
                .placeholder(R.drawable.ic_placeholder_challenge)
            .into(viewBinding.ivImageActiveSquad) }
        // Visibility is set in both branches so a recycled card does not carry over the other
        // mode's title state.
        if (soloFlag) {
            viewBinding.tvTitleActiveSquad.visibilityGone()
        } else {
            viewBinding.tvTitleActiveSquad.visibilityVisible()
        }
    }
}
