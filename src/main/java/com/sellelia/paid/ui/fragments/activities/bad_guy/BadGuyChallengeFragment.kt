/*
 * Shows a bad guy challenge screen, either from custom data passed in a bundle or from activity
 * data loaded by the shared view model. onCreateView inflates the layout, wires the battle tips
 * dialog, colours the status bar and then registers observers through setUpObserver. The bundle
 * event picks the path: a solo custom bundle fills the views directly and offers an add button
 * that calls createActivity, while any other bundle requests activitiesData. createActivityLive
 * closes the host activity on success, and activitiesDataLive fills the screen and switches to
 * boss styling when the response says so.
 */
package com.sellelia.paid.ui.fragments.activities.bad_guy

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.sellelia.paid.R
import com.sellelia.paid.databinding.DialogBattleTipsBinding
import com.sellelia.paid.databinding.FragmentBadGuyChallengeBinding
import com.sellelia.paid.model.request.CreateActivityRequest
import com.sellelia.paid.model.response.ChallengeActivityResponse
import com.sellelia.paid.model.response.CreateActivityResponse
import com.sellelia.paid.model.response.InviteDetailResponse
import com.sellelia.paid.network.BaseCallbackState
import com.sellelia.paid.ui.activities.activities.ActivityViewModel
import com.sellelia.paid.utils.EventObserver
import com.sellelia.paid.utils.SuperConstants
import com.sellelia.paid.utils.ktx.getChallengeId
import com.sellelia.paid.utils.ktx.getPreferenceValue
import com.sellelia.paid.utils.ktx.getSharedPreference
import com.sellelia.paid.utils.ktx.isNullOrEmpty
import com.sellelia.paid.utils.ktx.loaderManager
import com.sellelia.paid.utils.ktx.visibilityVisible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BadGuyChallengeFragment : Hilt_BadGuyChallengeFragment() {

    lateinit var viewBinding: FragmentBadGuyChallengeBinding
    /**
     * Scoped to the host activity, so this fragment shares its view model, and every LiveData
     * observed below, with the activity and its other fragments.
     */
    private val viewModel: ActivityViewModel by activityViewModels()

    /**
     * Assigned only on the solo custom path, so reading it on the other path throws an
     * uninitialized property exception.
     */
    lateinit var dataObject: InviteDetailResponse.InviteDetailData.InviteActivities.ActivityData

    /**
     * Set when the bundle carries the POP key and never cleared; on a successful create it makes
     * the activity return RESULT_OK before finishing.
     */
    var popUp = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without the container; the root is returned below and attached by the fragment
        // framework.
        viewBinding = FragmentBadGuyChallengeBinding.inflate(layoutInflater)
        val binding = viewBinding
        binding.ivBattleTips.setOnClickListener {
            battleTipsDialog()
        }
        /**
         * SET THE STATUS BAR COLOR FOR THE BAD GUY SCREEN
         * */
        requireActivity().window?.statusBarColor =
            requireActivity().getColor(R.color.studio)
        // Must follow the binding assignment, because the observers registered here read
        // viewBinding when their events arrive.
        setUpObserver()

        return viewBinding.root
    }

    /**
     * Builds a new dialog on every tap, so repeated taps can stack several dialogs.
     */
    private fun battleTipsDialog() {

        val dialog = Dialog(requireActivity())
        val dialogBinding: DialogBattleTipsBinding = DialogBattleTipsBinding.inflate(LayoutInflater.from(requireActivity()))
        dialog?.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(dialogBinding.root)
            // A transparent window background lets the dialog layout's own background and shape
            // show instead of the default frame.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val layoutParams: WindowManager.LayoutParams = WindowManager.LayoutParams()
            // Copies the current window attributes so only width and height change; window!!
            // throws if the dialog has no window.
            layoutParams.copyFrom(window!!.attributes)
            val display = requireActivity().windowManager.defaultDisplay
            val size = Point()
            // The Point is filled with the display size in pixels, so a 1080 by 2160 display gives
            // a dialog 1080 wide and 2160 high.
            display.getSize(size)
            layoutParams.width = size.x
            layoutParams.height = size.y
            window?.attributes = layoutParams
            show()
        }
    }

    private fun setUpObserver() {
        viewModel.apply {
            /**
             * GETTING BUNDLE DATA AND MANAGING
             * */
            viewBinding.run {
                viewModel.provideBundleLive.observe(viewLifecycleOwner, EventObserver {
                    // Only the presence of the POP key matters; its value is ignored.
                    if (it.containsKey(SuperConstants.Dashboard.POP.value))
                        popUp = true

                    // True when the key is absent or holds true; for example, a bundle with
                    // SHOW_NOTE_ICON set to false hides the note icon, and a bundle without the
                    // key shows it.
                    val shouldShow =
                        !it.containsKey(SuperConstants.AddChallengeType.SHOW_NOTE_ICON.value) ||
                                it.getBoolean(
                                    SuperConstants.AddChallengeType.SHOW_NOTE_ICON.value,
                                    true
                                )

                    // getBoolean returns false for a missing key, so a bundle without
                    // ADD_SOLO_CUSTOM takes the activities data path.
                    val isSoloUser =
                        it.getBoolean(SuperConstants.AddChallengeType.ADD_SOLO_CUSTOM.value)
                    if (isSoloUser) {
                        // The cast throws if the bundle has no ADD_CUSTOM_DATA entry, because the
                        // target type is non-null.
                        dataObject = it.getSerializable(SuperConstants.AddChallengeType.ADD_CUSTOM_DATA.value) as InviteDetailResponse.InviteDetailData.InviteActivities.ActivityData
                        dataObject.apply {
                            try {
                                // Both ally badges show the same strength; an exception here is
                                // printed and the rest of the screen is still filled.
                                if (!isNullOrEmpty(dataObject.strength_to_build)) {
                                    viewModel.setUpBadgeInOpeningScreen(
                                        ivBadgeAlly1,
                                        dataObject.strength_to_build!!
                                    )
                                    viewModel.setUpBadgeInOpeningScreen(
                                        ivBadgeAlly2,
                                        dataObject.strength_to_build!!
                                    )
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            tvTitleBadGuy.text = dataObject.title
                            tvBadGuyDesc.text =  dataObject.description
                            tvBattleStrategyBadGuy.text = dataObject.battle_strategy
                            // Back finishes the activity without setting a result.
                            tvNoThanksBadGuy.text = "Back"
                            tvNoThanksBadGuy.setOnClickListener {
                                requireActivity().finish()
                            }
                            btAcceptChallenge.apply {
                                btExpandedActionButton.setCardBackgroundColor(ContextCompat.getColor(requireContext(),R.color.white))
                                tvActionTextExpanded.setTextColor(ContextCompat.getColor(requireContext(),R.color.studio))
                                tvActionTextExpanded.text = "Add to challenge"
                                // The outcome arrives through the createActivityLive observer
                                // below, which closes the activity on success.
                                btExpandedActionButton.setOnClickListener {
                                    viewModel.createActivity(
                                        getChallengeId(requireActivity()),
                                        CreateActivityRequest(
                                            type,
                                            dataObject.title,
                                            dataObject.description,
                                            null,
                                            dataObject.battle_strategy,
                                            dataObject.strength_to_build,
                                            null,
                                            dataObject.id
                                        )
                                    )
                                }
                            }
                        }
                    } else if (!isSoloUser) {
                        // The activity id comes from shared preferences and defaults to an empty
                        // string; the response is delivered to the activitiesDataLive observer.
                        viewModel.manageBadGuyFragment(this)
                        viewModel.activitiesData(
                            challengeId = getChallengeId(requireActivity()),
                            activityId = requireActivity().getSharedPreference.getPreferenceValue(
                                SuperConstants.ChallengeActivityEnums.ACTIVITY_ID.value, ""
                            )
                        )
                    }
                    // Replaces the toolbar state set during observer registration, adding the note
                    // icon flag taken from the bundle.
                    viewModel.setToolbarState(
                        BaseCallbackState(
                            title = getString(R.string.bad_guy_),
                            toolbarTag = SuperConstants.ToolbarTag.BAD_GUY.value,
                            showNoteIcon = shouldShow
                        )
                    )
                })
            }



            // On success the activity finishes; with popUp set it first returns RESULT_OK with a
            // TYPE extra of "0".
            viewModel.createActivityLive.observe(viewLifecycleOwner, EventObserver {
                if (it.success == true) {
                    val response = it.response as CreateActivityResponse
                    if(popUp){
                        requireActivity().setResult(Activity.RESULT_OK, Intent().putExtra("TYPE","0"))
                    }
                    requireActivity().finish()
                }
            })


            // Runs at once during setup; LiveData observers get no events until the view lifecycle
            // is at least started, so this state comes first and later calls replace it.
            viewModel.setToolbarState(
                BaseCallbackState(
                    title = getString(R.string.bad_guy_),
                    toolbarTag = SuperConstants.ToolbarTag.BAD_GUY.value
                )
            )
            activitiesDataLive.observe(viewLifecycleOwner, EventObserver {
                // Shows or hides the loader for every state change; isLoading!! throws if the
                // state has no loading flag.
                requireActivity().loaderManager(it.isLoading!!)
                if (it.success == true) {
                    val response = it.response as ChallengeActivityResponse
                    // Fills the screen from the response first, so the boss styling below
                    // overrides the common layout.
                    viewModel.updateBadGuyFragment(viewBinding, response)

                    //Boss Bad Guy
                    if (response.data.last_bad_guy_type != null && response.data.last_bad_guy_type == "boss") {
                        requireActivity().window?.statusBarColor =
                            requireActivity().getColor(R.color.persian_indigo)
                        viewBinding.run {
                            llBadGuyDetail.setBackgroundResource(R.drawable.bad_guy_boss)
                            cvBattleStrategy.setCardBackgroundColor(
                                ContextCompat.getColor(requireActivity(),R.color.indigo)
                            )

                            cvBattleStrategy.visibilityVisible()
                            ivBattleTips.visibilityVisible()


                            ivIconBadGuy.setImageResource(R.drawable.ic_bad_guy_boss)
                        }

                        // Changes the toolbar title to the boss title without passing
                        // showNoteIcon, unlike the call made for the bundle event.
                        viewModel.setToolbarState(
                            BaseCallbackState(
                                title = getString(R.string.boss_bad_guy),
                                toolbarTag = SuperConstants.ToolbarTag.BAD_GUY.value
                            )
                        )
                    }
                }
            })
        }

    }


}
