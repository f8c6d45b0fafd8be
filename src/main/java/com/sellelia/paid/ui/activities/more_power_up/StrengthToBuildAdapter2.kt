/*
 * Lists TypeModel options as tappable cells and reports each tap by position to a ClickManager.
 * Cells whose model is selected get the ic_selected_type background and white text, and the rest
 * get ic_unselected_type and black text. The adapter never changes selected itself, so a tap only
 * shows once the caller updates the models and the list is rebound.
 */
package com.sellelia.paid.ui.activities.more_power_up

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.sellelia.paid.R
import com.sellelia.paid.databinding.CellPowerTypeBinding
import com.sellelia.paid.model.other_models.TypeModel
import com.sellelia.paid.utils.SuperConstants
import com.sellelia.paid.utils.ktx.setMargin
import java.util.ArrayList

class StrengthToBuildAdapter2(
    private val dataList: ArrayList<TypeModel>,
    private val clickManager: ClickManager
) :
    RecyclerView.Adapter<StrengthToBuildAdapter2.StrengthViewHolder>() {

    inner class StrengthViewHolder(val viewBinding: CellPowerTypeBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StrengthViewHolder {
        return StrengthViewHolder(
            CellPowerTypeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: StrengthViewHolder, position: Int) {
        val viewBinding = holder.viewBinding
        // Only the first cell gets a right margin of 16, and all cells get bottom 16, so position
        // 0 gets (0, 0, 16, 16) and position 3 gets (0, 0, 0, 16).
        when (position) {
            0 -> {
                viewBinding.rlTypeCell.setMargin(0, 0, 16, 16, SuperConstants.Params.RECYCLER.value)
            }
            else -> {
                viewBinding.rlTypeCell.setMargin(0, 0, 0, 16, SuperConstants.Params.RECYCLER.value)
            }
        }
        val typeModel = dataList[position]
        viewBinding.tvTypeText.text = typeModel.title
        val context = viewBinding.tvTypeText.context
        // The listener captures the position at bind time, so if items move without a rebind, a
        // tap reports the old index.
        viewBinding.rlTypeCell.setOnClickListener(View.OnClickListener {
            clickManager.clickStrength(position)

        })
        // Both states set the background and the text color, since a recycled holder would
        // otherwise keep the last item's look.
        when (typeModel.selected) {
            true -> {
                viewBinding.rlTypeCell.background = ContextCompat.getDrawable(context, R.drawable.ic_selected_type)
                viewBinding.tvTypeText.setTextColor(ContextCompat.getColor(context, R.color.white))
            }
            else -> {
                viewBinding.rlTypeCell.background =
                    ContextCompat.getDrawable(context, R.drawable.ic_unselected_type)
                viewBinding.tvTypeText.setTextColor(ContextCompat.getColor(context, R.color.black))
            }
        }
    }

    /**
     * Implemented by the host to receive the index of the tapped cell.
     */
    interface ClickManager {
        fun clickStrength(position: Int)
    }


}
