/*
 * Feeds a RecyclerView with library challenge records, one row per record, showing each record's
 * title and epic_win text. The adapter keeps a reference to the list it is given, so any later
 * change to that list appears only after a notify call on the adapter.
 */
package com.sellelia.paid.ui.fragments.dashboard.discover

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sellelia.paid.databinding.LayoutActveChallengeBinding
import com.sellelia.paid.model.response.LibraryChallengeResponse

class ActiveChallengeAdapter(
    private val dataList: ArrayList<LibraryChallengeResponse.LibraryChallengeData>
) : RecyclerView.Adapter<ActiveChallengeAdapter.ActiveChallengeViewHolder>() {

    inner class ActiveChallengeViewHolder(
        val viewBinding: LayoutActveChallengeBinding
    ) : RecyclerView.ViewHolder(viewBinding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActiveChallengeViewHolder {
        /**
         * Passing attachToRoot as false leaves attaching the row to RecyclerView, which adds the
         * view to the parent itself.
         */
        val binding = LayoutActveChallengeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ActiveChallengeViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ActiveChallengeViewHolder, position: Int) {

        val binding = holder.viewBinding
        // RecyclerView only asks for positions from 0 up to getItemCount minus one, so the index
        // stays within the list.
        val data = dataList[position]

        binding.tvSubTitleActiveSquad.text = data.title
        binding.tvBodyActiveSquad.text = data.epic_win
    }
}
