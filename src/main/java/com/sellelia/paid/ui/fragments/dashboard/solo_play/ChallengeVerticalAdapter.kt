/*
 * Shows a vertical list where each row is one SoloPlayListModel group. The row's type picks a
 * badge icon and title, decides whether the title layout and add button show, and may host a
 * nested ChallengeNestedAdapter over that group's activities. User actions leave through the
 * ClicksChallenge callback, which is passed unchanged to every nested adapter along with the
 * shared dataChallenge. customGeneratedSolo is fixed at construction and changes which controls
 * power-up and quest rows show, and whether power-up rows get a nested list.
 */
package com.sellelia.paid.ui.fragments.dashboard.solo_play

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.sellelia.paid.R
import com.sellelia.paid.databinding.LayoutChallengeCellSoloBinding
import com.sellelia.paid.model.other_models.SoloPlayListModel
import com.sellelia.paid.model.response.InviteDetailResponse
import com.sellelia.paid.utils.SuperConstants.ActivityType
import com.sellelia.paid.utils.ktx.visibilityGone
import com.sellelia.paid.utils.ktx.visibilityVisible

/**
 * The list is read by position on every bind, so changes to it need a matching notify call before
 * the views reflect them.
 */
class ChallengeVerticalAdapter(
    private val list: ArrayList<SoloPlayListModel>,
    private val clickChallenge: ClicksChallenge,
    private val customGeneratedSolo: Boolean,
    private val dataChallenge: InviteDetailResponse.InviteDetailData,
) :
    RecyclerView.Adapter<ChallengeVerticalAdapter.ChallengeVerticalViewHolder>() {

    inner class ChallengeVerticalViewHolder(val viewBinding: LayoutChallengeCellSoloBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    /**
     * Callbacks for row and nested-item actions; only addActivity is invoked here, the rest are
     * forwarded to the nested adapter.
     */
    interface ClicksChallenge {
        fun seeAll(type: String)
        fun deleteActivity(challengeId: String, activityId: String)
        fun editActivity(data: InviteDetailResponse.InviteDetailData.InviteActivities.ActivityData)
        fun addActivity(position: Int)
        fun openDetails(data: InviteDetailResponse.InviteDetailData.InviteActivities.ActivityData, position: Int)
    }

    override fun getItemCount() = list.size

    override fun onCreateViewHolder(parent: ViewGroup,viewType: Int,): ChallengeVerticalViewHolder {
        return ChallengeVerticalViewHolder(LayoutChallengeCellSoloBinding.inflate(
            LayoutInflater.from(parent.context), parent, false,
        ))
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    override fun onBindViewHolder(holder: ChallengeVerticalViewHolder, position: Int) {
        val binding = holder.viewBinding
        val dataList = list[position]
        // The nested adapter gets its own copy of the activity list
        val listNew =
            dataList.activityList.clone() as ArrayList<InviteDetailResponse.InviteDetailData.InviteActivities.ActivityData>

        // Only a group with exactly one activity is checked here. If that sole item has a non-null
        // emptyFlag, the add button is hidden. The type branches below can override this: for
        // example, a bad-guy row always shows the button and an ally row always hides it.
        if (listNew.size == 1) {
            if (listNew[0].emptyFlag != null) {
                visibilityGone(binding.ivAddPowerUpSoloListTab)
            } else visibilityVisible(binding.ivAddPowerUpSoloListTab)
        }
        // Power-up rows show the title layout and add button only in custom mode. With
        // customGeneratedSolo false, both are hidden.
        if (dataList.type == ActivityType.POWER_UP.value) {
            visibilityGone(binding.layoutTitle)
            if (customGeneratedSolo) {
                visibilityVisible(binding.layoutTitle)
                visibilityVisible(binding.ivAddPowerUpSoloListTab)
            } else {
                visibilityGone(binding.layoutTitle)
                visibilityGone(binding.ivAddPowerUpSoloListTab)
            }
            binding.tvChallengeTitle.apply {
                setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_power_up_badge_hero, 0, 0, 0,
                )
                text = context.resources.getString(R.string.power_up)
            }

        } else if (dataList.type == ActivityType.BAD_GUY.value) {
            // Shown unconditionally, so a single placeholder activity does not hide the add button
            // for bad-guy rows.
            visibilityVisible(binding.ivAddPowerUpSoloListTab)
            binding.tvChallengeTitle.apply {
                setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_bad_guy_badge_hero, 0, 0, 0,
                )
                text = context.resources.getString(R.string.bad_guy)
            }

        } else if (dataList.type == ActivityType.QUEST.value) {
            // Quest rows keep their title but offer the add button only in custom mode.
            if (customGeneratedSolo) {
                visibilityVisible(binding.ivAddPowerUpSoloListTab)
            } else {
                visibilityGone(binding.ivAddPowerUpSoloListTab)
            }
            binding.tvChallengeTitle.apply {
                setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_quest_badge_hero, 0, 0, 0,
                )
                text = context.resources.getString(R.string.quest)
            }

        } else if (dataList.type == ActivityType.ALLY_CHECK_IN.value) {
            binding.tvChallengeTitle.apply {
                setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_ally_badge_hero, 0, 0, 0,
                )
                text = context.resources.getString(R.string.ally)
            }
            // Ally rows never show the add button.
            visibilityGone(binding.ivAddPowerUpSoloListTab)
        }
        // In custom mode every row gets a nested list. Otherwise only power-up rows lose it, e.g.
        // a power-up row with customGeneratedSolo false gets a null adapter. Clearing the adapter
        // stops a recycled view from keeping the previous row's nested items.
        if (customGeneratedSolo) {
            visibilityVisible(binding.rvNestedChallengeSolo)
            binding.rvNestedChallengeSolo.adapter =
                ChallengeNestedAdapter(listNew, clickChallenge,dataChallenge)
        } else if (dataList.type != ActivityType.POWER_UP.value) {
            visibilityVisible(binding.rvNestedChallengeSolo)
            binding.rvNestedChallengeSolo.adapter =
                ChallengeNestedAdapter(listNew, clickChallenge,dataChallenge)
        } else {
            binding.rvNestedChallengeSolo.adapter = null
            visibilityGone(binding.rvNestedChallengeSolo)
        }
        // The listener captures the position from this bind, so addActivity receives the outer row
        // index as it was when last bound.
        binding.ivAddPowerUpSoloListTab.setOnClickListener {
            clickChallenge.addActivity(position)
        }
    }

}
