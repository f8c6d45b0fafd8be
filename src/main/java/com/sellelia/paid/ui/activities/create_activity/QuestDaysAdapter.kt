/*
 * Displays a list of quest days as numbered chips, showing each item's first day value. Each chip
 * is styled as selected or unselected. Every row except the last gets a small bottom margin.
 */
package com.sellelia.paid.ui.activities.create_activity

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.sellelia.paid.R
import com.sellelia.paid.databinding.LayoutDaysBinding
import com.sellelia.paid.model.other_models.QuestDayModel
import com.sellelia.paid.utils.SuperConstants
import com.sellelia.paid.utils.ktx.setMargin

/**
 * The adapter holds the caller's list as is, so the caller must notify the adapter after changing
 * it.
 */
class QuestDaysAdapter(
    private val list: ArrayList<QuestDayModel>
) : RecyclerView.Adapter<QuestDaysAdapter.QuestViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestViewHolder {
        return QuestViewHolder(LayoutDaysBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: QuestViewHolder, position: Int) {
        holder.viewBinding.apply {
            val item = list[position]

            // The bottom margin is 5 for every row except the last. For example, with 3 items,
            // positions 0 and 1 get 5 and position 2 gets 0.
            llStreak.setMargin(
                0,
                0,
                0,
                if (position == list.size-1){
                    0
                }else{
                    5
                },
                SuperConstants.Params.RECYCLER.value
            )

            // Only days[0] is shown, so an item with an empty days list throws here.
            tvStreakNumber.text = item.days[0].toString()

           // Both branches set the text colour and the background, so a recycled holder never
           // keeps the previous item's styling.
           if (item.selected){
               tvStreakNumber.setTextColor(ContextCompat.getColor(tvStreakNumber.context,R.color.white))
               tvStreakNumber.setBackgroundResource(R.drawable.ic_selected_day)
           }else if (!item.selected){
               tvStreakNumber.setTextColor(ContextCompat.getColor(tvStreakNumber.context,R.color.alto))
               tvStreakNumber.setBackgroundResource(R.drawable.ic_unselected_day)
           }
        }
    }

    inner class QuestViewHolder(val viewBinding: LayoutDaysBinding) : RecyclerView.ViewHolder(viewBinding.root)

}
