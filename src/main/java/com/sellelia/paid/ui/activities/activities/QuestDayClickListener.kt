/*
 * Toggles the selected flag of the tapped quest day and redraws the list through an adapter held
 * in a mutable reference.
 */
package com.sellelia.paid.ui.activities.activities

import android.view.View
import com.sellelia.paid.model.other_models.QuestDayModel
import com.sellelia.paid.ui.activities.create_activity.QuestDaysAdapter
import com.sellelia.paid.utils.RecyclerItemClickListener
import java.util.ArrayList
import kotlin.jvm.internal.Ref

class QuestDayClickListener(private val questDayList:ArrayList<QuestDayModel>,private val questDayAdapter:Ref.ObjectRef<QuestDaysAdapter>):RecyclerItemClickListener.OnItemClickListener {
    override fun onItemClick(view: View, position: Int) {
        questDayList[position].selected = !questDayList[position].selected
        // Reads element at click time, so whichever adapter was put into the ref after
        // construction is the one refreshed.
        questDayAdapter.element.notifyDataSetChanged()
    }
}
