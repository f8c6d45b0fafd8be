/*
 * Binds each ChallengeInviteData in inviteList to a row and passes taps back by row position
 * through ChallengeInviteClickManager; the adapter acts on nothing itself.
 */
package com.sellelia.paid.ui.fragments.dashboard.discover.play

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sellelia.paid.databinding.LayoutSquadInvitationsBinding
import com.sellelia.paid.model.response.ChallengeInviteResponse.ChallengeInviteData
import com.sellelia.paid.utils.ktx.visibilityGone
import com.sellelia.paid.utils.ktx.visibilityVisible

/**
 * Shows one row per squad invitation: the challenge title and the squad name, with accept and
 * decline actions. A tap on the row opens the invitation. In the declined list (declined true)
 * only the accept action shows.
 */
class SquadInviteAdapter(
    private val inviteList: ArrayList<ChallengeInviteData>,
    private val clickManager: ChallengeInviteClickManager,
    private val declined: Boolean
) : RecyclerView.Adapter<SquadInviteAdapter.SquadInviteViewHolder>() {

    /**
     * Each callback gets an adapter position, so the owner must index the same list it passed in
     * as inviteList.
     */
    interface ChallengeInviteClickManager {
        fun acceptInvite(pos: Int)
        fun declineInvite(pos: Int)
        fun inviteDetail(pos: Int)
    }

    inner class SquadInviteViewHolder(val viewBinding: LayoutSquadInvitationsBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SquadInviteViewHolder {
        return SquadInviteViewHolder(
            LayoutSquadInvitationsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int = inviteList.size

    override fun onBindViewHolder(holder: SquadInviteViewHolder, position: Int) {
        holder.viewBinding.apply {
            val data = inviteList[position]
            tvTitleSquadInvite.text = data.challenge_title
            tvBodySquadInvite.text = data.squad_name
            // Set on every bind because recycled rows keep whatever visibility the previous item
            // left.
            if (declined) ivDeclineSquadInvite.visibilityGone() else ivDeclineSquadInvite.visibilityVisible()
            // holder.adapterPosition is read when tapped, not the bound position, so a row that
            // has moved reports its current index; listeners are replaced on each bind.
            ivAcceptSquadInvitation.setOnClickListener { clickManager.acceptInvite(holder.adapterPosition) }
            ivDeclineSquadInvite.setOnClickListener { clickManager.declineInvite(holder.adapterPosition) }
            llChallengeInvite.setOnClickListener { clickManager.inviteDetail(holder.adapterPosition) }
        }
    }
}
