/*
 * Shows the settings rows in a RecyclerView, one card per SettingsCellModel. Each row's title text
 * carries the model's start icon and a blue arrow at its end. The card's margins depend on where
 * the row sits: the first row, the last row and every row in between each get their own values.
 * The last row also drops the arrow.
 */
package com.sellelia.paid.ui.fragments.setting_module.setting

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sellelia.paid.R
import com.sellelia.paid.databinding.LayoutSettingCellBinding
import com.sellelia.paid.model.other_models.SettingsCellModel
import com.sellelia.paid.utils.SuperConstants
import com.sellelia.paid.utils.ktx.setMargin

/**
 * The adapter keeps a reference to the caller's list, so getItemCount reflects its current size.
 */
class SettingAdapter(private val settingsList: ArrayList<SettingsCellModel>) :
    RecyclerView.Adapter<SettingAdapter.SettingViewHolder>() {

    inner class SettingViewHolder(val viewBinding: LayoutSettingCellBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SettingViewHolder(
            LayoutSettingCellBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

    override fun getItemCount() = settingsList.size

    override fun onBindViewHolder(holder: SettingViewHolder, position: Int) {
        with(holder) {
            with(settingsList[position]) {

                viewBinding.tvSettingTitle.text = this.title
                // Both drawables are set again on every bind because holders are recycled. A
                // holder that last showed the arrow-less final row gets its arrow back here.
                viewBinding.tvSettingTitle.setCompoundDrawablesWithIntrinsicBounds(
                    this.drawableStart,
                    0,
                    R.drawable.ic_blue_arrow,
                    0
                )
                // With a one-item list, position 0 is also the last position. This branch wins, so
                // that single row gets the first-row margins and keeps its arrow.
                if (position == 0)
                    viewBinding.cvSettings.setMargin(20, 15, 0, 0, SuperConstants.Params.RELATIVE.value)
                else if (position == settingsList.size - 1) {
                    // For the nine-row settings list, this branch runs only for position 8.
                    viewBinding.cvSettings.setMargin(0, 20, 0, 0, SuperConstants.Params.RELATIVE.value)

                    // last row shows no trailing arrow
                    viewBinding.tvSettingTitle.setCompoundDrawablesWithIntrinsicBounds(
                        settingsList[settingsList.size - 1].drawableStart,
                        0,
                        0,
                        0
                    )

                } else
                    viewBinding.cvSettings.setMargin(0, 15, 0, 0, SuperConstants.Params.RELATIVE.value)
            }
        }
    }
}
