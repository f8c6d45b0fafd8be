/*
 * Shows an invitation to a squad or solo challenge and turns the user's taps into accept or
 * decline requests through InviteDetailViewModel. onCreate reads the challenge type from the
 * launching intent's extras. setObserver hands the binding and extras to the view model and
 * subscribes to four streams: clicks, loaded detail, squad invite action result and solo accept
 * result. The detail observer fills squadName, challengeName and startedAt, which the action
 * observers later save to shared preferences before broadcasting the outcome. After a successful
 * action the activity waits 1000 ms, then broadcasts and finishes.
 */
package com.sellelia.paid.ui.activities.invite_detail

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.activity.viewModels
import com.sellelia.paid.R
import com.sellelia.paid.databinding.ActivityInviteDetailBinding
import com.sellelia.paid.model.request.ChallengeRequest
import com.sellelia.paid.model.request.InviteActionRequest
import com.sellelia.paid.model.response.InviteActionResponse
import com.sellelia.paid.model.response.InviteDetailResponse
import com.sellelia.paid.utils.EventObserver
import com.sellelia.paid.utils.SuperConstants
import com.sellelia.paid.utils.ktx.getGetSharedPreference
import com.sellelia.paid.utils.ktx.getDateInDesiredFormatWithoutAnyChange
import com.sellelia.paid.utils.ktx.isDateAfter
import com.sellelia.paid.utils.ktx.loaderManager
import com.sellelia.paid.utils.ktx.showCustomToast
import com.sellelia.paid.utils.ktx.showSuccessDialogWithFinishFunction
import com.sellelia.paid.utils.ktx.visibilityGone
import com.sellelia.paid.utils.ktx.visibilityVisible
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@AndroidEntryPoint
class InviteDetailActivity : Hilt_InviteDetailActivity() {

    /**
     * Inflated in onCreate before setObserver runs, because setObserver passes it to the view
     * model at once.
     */
    lateinit var viewBinding: ActivityInviteDetailBinding
    private val viewModel: InviteDetailViewModel by viewModels()
    /**
     * Stays empty until a detail response with a non-null started_at arrives; the accept path
     * converts whatever value is here at that moment.
     */
    var startedAt = ""
    var squadName = ""
    var challengeName = ""
    /**
     * Compared with the SQUAD and SOLO values to choose which accept request the action button
     * sends.
     */
    var challengeType = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityInviteDetailBinding.inflate(layoutInflater)
        // Runs before challengeType is assigned; that works because only the click handler reads
        // challengeType, and it does so later.
        setObserver()

        // The double-bang throws if the launching intent lacks this extra.
        challengeType = intent?.extras?.getString(SuperConstants.DiscoverSquadChallenge.CHALLENGE_TYPE.value)!!
        Log.e("type", challengeType)
        setContentView(viewBinding.root)
    }

    fun setObserver() {
        val bundle = intent.extras!!
        // Called before any observer is registered, with the same extras bundle that later
        // supplies IDs.
        viewModel.manageInviteDetail(viewBinding, bundle)
        viewModel.inviteDetailUILive.observe(this) {
            when (it.clickManager) {
                R.id.iv_back -> {
                    finish()
                }

                // Decline always uses the invite action with false; a missing ID extra becomes the
                // string "null" through toString.
                R.id.tv_no_thanks -> {
                    val bundle = intent.extras!!
                    viewModel.challengeAction(
                        bundle.getString(SuperConstants.DiscoverSquadChallenge.ID.value).toString(), InviteActionRequest(
                            false
                        )
                    )
                }

                // A challenge type that is neither SQUAD nor SOLO makes this button do nothing.
                R.id.bt_expanded_action_button -> {
                    Log.e("type2", challengeType)
                    val bundle = intent.extras!!
                    val id = bundle.getString(SuperConstants.DiscoverSquadChallenge.ID.value).toString()
                    Log.e("ID2", id)
                    if (challengeType == SuperConstants.DiscoverSquadChallenge.SQUAD.value) {
                        viewModel.challengeAction(
                            id, InviteActionRequest(
                                true
                            )
                        )

                    }
                    else if (challengeType == SuperConstants.DiscoverSquadChallenge.SOLO.value)
                    {
                        // toInt throws NumberFormatException if the ID extra is not numeric.
                        viewModel.acceptSoloChallenge(ChallengeRequest(id.toInt()))
                    }

                }
            }
        }
        viewModel.challengeDetailLive.observe(this) {
            // The loader follows the loading state of each emission.
            loaderManager(this, it.isLoading == true)
            // On success the loader is forced off even if isLoading was also true, and the shimmer
            // placeholder is swapped for the real content.
            if (it.success == true) {
                loaderManager(this, false)
                visibilityGone(viewBinding.shimmerInviteDetail)
                visibilityVisible(viewBinding.rlInviteDetailScroll)
                viewModel.updateInviteUI(viewBinding, it.response as InviteDetailResponse, intent.extras!!)
                val data = (it.response as InviteDetailResponse).data
                // A missing squad yields the literal string "null" here, which is what gets saved
                // as the active squad name.
                squadName = data.squad?.name.toString()
                challengeName = data.title
                if (data.started_at != null)
                    startedAt = data.started_at!!
            }
        }

        viewModel.challengeActionLive.observe(this) {
            // Unlike the detail observer, a null isLoading here throws.
            loaderManager(this, it.isLoading!!)
            if (it.success == true) {
                val response = it.response as InviteActionResponse
                showCustomToast(this, response.data.message)
                // The toast is shown first; the accept or decline handling runs 1000 ms later on
                // the main thread.
                Handler(Looper.getMainLooper()).postDelayed({
                    if (response.data.result.is_invitation_accepted == true) {
                        // Reformats the server start date into MM-dd-yyyy so it can be compared
                        // with today's date in the same pattern.
                        val challengeIdServer = getDateInDesiredFormatWithoutAnyChange(
                            startedAt,
                            SuperConstants.DateFormats.SERVER_DATE_FORMAT.value, "MM-dd-yyyy"
                        )
                        val c: Date = Calendar.getInstance().time
                        val df = SimpleDateFormat("MM-dd-yyyy", Locale.ENGLISH)
                        val date = df.format(Date())
                        df.setTimeZone(TimeZone.getTimeZone("UTC"))
                        // True when the start date falls after today, meaning the challenge has
                        // not begun yet.
                        var isDateIsAfter = isDateAfter(
                            this,
                            challengeIdServer,
                            date,
                            "MM-dd-yyyy"
                        )
                        // The challenge is stored as active only once its start date is not after today
                        if (!isDateIsAfter) {
                            // Uses the bundle from the start of setObserver; the CHALLENGE_ID
                            // extra must be present or the double-bang throws. Each of the three
                            // values is written by its own edit and apply.
                            getGetSharedPreference(this).edit()
                                .putString(
                                    SuperConstants.DiscoverSquadChallenge.ACCEPTED_CHALLENGE_ID.value,
                                    bundle.getString(SuperConstants.DiscoverSquadChallenge.CHALLENGE_ID.value)!!
                                ).apply()
                            getGetSharedPreference(this).edit()
                                .putString(SuperConstants.DiscoverSquadChallenge.ACTIVE_CHALLENGE_NAME.value, challengeName)
                                .apply()
                            getGetSharedPreference(this).edit()
                                .putString(SuperConstants.DiscoverSquadChallenge.ACTIVE_SQUAD_NAME.value, squadName).apply()
                        }

                        // The receiver learns whether the challenge has already started, which is
                        // the same condition that decided whether the preferences were written.
                        sendBroadcast(Intent(SuperConstants.BroadcastEnums.INVITE_ACCEPTED.value).apply { putExtra("challenge_started",!isDateIsAfter) })
                        finish()
                    } else {
                        sendBroadcast(Intent(SuperConstants.BroadcastEnums.INVITE_DECLINE.value))
                        finish()
                    }
                }, 1000)


            }
        }
        // Solo acceptance skips the toast and the date check and always stores the challenge as
        // active once it succeeds.
        viewModel.acceptSoloChallengeLive.observe(this, EventObserver {
            loaderManager(this, it.isLoading!!)
            if (it.success == true) {
                val response = it.response as InviteActionResponse
                Handler(Looper.getMainLooper()).postDelayed({
                    // The stored ID comes from the response rather than the intent; a null result
                    // id throws.
                    getGetSharedPreference(this).edit()
                        .putString(
                            SuperConstants.DiscoverSquadChallenge.ACCEPTED_CHALLENGE_ID_SOLO.value,
                            response.data.result.id!!.toString()
                        ).apply()
                    getGetSharedPreference(this).edit()
                        .putString(SuperConstants.DiscoverSquadChallenge.ACTIVE_CHALLENGE_NAME_SOLO.value, challengeName)
                        .apply()
                    sendBroadcast(Intent(SuperConstants.BroadcastEnums.SOLO_INVITE_ACCEPTED.value))
                    finish()
                }, 1000)
            } else {
                // A failure without a message shows nothing and leaves the screen open.
                if (it.message != null) {
                    showSuccessDialogWithFinishFunction(it.message!!, false, false)
                }
            }
        })

    }

}
