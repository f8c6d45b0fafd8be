/*
 * Shows the details of one activity, lets the user add it to the current challenge, and reacts to
 * events that the activity-scoped ActivityViewModel posts. onCreateView inflates the binding and
 * registers every observer; a bundle event then picks one of two branches. One branch fills the
 * screen from data carried in the bundle and wires the accept button to createActivity. The other
 * branch hands the binding to the view model and loads the data by challenge id. A successful
 * creation either activates the new activity at once or finishes the host activity, depending on a
 * CREATE_ACTIVITY flag written earlier with putData and read back with provideData on the host
 * activity.
 */
package com.sellelia.paid.ui.fragments.activities.power_up

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.activityViewModels
import com.google.gson.Gson
import com.sellelia.paid.R
import com.sellelia.paid.databinding.FragmentPowerUpChallengeBinding
import com.sellelia.paid.model.request.AddReportRequest
import com.sellelia.paid.model.request.CreateActivityRequest
import com.sellelia.paid.model.response.ActivityPowerUpListResponse
import com.sellelia.paid.model.response.ChallengeActivityResponse
import com.sellelia.paid.model.response.CommonSuccessResponse
import com.sellelia.paid.model.response.CompletingActivityResponse
import com.sellelia.paid.model.response.CreateActivityResponse
import com.sellelia.paid.model.response.InviteDetailResponse
import com.sellelia.paid.network.BaseCallbackState
import com.sellelia.paid.ui.activities.activities.ActivityViewModel
import com.sellelia.paid.utils.EventObserver
import com.sellelia.paid.utils.SuperConstants
import com.sellelia.paid.utils.SuperConstants.AddChallengeType
import com.sellelia.paid.utils.SuperConstants.Dashboard
import com.sellelia.paid.utils.fancyshowcase.FancyShowCaseView
import com.sellelia.paid.utils.fancyshowcase.listener.OnViewInflateListener
import com.sellelia.paid.utils.ktx.getChallengeId
import com.sellelia.paid.utils.ktx.isNullOrEmpty
import com.sellelia.paid.utils.ktx.loaderManager
import com.sellelia.paid.utils.ktx.provideData
import com.sellelia.paid.utils.ktx.putData
import com.sellelia.paid.utils.ktx.showCustomToast
import com.sellelia.paid.utils.ktx.visibilityGone
import com.sellelia.paid.utils.ktx.visibilityVisible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PowerUpChallengeFragment : Hilt_PowerUpChallengeFragment() {

    /**
     * Assigned in onCreateView before setUpObserver runs; being lateinit, any read before that
     * throws.
     */
    lateinit var viewBinding: FragmentPowerUpChallengeBinding
    /**
     * Only set inside the delayed showcase runnable, so it stays null until then; the inflate
     * listener's posted block reads it to place the hint layout.
     */
    var mFancyShowCaseView: FancyShowCaseView? = null
    /**
     * Scoped to the host activity, so bundles and network results posted by the activity or its
     * other fragments reach the observers registered here.
     */
    private val viewModel: ActivityViewModel by activityViewModels()
    /**
     * Set when the bundle carries the Dashboard.POP key and never reset here; after a successful
     * creation without the CREATE_ACTIVITY flag it makes the host return RESULT_OK with TYPE "0".
     */
    var popUp = false
    /**
     * Carries the delayed showcase runnable on the main thread so that onDestroyView can cancel
     * it.
     */
    private val showCaseHandler = Handler(Looper.getMainLooper())

    /**
     * Both objects are filled from the bundle in the custom branch; the accept-button click
     * listeners read them later, when the click happens.
     */
    lateinit var dataObject: InviteDetailResponse.InviteDetailData.InviteActivities.ActivityData
    lateinit var dataObjectPowerUp: ActivityPowerUpListResponse.PowerUpData.PowerUpObject


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        requireActivity().window?.statusBarColor = requireActivity().getColor(R.color.turbo)
        // The binding is inflated before setUpObserver is called because the observers capture it.
        viewBinding = FragmentPowerUpChallengeBinding.inflate(layoutInflater)
        setUpObserver()
        return viewBinding.root
    }

    override fun onDestroyView() {
        // Drops a still-pending showcase runnable, which would otherwise call requireActivity and
        // touch viewBinding after the view is gone.
        showCaseHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    private fun setUpObserver() {
        // These local copies are the references that all the observer lambdas below capture.
        val viewBinding = viewBinding
        val viewModel = viewModel
        viewModel.provideBundleLive.observe(viewLifecycleOwner, EventObserver {
            if (it.containsKey(Dashboard.POP.value))
                popUp = true
            // True when the key is absent, otherwise the stored boolean; for example, a bundle
            // with SHOW_NOTE_ICON = false gives false, and the toolbar is then posted with
            // displayFlashCard false.
            val getSupportButton =
                if (!it.containsKey(AddChallengeType.SHOW_NOTE_ICON.value))
                    true
                else
                    it.getBoolean(AddChallengeType.SHOW_NOTE_ICON.value, true)

            // The two conditions are complementary, and getBoolean returns false for a missing
            // key, so a bundle without ADD_SOLO_CUSTOM takes the second branch.
            when {
                it.getBoolean(AddChallengeType.ADD_SOLO_CUSTOM.value) -> {
                    // If neither data key is present, no text or listener is set and only the
                    // like/unlike visibility check below runs.
                    if (it.containsKey(AddChallengeType.ADD_CUSTOM_DATA.value)) {
                        dataObject = it.getSerializable(AddChallengeType.ADD_CUSTOM_DATA.value)
                                as InviteDetailResponse.InviteDetailData.InviteActivities.ActivityData
                        viewBinding.run {
                            val activity = dataObject
                            // Badge failures are caught and logged so that the title, description
                            // and buttons are still set.
                            try {
                                if (!activity.strength_to_build.isNullOrEmpty())
                                    viewModel.setUpBadgeInOpeningScreen(
                                        ivBadgePowerUp,
                                        activity.strength_to_build!!
                                    )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            tvTitlePowerUp.text = activity.title
                            tvDescriptionPowerUp.text = activity.description

                            tvNoThanks.text = "Back"
                            // Finishes the host activity without setting any result.
                            tvNoThanks.setOnClickListener { requireActivity().finish() }

                            btAcceptChallenge.tvActionTextExpanded.text = "Add to challenge"
                            btAcceptChallenge.btExpandedActionButton.setOnClickListener {
                                // The challenge id is read when the button is clicked, and the
                                // result comes back through createActivityLive.
                                val challengeId = requireActivity().getChallengeId()
                                viewModel.createActivity(
                                    challengeId,
                                    CreateActivityRequest(
                                        activity.type,
                                        title = dataObject.title,
                                        description = dataObject.description,
                                        strength_to_build = dataObject.strength_to_build,
                                        clone_from = dataObject.id
                                    )
                                )
                            }


                        }
                    } else if (it.containsKey(AddChallengeType.ADD_CUSTOM_DATA_POWER_UP.value)) {
                        // The power-up object is stored in the field so that the click listener
                        // builds its request from it.
                        dataObjectPowerUp = it.getSerializable(AddChallengeType.ADD_CUSTOM_DATA_POWER_UP.value)
                                as ActivityPowerUpListResponse.PowerUpData.PowerUpObject
                        viewBinding.run {
                            val activity = dataObjectPowerUp

                            // Same guard as in the other branch: a badge failure must not stop the
                            // rest of the screen from filling.
                            try {
                                if (!activity.strength_to_build.isNullOrEmpty())
                                    viewModel.setUpBadgeInOpeningScreen(
                                        ivBadgePowerUp,
                                        activity.strength_to_build
                                    )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            tvTitlePowerUp.text = activity.title
                            tvDescriptionPowerUp.text = activity.description

                            tvNoThanks.text = "Later"

                            tvNoThanks.setOnClickListener { requireActivity().finish() }
                            btAcceptChallenge.run {
                                val parser = Gson()
                                val serializeStr = parser.toJson(activity)
                                // These are written as soon as the screen is shown, not on click.
                                // From then on, any successful create result on this host takes
                                // the activate path, and the object is also stored as JSON under
                                // ACTIVITY_DETAIL.
                                requireActivity().putData(
                                    "CREATE_ACTIVITY",
                                    true
                                )
                                requireActivity().putData(
                                    "ACTIVITY_DETAIL",
                                    serializeStr
                                )
                                // This label is also the marker that the check after the branch
                                // compares against.
                                tvActionTextExpanded.text =
                                    tvActionTextExpanded.context.getString(R.string.activiated)
                                btExpandedActionButton.setOnClickListener {
                                    val challengeId = requireActivity().getChallengeId()
                                    viewModel.createActivity(
                                        challengeId,
                                        CreateActivityRequest(
                                            activity.type,
                                            title = dataObjectPowerUp.title,
                                            description = dataObjectPowerUp.description,
                                            strength_to_build = dataObjectPowerUp.strength_to_build,
                                            clone_from = dataObjectPowerUp.id
                                        )
                                    )
                                }
                            }
                        }
                    }

                    // Only a button showing the R.string.activiated text reveals the like and
                    // unlike icons. The custom-data branch sets "Add to challenge", so it hides
                    // them, and so does a bundle that filled neither branch.
                    if (viewBinding.btAcceptChallenge.tvActionTextExpanded.text.toString() == getString(R.string.activiated)) {
                        viewBinding.ivLikePowerUp.visibilityVisible()
                        viewBinding.ivUnlikePowerUp.visibilityVisible()
                    } else {
                        viewBinding.ivLikePowerUp.visibilityGone()
                        viewBinding.ivUnlikePowerUp.visibilityGone()
                    }


                }
                // The view model receives the binding, then loads the activity data for the
                // challenge id and the stored ACTIVITY_ID, which defaults to an empty string; the
                // result arrives on activitiesDataLive.
                !it.getBoolean(AddChallengeType.ADD_SOLO_CUSTOM.value) -> {
                    viewModel.managePowerUpFragment(viewBinding)
                    val challengeId = requireActivity().getChallengeId()
                    val dataReceived = requireActivity().provideData(
                        SuperConstants.ChallengeActivityEnums.ACTIVITY_ID.value,
                        ""
                    )
                    viewModel.activitiesData(challengeId, dataReceived)
                }
            }



            // Posted after either branch for every bundle event, so the toolbar always shows the
            // power-up title and tag.
            viewModel.setToolbarState(
                BaseCallbackState(
                    toolBarTitle = getString(R.string.power_up_),
                    requestCode = SuperConstants.ToolbarTag.POWER_UP.value,
                    displayFlashCard = getSupportButton
                )
            )
        }
        )
        viewModel.createActivityLive.observe(viewLifecycleOwner, EventObserver {
            // Only a successful result is handled; a failed creation leaves the screen unchanged.
            if (it.success == true) {
                val data = it.response as CreateActivityResponse
                val checkCreate = requireActivity().provideData(
                    "CREATE_ACTIVITY",
                    false
                )
                // With the flag set, the id of the activity just created is activated at once,
                // with the stored SELECTED_DATE as the report date, which is an empty string if
                // none was stored.
                if (checkCreate) {
                    val dataReceived = requireActivity().provideData(
                        SuperConstants.ChallengeStartDest.SELECTED_DATE.value,
                        ""
                    )
                    // The new id is converted to a string, and the outcome is delivered to
                    // activatePowerUpLive.
                    viewModel.activatePowerUp(
                        requireActivity().getChallengeId(),
                        data.data.result.id.toString(),
                        AddReportRequest(
                            date = dataReceived
                        )
                    )
                } else {
                    // For example, with POP in the bundle and no CREATE_ACTIVITY flag, the host
                    // finishes with RESULT_OK and TYPE "0"; without POP it finishes with no result
                    // set.
                    if (popUp) {
                        val intent = Intent()
                        intent.putExtra("TYPE", "0")
                        requireActivity().setResult(Activity.RESULT_OK, intent)
                    }

                    requireActivity().finish()
                }
            }
        })

        viewModel.activitiesDataLive.observe(viewLifecycleOwner, EventObserver {
            // isLoading is force-unwrapped, so an event without it throws here.
            loaderManager(requireActivity(), it.isLoading!!)
            if (it.success == true) {
                val response = it.response as ChallengeActivityResponse
                // The view model fills the screen from the response using the binding.
                viewModel.updatePowerUpUI(
                    viewBinding,
                    response
                )
                val further = requireActivity().provideData(
                    SuperConstants.ShowCase.POWER_UP_DETAIL.value,
                    false
                )
                // The like-button showcase is shown only once
                if (!further) {

                    // Runs 500 ms later on the main looper, unless onDestroyView removes it first.
                    showCaseHandler.postDelayed({
                        mFancyShowCaseView = FancyShowCaseView.Builder(requireActivity())
                            .focusOn(viewBinding.ivLikePowerUp)
                            .enableTouchOnFocusedView(false)
                            .customView(R.layout.showcase_like_power_up,
                                object : OnViewInflateListener {
                                    override fun onViewInflated(view: View) {
                                        val llItem =
                                            (view as LinearLayoutCompat).findViewById<LinearLayoutCompat>(R.id.ll_like_showcase)
                                        val lLayoutParam =
                                            llItem.layoutParams as (LinearLayoutCompat.LayoutParams)


                                        llItem.run {
                                            x
                                            y

                                            // Deferred with post so that the margins are computed
                                            // from the showcase's focus values after the hint view
                                            // is attached. For example, focusCenterX 400 gives
                                            // rightMargin 100, and focusCenterY 300 with
                                            // focusHeight 80 gives topMargin 380.
                                            post {
                                                lLayoutParam.rightMargin =
                                                    mFancyShowCaseView!!.focusCenterX / 4
                                                lLayoutParam.topMargin =
                                                    mFancyShowCaseView!!.focusCenterY + mFancyShowCaseView!!.focusHeight
                                                llItem.layoutParams = lLayoutParam
                                            }
                                        }
                                    }
                                }
                            )
                            .disableFocusAnimation()
                            .closeOnTouch(true)
                            .build()

                        mFancyShowCaseView?.show(60)
                    }, 500)
                    // The flag is written right away, before the delayed runnable runs, so the
                    // showcase is not tried again even if the view is destroyed within the 500 ms.
                    requireActivity().putData(
                        SuperConstants.ShowCase.POWER_UP_DETAIL.value,
                        true
                    )
                }
            } else {
                // Any event whose success is not true ends the shimmer and reveals the scroll
                // view.
                viewBinding.shimmerPowerUp.visibilityGone()
                viewBinding.nsvPowerUp.visibilityVisible()
            }

        })

        viewModel.activatePowerUpLive.observe(viewLifecycleOwner, EventObserver {
            loaderManager(requireActivity(), it.isLoading!!)
            if (it.success == true) {
                val data = it.response as CompletingActivityResponse
                // The three result flags are stored on the host activity for later reads; the view
                // model then performs the action bound to bt_action_button.
                requireActivity().putData(
                    SuperConstants.ChallengeStatusEnums.WON_THE_DAY.value,
                    data.data.result.win_of_the_day_acquired
                )
                requireActivity().putData(
                    SuperConstants.ChallengeStatusEnums.WON_THE_CHALLENGE.value,
                    data.data.result.challenge_completed
                )
                requireActivity().putData(
                    SuperConstants.ChallengeStatusEnums.IS_TO_SHOW_REVIEW.value,
                    data.data.result.is_to_show_review
                )
                viewModel.performPowerUpUIAction(
                    BaseCallbackState(
                        viewId = R.id.bt_action_button
                    )
                )
            } else {
                // A failure shows a toast only when the state carries a message.
                it.message?.let { it1 ->
                    requireActivity().showCustomToast(it1)
                }
            }
        })
        viewModel.likeDislikeLive.observe(viewLifecycleOwner, EventObserver {
            loaderManager(requireActivity(), it.isLoading!!)
            // Only success shows feedback, as a toast of the server's message; a failure is silent
            // apart from the loader update.
            if (it.success == true) {
                val data = it.response as CommonSuccessResponse
                requireActivity().showCustomToast(data.data.message)
            }
        })
    }


}
