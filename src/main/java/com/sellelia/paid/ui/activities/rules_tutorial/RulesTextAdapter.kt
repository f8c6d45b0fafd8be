/*
 * Shows rule entries in a RecyclerView, one row per RulesModel in the given list, binding each
 * entry's title and body into an inflated LayoutRulesTextBinding row.
 */
package com.sellelia.paid.ui.activities.rules_tutorial

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.sellelia.paid.databinding.LayoutRulesTextBinding
import com.sellelia.paid.model.other_models.RulesModel

class RulesTextAdapter(private val rulesList: ArrayList<RulesModel>) :
    RecyclerView.Adapter<RulesTextAdapter.RulesTextViewHolder>() {

    inner class RulesTextViewHolder(val viewBinding: LayoutRulesTextBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    /**
     * The row is inflated with attachToRoot false because the RecyclerView attaches it itself;
     * passing parent still lets the row's layout params resolve against it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RulesTextViewHolder {
        return RulesTextViewHolder(
            LayoutRulesTextBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return rulesList.size
    }

    override fun onBindViewHolder(holder: RulesTextViewHolder, position: Int) {
        holder.viewBinding.apply {

            val rulesItem = rulesList[position]

            // The title goes through toString() while the body is assigned as is; rows read
            // rulesList at bind time, so list changes appear only after the adapter is notified.
            tvTitleRulesText.text = rulesItem.title.toString()
            tvBodyRulesText.text = rulesItem.body
        }
    }
}
