/*
 * Binds archived challenges into cards that show the title, the epic win text and a Glide-loaded
 * image. Taps on the card's archive control go to ArchiveClickManager.restore with the challenge
 * id. As in the active-squad list, seeAllFlag limits the list to a preview of at most two rows.
 */
package com.sellelia.paid.ui.fragments.dashboard.discover.play

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.sellelia.paid.R
import com.sellelia.paid.databinding.CellArchiveBinding
import com.sellelia.paid.model.response.ChallengeResponse

import java.util.ArrayList

class ArchiveSoloAdapter(private val activeSquadsList: ArrayList<ChallengeResponse.ChallengeData>,
                          private val clickManager: ArchiveClickManager, private val seeAllFlag: Boolean):
    RecyclerView.Adapter<ArchiveSoloAdapter.ArchiveSoloViewHolder>() {
    inner class ArchiveSoloViewHolder(val viewBinding: CellArchiveBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    /**
     * Implemented by the hosting screen. It receives ChallengeData.id, not an adapter position, so
     * the caller must find the entry by id.
     */
    interface ArchiveClickManager {
        fun restore(id: Int)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArchiveSoloViewHolder {
        return ArchiveSoloViewHolder(
            CellArchiveBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    /**
     * seeAllFlag true gives min(2, size): three archived entries show two rows and none shows
     * zero. Otherwise the whole list is shown.
     */
    override fun getItemCount(): Int {
        return if (seeAllFlag) minOf(2, activeSquadsList.size)
        else activeSquadsList.size
    }
    override fun onBindViewHolder(holder: ArchiveSoloAdapter.ArchiveSoloViewHolder, position: Int) {
        val viewBinding = holder.viewBinding
        val data = activeSquadsList.get(position)
        viewBinding.tvSubTitleActiveSquad.text = data.title
        viewBinding.tvBodyActiveSquad.text = data.epic_win

        viewBinding.ivImageActiveSquad.context?.let {
            Glide.with(it).asBitmap()
                .load("https://media.example/production/" + data.file)
                .placeholder(R.drawable.ic_placeholder_challenge)
                .into(viewBinding.ivImageActiveSquad)
        }

        // The view named llArchiveSolo acts as the restore control in this cell. The listener
        // captures data.id when the row is bound, so it stays tied to that challenge after the
        // view is recycled and bound again.
        viewBinding.llArchiveSolo.setOnClickListener {
            clickManager.restore(data.id)
        }
    }
}
