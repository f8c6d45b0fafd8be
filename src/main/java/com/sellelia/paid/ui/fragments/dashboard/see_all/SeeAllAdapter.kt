/*
 * Shows the activity rows of one invite as challenge cells that can be swiped open to reveal edit
 * and delete buttons. For each row, onBindViewHolder uses the row's type and completion flag, plus
 * the shared invite data, to decide whether swiping is allowed, which background to draw and
 * whether the play icon shows. Taps on the edit, delete and cell views are passed to the
 * ClicksChallenge callback, which does the actual work.
 */
package com.sellelia.paid.ui.fragments.dashboard.see_all

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sellelia.paid.R
import com.sellelia.paid.databinding.LayoutChallengeCellNestedSoloBinding
import com.sellelia.paid.model.response.InviteDetailResponse
import com.sellelia.paid.ui.fragments.dashboard.solo_play.ChallengeVerticalAdapter
import com.sellelia.paid.utils.SuperConstants
import com.sellelia.paid.utils.ktx.setBackgroundResourceImage
import com.sellelia.paid.utils.ktx.visibilityGone
import com.sellelia.paid.utils.ktx.visibilityVisible

/**
 * The adapter reads dataList by index and never changes it, so the caller owns the list and must
 * notify the adapter after changing it.
 */
class SeeAllAdapter(
    private val dataList: ArrayList<InviteDetailResponse.InviteDetailData.InviteActivities.ActivityData>,
    private val clickChallenge: ChallengeVerticalAdapter.ClicksChallenge,
    private val dataChallenge: InviteDetailResponse.InviteDetailData?
) :
    RecyclerView.Adapter<SeeAllAdapter.SeeAllViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeeAllViewHolder {
        val viewBinding =
            LayoutChallengeCellNestedSoloBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        return SeeAllViewHolder(viewBinding)
    }

    override fun getItemCount() = dataList.size

    override fun onBindViewHolder(holder: SeeAllViewHolder, position: Int) {
        val data = dataList[position]
        val viewBinding = holder.viewBinding

        data.apply {
            // When dataChallenge is null, the swipe state is not set at all, so a recycled view
            // keeps whatever state its previous row left.
            dataChallenge?.let {
                // Invites created by a user and not cloned allow swiping on any uncompleted row
                // except ALLY_CHECK_IN. All other invites allow swiping only on uncompleted
                // BAD_GUY rows, so an open QUEST row in a cloned invite cannot be swiped.
                if (it.created_by == "user" && it.clone_from == null) {
                    if (type.equals(SuperConstants.ActivityType.ALLY_CHECK_IN.value)) {
                        viewBinding.swipeLayout.setEnabledSwipe(false)
                    } else
                        viewBinding.swipeLayout.setEnabledSwipe(is_completed != true)
                } else {

                    if (is_completed == true)
                        viewBinding.swipeLayout.setEnabledSwipe(false)
                    else
                        viewBinding.swipeLayout.setEnabledSwipe(type.equals(SuperConstants.ActivityType.BAD_GUY.value))
                }
            }


            // Listeners are set again on each bind so they capture this row's challenge_id and id,
            // not those of the row this view showed before.
            viewBinding.ivDeleteActivity.setOnClickListener {
                viewBinding.swipeLayout.close()
                clickChallenge.deleteActivity(
                    challenge_id.toString(),
                    id.toString()
                )


            }

            viewBinding.ivEditActivity.setOnClickListener {
                viewBinding.swipeLayout.close()
                clickChallenge.editActivity(data)


            }


            // A type that matches no branch keeps the background and visibility left by the view's
            // previous bind. POWER_UP also leaves the visibility of rlNestedCellChallnege and
            // cvEmptyCard as it was, while BAD_GUY and QUEST set both.
            when (data.type) {
                SuperConstants.ActivityType.POWER_UP.value -> {
                    if (is_completed == true)
                        viewBinding.rlNestedCellChallnege.setBackgroundResourceImage(R.drawable.completed_solo)
                    else
                        viewBinding.rlNestedCellChallnege.setBackgroundResourceImage(R.drawable.power_up_bg)
                }
                SuperConstants.ActivityType.BAD_GUY.value -> {
                    viewBinding.rlNestedCellChallnege.visibilityVisible()
                    viewBinding.cvEmptyCard.visibilityGone()

                    if (is_completed == true) {


                        viewBinding.rlNestedCellChallnege.setBackgroundResourceImage(R.drawable.completed_solo)
                    } else
                        viewBinding.rlNestedCellChallnege.setBackgroundResourceImage(R.drawable.bad_guy_bg)
                }
                SuperConstants.ActivityType.QUEST.value -> {
                    viewBinding.rlNestedCellChallnege.visibilityVisible()
                    viewBinding.cvEmptyCard.visibilityGone()

                    if (is_completed == true) {

                        viewBinding.rlNestedCellChallnege.setBackgroundResourceImage(R.drawable.completed_solo)
                    } else
                        viewBinding.rlNestedCellChallnege.setBackgroundResourceImage(R.drawable.quest_bg)
                }
                SuperConstants.ActivityType.ALLY_CHECK_IN.value -> {
                    viewBinding.tvTitleActivitySolo.text =
                        viewBinding.tvTitleActivitySolo.context.getString(R.string.check_in_small)
                    // This background is replaced just below in every case, so a completed
                    // check-in ends with completed_solo.
                    viewBinding.rlNestedCellChallnege.setBackgroundResourceImage(R.drawable.ally_bg)
                    if (is_completed == true) {

                        viewBinding.rlNestedCellChallnege.setBackgroundResourceImage(R.drawable.completed_solo)
                    } else
                        viewBinding.rlNestedCellChallnege.setBackgroundResourceImage(R.drawable.ally_bg)
                }
            }


        }

        // This runs after the type branch, so ALLY_CHECK_IN rows are skipped to keep their
        // check-in text.
        if (data.type != SuperConstants.ActivityType.ALLY_CHECK_IN.value)
            viewBinding.tvTitleActivitySolo.text = data.title

        // Only an is_completed value of exactly true hides the play icon; null counts as not
        // completed.
        if (data.is_completed == true)
            viewBinding.ivPlaySolo.visibilityGone()
        else
            viewBinding.ivPlaySolo.visibilityVisible()
        viewBinding.rlNestedCellChallnege.setOnClickListener {
            // The position captured at bind time is used to read dataList on tap, so the right row
            // is opened only while the list has not changed without a rebind.
            clickChallenge.openDetails(dataList[position], position)
        }

    }

    inner class SeeAllViewHolder(val viewBinding: LayoutChallengeCellNestedSoloBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

}
