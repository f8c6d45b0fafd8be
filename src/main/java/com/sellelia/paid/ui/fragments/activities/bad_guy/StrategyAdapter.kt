/*
 * Displays a list of strategy strings in a RecyclerView, one cell per entry. Each cell's text view
 * is set to the string at its position.
 */
package com.sellelia.paid.ui.fragments.activities.bad_guy

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sellelia.paid.databinding.CellBattleStrategyBinding

/**
 * Both the item count and the cell texts come straight from this list.
 */
class StrategyAdapter(private val strategy: List<String>) :
    RecyclerView.Adapter<StrategyAdapter.StrategyViewHolder>() {

    /**
     * Inflated with attachToRoot false, because RecyclerView attaches cell views itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StrategyViewHolder =
        StrategyViewHolder(
            CellBattleStrategyBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun getItemCount(): Int {
        return strategy.size
    }

    override fun onBindViewHolder(holder: StrategyViewHolder, position: Int) {
        holder.viewBinding.tvBattleStrategyBadGuy.text = strategy[position]
    }

    inner class StrategyViewHolder(val viewBinding: CellBattleStrategyBinding) :
        RecyclerView.ViewHolder(viewBinding.root)
}
