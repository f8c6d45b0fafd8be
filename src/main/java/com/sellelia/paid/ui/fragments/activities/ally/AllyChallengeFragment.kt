/*
 * Drives an ally check-in screen that can either check in on the current activity or, after its
 * question is refreshed, create a cloned activity and check in on that. When connectivity is up it
 * loads the user's profile identity and the activity data. Fields hold state shared between
 * observers: the refresh observer fills type, question and cloneFrom and sets isRefreshed, and the
 * action-button observer reads them to choose a path. A created activity feeds its new id into the
 * same check-in call, whose result is saved to preferences.
 */
package com.sellelia.paid.ui.fragments.activities.ally

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.Glide
import com.sellelia.paid.R
import com.sellelia.paid.model.request.AddReportRequest
import com.sellelia.paid.model.request.CreateActivityRequest
import com.sellelia.paid.model.response.ChallengeActivityResponse
import com.sellelia.paid.model.response.CompletingActivityResponse
import com.sellelia.paid.model.response.CreateActivityResponse
import com.sellelia.paid.model.response.RefreshAllyCheckInrResponse
import com.sellelia.paid.model.response.SecretIdentityResponse
import com.sellelia.paid.databinding.FragmentAllyChallengeBinding
import com.sellelia.paid.network.BaseCallbackState
import com.sellelia.paid.ui.activities.activities.ActivityViewModel
import com.sellelia.paid.ui.fragments.dashboard.squad_play.SquadPlayViewModel
import com.sellelia.paid.utils.Event
import com.sellelia.paid.utils.EventObserver
import com.sellelia.paid.utils.SuperConstants.ChallengeActivityEnums.ACTIVITY_ID
import com.sellelia.paid.utils.SuperConstants.ChallengeStartDest.SELECTED_DATE
import com.sellelia.paid.utils.SuperConstants.ChallengeStatusEnums.IS_TO_SHOW_REVIEW
import com.sellelia.paid.utils.SuperConstants.ChallengeStatusEnums.WON_THE_CHALLENGE
import com.sellelia.paid.utils.SuperConstants.ChallengeStatusEnums.WON_THE_DAY
import com.sellelia.paid.utils.SuperConstants.LoginData.FIRST_NAME
import com.sellelia.paid.utils.SuperConstants.ToolbarTag
import com.sellelia.paid.utils.ktx.challengeId
import com.sellelia.paid.utils.ktx.connectionLiveData
import com.sellelia.paid.utils.ktx.getSharedPreference
import com.sellelia.paid.utils.ktx.loaderManager
import com.sellelia.paid.utils.ktx.showCustomToast
import com.sellelia.paid.utils.ktx.visibilityGone
import com.sellelia.paid.utils.ktx.visibilityVisible

/**
 * Has to be attached to an activity, because the view models are scoped to the activity and the
 * preferences and challengeId come from it.
 */
class AllyChallengeFragment : Fragment() {
    /**
     * Empty until a refresh result arrives; sent as the new activity's type.
     */
    var type = ""
    /**
     * Empty until a refresh result arrives; sent as the new activity's question and also shown on
     * screen.
     */
    var question = ""
    /**
     * Starts as the stored activity id and is replaced by the refreshed question's id, so the
     * created activity is cloned from the refreshed entry.
     */
    var cloneFrom = 0
    /**
     * Keeps the stored activity id even after a refresh, e.g. stored "12" then refreshed id 30
     * sends clone_from = 30 and oldAlly = 12.
     */
    var oldAlly = 0
    /**
     * Picks the path on the action button: false checks in on the existing activity, true creates
     * a new one first.
     */
    var isRefreshed = false
    lateinit var viewBinding: FragmentAllyChallengeBinding
    private val viewModel: ActivityViewModel by activityViewModels()
    private val squadPlayViewModel: SquadPlayViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        requireActivity().window?.statusBarColor =
            requireActivity().getColor(R.color.summer_sky)
        viewBinding =
            FragmentAllyChallengeBinding.inflate(layoutInflater)
        // The stored ACTIVITY_ID must parse as an Int, since toInt throws on an empty or
        // non-numeric value.
        oldAlly = requireActivity().getSharedPreference.getString(
            ACTIVITY_ID.value, ""
        )!!.toInt()
        cloneFrom = requireActivity().getSharedPreference.getString(
            ACTIVITY_ID.value, ""
        )!!.toInt()
        // Runs after the binding exists, because the observers and manageAllyCheckInFragment use
        // viewBinding.
        setObserver()
        return viewBinding.root
    }

    private fun setObserver() {

        with(requireActivity()) {
            // Each time the connection reports true, both the identity and the activity data are
            // requested again.
            connectionLiveData.observe(viewLifecycleOwner) {
                if (it) {
                   squadPlayViewModel.getSecretIdentity()
                    viewModel.activitiesData(
                        challengeId,
                        getSharedPreference.getString(ACTIVITY_ID.value, "")!!
                    )
                }
            }
        }


        // Fills the avatar: the image when a profile image is given, otherwise the no-profile
        // layout with an initial.
        squadPlayViewModel.getSecretIdentityLive.observe(viewLifecycleOwner, EventObserver{
            if (it.success == true) {
                val data = (it?.response as SecretIdentityResponse).data
                if (data.details.profile_image != null) {
                    viewBinding.rlNoProfileSquad.visibilityGone()
                    viewBinding.ivProfileSquadPlay.visibilityVisible()
                    Glide.with(requireActivity()).asBitmap()
                        .load("https://images.example/production/" + data.details.profile_image)
                        .placeholder(R.drawable.ic_place_holder)
                        .into(viewBinding.ivProfileSquadPlay)
                } else {
                    viewBinding.rlNoProfileSquad.visibilityVisible()
                    viewBinding.ivProfileSquadPlay.visibilityGone()
                }
                // The initial is the first character of secret_identity, e.g. "Nova" gives "N";
                // without one it falls back to the first letter of the stored first name.
                viewBinding.tvProfileSquad.text = if (data.details.secret_identity != null) {
                    data.details.secret_identity?.take(1).orEmpty()
                } else {
                    // An empty stored first name makes [0] throw, which the catch turns into an
                    // empty initial.
                    try {
                        requireActivity().getSharedPreference.getString(
                            FIRST_NAME.value,
                            ""
                        )!![0].toString()
                    } catch (e: Exception) {
                        ""
                    }
                }
            }
        })

        // Sets the shared toolbar to the ally check-in title and tag for this screen.
        viewModel.setToolbarState(
            BaseCallbackState(
                toolBarTitle = getString(R.string.ally_check_in),
                toolbarTag = ToolbarTag.ALLY.value,
                )
        )
        /**initiate allyCheckin Views*/
        viewModel.manageAllyCheckInFragment(viewBinding)

        // Only clicks on the expanded action button are handled; other clickManager ids are
        // ignored.
        viewModel.allyCheckFragUILive.observe(viewLifecycleOwner, EventObserver {
            when (it.clickManager) {
                R.id.bt_expanded_action_button -> {
                    // After a refresh the check-in cannot use the old id, so a new activity is
                    // created and its response continues in createActivityLive.
                    if (isRefreshed) {
                        /**new activity will be created here*/
                        viewModel.createActivity(
                            requireActivity().challengeId,
                            CreateActivityRequest(
                                type = type,
                                question = question,
                                clone_from = cloneFrom,
                                oldAlly = oldAlly

                            )
                        )
                    } else {
                        /**allyCheckin network api will be hit for the OLD activity
                         * here*/
                        viewModel.allyCheckIn(
                            challengeId = requireActivity().challengeId,
                            activityId = requireActivity().getSharedPreference.getString(
                                ACTIVITY_ID.value,
                                ""
                            )!!,
                            addReportRequest = AddReportRequest(
                                date = requireActivity().getSharedPreference.getString(
                                    SELECTED_DATE.value, ""
                                )!!
                            )
                        )
                    }

                }

            }


        })
        /**once the new activity is created
         * we check in on it
         * */
        viewModel.createActivityLive.observe(viewLifecycleOwner, EventObserver {
            // Closes the create-then-check-in path: the new id from the response replaces the
            // stored ACTIVITY_ID for this check-in, and the date is still the stored
            // SELECTED_DATE.
            if (it.success == true) {
                val data = (it?.response as CreateActivityResponse)
                /**have to create a new ally checkin
                 * */
                viewModel.allyCheckIn(
                    challengeId = requireActivity().challengeId,
                    activityId =data.data.result.id.toString(),
                    addReportRequest = AddReportRequest(
                        date = requireActivity().getSharedPreference.getString(
                            SELECTED_DATE.value, ""
                        )!!
                    )
                )
            }

        })
        /**refreshed ally checkin question is handled here*/

        viewModel.refreshAllyCheckInLive.observe(viewLifecycleOwner, EventObserver {
            // Shows or hides the loader for every emission, including loading and failure states.
            requireActivity().loaderManager(it.isLoading!!)
            if (it.success == true) {
                val data = (it?.response as RefreshAllyCheckInrResponse)
                type = data.data.type
                question = data.data.question
                // From now on the action button takes the create path instead of checking in on
                // the old activity.
                isRefreshed = true


                viewBinding.tvQuestionAlly.text = data.data.question
                // oldAlly is left unchanged so the request can still refer to the original
                // activity.
                cloneFrom = data.data.id
                // the refreshed id is only kept in cloneFrom; nothing is written to the preferences
                requireActivity().getSharedPreference.edit().apply()

            }
        })
        // On success the view model renders the fetched activity into the binding.
        viewModel.activitiesDataLive.observe(viewLifecycleOwner, EventObserver {
            requireActivity().loaderManager(it.isLoading!!)
            if (it.success ==true)
            {
                viewModel.updateAllyCheckInUI(
                    viewBinding,
                    response = it?.response as ChallengeActivityResponse

                )
            }

        })
        // Handles the result of either check-in path, since both end in allyCheckIn.
        viewModel.allyCheckInLive.observe(viewLifecycleOwner, EventObserver {
            requireActivity().loaderManager(it.isLoading!!)
            if (it.success == true) {
                val data = (it.response as CompletingActivityResponse).data
                // Inside this block apply() is the editor's own apply, so each call schedules the
                // values put so far to be written.
                requireActivity().getSharedPreference.edit().apply {
                    putBoolean(
                        WON_THE_DAY.value,
                        data.result.win_of_the_day_acquired
                    )
                    apply()
                    putBoolean(
                        WON_THE_CHALLENGE.value,
                        data.result.challenge_completed
                    )
                    apply()
                    putBoolean(
                        IS_TO_SHOW_REVIEW.value,
                        data.result.is_to_show_review
                    )
                    apply()
                }

                // After the flags are stored, an event with the expanded action button id as
                // clickManager is posted to allyCheckUIMutable.
                viewModel.allyCheckUIMutable.value =
                    Event(BaseCallbackState(clickManager = R.id.bt_expanded_action_button))
            } else if (it.message != null) {
                // A failure shows the message only when one is present; a failure without a
                // message leaves the screen unchanged.
                requireActivity().showCustomToast(it.message)
            }


        })


    }


}
