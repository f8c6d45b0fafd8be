/*
 * Turns the streak API result into the squad-play streak strip. On success it copies the streak
 * days into fragment.streakList and takes one of three paths. An empty list shows the no-data
 * panel. A first day that passes the isDateBefore check against today shows the same panel and may
 * schedule a one-time showcase. Otherwise it flags which days can be jumped to and which is
 * selected, sets fragment.selectedDate, builds the StreakAdapter and asks the view model for that
 * date's challenge detail.
 */
package com.sellelia.paid.ui.fragments.dashboard.squad_play

import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.core.content.edit
import com.sellelia.paid.R
import com.sellelia.paid.databinding.FragmentSquadPlayFragmentsBinding
import com.sellelia.paid.model.response.StreakResponse
import com.sellelia.paid.network.BaseCallbackState
import com.sellelia.paid.utils.SuperConstants
import com.sellelia.paid.utils.fancyshowcase.FancyShowCaseView
import com.sellelia.paid.utils.ktx.getDateInDesiredFormatWithoutAnyChange
import com.sellelia.paid.utils.ktx.getSharedPreference
import com.sellelia.paid.utils.ktx.isDateAfter
import com.sellelia.paid.utils.ktx.isDateBefore
import com.sellelia.paid.utils.ktx.loaderManager
import com.sellelia.paid.utils.ktx.visibilityGone
import com.sellelia.paid.utils.ktx.visibilityVisible
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class SquadStreakCallback(
    private var binding: FragmentSquadPlayFragmentsBinding,
    private var fragment: SquadPlayFragments,
    private var model: SquadPlayViewModel,
) : ((BaseCallbackState) -> Unit) {

    override fun invoke(state: BaseCallbackState) {
        // Only a successful state is handled; any other state leaves the screen as it is.
        if (state.success == true) {
            val streakObject = state.response as StreakResponse
            binding.tvDaysSquad?.visibilityVisible()
            fragment.streakList.clear()
            // Shallow copy: the list is new, but its StreakObject items are shared with the
            // response. The flags set below therefore change those same items.
            fragment.streakList = streakObject.data.clone() as java.util.ArrayList<StreakResponse.StreakObject>
            val date = Calendar.getInstance().time
            val dateFormatter = SimpleDateFormat("MM-dd-yyyy", Locale.ENGLISH)
            // Today's date is formatted in the device's default time zone, because the UTC zone is
            // set only after this call.
            val stringDate = dateFormatter.format(Date()) // Current Date.
            dateFormatter.timeZone = TimeZone.getTimeZone("UTC")

            val checkDate = "MM-dd-yyyy" // Desired Date Format for both the input dates.
            // Stops before streakList[0] is read. The loader is hidden, the no-data panel shown,
            // and the greeting and name hidden.
            if (fragment.streakList.isEmpty()) {
                fragment.requireActivity().loaderManager(false)
                binding.rlNoDataSquad.visibilityVisible()
                binding.tvGreetingSquadPlay.visibilityGone()
                binding.tvNameSquadPlay.visibilityGone()
                binding.rlSquadPlayCell.visibilityVisible()
                return
            }
            // Server dates arrive as yyyy-MM-dd and are converted to MM-dd-yyyy so they can be
            // compared with today's formatted date.
            val previousFirstDateDesiredFormat = getDateInDesiredFormatWithoutAnyChange(
                fragment.streakList[0].date,
                "yyyy-MM-dd",
                checkDate
            )
            Log.e(
                "FLAG",
                "THIS-" + isDateBefore(
                    fragment.requireActivity(),
                    previousFirstDateDesiredFormat,
                    stringDate,
                    checkDate
                )
            )
            // Arguments are today first, then the first streak day. When the check holds, the
            // screen shows the no-data state and nothing is selected.
            if (isDateBefore(
                    fragment.requireActivity(),
                    stringDate,
                    previousFirstDateDesiredFormat,
                    checkDate
                )
            ) {
                fragment.requireActivity().loaderManager(false)
                binding.rlNoDataSquad.visibilityVisible()
                binding.tvGreetingSquadPlay.visibilityGone()
                binding.tvNameSquadPlay.visibilityGone()
                binding.rlSquadPlayCell.visibilityVisible()

                // Defaults to false, so the showcase is offered until the flag has been saved as
                // true.
                val isShowcaseShown =
                    fragment.requireActivity().getSharedPreference.getBoolean(
                        SuperConstants.ShowCase.SECRET_IDENTITY.value,
                        false
                    )

                if (!isShowcaseShown) {
                    // Waits 500 ms on the main thread. The isAdded check avoids calling
                    // requireActivity on a fragment that has been detached meanwhile.
                    Handler(Looper.getMainLooper()).postDelayed({
                        if (!fragment.isAdded) return@postDelayed
                        fragment.mFancyShowCaseView = FancyShowCaseView.Builder(
                            fragment.requireActivity()
                        )
                            .focusOn(fragment.viewBinding.rlImageSquad)
                            .enableTouchOnFocusedView(false)
                            .customView(
                                R.layout.layout_secret_identity_showcase,
                                SecretShowcaseInflateListener(
                                    fragment)
                            )
                            .disableFocusAnimation()
                            .closeOnTouch(true)
                            .build()
                        // The showcase is shown and the flag saved only while tab index 1 is
                        // current. On another tab the view is built but not shown, so a later
                        // success will try again.
                        if (fragment.viewModel.currentTabIndexLive.value  == 1) {
                            fragment.mFancyShowCaseView?.show(0)
                            fragment.requireActivity()
                                .getSharedPreference
                                .edit {
                                    putBoolean(
                                        SuperConstants.ShowCase.SECRET_IDENTITY.value,
                                        true
                                    )
                                }
                        }
                    }, 500)

                }
                // Skips selection, the adapter and the challenge request.
                return
            }
            var jump = false
            // Every day with a win can be jumped to, whatever its date.
            for (j in fragment.streakList.indices) {
                if (fragment.streakList[j].win_of_the_day_acquired) {
                    fragment.streakList[j].canJumpToThisDate = true
                }
            }
            // The list is non-empty here, so jump is true only when every day has a win.
            jump = fragment.streakList.all { it.win_of_the_day_acquired }


            // Select the first day without a win, or the day before it if that day is still ahead.
            for ((i, streakObject) in fragment.streakList.withIndex()) {

                val previousFirstDateDesiredFormat = getDateInDesiredFormatWithoutAnyChange(
                    streakObject.date,
                    "yyyy-MM-dd",
                    checkDate
                )

                // Only the first day without a win counts, because both branches break. Example:
                // days 1 and 2 won, day 3 not won. Day 3 is selected if it is not after today; if
                // it is after today, day 2 is selected.
                if (!streakObject.win_of_the_day_acquired) {
                    if (!isDateAfter(
                            fragment.requireActivity(),
                            previousFirstDateDesiredFormat,
                            stringDate,
                            checkDate
                        )
                    ) {
                        fragment.streakList[i].canJumpToThisDate = true
                        fragment.streakList[i].selected = true
                        fragment.selectedDate = fragment.streakList[i].date
                        break
                    } else {
                        // When the very first day has no win and lies ahead, i is 0, so that day
                        // itself is selected.
                        val index = if (i != 0) i - 1 else i
                        fragment.streakList[index].canJumpToThisDate = true
                        fragment.streakList[index].selected = true
                        fragment.selectedDate = fragment.streakList[index].date
                        break
                    }
                }

            }

            // With every day won the loop selects nothing, so the last day is selected. It is
            // already jumpable from the first loop.
            if (jump) {
                val streakItem : StreakResponse.StreakObject = fragment.streakList[fragment.streakList.lastIndex]
                streakItem.selected = true
                fragment.selectedDate = streakItem.date
            }

            // Built after all flags are set, so the adapter starts with the final selection.
            fragment.streakAdapter =
                StreakAdapter(
                    fragment.streakList,
                    fragment
                )

            // selectedDate is always set by this point, either by the loop or by the jump branch.
            // The challenge ID defaults to an empty string when no value is stored.
            model.getChallengeDetail(fragment.requireActivity().getSharedPreference.getString(SuperConstants.DiscoverSquadChallenge.ACCEPTED_CHALLENGE_ID.value,"")!!,fragment.selectedDate,fragment.getOrder1())
            binding.rvStreakSquad?.adapter = fragment.streakAdapter

        }

    }
}
