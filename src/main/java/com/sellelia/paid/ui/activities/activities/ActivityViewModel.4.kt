package com.sellelia.paid.ui.activities.activities

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.widget.RadioGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sellelia.paid.R
import com.sellelia.paid.databinding.FragmentBadGuySuccessBinding
import com.sellelia.paid.databinding.FragmentBattleReportBadGuyBinding
import com.sellelia.paid.databinding.FragmentQuestChallengeBinding
import com.sellelia.paid.model.request.AddReportRequest
import com.sellelia.paid.model.response.ChallengeActivityResponse
import com.sellelia.paid.network.BaseCallbackState
import com.sellelia.paid.utils.Event
import com.sellelia.paid.utils.SuperConstants
import com.sellelia.paid.utils.ktx.getChallengeId
import com.sellelia.paid.utils.ktx.getGetSharedPreference
import com.sellelia.paid.utils.ktx.isNullOrEmpty
import com.sellelia.paid.utils.ktx.visibilityGone
import com.sellelia.paid.utils.ktx.visibilityVisible

class ActivityViewModel : ViewModel() {

    private var questChallengeUIMutable = MutableLiveData<Event<BaseCallbackState>>()

    private var battleSuccessUiMutable = MutableLiveData<Event<BaseCallbackState>>()

    var battleSuccessUiLive: LiveData<Event<BaseCallbackState>> = battleSuccessUiMutable

    fun manageBadGuySuccessFragment(mViewBinding: FragmentBadGuySuccessBinding) {
        mViewBinding.btContinue.apply {
            // The click posts a new Event carrying the button's view id, so the observer can tell
            // which control fired.
            tvActionTextExpanded.text = tvActionTextExpanded.context.getString(R.string.continue_text)
            btExpandedActionButton.setOnClickListener {
                battleSuccessUiMutable.value = Event(
                    BaseCallbackState(
                        viewClickId = R.id.bt_expanded_action_button
                    )
                )
            }
        }
    }

    var questChallengeUILive: LiveData<Event<BaseCallbackState>> = questChallengeUIMutable

    fun manageQuestUIOperations(state: BaseCallbackState) {
        questChallengeUIMutable.value = Event(state)
    }

    private var enableQuest = false
    fun manageQuestFragment(mViewBinding: FragmentQuestChallengeBinding) {
        // This resets per fragment setup, so a reused ViewModel does not carry an earlier science
        // card tap into a new screen.
        enableQuest = false
        mViewBinding.tvLaterQuest.setOnClickListener {
            // The "later" tap is reported through the same quest LiveData, distinguished by its
            // view id.
            questChallengeUIMutable.value = Event(
                BaseCallbackState(
                    viewClickId = R.id.tv_later_quest
                )
            )
        }
        mViewBinding.btCompletedQuest.apply {
            tvActionText.text = tvActionText.context.getString(R.string.completed)
            // An IS_COMPLETED flag already stored as true shows the action dimmed at 0.5 alpha and
            // disabled. A missing flag counts as not completed.
            if (!(tvActionText.context.getGetSharedPreference().getBoolean(
                    SuperConstants.ChallengeActivityEnums
                        .IS_COMPLETED.value, false
                )))
            {
                mViewBinding.btCompletedQuest.btActionButton.apply {
                    this.isEnabled = true
                    this.alpha = 1f
                }
            } else {
                mViewBinding.btCompletedQuest.btActionButton.apply {
                    this.isEnabled = false
                    this.alpha = 0.5f
                }
            }
            // The date is read once, when the fragment is set up. ACTIVITY_ID below is read at tap
            // time. A missing key yields an empty string, so the `!!` only guards the platform
            // type.
            val selectedActivityDate: String = tvActionText.context.getGetSharedPreference().getString(
                SuperConstants.ChallengeStartDest.SELECTED_DATE.value,
                ""
            )!!

            btActionButton.setOnClickListener {
                questCompleted(
                    it.context.getChallengeId(),
                    it.context.getGetSharedPreference().getString(
                        SuperConstants.ChallengeActivityEnums
                            .ACTIVITY_ID.value,
                        ""
                    )!!,
                    AddReportRequest(
                        activity_at = selectedActivityDate
                    )
                )
            }
        }
    }

    fun updateQuestUI(mViewBinding: FragmentQuestChallengeBinding, response: ChallengeActivityResponse) {
        val data = response.data

        mViewBinding.tvTitleQuest.text = data.title
        mViewBinding.tvDescQuest.text = data.description

        // TAGGED_VALUE is overwritten with "2" every time quest data arrives, written
        // asynchronously via apply().
        mViewBinding.tvDescQuest.context.getGetSharedPreference().edit().apply {
            putString(
                SuperConstants.StrengthEnums.TAGGED_VALUE.value,
                "2"
            )
        }.apply()

        // Badge setup failures are only logged, so the science card section below still updates.
        try {
            if (!data.strength_to_build.isNullOrEmpty()) {
                setUpBadgeInOpeningScreen(
                    mViewBinding.ivBadgeQuest1,
                    data.strength_to_build!!
                )
                setUpBadgeInOpeningScreen(
                    mViewBinding.ivBadgeQuest2,
                    data.strength_to_build!!
                )
            }
        } catch (e:Exception) {
            e.printStackTrace()
        }

        // With a science card, the completed action stays disabled until the card link is tapped.
        // Without one, it is enabled at once.
        if (data.science_card != null) {
            enableQuest = false
            updateQuestCompletedButton(mViewBinding)
            mViewBinding.llQuestScienceCard.visibilityVisible()
            mViewBinding.tvQuestScienceCard.apply {
                this.text = data.science_card!!.title
                paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                // Each tap posts the card id in a bundle, then re-enables the quest and refreshes
                // the completed button.
                setOnClickListener {
                    val bundle = Bundle().apply {
                        putString(
                            SuperConstants.ScienceCard.SCIENCE_CARD_ID.value,
                            data.science_card!!.id.toString()
                        )
                    }
                    questChallengeUIMutable.value = Event(
                        BaseCallbackState(
                            viewClickId = R.id.tv_quest_science_card,
                            bundle = bundle
                        )
                    )
                    enableQuest = true
                    updateQuestCompletedButton(mViewBinding)
                }
            }

        } else {
            enableQuest = true
            mViewBinding.llQuestScienceCard.visibilityGone()
            updateQuestCompletedButton(mViewBinding)
        }
    }

    fun manageBattleReportFragment(mViewBinding: FragmentBattleReportBadGuyBinding, context: Context) {
        var isBadGuyWin: Boolean? = false
        var rateBadGuy = ""
        mViewBinding.apply {
            // The fail radio is clicked before the listener below is attached, so its branch does
            // not run here. isBadGuyWin starts false to match it, and the vanquished option keeps
            // its layout visibility.
            radioBattleFail.performClick()
            rgWinOrFail.setOnCheckedChangeListener { radioGroup: RadioGroup, id: Int ->
                when (id) {
                    R.id.radio_battle_win -> {
                        radioVanquished.visibilityVisible()
                        tvVanquishedText.visibilityVisible()
                        isBadGuyWin = true
                    }
                    R.id.radio_battle_fail -> {
                        radioVanquished.visibilityGone()
                        tvVanquishedText.visibilityGone()
                        isBadGuyWin = false
                    }
                }
            }

            // Every rating writes TAGGED_VALUE as "2". Only BOSS also touches the extra tagged
            // value.
            rgFinalRating.setOnCheckedChangeListener { radioGroup, id ->
                when (id) {
                    R.id.radio_villain -> {
                        context.getGetSharedPreference().edit().apply{putString(
                            SuperConstants.StrengthEnums.TAGGED_VALUE.value,
                            "2"
                        )}.apply()
                        rateBadGuy = SuperConstants.RateBadGuy.VILLAIN.value
                    }
                    R.id.radio_boss -> {
                        rateBadGuy = SuperConstants.RateBadGuy.BOSS.value
                        context.getGetSharedPreference().edit().apply{putString(
                            SuperConstants.StrengthEnums.TAGGED_VALUE.value,
                            "2"
                        )}.apply()
                        // This reads isBadGuyWin at the moment BOSS is picked. Changing win/fail
                        // afterwards does not rewrite the extra tagged value until BOSS is picked
                        // again.
                        if (isBadGuyWin == true) {
                            context.getGetSharedPreference().edit().apply{putString(
                                SuperConstants.StrengthEnums.BAD_GUYS__EXTRA_TAGGED_VALUE.value,
                                "1"
                            )}.apply()
                        } else {
                            // Any other win state clears the extra tagged value to an empty string
                            // rather than removing the key.
                            context.getGetSharedPreference().edit().apply {
                                this.putString(
                                    SuperConstants.StrengthEnums.BAD_GUYS__EXTRA_TAGGED_VALUE.value,
                                    ""
                                )
                            }.apply()
                        }
                    }
                    R.id.radio_vanquished -> {
                        context.getGetSharedPreference().edit().apply{putString(
                            SuperConstants.StrengthEnums.TAGGED_VALUE.value,
                            "2"
                        )}.apply()
                        rateBadGuy = SuperConstants.RateBadGuy.VANQUISHED.value
                    }
                }
            }

            // The send button is enabled on setup regardless of whether a rating has been chosen.
            btBattleReportSend.isEnabled = true
            btBattleReportSend.alpha = 1f
        }
    }

}
