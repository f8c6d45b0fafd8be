/*
 * Shows each streak day as a numbered cell, choosing the cell's margins from its position in the
 * list and its text colour and background from the day's win and selection flags. Taps on the
 * number go to the ItemClickStreak passed in, along with the bound position. The adapter keeps the
 * caller's list by reference, so the caller must notify it after changing that list.
 */
package com.sellelia.paid.ui.fragments.dashboard.squad_play

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.sellelia.paid.R
import com.sellelia.paid.databinding.LayoutStreakBinding
import com.sellelia.paid.model.response.StreakResponse
import com.sellelia.paid.utils.SuperConstants
import com.sellelia.paid.utils.ktx.setMargin

class StreakAdapter(private val list: ArrayList<StreakResponse.StreakObject>, private val clickManager: ItemClickStreak) :
    RecyclerView.Adapter<StreakAdapter.StreakViewHolder>() {

    inner class StreakViewHolder(val viewBinding: LayoutStreakBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    /**
     * The host implements this callback, and clickStreak receives the adapter position of the
     * tapped number cell.
     */
    interface ItemClickStreak {
        fun clickStreak(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StreakViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = LayoutStreakBinding.inflate(layoutInflater, parent, false)
        return StreakViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: StreakViewHolder, position: Int) {
        val vb = holder.viewBinding
        val streakObject = list[position]

        // Every branch sets all four margins, so a recycled row never keeps margins from an
        // earlier position. With five items, position 0 gets right 16 and bottom 10, position 4
        // gets bottom 16, and positions 1 to 3 get bottom 10. A one-item list takes the first
        // branch because position 0 is tested first.
        vb.llStreak.apply {
            if (position == 0)
                setMargin(
                    left = 0,
                    top = 0,
                    right = 16,
                    bottom = 10,
                    params = SuperConstants.Params.RECYCLER.value
                )
            else if (position == list.size - 1)
                setMargin(
                    left = 0,
                    top = 0,
                    right = 0,
                    bottom = 16,
                    params = SuperConstants.Params.RECYCLER.value
                )
            else
                setMargin(
                    left = 0,
                    top = 0,
                    right = 0,
                    bottom = 10,
                    params = SuperConstants.Params.RECYCLER.value
                )
        }

        vb.tvStreakNumber.apply {
            this.setOnClickListener {
                clickManager.clickStreak(position)
            }

            this.text = streakObject.day.toString()

            // A won day overrides selection: it is drawn white on the selected-day background even
            // when selected is true. Otherwise selected picks the mariner colour with the
            // selected-date background, and a day with neither flag gets the alto unselected look.
            when {
                streakObject.win_of_the_day_acquired -> {
                    this.setTextColor(ContextCompat.getColor(context, R.color.white))
                    this.setBackgroundResource(R.drawable.ic_selected_day)
                }
                !streakObject.win_of_the_day_acquired -> {
                    if (streakObject.selected) {
                        this.setTextColor(ContextCompat.getColor(context, R.color.mariner))
                        this.setBackgroundResource(R.drawable.ic_selected_date)
                    } else {
                        this.setTextColor(ContextCompat.getColor(context, R.color.alto))
                        this.setBackgroundResource(R.drawable.ic_unselected_day)
                    }
                }
            }
        }
    }
}
