/*
 * Shows the full list of one kind of solo activity (power-ups, bad guys, quests or ally
 * check-ins), chosen by the TYPE argument, and sends taps on the list to screens that create,
 * edit, delete or open entries. getDataList picks one of three SoloPlayViewModel requests: a paged
 * custom-library fetch when add_solo is set, otherwise the detail of the challenge id stored on
 * the activity, or else the last selected challenge. setObserver ties the connection LiveData,
 * which starts every load, to four result observers that fill mainActivityList and install a
 * SeeAllAdapter. Only the library path pages, driven by a scroll listener and the fields loading,
 * apiInProgress, bottomOfList and paginationCount. Child screens get their input both as Bundle
 * extras and through requireActivity().set, and most are started through startForResult, whose OK
 * result can pop this fragment.
 */
package com.sellelia.paid.ui.fragments.dashboard.see_all

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sellelia.paid.R
import com.sellelia.paid.databinding.FragmentSeeAllBinding
import com.sellelia.paid.model.response.FetchChallengeSoloResponse
import com.sellelia.paid.model.response.InviteDetailResponse
import com.sellelia.paid.model.response.InviteDetailResponse.InviteDetailData.InviteActivities.ActivityData
import com.sellelia.paid.ui.activities.activities.ChallengeActivity
import com.sellelia.paid.ui.activities.create_activity.AddActivitySoloActivity
import com.sellelia.paid.ui.activities.create_activity.SelectQuestSoloActivity
import com.sellelia.paid.ui.activities.dashboard.DashboardViewModel
import com.sellelia.paid.ui.fragments.dashboard.solo_play.ChallengeVerticalAdapter
import com.sellelia.paid.ui.fragments.dashboard.solo_play.SoloPlayViewModel
import com.sellelia.paid.utils.Event
import com.sellelia.paid.utils.EventObserver
import com.sellelia.paid.utils.SuperConstants
import com.sellelia.paid.utils.SuperConstants.ActivityType
import com.sellelia.paid.utils.SuperConstants.AddChallengeType
import com.sellelia.paid.utils.ktx.get
import com.sellelia.paid.utils.ktx.getConnectionLiveData
import com.sellelia.paid.utils.ktx.loaderManager
import com.sellelia.paid.utils.ktx.set
import com.sellelia.paid.utils.ktx.startActivityWithTransition
import com.sellelia.paid.utils.ktx.visibilityGone
import com.sellelia.paid.utils.ktx.visibilityVisible
import dagger.hilt.android.AndroidEntryPoint

/**
 * Receives delete, edit and open callbacks from the list adapters through
 * ChallengeVerticalAdapter.ClicksChallenge, so every row action comes back to this fragment and
 * runs one of the override methods at the end of the class.
 */
@AndroidEntryPoint
class SeeAllFragment : Hilt_SeeAllFragment(), ChallengeVerticalAdapter.ClicksChallenge {

    /**
     * Assigned at the end of onCreateView, before setObserver runs, because setObserver opens with
     * with(viewBinding) and would throw if the property were still uninitialised.
     */
    lateinit var viewBinding: FragmentSeeAllBinding
    /**
     * Assigned only when the first library page arrives with items; later pages call
     * notifyDataSetChanged on it, so page 2 or later can be applied only after page 1 has set it.
     */
    lateinit var seeAllAdapter: SeeAllAdapter

    /**
     * Scoped to the host activity, so toolbar title, toolbar state and pop events written here
     * reach the dashboard that hosts this fragment.
     */
    private val viewModel by activityViewModels<DashboardViewModel>()
    /**
     * Scoped to this fragment; its four LiveData streams (delete, challenge detail, custom
     * library, last selected challenge) are observed in setObserver.
     */
    private val soloPlayViewModel by viewModels<SoloPlayViewModel>()
    /**
     * Read from the selectedDate argument in onCreateView. It is sent with the challenge detail
     * request and stored on the activity before the add and detail screens open.
     */
    private var selectedDate: String = ""
    /**
     * From the add_solo argument. True selects the paged personal-library request in getDataList.
     * It is also forwarded as ADD_SOLO_CUSTOM and, negated, as SHOW_NOTE_ICON.
     */
    var addSolo = false
    /**
     * True from the moment a next page is requested until its result is applied or rolled back.
     * While true, the scroll listener asks for nothing more.
     */
    var apiInProgress = false
    /**
     * The scroll listener requests no page while this is true. It is written from a later page's
     * result and reset to false when page 1 comes back empty.
     */
    var bottomOfList = false

    /**
     * Backs whichever adapter is current. Detail results and library page 1 replace it with a copy
     * of the response list, and later library pages append to it in place. The adapter must
     * therefore be rebuilt after each replacement, which both paths do.
     */
    var mainActivityList = arrayListOf<ActivityData>()

    /**
     * Filled from epic_win on the two detail paths and stays empty on the library path. It is
     * stored on the activity before each add, edit or open.
     */
    var epicWinName = ""
    /**
     * Set in onCreateView for power-up, bad guy and quest and sent as ACTION by the two add
     * buttons. It stays empty for ally check-in and any other type.
     */
    var actionType = ""

    /**
     * True means the scroll listener may ask for another page. It drops to false when a request
     * goes out and is set back to true after the page is applied or rolled back.
     */
    var loading = true
    /**
     * Page number sent as "page" in the library request, starting at 1. The scroll listener
     * increments it before the request, and a failed or unshown next page decrements it. For
     * example, 1 becomes 2 when page 2 is requested, and a failure puts it back to 1, so the next
     * trigger asks for page 2 again.
     */
    var paginationCount = 1


    /**
     * One launcher serves every child screen started for a result. It is registered as a property
     * initializer, which runs during construction, because the Activity Result API requires
     * registration before the fragment is created. Results other than RESULT_OK are ignored.
     */
    val startForResult =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // An OK result with no Intent data skips this check and falls through to the pop
                // below.
                if (result.data != null) {
                    if (result.data!!.hasExtra("TYPE")) {
                        // A TYPE extra equal to "1" only rewinds paging to page 1 and keeps this
                        // fragment shown. The list itself is reloaded by the connection observer
                        // when this view starts again.
                        if (result.data!!.getStringExtra("TYPE").equals("1")) {
                            paginationCount = 1
                            return@registerForActivityResult
                        }
                    }
                }
                // Any other OK result, including one without extras, posts a POP event to the
                // dashboard view model so the host removes this fragment.
                val pop = Bundle()
                pop.putString("pop", SuperConstants.Dashboard.POP.value)
                viewModel.popFragMutable.value = Event(pop)
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Both arguments are required: a missing bundle or selectedDate makes the !! throw
        // NullPointerException while the view is being created.
        selectedDate = arguments?.getString("selectedDate")!!
        addSolo = arguments!!.getBoolean("add_solo")

        // Inflated without a parent container; the returned root is attached by the fragment
        // machinery.
        val binding = FragmentSeeAllBinding.inflate(layoutInflater)

        // Sets the header badge, the header title, the empty-state texts and actionType from the
        // TYPE argument. A TYPE matching none of the four branches keeps the layout's defaults and
        // leaves actionType empty.
        if (arguments?.getString(ActivityType.TYPE.value) == ActivityType.POWER_UP.value) {
            actionType = AddChallengeType.POWER_UP.value
            binding.tvChallengeTitle.apply {
                setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_power_up_badge_hero, 0, 0, 0
                )
                text = context.resources.getString(R.string.power_up)
            }
            // These button and empty-state texts are literal strings, unlike the header titles,
            // which come from resources.
            binding.createActivity.text = "Create new power-up"
            binding.titleNoActivity.text = "Power-ups you create will appear here"
        } else if (arguments?.getString(ActivityType.TYPE.value) == ActivityType.BAD_GUY.value) {
            actionType = AddChallengeType.BAD_GUY.value
            binding.tvChallengeTitle.apply {
                setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_bad_guy_badge_hero, 0, 0, 0
                )
                text = context.resources.getString(R.string.bad_guy)
            }
            binding.createActivity.text = "Create new bad guy"
            binding.titleNoActivity.text = "Bad Guys you create will appear here"
        } else if (arguments?.getString(ActivityType.TYPE.value) == ActivityType.QUEST.value) {
            actionType = AddChallengeType.QUEST.value
            binding.tvChallengeTitle.apply {
                setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_quest_badge_hero, 0, 0, 0
                )
                text = context.resources.getString(R.string.quest)
            }
            binding.createActivity.text = "Create new quest"
            binding.titleNoActivity.text = "Quests you create will appear here"
        } else if (arguments?.getString(ActivityType.TYPE.value) == ActivityType.ALLY_CHECK_IN.value) {
            // Ally check-in sets no actionType and hides the add row, so only the create button
            // could still open the add screen, and it would send an empty ACTION.
            binding.tvChallengeTitle.apply {
                setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_ally_badge_hero, 0, 0, 0
                )
                text = context.resources.getString(R.string.ally)
            }
            binding.layoutAddPowerUpSoloList.visibilityGone()
        }

        //To add challenge directly
        binding.layoutAddPowerUpSoloList.setOnClickListener {
            // The add row and the create button below build the same extras and launch the same
            // screen, so a change to one needs the same change in the other.
            val bundle = Bundle()
            // Stored on the activity before the launch so the add screen can read them.
            // epicWinName is still empty if no detail response has been applied yet, which is
            // always the case on the library path.
            requireActivity().set(
                SuperConstants.ChallengeStartDest.SELECTED_DATE.value,
                selectedDate
            )
            requireActivity().set(SuperConstants.ChallengeStartDest.IS_SOLO.value, true)
            requireActivity().set(
                SuperConstants.ChallengeStatusEnums.EPIC_WIN_NAME.value,
                epicWinName
            )
            bundle.putString(AddChallengeType.ACTION.value, actionType)
            bundle.putBoolean(AddChallengeType.ADD_SOLO_CUSTOM.value, addSolo)

            Intent(requireActivity(), AddActivitySoloActivity::class.java).apply {
                // FLAG_ACTIVITY_CLEAR_TOP reuses an existing AddActivitySoloActivity in the task
                // instead of stacking a second one on top of it.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }.also { intent ->
                intent.putExtras(bundle)
                // Launched through startForResult so that the screen's result reaches the handler
                // above, which can pop this fragment or rewind paging.
                startForResult.launch(intent)
            }
            // Called after the launch because overridePendingTransition applies to the transition
            // that was just started.
            requireActivity().overridePendingTransition(R.anim.slide_up, R.anim.fade_out)
        }

        //To add challenge directly
        binding.createActivity.setOnClickListener {
            // Same payload and launch as the add row above, through the create button.
            val bundle = Bundle()
            requireActivity().set(
                SuperConstants.ChallengeStartDest.SELECTED_DATE.value,
                selectedDate
            )
            requireActivity().set(SuperConstants.ChallengeStartDest.IS_SOLO.value, true)
            requireActivity().set(
                SuperConstants.ChallengeStatusEnums.EPIC_WIN_NAME.value,
                epicWinName
            )
            bundle.putString(AddChallengeType.ACTION.value, actionType)
            bundle.putBoolean(AddChallengeType.ADD_SOLO_CUSTOM.value, addSolo)

            Intent(requireActivity(), AddActivitySoloActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }.also { intent ->
                intent.putExtras(bundle)
                startForResult.launch(intent)
            }
            requireActivity().overridePendingTransition(R.anim.slide_up, R.anim.fade_out)
        }

        // Must be assigned before setObserver, which reads it.
        viewBinding = binding
        // Clears the toolbar title until a success result writes the list's title.
        viewModel.updateToolbarTitleMutable.value = ""
        setObserver()
        return viewBinding.root
    }

    /**
     * Chooses the request from addSolo and the stored accepted-challenge id. The library branch is
     * the only one that sends paginationCount; the other two request a whole challenge and show it
     * in one go. Results arrive on the matching LiveData in setObserver, not as a return value.
     */
    fun getDataList() {
        if (addSolo) {
            soloPlayViewModel.fetchCustomSolo(hashMapOf<String, Any>().apply {
                // TYPE is required here too; a missing argument throws before the request is made.
                // per_page is sent as the string "10" while page is sent as an Int.
                this["type"] = arguments?.getString(ActivityType.TYPE.value)!!
                this["page"] = paginationCount
                this["per_page"] = "10"
            })
        } else {
            // A non-empty stored ACCEPTED_CHALLENGE_ID_SOLO means a challenge was accepted, so
            // that challenge's detail is requested with selectedDate. An empty value falls back to
            // the last selected challenge.
            val isChallengeAccepted = requireActivity().get(
                SuperConstants.DiscoverSquadChallenge.ACCEPTED_CHALLENGE_ID_SOLO.value,
                ""
            ).isNotEmpty()
            if (isChallengeAccepted) {
                val id = requireActivity().get(
                    SuperConstants.DiscoverSquadChallenge.ACCEPTED_CHALLENGE_ID_SOLO.value,
                    ""
                )
                soloPlayViewModel.getChallengeDetail(id, selectedDate)
            } else {
                soloPlayViewModel.lastSelectedChallengeDetail()
            }
        }
    }

    /**
     * Registers all observers against viewLifecycleOwner, so they are removed with the view and
     * registered again on each onCreateView. Nothing is fetched until the connection LiveData
     * emits true.
     */
    fun setObserver() {
        // Loading starts only here. Every true emission (also the one posted each time this view
        // starts again) rewinds paging to page 1 and fetches, so a reconnect, a return to this
        // screen or a recreated view reloads the list from the start.
        requireActivity().getConnectionLiveData().observe(viewLifecycleOwner) { isConnected ->
            if (isConnected) {
                paginationCount = 1
                loading = true
                apiInProgress = false
                getDataList()
            }
        }

        // The nested with-blocks let binding views such as rvNestedChallengeSolo and view model
        // members such as deleteActivityLive be used unqualified inside.
        with(viewBinding) {
            with(soloPlayViewModel) {
                // Shows the activity loader while a delete runs. On success it empties the list
                // the adapter holds, refreshes the RecyclerView so the removed rows disappear at
                // once, and reloads from page 1.
                deleteActivityLive.observe(
                    viewLifecycleOwner,
                    EventObserver { state ->
                        if (state.isLoading == true) {
                            requireActivity().loaderManager(true)
                        } else {
                            requireActivity().loaderManager(false)
                        }
                        if (state.success == true) {
                            requireActivity().loaderManager(false)
                            paginationCount = 1
                            mainActivityList.clear()
                            rvNestedChallengeSolo.adapter?.notifyDataSetChanged()
                            getDataList()
                        }
                    }
                )

                // Uses a plain Observer rather than EventObserver. LiveData hands its latest value
                // to each new observer, so a recreated view receives the last detail state again.
                challengeDetailLive.observe(viewLifecycleOwner) { state ->
                    when {
                        // When isLoading is null, neither branch runs and the loader is left as it
                        // is. llSeeAll becomes visible once loading ends, whether or not the
                        // request succeeded.
                        state.isLoading == false -> {
                            requireActivity().loaderManager(false)
                            llSeeAll.visibilityVisible()
                        }
                        state.isLoading == true -> {
                            requireActivity().loaderManager(true)
                        }
                        else -> Unit
                    }
                    // Results are applied only while this view is RESUMED; an emission seen in any
                    // other state updates the loader but leaves the list unchanged.
                    if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                        if (state.success == true) {
                            //cast response for access data
                            val apiResponse = state.response as InviteDetailResponse
                            val data = apiResponse.data

                            // Stored before the list is built so that any add, edit or open tapped
                            // afterwards sends this challenge's epic win and skill badge.
                            epicWinName = apiResponse.data.epic_win
                            requireActivity().set(
                                SuperConstants.ChallengeStatusEnums.SKILL_BADGE.value,
                                apiResponse.data.skill_badge
                            )

                            //set adapters for lists
                            val activitiesList = apiResponse.data.activities
                            // Copies the sub-list for TYPE with clone, a shallow copy, so the
                            // adapter owns its own ArrayList while the item objects stay shared
                            // with the response. The !! throws if activities or that sub-list is
                            // null.
                            if (arguments?.getString(ActivityType.TYPE.value) == ActivityType.POWER_UP.value) {
                                viewModel.updateToolbarTitleMutable.value =
                                    getString(R.string.all_power_ups)
                                mainActivityList =
                                    activitiesList!!.power_ups!!.clone() as ArrayList<ActivityData>
                                // On this detail path the add row is hidden for every type, unlike
                                // the last-selected path below, which hides it only for quest and
                                // ally check-in.
                                layoutAddPowerUpSoloList.visibilityGone()
                                tvChallengeTitle.apply {
                                    setCompoundDrawablesWithIntrinsicBounds(
                                        R.drawable.ic_power_up_badge_hero, 0, 0, 0
                                    )
                                    text =
                                        context.resources.getString(R.string.power_up)
                                }
                            } else if (arguments?.getString(ActivityType.TYPE.value) == ActivityType.BAD_GUY.value) {
                                viewModel.updateToolbarTitleMutable.value =
                                    getString(R.string.all_bad_guy)
                                mainActivityList =
                                    activitiesList!!.bad_guy!!.clone() as ArrayList<ActivityData>
                                layoutAddPowerUpSoloList.visibilityGone()
                                tvChallengeTitle.apply {
                                    setCompoundDrawablesWithIntrinsicBounds(
                                        R.drawable.ic_bad_guy_badge_hero, 0, 0, 0
                                    )
                                    text =
                                        context.resources.getString(R.string.bad_guy)
                                }
                            } else if (arguments?.getString(ActivityType.TYPE.value) == ActivityType.QUEST.value) {
                                viewModel.updateToolbarTitleMutable.value =
                                    getString(R.string.all_quest)
                                mainActivityList =
                                    activitiesList!!.quests!!.clone() as ArrayList<ActivityData>
                                layoutAddPowerUpSoloList.visibilityGone()
                                tvChallengeTitle.apply {
                                    setCompoundDrawablesWithIntrinsicBounds(
                                        R.drawable.ic_quest_badge_hero, 0, 0, 0
                                    )
                                    text =
                                        context.resources.getString(R.string.quest)
                                }
                            } else if (arguments?.getString(ActivityType.TYPE.value) == ActivityType.ALLY_CHECK_IN.value) {
                                viewModel.updateToolbarTitleMutable.value =
                                    getString(R.string.all_allies)
                                mainActivityList =
                                    activitiesList!!.ally_check_in!!.clone() as ArrayList<ActivityData>
                                tvChallengeTitle.apply {
                                    setCompoundDrawablesWithIntrinsicBounds(
                                        R.drawable.ic_ally_badge_hero, 0, 0, 0
                                    )
                                    text =
                                        context.resources.getString(R.string.ally)
                                }
                                layoutAddPowerUpSoloList.visibilityGone()
                            }

                            // A new adapter is created on every success and is handed the whole
                            // response data. For an unknown TYPE it shows whatever
                            // mainActivityList already held.
                            rvNestedChallengeSolo.adapter = SeeAllAdapter(
                                mainActivityList,
                                this@SeeAllFragment,
                                data
                            )
                        }
                    }
                }

                // Handles the paged personal-library results. Page 1 replaces the list and
                // adapter, and later pages are appended to the same list.
                fetchCustomSoloLive.observe(
                    viewLifecycleOwner,
                    EventObserver { state ->

                        when {
                            state.isLoading == false -> {
                                requireActivity().loaderManager(false)
                                llSeeAll.visibilityVisible()
                            }
                            state.isLoading == true -> {
                                requireActivity().loaderManager(true)
                            }
                            else -> Unit
                        }
                        // A next-page request that failed or arrived while another screen was on
                        // top is not shown, so its page is requested again on the next scroll.
                        if (state.isLoading != true && apiInProgress &&
                            (state.success != true ||
                                viewLifecycleOwner.lifecycle.currentState != Lifecycle.State.RESUMED)
                        ) {
                            // For example, page 3 fails: the counter goes from 3 back to 2 and the
                            // listener is unblocked, so the next scroll to the end asks for page 3
                            // again.
                            paginationCount--
                            loading = true
                            apiInProgress = false
                        }
                        // Same RESUMED gate as the detail observers; a rolled-back page above is
                        // simply requested again later.
                        if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                            if (state.success == true) {
                                //cast response for access data
                                val apiResponse = state.response as FetchChallengeSoloResponse

                                // The library path always uses this fixed title, whatever the
                                // TYPE.
                                viewModel.updateToolbarTitleMutable.value =
                                    "My Personal Library"

                                //set adapters for lists
                                if (apiResponse.data.result.isNotEmpty()) {
                                    val result = apiResponse.data.result

                                    if (arguments?.getString(ActivityType.TYPE.value) == ActivityType.POWER_UP.value) {
                                        tvChallengeTitle.apply {
                                            setCompoundDrawablesWithIntrinsicBounds(
                                                R.drawable.ic_power_up_badge_hero, 0, 0, 0
                                            )
                                            text =
                                                context.resources.getString(R.string.power_up)

                                        }
                                    } else if (arguments?.getString(ActivityType.TYPE.value) == ActivityType.BAD_GUY.value) {
                                        tvChallengeTitle.apply {
                                            setCompoundDrawablesWithIntrinsicBounds(
                                                R.drawable.ic_bad_guy_badge_hero, 0, 0, 0
                                            )
                                            text =
                                                context.resources.getString(R.string.bad_guy)
                                        }
                                    } else if (arguments?.getString(ActivityType.TYPE.value) == ActivityType.QUEST.value) {
                                        tvChallengeTitle.apply {
                                            setCompoundDrawablesWithIntrinsicBounds(
                                                R.drawable.ic_quest_badge_hero, 0, 0, 0
                                            )
                                            text =
                                                context.resources.getString(R.string.quest)
                                        }
                                    } else if (arguments?.getString(ActivityType.TYPE.value) == ActivityType.ALLY_CHECK_IN.value) {
                                        tvChallengeTitle.apply {
                                            setCompoundDrawablesWithIntrinsicBounds(
                                                R.drawable.ic_ally_badge_hero, 0, 0, 0
                                            )
                                            text =
                                                context.resources.getString(R.string.ally)
                                        }
                                        // Ally check-in hides the add row here as well as in
                                        // onCreateView.
                                        layoutAddPowerUpSoloList.visibilityGone()
                                    }

                                    //set data
                                    if (paginationCount == 1) {
                                        // Shallow copy of the page, so appending later pages never
                                        // changes the response object.
                                        mainActivityList = result.clone() as ArrayList<ActivityData>
                                        if (mainActivityList.isNotEmpty()) {
                                            layoutNoActivity.visibilityGone()
                                            // The third argument is null because the library path
                                            // has no challenge detail to pass to the adapter.
                                            seeAllAdapter = SeeAllAdapter(
                                                mainActivityList,
                                                this@SeeAllFragment,
                                                null
                                            )
                                            rvNestedChallengeSolo.apply {
                                                visibilityVisible()
                                                adapter =
                                                    seeAllAdapter

                                                // Triggers when the last fully visible row is the
                                                // last item. For example, with 10 items loaded,
                                                // position 9 equals 10 minus 1, so page 2 is
                                                // requested; after 10 more are appended, position 19
                                                // triggers page 3.
                                                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                                                    override fun onScrolled(
                                                        recyclerView: RecyclerView,
                                                        dx: Int,
                                                        dy: Int
                                                    ) {
                                                        super.onScrolled(recyclerView, dx, dy)
                                                        // request the next page once the last item is visible
                                                        val manager = layoutManager as LinearLayoutManager
                                                        val fragment = this@SeeAllFragment
                                                        if (fragment.loading && !fragment.bottomOfList &&
                                                            !fragment.apiInProgress &&
                                                            manager.findLastCompletelyVisibleItemPosition() ==
                                                            fragment.mainActivityList.size - 1
                                                        ) {
                                                            // The flags are set before the request so that
                                                            // further scroll events during the request cannot
                                                            // fire again. The counter is incremented before
                                                            // getDataList reads it.
                                                            fragment.loading = false
                                                            fragment.apiInProgress = true
                                                            fragment.paginationCount++
                                                            fragment.getDataList()
                                                        }
                                                    }
                                                })
                                            }
                                        } else {
                                            rvNestedChallengeSolo.visibilityGone()

                                            layoutNoActivity.apply {
                                                visibilityVisible()
                                            }

                                            bottomOfList = false
                                            paginationCount = 1
                                        }
                                    } else {
                                        // Written only from a later page, after page 1 has
                                        // installed seeAllAdapter.
                                        bottomOfList = apiResponse.data.result.isEmpty()

                                        // Appends to the same list seeAllAdapter holds, in server
                                        // order, then redraws it.
                                        for (data in apiResponse.data.result) {
                                            mainActivityList.add(data)
                                        }
                                        seeAllAdapter.notifyDataSetChanged()
                                    }
                                    // Reopens scrolling only after a non-empty page has been
                                    // applied.
                                    loading = true
                                    apiInProgress = false
                                } else {
                                    // An empty page 1 shows the empty state. An empty later page
                                    // skips the reset above and leaves loading false and
                                    // apiInProgress true, so the scroll listener asks for nothing
                                    // more; that is what ends paging.
                                    if (paginationCount == 1) {
                                        rvNestedChallengeSolo.visibilityGone()
                                        layoutNoActivity.apply {
                                            visibilityVisible()
                                        }
                                    }
                                }
                            }
                        }
                    }
                )

                // Same flow as challengeDetailLive for the last selected challenge, with two
                // differences: it also switches the toolbar to the SEE_ALL state, and it hides the
                // add row only for quest and ally check-in.
                lastSelectedChallengeDetailLive.observe(
                    viewLifecycleOwner
                ) { state ->
                    when {
                        state.isLoading == false -> {
                            requireActivity().loaderManager(false)
                            llSeeAll.visibilityVisible()
                        }
                        state.isLoading == true -> {
                            requireActivity().loaderManager(true)
                        }
                        else -> Unit
                    }
                    if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                        if (state.success == true) {
                            val response = state.response as InviteDetailResponse

                            // Switches the toolbar to the SEE_ALL state before the title is
                            // written.
                            viewModel.setToolbarState(SuperConstants.HomeToolBarState.SEE_ALL.value)

                            //cast response for access data
                            response.data.let {

                                epicWinName = it.epic_win
                                requireActivity().set(
                                    SuperConstants.ChallengeStatusEnums.SKILL_BADGE.value,
                                    it.skill_badge
                                )

                                //set adapters for lists
                                val activitiesList = it.activities
                                // Same !! and clone rules as the detail observer above: a null
                                // sub-list throws, and the copy is shallow.
                                if (arguments?.getString(ActivityType.TYPE.value) == ActivityType.POWER_UP.value) {
                                    viewModel.updateToolbarTitleMutable.value =
                                        getString(R.string.all_power_ups)
                                    mainActivityList =
                                        activitiesList!!.power_ups!!.clone() as ArrayList<ActivityData>
                                    tvChallengeTitle.apply {
                                        setCompoundDrawablesWithIntrinsicBounds(
                                            R.drawable.ic_power_up_badge_hero, 0, 0, 0
                                        )
                                        text =
                                            context.resources.getString(R.string.power_up)

                                    }
                                } else if (arguments?.getString(ActivityType.TYPE.value) == ActivityType.BAD_GUY.value) {
                                    viewModel.updateToolbarTitleMutable.value =
                                        getString(R.string.all_bad_guy)
                                    mainActivityList =
                                        activitiesList!!.bad_guy!!.clone() as ArrayList<ActivityData>
                                    tvChallengeTitle.apply {
                                        setCompoundDrawablesWithIntrinsicBounds(
                                            R.drawable.ic_bad_guy_badge_hero, 0, 0, 0
                                        )
                                        text =
                                            context.resources.getString(R.string.bad_guy)
                                    }
                                } else if (arguments?.getString(ActivityType.TYPE.value) == ActivityType.QUEST.value) {
                                    viewModel.updateToolbarTitleMutable.value =
                                        getString(R.string.all_quest)
                                    mainActivityList =
                                        activitiesList!!.quests!!.clone() as ArrayList<ActivityData>
                                    layoutAddPowerUpSoloList.visibilityGone()
                                    tvChallengeTitle.apply {
                                        setCompoundDrawablesWithIntrinsicBounds(
                                            R.drawable.ic_quest_badge_hero, 0, 0, 0
                                        )
                                        text =
                                            context.resources.getString(R.string.quest)
                                    }
                                } else if (arguments?.getString(ActivityType.TYPE.value) == ActivityType.ALLY_CHECK_IN.value) {
                                    viewModel.updateToolbarTitleMutable.value =
                                        getString(R.string.all_allies)
                                    mainActivityList =
                                        activitiesList!!.ally_check_in!!.clone() as ArrayList<ActivityData>
                                    tvChallengeTitle.apply {
                                        setCompoundDrawablesWithIntrinsicBounds(
                                            R.drawable.ic_ally_badge_hero, 0, 0, 0
                                        )
                                        text =
                                            context.resources.getString(R.string.ally)
                                    }
                                    layoutAddPowerUpSoloList.visibilityGone()
                                }

                                // The adapter receives the full response data, like the challenge
                                // detail path.
                                rvNestedChallengeSolo.adapter = SeeAllAdapter(
                                    mainActivityList,
                                    this@SeeAllFragment,
                                    response.data
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Only starts the request. Its outcome arrives on deleteActivityLive, which clears the list
     * and reloads it from page 1.
     */
    override fun deleteActivity(challengeId: String, activityId: String) {
        soloPlayViewModel.deleteActivityAPI(challengeId, activityId)
    }

    /**
     * Opens the add screen in edit mode, with the tapped item as EDIT_DATA and ACTION taken from
     * its type. An ally check-in or unknown type gets no ACTION extra. SELECTED_DATE and
     * ADD_SOLO_CUSTOM are not sent here, unlike the add buttons.
     */
    override fun editActivity(data: ActivityData) {
        val bundle = Bundle()
        requireActivity().set(SuperConstants.ChallengeStartDest.IS_SOLO.value, true)
        requireActivity().set(
            SuperConstants.ChallengeStatusEnums.EPIC_WIN_NAME.value,
            epicWinName
        )
        bundle.putSerializable(
            SuperConstants.SquadPlayEnums.EDIT_DATA.value,
            data
        )
        // Maps the item's ActivityType to the matching AddChallengeType for the add screen.
        when (data.type) {
            ActivityType.POWER_UP.value -> {
                bundle.putString(
                    AddChallengeType.ACTION.value,
                    AddChallengeType.POWER_UP.value
                )
            }
            ActivityType.QUEST.value -> {
                bundle.putString(
                    AddChallengeType.ACTION.value,
                    AddChallengeType.QUEST.value
                )
            }
            ActivityType.BAD_GUY.value -> {
                bundle.putString(
                    AddChallengeType.ACTION.value,
                    AddChallengeType.BAD_GUY.value
                )
            }
        }
        Intent(requireActivity(), AddActivitySoloActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }.also { intent ->
            intent.putExtras(bundle)
            // Returns through startForResult, so saving there can pop this fragment or rewind
            // paging.
            startForResult.launch(intent)
        }
        requireActivity().overridePendingTransition(R.anim.slide_up, R.anim.fade_out)
    }

    /**
     * Stores the item id and completion flag on the activity, then routes by type. Power-ups and
     * bad guys open ChallengeActivity for a result. A quest opens the quest editor for a result in
     * library mode, or ChallengeActivity without a result otherwise. Any other type opens
     * ChallengeActivity without a result.
     */
    override fun openDetails(data: ActivityData, position: Int) {
        requireActivity().set(
            SuperConstants.ChallengeActivityEnums.ACTIVITY_ID.value,
            data.id.toString()
        )
        // A null is_completed is replaced with false on the list item itself, so the flag stored
        // on the activity is never null and the row keeps false from then on.
        if (data.is_completed == null) {
            data.is_completed = false
        }
        requireActivity().set(
            SuperConstants.ChallengeActivityEnums.IS_COMPLETED.value,
            data.is_completed
        )
        when (data.type) {
            ActivityType.POWER_UP.value -> {
                val bundle = Bundle()
                requireActivity().set(
                    SuperConstants.ChallengeStartDest.SELECTED_DATE.value,
                    selectedDate
                )
                requireActivity().set(SuperConstants.ChallengeStartDest.IS_SOLO.value, true)
                requireActivity().set(
                    SuperConstants.ChallengeStatusEnums.EPIC_WIN_NAME.value,
                    epicWinName
                )
                // SHOW_NOTE_ICON is the inverse of addSolo: in library mode (addSolo true) the
                // note icon flag is false, and in challenge mode it is true.
                bundle.putBoolean(SuperConstants.AddChallengeType.ADD_SOLO_CUSTOM.value, addSolo)
                bundle.putSerializable(
                    SuperConstants.AddChallengeType.ADD_CUSTOM_DATA.value, data
                )
                bundle.putString(
                    SuperConstants.ChallengeStartDest.START_DESTINATION.value,
                    SuperConstants.ChallengeStartDest.POWER_UP.value
                )
                // The POP key carries its own value, as the dashboard's POP bundle does in the
                // result handler.
                bundle.putString(
                    SuperConstants.Dashboard.POP.value,
                    SuperConstants.Dashboard.POP.value
                )
                bundle.putBoolean(
                    SuperConstants.AddChallengeType.SHOW_NOTE_ICON.value,
                    !addSolo
                )

                // Started for a result, so finishing ChallengeActivity with RESULT_OK pops this
                // fragment or rewinds paging.
                Intent(
                    requireActivity(), ChallengeActivity::class.java
                ).apply { flags = Intent.FLAG_ACTIVITY_CLEAR_TOP }
                    .also {
                        it.putExtras(bundle)
                        startForResult.launch(it)
                    }
            }
            ActivityType.QUEST.value -> {
                // In library mode a quest is edited in SelectQuestSoloActivity, with EDIT_DATA,
                // ACTION QUEST and ADD_SOLO_CUSTOM, and without SELECTED_DATE.
                if (addSolo) {
                    val bundle = Bundle()
                    requireActivity().set(SuperConstants.ChallengeStartDest.IS_SOLO.value, true)
                    requireActivity().set(
                        SuperConstants.ChallengeStatusEnums.EPIC_WIN_NAME.value,
                        epicWinName
                    )
                    bundle.putSerializable(
                        SuperConstants.SquadPlayEnums.EDIT_DATA.value,
                        data
                    )
                    bundle.putString(
                        SuperConstants.AddChallengeType.ACTION.value,
                        SuperConstants.AddChallengeType.QUEST.value
                    )
                    bundle.putBoolean(
                        SuperConstants.AddChallengeType.ADD_SOLO_CUSTOM.value,
                        addSolo
                    )
                    Intent(
                        requireActivity(), SelectQuestSoloActivity::class.java
                    ).apply { flags = Intent.FLAG_ACTIVITY_CLEAR_TOP }
                        .also { intent ->
                            intent.putExtras(bundle)
                            startForResult.launch(intent)
                        }
                    requireActivity().overridePendingTransition(R.anim.slide_up, R.anim.fade_out)
                } else {
                    val bundle = Bundle()
                    requireActivity().set(
                        SuperConstants.ChallengeStartDest.SELECTED_DATE.value,
                        selectedDate
                    )
                    requireActivity().set(SuperConstants.ChallengeStartDest.IS_SOLO.value, true)
                    requireActivity().set(
                        SuperConstants.ChallengeStatusEnums.EPIC_WIN_NAME.value,
                        epicWinName
                    )
                    // data.type is QUEST on this branch, so START_DESTINATION is set to QUEST.
                    when (data.type) {
                        ActivityType.BAD_GUY.value -> {
                            bundle.putString(
                                SuperConstants.ChallengeStartDest.START_DESTINATION.value,
                                SuperConstants.ChallengeStartDest.BAD_GUY.value
                            )
                        }
                        ActivityType.QUEST.value -> {
                            bundle.putString(
                                SuperConstants.ChallengeStartDest.START_DESTINATION.value,
                                SuperConstants.ChallengeStartDest.QUEST.value
                            )
                        }
                        ActivityType.ALLY_CHECK_IN.value -> {
                            bundle.putString(
                                SuperConstants.ChallengeStartDest.START_DESTINATION.value,
                                SuperConstants.ChallengeStartDest.ALLY_CHECK_IN.value
                            )
                        }
                    }
                    bundle.putBoolean(
                        SuperConstants.AddChallengeType.ADD_SOLO_CUSTOM.value,
                        addSolo
                    )
                    // Not launched through startForResult, so its result does not reach the
                    // handler above and this fragment is not popped from here.
                    requireActivity().startActivityWithTransition(
                        ChallengeActivity::class.java,
                        bundle,
                        Intent.FLAG_ACTIVITY_CLEAR_TOP
                    )
                }
            }
            // Mirrors the power-up branch with a BAD_GUY start destination, including the POP and
            // SHOW_NOTE_ICON extras and the result launch.
            ActivityType.BAD_GUY.value -> {
                val bundle = Bundle()
                requireActivity().set(
                    SuperConstants.ChallengeStartDest.SELECTED_DATE.value,
                    selectedDate
                )
                requireActivity().set(SuperConstants.ChallengeStartDest.IS_SOLO.value, true)
                requireActivity().set(
                    SuperConstants.ChallengeStatusEnums.EPIC_WIN_NAME.value,
                    epicWinName
                )
                bundle.putBoolean(SuperConstants.AddChallengeType.ADD_SOLO_CUSTOM.value, addSolo)
                bundle.putSerializable(
                    SuperConstants.AddChallengeType.ADD_CUSTOM_DATA.value, data
                )
                bundle.putString(
                    SuperConstants.ChallengeStartDest.START_DESTINATION.value,
                    SuperConstants.ChallengeStartDest.BAD_GUY.value
                )
                bundle.putString(
                    SuperConstants.Dashboard.POP.value,
                    SuperConstants.Dashboard.POP.value
                )
                bundle.putBoolean(
                    SuperConstants.AddChallengeType.SHOW_NOTE_ICON.value,
                    !addSolo
                )

                Intent(
                    requireActivity(), ChallengeActivity::class.java
                ).apply { flags = Intent.FLAG_ACTIVITY_CLEAR_TOP }
                    .also {
                        it.putExtras(bundle)
                        startForResult.launch(it)
                    }
            }
            else -> {
                // Covers ally check-in and any type not matched above. Because BAD_GUY and QUEST
                // are handled earlier, only ALLY_CHECK_IN gets a START_DESTINATION here, and
                // unknown types open ChallengeActivity without one.
                val bundle = Bundle()
                requireActivity().set(
                    SuperConstants.ChallengeStartDest.SELECTED_DATE.value,
                    selectedDate
                )
                requireActivity().set(SuperConstants.ChallengeStartDest.IS_SOLO.value, true)
                requireActivity().set(
                    SuperConstants.ChallengeStatusEnums.EPIC_WIN_NAME.value,
                    epicWinName
                )
                when (data.type) {
                    ActivityType.BAD_GUY.value -> {
                        bundle.putString(
                            SuperConstants.ChallengeStartDest.START_DESTINATION.value,
                            SuperConstants.ChallengeStartDest.BAD_GUY.value
                        )
                    }
                    ActivityType.QUEST.value -> {
                        bundle.putString(
                            SuperConstants.ChallengeStartDest.START_DESTINATION.value,
                            SuperConstants.ChallengeStartDest.QUEST.value
                        )
                    }
                    ActivityType.ALLY_CHECK_IN.value -> {
                        bundle.putString(
                            SuperConstants.ChallengeStartDest.START_DESTINATION.value,
                            SuperConstants.ChallengeStartDest.ALLY_CHECK_IN.value
                        )
                    }
                }

                bundle.putBoolean(SuperConstants.AddChallengeType.ADD_SOLO_CUSTOM.value, addSolo)

                // Started without a result, like the quest case in challenge mode, and with no
                // ADD_CUSTOM_DATA or POP extras.
                requireActivity().startActivityWithTransition(
                    ChallengeActivity::class.java,
                    bundle,
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
                )
            }
        }
    }

    override fun seeAll(type: String) {
    }

    override fun addActivity(position: Int) {
    }
}
