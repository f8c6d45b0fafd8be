package com.sellelia.paid.ui.activities.activities

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sellelia.paid.R
import com.sellelia.paid.databinding.ActivitySelectQuestSoloBinding
import com.sellelia.paid.model.other_models.QuestDayModel
import com.sellelia.paid.model.request.CreateActivityRequest
import com.sellelia.paid.model.request.RepeatObject
import com.sellelia.paid.model.response.InviteDetailResponse.InviteDetailData.InviteActivities.ActivityData
import com.sellelia.paid.network.BaseCallbackState
import com.sellelia.paid.ui.activities.create_activity.QuestDaysAdapter
import com.sellelia.paid.utils.RecyclerItemClickListener
import com.sellelia.paid.utils.SuperConstants
import com.sellelia.paid.utils.ktx.getChallengeId
import com.sellelia.paid.utils.ktx.visibilityGone
import com.sellelia.paid.utils.ktx.visibilityVisible
import java.util.Locale

class ActivityViewModel : ViewModel() {
    private val addChallengeUIMutable = MutableLiveData<BaseCallbackState>()

    // Sets up the add-quest screen: fills the day list, restores the passed activity data,
    // wires the click handlers and the add-to-challenge button.
    fun manageSelectChallengeUI(
        mViewBinding: ActivitySelectQuestSoloBinding,
        bundle: Bundle
    ) {
        with(mViewBinding)
        {
            val selectedITems = ArrayList<QuestDayModel>()
            var isChecked = false
            with(this.tlAddChallenge.ivBack.context)
            {
                val selectedIdData =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        bundle.getSerializable(
                            SuperConstants.SquadPlayEnums.EDIT_DATA.value,
                            ActivityData::class.java
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        bundle.getSerializable(SuperConstants.SquadPlayEnums.EDIT_DATA.value) as ActivityData?
                    }
                // This is assigned only in the action switch at the end, after the button handler
                // is wired. The handler reads it on click, so it always sees "bad_guy", "quests"
                // or "power_ups", never this empty start value.
                var selectedActionType: String? = ""
                val strengthToBuild: Array<String> = resources.getStringArray(R.array.strength_to_build)
                val days = resources.getStringArray(R.array.days)
                var i1 = 0
                // This builds one unselected entry per day name. The adapter holds this same list,
                // so toggling an entry and calling notifyDataSetChanged is enough to redraw it.
                while (i1 < days.size) {
                    selectedITems.add(
                        QuestDayModel(
                            days[i1],
                            false
                        )
                    )
                    i1++
                }
                val daysAdp = QuestDaysAdapter(selectedITems)
                selectedIdData?.run {
                    val selectedChallengeId = id.toString()

                    etTitleCreateActivity.setText(title)
                    etTitleCreateActivity.clearFocus()
                    etDescCreateActivity.setText(description)
                    etDescCreateActivity.clearFocus()


                    // Matching ignores case, using Locale.ROOT so the device locale cannot change
                    // how letters are lowercased. If nothing matches, the label keeps its layout
                    // text; if several match, the last one wins.
                    for (index in strengthToBuild.indices) {
                        if (
                            selectedIdData.strength_to_build?.lowercase(Locale.ROOT) == strengthToBuild[index].lowercase(
                                Locale.ROOT
                            )
                        ) {
                            tvStrengthToBuild.text = strengthToBuild[index]
                        }
                    }
                    // A present repeat object turns the days option on and ticks each day whose
                    // name matches a stored weekday, ignoring case. Weekdays with no matching day
                    // name are dropped silently.
                    selectedIdData.repeat?.let {
                        for (a in selectedITems.indices)
                            for (q in it.weekdays.indices)
                                if (it.weekdays[q].lowercase(Locale.ROOT) == selectedITems[a].days.lowercase(
                                        Locale.ROOT
                                    )
                                ) selectedITems[a].selected = true
                        // isChecked is captured by the toggle listener below, so this starts it in
                        // the checked state.
                        isChecked = true
                        tvDaysTextCreateActivity.visibilityVisible()
                        rvDaysQuestCreateActivity.visibilityVisible()
                        daysAdp.notifyDataSetChanged()
                        tvNewsletterRegsister.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_check_news_letter, 0, 0, 0
                        )
                    }
                }

                with(this@with) {
                    rvDaysQuestCreateActivity.adapter = daysAdp

                    rvDaysQuestCreateActivity.addOnItemTouchListener(
                        RecyclerItemClickListener(this,
                            object : RecyclerItemClickListener.OnItemClickListener {
                                override fun onItemClick(
                                    view: View,
                                    position: Int
                                ) {
                                    selectedITems[position].selected =
                                        !selectedITems[position].selected
                                    daysAdp.notifyDataSetChanged()
                                }
                            })
                    )


                    tvNewsletterRegsister.setOnClickListener {
                        // Unchecking clears every day's selection and hides the list. Checking it
                        // again shows the list with no days selected.
                        if (isChecked) {
                            isChecked = false
                            tvNewsletterRegsister.setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.ic_uncheck_news_letter,
                                0,
                                0,
                                0
                            )
                            for (i in selectedITems.indices) {
                                selectedITems[i].selected = false
                            }
                            tvDaysTextCreateActivity.visibilityGone()
                            rvDaysQuestCreateActivity.visibilityGone()

                        } else if (isChecked.not()) {
                            isChecked = true
                            tvNewsletterRegsister.setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.ic_check_news_letter,
                                0,
                                0,
                                0
                            )
                            tvDaysTextCreateActivity.visibilityVisible()
                            rvDaysQuestCreateActivity.visibilityVisible()
                        }
                    }
                    tlAddChallenge.apply {
                        ivBack.visibilityVisible()
                        // Navigation is left to whoever observes addChallengeUIMutable, which
                        // tells the buttons apart by viewId.
                        ivBack.setOnClickListener { addChallengeUIMutable.value = BaseCallbackState(viewId = R.id.iv_back) }
                    }
                    mViewBinding.tvNoThanks.visibilityVisible()
                    mViewBinding.tvNoThanks.setOnClickListener {
                        addChallengeUIMutable.value = BaseCallbackState(viewId = R.id.tv_no_thanks)
                    }
                    mViewBinding.tlAddChallenge.tvTitle.text = this.getString(R.string.add_a_quest)

                    // The title and description only display the passed activity. The request
                    // takes title, description and strength from selectedIdData, not from these
                    // fields.
                    etTitleCreateActivity.isEnabled = false
                    etDescCreateActivity.isEnabled = false


                    mViewBinding.btCreateChallengeSolo.apply {
                        var selectedDays = arrayListOf<String>()
                        for (i in selectedITems.indices) {
                            if (selectedITems[i].selected) {
                                selectedDays.add(selectedITems[i].days.lowercase(Locale.ROOT))
                            }
                        }
                        var repeatObj: RepeatObject? = null
                        if (selectedDays.isNotEmpty()) repeatObj = RepeatObject(selectedDays)

                        this.tvActionTextExpanded.text = "Add to challenge"
                        this.btExpandedActionButton.setOnClickListener {
                            // The challenge id comes from the context, while activity_id carries
                            // the id of the passed activity.
                            val selectedChallengeId = this@with.getChallengeId()
                            val title = selectedIdData?.title
                            val strengthToBuild = selectedIdData?.strength_to_build
                            val description = selectedIdData?.description
                            val id = selectedIdData?.id

                            createActivity(
                                selectedChallengeId,
                                CreateActivityRequest(
                                    type = selectedActionType, title = title,
                                    description = description,
                                    strength_to_build = strengthToBuild,
                                    activity_id = id,
                                    repeat = repeatObj
                                )
                            )
                        }
                    }
                }

                mViewBinding.tlAddChallenge.apply {
                    val action =
                        bundle.getString(SuperConstants.AddChallengeType.ACTION.value)
                    // A missing or unknown action falls through to "power_ups".
                    when (action) {
                        SuperConstants.AddChallengeType.BAD_GUY.value -> {
                            etTitleCreateActivity.hint =
                                this@with.getString(R.string.eg_my_kryptonite)
                            selectedActionType = "bad_guy"
                            mViewBinding.llBattleStrategy.visibilityVisible()
                            mViewBinding.llQuest.visibilityGone()
                        }
                        SuperConstants.AddChallengeType.QUEST.value -> {
                            selectedActionType = "quests"
                            mViewBinding.llBattleStrategy.visibilityGone()
                            mViewBinding.llQuestCreateQuest.visibilityVisible()
                        }
                        else -> {
                            selectedActionType = "power_ups"
                        }
                    }
                }
            }
        }
    }


}
