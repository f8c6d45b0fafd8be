/*
 * Binds a list of power-up objects into nested solo cells and shows at most four rows.
 * getItemCount sets that limit, and onBindViewHolder turns the row at index 3 into a see-all entry
 * instead of a normal swipe cell. Taps go to the ClicksChallenge callback passed to the
 * constructor. The see-all link sends the row item's type, and a cell tap sends the row's object
 * and position.
 */
package com.sellelia.paid.ui.fragments.dashboard.solo_play

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sellelia.paid.databinding.LayoutChallengeCellNestedSoloBinding
import com.sellelia.paid.model.response.ActivityPowerUpListResponse
import com.sellelia.paid.model.response.InviteDetailResponse
import com.sellelia.paid.utils.ktx.visibilityGone
import com.sellelia.paid.utils.ktx.visibilityVisible

class SoloPlayPowerUpAdapter(
    private val dataList: ArrayList<ActivityPowerUpListResponse.PowerUpData.PowerUpObject>,
    private val clickChallenge: ClicksChallenge,
) : RecyclerView.Adapter<SoloPlayPowerUpAdapter.ChallengeNestedViewHolder>() {

    interface ClicksChallenge {
        fun seeAll(type: String)
        fun addActivity(position: Int)
        fun deleteActivity(challengeId: String, activityId: String)
        fun editActivity(data: InviteDetailResponse.InviteDetailData.InviteActivities.ActivityData)
        fun openDetails(data: ActivityPowerUpListResponse.PowerUpData.PowerUpObject, position: Int)
    }

    inner class ChallengeNestedViewHolder(val viewBinding: LayoutChallengeCellNestedSoloBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    // Set the layout file and view that has to be taken
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChallengeNestedViewHolder {
        val view =
            LayoutChallengeCellNestedSoloBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChallengeNestedViewHolder(view)
    }

    /**
     * Take the particular object at that
     * position and bind all the retrieved
     * values to the UI
     */
    override fun onBindViewHolder(holder: ChallengeNestedViewHolder, position: Int) {
        holder.viewBinding.apply {
            // Swiping is disabled on every bind, whatever the position.
            swipeLayout.setEnabledSwipe(false)
            val data = dataList[position]
            tvTitleActivitySolo.text = data.title
            // Index 3 exists only when the list holds four or more items. That row hides its swipe
            // layout and shows the see-all link instead.
            if (position == 3) {
                swipeLayout.visibilityGone()
                tvSeeAll.visibilityVisible()
            } else {
                swipeLayout.visibilityVisible()
                tvSeeAll.visibilityGone()
            }

            // See-all sends the type of this row's item, not its position.
            tvSeeAll.setOnClickListener {
                clickChallenge.seeAll(data.type)
            }
            // The listener keeps the position from bind time and reads dataList again when the
            // cell is tapped.
            rlNestedCellChallnege.setOnClickListener {
                clickChallenge.openDetails(dataList[position], position)
            }
        }
    }

    /**
     * Get the size of the
     * power ups
     */
    override fun getItemCount(): Int {
        // Caps the count at four, so a list of 7 gives 4 rows and a list of 2 gives 2 rows.
        return if (dataList.size < 4) {
            dataList.size
        } else {
            4
        }
    }


}
