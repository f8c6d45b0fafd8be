/*
 * Requests the next page of the see-all list when scrolling reaches its end, using flags on the
 * fragment to avoid overlapping or extra requests.
 */
package com.sellelia.paid.ui.fragments.dashboard.see_all

import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SeeAllScrollListener(
    private val listView: RecyclerView,
    private val fragment: SeeAllFragment
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        Log.e("SCROLL", "DOWN")
        super.onScrolled(recyclerView, dx, dy)
        val visibleItemCount = listView.layoutManager?.childCount
        val totalItemCount = listView.layoutManager?.itemCount
        val pastVisibleItems =
            (listView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

        // Request the next page once the end of the list is reached and no request is pending
        if ((visibleItemCount ?: 0) + pastVisibleItems >= (totalItemCount ?: 0) - 1) {
            // With 5 visible rows starting at position 15 of 21, 5+15=20 meets 21-1, so only this
            // scroll-limit check remains.
            if (!recyclerView.canScrollVertically(1)) {
                if (fragment.loading && fragment.apiInProgress.not() && fragment.bottomOfList.not()) {
                    // Clearing loading before fetching blocks requests from later scroll events
                    // until it is set true again.
                    fragment.loading = false
                    fragment.paginationCount += 1
                    fragment.getDataList()
                }
            }
        }
    }
}
