/*
 * Lists plan feature strings, one row each: the feature text plus an arrow icon. The icon drawable
 * depends on a flag fixed at construction, so every row in one adapter gets the same icon.
 */
package com.sellelia.paid.ui.activities.plans

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sellelia.paid.R
import com.sellelia.paid.databinding.CellFeaturesBinding

class FeatureAdapter(private val features: ArrayList<String>, private val freetial: Boolean) :
    RecyclerView.Adapter<FeatureAdapter.FeatureViewHolder>() {
    inner class FeatureViewHolder(val viewBinding: CellFeaturesBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeatureViewHolder {
        return FeatureViewHolder(
            CellFeaturesBinding.inflate(
                LayoutInflater.from(
                    parent
                        .context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: FeatureViewHolder, position: Int) {
        holder.viewBinding.apply {
            tvFeatures.text = features[position]
            // The flag never changes after construction. PlansAdapter always passes true, so there
            // the black right-arrow drawable is used.
            if (freetial)
                ivArrow.setImageResource(R.drawable.direct_right_black)
            else
                ivArrow.setImageResource(R.drawable.ic_direct_right)
        }
    }

    override fun getItemCount(): Int {
        return features.size
    }
}
