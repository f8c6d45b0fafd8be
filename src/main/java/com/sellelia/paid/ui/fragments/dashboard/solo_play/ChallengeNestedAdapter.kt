/*
 * Binds up to four activities of one invite challenge into cards of a nested RecyclerView, and
 * passes every user action back through the ClicksChallenge callback from
 * ChallengeVerticalAdapter. The parent challenge decides, per row, whether the card can be swiped.
 * Each item's type, emptyFlag and see_all fields then pick one of three looks: a see-all link, an
 * empty placeholder card that asks to add an activity, or a filled card whose background reflects
 * type and completion. The list and challenge are held as given and never changed here, so the
 * caller must rebuild or notify the adapter after changing them.
 */
package com.sellelia.paid.ui.fragments.dashboard.solo_play

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sellelia.paid.R
import com.sellelia.paid.databinding.LayoutChallengeCellNestedSoloBinding
import com.sellelia.paid.model.response.InviteDetailResponse
import com.sellelia.paid.utils.SuperConstants
import com.sellelia.paid.utils.ktx.setBackgroundResourceImage
import com.sellelia.paid.utils.ktx.visibilityGone
import com.sellelia.paid.utils.ktx.visibilityInVisible
import com.sellelia.paid.utils.ktx.visibilityVisible
import java.util.ArrayList

/**
 * dataList supplies the rows and clickChallenge receives every tap. dataChallenge is the parent
 * challenge, whose created_by and clone_from settle the swipe rule for all rows.
 */
class ChallengeNestedAdapter(
    private val dataList: ArrayList<InviteDetailResponse.InviteDetailData.InviteActivities.ActivityData>,
    private val clickChallenge: ChallengeVerticalAdapter.ClicksChallenge,
    private val dataChallenge: InviteDetailResponse.InviteDetailData
) :
    RecyclerView.Adapter<ChallengeNestedAdapter.ChallengeNestedViewHolder>() {

    /**
     * The holder keeps the generated binding, so bind code reaches each view directly.
     */
    inner class ChallengeNestedViewHolder(val viewBinding: LayoutChallengeCellNestedSoloBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    /**
     * attachToParent is false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChallengeNestedViewHolder {
        return ChallengeNestedViewHolder(
            LayoutChallengeCellNestedSoloBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    // The nested list shows at most four activities
    override fun getItemCount(): Int {
        // With 7 activities this returns 4, and with 2 it returns 2. An empty list gives 0 rows,
        // so onBindViewHolder is never called.
        return if (dataList.size < 4) {
            dataList.size
        } else {
            4
        }
    }

    /**
     * Swipe state, visibility, background and listeners are set on each bind because the holder
     * may still carry state from an item it showed before.
     */
    override fun onBindViewHolder(holder: ChallengeNestedViewHolder, position: Int) {
        holder.viewBinding.apply {

            // For a challenge with created_by "user" and a null clone_from, every activity except
            // ally check-ins can be swiped until is_completed is true. A null is_completed counts
            // as not completed.
            if (dataChallenge.created_by == "user" && dataChallenge.clone_from == null) {
                // equals on the nullable type gives false for a null type, so such a row falls to
                // the else branch.
                if (dataList[position].type.equals(SuperConstants.ActivityType.ALLY_CHECK_IN.value)) {
                    swipeLayout.isEnabledSwipe = false
                } else {
                    swipeLayout.isEnabledSwipe = dataList[position].is_completed != true
                }
            } else {
                // For any other challenge, completed rows never swipe, and open rows swipe only
                // when their type is BAD_GUY.
                if (dataList[position].is_completed == true) {
                    swipeLayout.isEnabledSwipe = false
                } else {
                    swipeLayout.isEnabledSwipe =
                        dataList[position].type.equals(SuperConstants.ActivityType.BAD_GUY.value)
                }
            }

            val modelData = dataList[position]
            tvTitleActivitySolo.text = modelData.title

            // A see_all row hides both card views and shows only the see-all text, so no delete or
            // edit listener is set for it.
            if (modelData.see_all) {
                swipeLayout.visibilityGone()
                cvEmptyCard.visibilityGone()
                tvSeeAll.visibilityVisible()
            } else {
                ivDeleteActivity.setOnClickListener {
                    clickChallenge.deleteActivity(
                        modelData.challenge_id.toString(),
                        modelData.id.toString()
                    )
                }

                ivEditActivity.setOnClickListener {
                    clickChallenge.editActivity(modelData)
                }
                when {
                    modelData.type == SuperConstants.ActivityType.POWER_UP.value -> {
                        // A non-null emptyFlag marks a placeholder. The card is swapped for
                        // cvEmptyCard, and a tap asks the host to add an activity, passing 0 here,
                        // 1 for BAD_GUY and 2 for QUEST.
                        if (modelData.emptyFlag != null) {
                            swipeLayout.visibilityGone()
                            cvEmptyCard.visibilityVisible()
                            cvEmptyCard.setOnClickListener {
                                clickChallenge.addActivity(0)
                            }
                            tvEmptyCardTitle.text =
                                tvEmptyCardTitle.context.getString(R.string.add_power_up_plus)
                        } else {
                            swipeLayout.visibilityVisible()
                            cvEmptyCard.visibilityGone()
                            // Completed rows of every filled type share the completed_solo
                            // background, while open ones use their type's own background.
                            if (modelData.is_completed == true) {
                                rlNestedCellChallnege.setBackgroundResourceImage(R.drawable.completed_solo)
                            } else {
                                rlNestedCellChallnege.setBackgroundResourceImage(R.drawable.power_up_bg)
                            }
                        }
                    }
                    modelData.type == SuperConstants.ActivityType.BAD_GUY.value -> {
                        if (modelData.emptyFlag != null) {
                            swipeLayout.visibilityGone()
                            cvEmptyCard.visibilityVisible()
                            cvEmptyCard.setOnClickListener {
                                clickChallenge.addActivity(1)
                            }
                            tvEmptyCardTitle.text =
                                tvEmptyCardTitle.context.getString(R.string.add_bad_guy_plus)
                        } else {
                            swipeLayout.visibilityVisible()
                            cvEmptyCard.visibilityGone()
                            if (modelData.is_completed == true) {
                                rlNestedCellChallnege.setBackgroundResourceImage(R.drawable.completed_solo)
                            } else {
                                rlNestedCellChallnege.setBackgroundResourceImage(R.drawable.bad_guy_bg)
                            }
                        }
                    }
                    modelData.type == SuperConstants.ActivityType.QUEST.value -> {
                        if (modelData.emptyFlag != null) {
                            swipeLayout.visibilityGone()
                            cvEmptyCard.visibilityVisible()
                            cvEmptyCard.setOnClickListener {
                                clickChallenge.addActivity(2)
                            }
                            tvEmptyCardTitle.text =
                                tvEmptyCardTitle.context.getString(R.string.add_quest)
                        } else {
                            swipeLayout.visibilityVisible()
                            cvEmptyCard.visibilityGone()
                            if (modelData.is_completed == true) {
                                rlNestedCellChallnege.setBackgroundResourceImage(R.drawable.completed_solo)
                            } else {
                                rlNestedCellChallnege.setBackgroundResourceImage(R.drawable.quest_bg)

                            }
                        }
                    }
                    modelData.type == SuperConstants.ActivityType.ALLY_CHECK_IN.value -> {
                        // Ally check-ins have no placeholder branch and always show the fixed
                        // check_in_small title instead of modelData.title.
                        tvTitleActivitySolo.text = tvTitleActivitySolo.context.getString(R.string.check_in_small)
                        swipeLayout.visibilityVisible()
                        cvEmptyCard.visibilityGone()
                        rlNestedCellChallnege.setBackgroundResourceImage(R.drawable.ally_bg)
                        if (modelData.is_completed == true) {
                            rlNestedCellChallnege.setBackgroundResourceImage(R.drawable.completed_solo)
                        } else {
                            rlNestedCellChallnege.setBackgroundResourceImage(R.drawable.ally_bg)

                        }
                    }
                }
                // Hiding tvSeeAll here undoes a see-all look left on a recycled holder.
                tvSeeAll.visibilityGone()
            }

            // This runs for every row, see-all ones included, so the play icon follows
            // is_completed in all three looks.
            if (modelData.is_completed == true) {
                ivPlaySolo.visibilityInVisible()
            } else {
                ivPlaySolo.visibilityVisible()
            }

            tvSeeAll.setOnClickListener {
                // The listener is set on every row, but tvSeeAll is only visible on see_all rows.
                // type!! throws NullPointerException if such a row has a null type.
                clickChallenge.seeAll(modelData.type!!)
            }


            // position is the one captured at bind time, so openDetails receives the item and
            // index of this bind.
            rlNestedCellChallnege.setOnClickListener {
                clickChallenge.openDetails(
                    dataList[position],
                    position
                )
            }
        }
    }
}
