/*
 * Receives item clicks from a RecyclerItemClickListener and takes no action on them.
 */
package com.sellelia.paid.ui.fragments.dashboard.discover.play

import android.view.View
import com.sellelia.paid.utils.RecyclerItemClickListener

class PlaySquadItemClickListener : RecyclerItemClickListener.OnItemClickListener {
    override fun onItemClick(view: View, position: Int) {
    }
}
