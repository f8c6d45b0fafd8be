/*
 * Handles taps on rows of the other-games list. Both callbacks copy values into shared preferences
 * under fixed keys and then act on them: addActivity opens AddActivitySoloActivity, while
 * showDetail posts an Event on the view model's squadPlayUiMutable for whatever observes it.
 * Preferences are always written before that action, so code handling it can read the values just
 * stored.
 */
package com.sellelia.paid.ui.fragments.dashboard.squad_play

import android.content.Intent
import android.os.Bundle

import androidx.core.content.edit
import androidx.recyclerview.widget.RecyclerView

import com.sellelia.paid.model.response.InviteDetailResponse
import com.sellelia.paid.network.BaseCallbackState
import com.sellelia.paid.ui.activities.create_activity.AddActivitySoloActivity
import com.sellelia.paid.utils.Event
import com.sellelia.paid.utils.SuperConstants
import com.sellelia.paid.utils.ktx.getSharedPreference

import java.util.ArrayList

/**
 * recyclerView is used only for its context; otherActivitiesList must be non-null and hold an
 * entry at every position showDetail receives.
 */
class OtherGamesClickSquadListener(
    private val recyclerView: RecyclerView,
    private val selectedDate: String?,
    private val epicWinName: String?,
    private val otherActivitiesList: ArrayList<InviteDetailResponse.InviteDetailData.InviteActivities.ActivityData>?,
    private val viewModel: SquadPlayViewModel,
) : OtherGamesAdapter.ClickSquad {

    /**
     * pos is not read; every value stored here comes from the constructor arguments.
     */
    override fun addActivity(pos: Int) {
        val bundle = Bundle()
        val context = recyclerView.context
        // This is a plain let, not ?.let, so the cast to String runs even when selectedDate is
        // null; callers must pass a non-null date, and the same holds for epicWinName below.
        context.getSharedPreference.edit {
            selectedDate.let {
                putString(
                    SuperConstants.ChallengeStartDest.SELECTED_DATE.value, it as String
                )
            }
        }
        // Each edit block applies its own change, so the three keys are saved in three separate
        // writes rather than one.
        context.getSharedPreference.edit {
            false.let {
                putBoolean(
                    SuperConstants.ChallengeStartDest.IS_SOLO.value, it
                )
            }
        }
        context.getSharedPreference.edit {
            epicWinName.let {
                putString(
                    SuperConstants.ChallengeStatusEnums.EPIC_WIN_NAME.value,
                    it as String
                )
            }
        }
        // Only the ACTION extra travels in the Intent; the date, solo flag and name reach the next
        // screen through preferences.
        bundle.putString(
            SuperConstants.AddChallengeType.ACTION.value,
            SuperConstants.AddChallengeType.BAD_GUY.value
        )
        // setFlags replaces any other flags with FLAG_ACTIVITY_CLEAR_TOP, so if an
        // AddActivitySoloActivity is already in the task, the activities above it are finished
        // first.
        context.startActivity(
            Intent(context, AddActivitySoloActivity::class.java)
                .putExtras(bundle)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        )
    }

    /**
     * All three paths end by posting the same RECYCLER_OTHER_CHALLENGE Event carrying pos, so only
     * the stored preferences differ. Example: a row with is_completed true and type BAD_GUY stores
     * its id, true and its is_attempted_today; a row with is_completed null stores its id and
     * false.
     */
    override fun showDetail(pos: Int) {
        if (otherActivitiesList!![pos].is_completed != null) {
            if (otherActivitiesList[pos].type == SuperConstants.ActivityType.BAD_GUY.value) {
                val context = recyclerView.context
                context.getSharedPreference.edit {
                    otherActivitiesList[pos].id.toString().let {
                        putString(
                            SuperConstants.ChallengeActivityEnums.ACTIVITY_ID.value,
                            it
                        )
                    }
                }
                // is_completed was checked non-null above, so this cast holds; is_attempted_today
                // below has no such check and must also be non-null.
                context.getSharedPreference.edit {
                    otherActivitiesList[pos].is_completed.let {
                        putBoolean(
                            SuperConstants.ChallengeActivityEnums.IS_COMPLETED.value,
                            it as Boolean
                        )
                    }
                }
                // Only bad-guy rows write IS_ATTEMPTED_BAD; taps on other rows leave whatever
                // value an earlier tap stored.
                context.getSharedPreference.edit {
                    otherActivitiesList[pos].is_attempted_today.let {
                        putBoolean(
                            SuperConstants.ChallengeActivityEnums.IS_ATTEMPTED_BAD.value,
                            it as Boolean
                        )
                    }
                }
                viewModel.squadPlayUiMutable.value = Event(
                    BaseCallbackState(
                        position = pos,
                        activityType = SuperConstants.SquadPlayEnums.RECYCLER_OTHER_CHALLENGE.value
                    )
                )
            } else {
                val context = recyclerView.context
                context.getSharedPreference.edit {
                    otherActivitiesList[pos].id.toString().let {
                        putString(
                            SuperConstants.ChallengeActivityEnums.ACTIVITY_ID.value,
                            it
                        )
                    }
                }
                context.getSharedPreference.edit {
                    otherActivitiesList[pos].is_completed.let {
                        putBoolean(
                            SuperConstants.ChallengeActivityEnums.IS_COMPLETED.value,
                            it as Boolean
                        )
                    }
                }
                viewModel.squadPlayUiMutable.value = Event(
                    BaseCallbackState(
                        position = pos,
                        activityType = SuperConstants.SquadPlayEnums.RECYCLER_OTHER_CHALLENGE.value
                    )
                )
            }
        } else {
            val context = recyclerView.context
            context.getSharedPreference.edit {
                otherActivitiesList[pos].id.toString().let {
                    putString(
                        SuperConstants.ChallengeActivityEnums.ACTIVITY_ID.value,
                        it
                    )
                }
            }
            // A row with no completion state is stored as not completed.
            context.getSharedPreference.edit {
                otherActivitiesList[pos].is_completed.let {
                    putBoolean(
                        SuperConstants.ChallengeActivityEnums.IS_COMPLETED.value,
                        it ?: false
                    )
                }
            }
            viewModel.squadPlayUiMutable.value = Event(
                BaseCallbackState(
                    position = pos,
                    activityType = SuperConstants.SquadPlayEnums.RECYCLER_OTHER_CHALLENGE.value
                )
            )
        }
    }
}
