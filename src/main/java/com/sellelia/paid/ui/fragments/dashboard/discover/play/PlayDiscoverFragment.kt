/*
 * Shows a player's challenges in two tabs and handles accepting, declining, archiving, restoring
 * and picking challenges. The active tab lists active squad and solo challenges and pending
 * invites; the other tab lists completed, archived and declined items. Every refresh is
 * challengeViewModel.getChallenges(tabFlag), and the getChallengeLive observer copies the response
 * into six lists before calling the setUp helpers, each of which binds one RecyclerView or hides
 * its section. On the active tab with nothing active it asks for invites instead; an invite
 * response on the other tab is kept as the declined list and challenges are fetched again, so the
 * next challenge response draws the declined section too. Adapter callbacks either post an action
 * to the view model, open a dialog or activity, or write the chosen challenge into shared
 * preferences and then ask the dashboard view model to switch tabs.
 */
package com.sellelia.paid.ui.fragments.dashboard.discover.play

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import com.sellelia.paid.R
import com.sellelia.paid.databinding.DialogArchiveBinding
import com.sellelia.paid.databinding.DialogRestoreBinding
import com.sellelia.paid.databinding.FragmentSquadDiscoverBinding
import com.sellelia.paid.model.other_models.SeeAllRestoreEvent
import com.sellelia.paid.model.request.ArchiveRestoreRequest
import com.sellelia.paid.model.request.InviteActionRequest
import com.sellelia.paid.model.response.ArchiveRestoreResponse
import com.sellelia.paid.model.response.ArchiveRestoreResponse.ArchiveRestoreData.ArchiveRestoreResult
import com.sellelia.paid.model.response.ChallengeInviteResponse
import com.sellelia.paid.model.response.ChallengeInviteResponse.ChallengeInviteData
import com.sellelia.paid.model.response.ChallengeResponse
import com.sellelia.paid.model.response.ChallengeResponse.ChallengeData
import com.sellelia.paid.model.response.InviteActionResponse
import com.sellelia.paid.ui.activities.create_challenge.CreateChallengeActivity
import com.sellelia.paid.ui.activities.dashboard.DashboardViewModel
import com.sellelia.paid.ui.activities.invite_detail.InviteDetailActivity
import com.sellelia.paid.ui.activities.see_all_history.SeeAllHistoryActivity
import com.sellelia.paid.utils.EventObserver
import com.sellelia.paid.utils.RecyclerItemClickListener
import com.sellelia.paid.utils.SuperConstants
import com.sellelia.paid.utils.SuperConstants.BroadcastEnums
import com.sellelia.paid.utils.ktx.getConnectionLiveData
import com.sellelia.paid.utils.ktx.getDateInDesiredFormatWithoutAnyChange
import com.sellelia.paid.utils.ktx.getGetSharedPreference
import com.sellelia.paid.utils.ktx.getGlideData
import com.sellelia.paid.utils.ktx.isDateAfter
import com.sellelia.paid.utils.ktx.loaderManager
import com.sellelia.paid.utils.ktx.saveGlideData
import com.sellelia.paid.utils.ktx.showCustomToast
import com.sellelia.paid.utils.ktx.showInAppMessage
import com.sellelia.paid.utils.ktx.startActivityWithTransition
import com.sellelia.paid.utils.ktx.visibilityGone
import com.sellelia.paid.utils.ktx.visibilityVisible
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class PlayDiscoverFragment : Hilt_PlayDiscoverFragment(),
    SquadInviteAdapter.ChallengeInviteClickManager,
    ActiveSoloAdapter.SoloClickManager,
    ArchiveSoloAdapter.ArchiveClickManager {


    /**
     * Set to true when an invite is accepted or declined or a decline broadcast arrives, and set
     * back to false whenever a load finishes or fails.
     */
    var inviteActionFlag = false
    /**
     * Written by acceptInvite from the challenge start date and read by the challengeActionLive
     * observer: true switches the dashboard to tab 1, false only fetches again.
     */
    var squadChallengeStarted = false
    /**
     * Assigned in onCreateView. Any code that reads it earlier, including restoreReceiver which is
     * registered in onCreate, throws UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: FragmentSquadDiscoverBinding
    /**
     * Each adapter below is built anew by its setUp function on every successful load rather than
     * updated in place.
     */
    lateinit var inviteAdapter: SquadInviteAdapter
    lateinit var inviteDeclineAdapter: SquadInviteAdapter
    /**
     * ActiveSoloAdapter serves both active lists; its third argument is false for squads and true
     * for solo.
     */
    lateinit var activeSquadAdapter: ActiveSoloAdapter
    lateinit var activeSoloAdapter: ActiveSoloAdapter
    /**
     * ActiveSquadsAdapter serves both completed lists; the second argument is true for solo, the
     * third is the see-all flag from the setUp function.
     */
    lateinit var completedSoloAdapter: ActiveSquadsAdapter
    lateinit var completedSquadAdapter: ActiveSquadsAdapter

    /**
     * ArchiveSoloAdapter serves both archived lists, with this fragment as the click manager for
     * restore.
     */
    lateinit var archiveSoloAdapter: ArchiveSoloAdapter
    lateinit var archiveSquadAdapter: ArchiveSoloAdapter
    /**
     * Scoped to the hosting activity; used here for switchTab and for archive events raised from
     * the dashboard.
     */
    private val viewModel: DashboardViewModel by activityViewModels()
    /**
     * Activity scoped as well, so its LiveData outlive a recreated view; each observer is tied to
     * viewLifecycleOwner and is dropped with that view.
     */
    internal val challengeViewModel: PlayViewModel by activityViewModels()

    /**
     * Starts on the active tab. Every fetch passes it, and the response observers branch on it to
     * decide which sections to draw.
     */
    var tabFlag = SuperConstants.TabsChallenges.ACTIVE.value
    /**
     * The six challenge lists are swapped for fresh copies of the server lists on each successful
     * load, never edited in place.
     */
    var activeSquadsList = ArrayList<ChallengeData>()
    var activeSoloList = ArrayList<ChallengeData>()
    var completedSquadsList = ArrayList<ChallengeData>()
    var archiveSoloList = ArrayList<ChallengeData>()
    var archiveSquadList = ArrayList<ChallengeData>()
    /**
     * Holds the id of the challenge last offered in archiveDialog, as a string, so the archive
     * result and the restore broadcast can compare it with the stored active challenge ids.
     */
    var archiveId = ""
    var completedSoloList = ArrayList<ChallengeData>()
    /**
     * Pending invites, filled only while the active tab is selected.
     */
    var challengeInviteList = ArrayList<ChallengeInviteData>()
    /**
     * Filled from invite responses that arrive while tabFlag is not the active tab. The history
     * tab draws it, and acceptInvite and inviteDetail fall back to it when the pending list is
     * empty.
     */
    var challengeDeclineInviteList = ArrayList<ChallengeInviteData>()

    // Our handler for received Intents.
    private val mMessageReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // Registered in onResume and removed in onStop, so it only reacts while the fragment is
        // started. On a decline broadcast it shows the loader and fetches the current tab again.
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == BroadcastEnums.INVITE_DECLINE.value) {
                inviteActionFlag = true
                loaderManager(requireActivity(), true)
                challengeViewModel.getChallenges(tabFlag)
            }
        }
    }

    // Our handler for received Intents.
    private val restoreReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // Receives restore broadcasts from the see-all screen. It clears the stored active
        // challenge when it matches archiveId, moves to the tab that fits the result flags and
        // fetches again.
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == BroadcastEnums.SEE_ALL_RESTORE.value) {
                Log.e("RESTORE", "TRUE");
                // The result travels as a Serializable extra named data; a missing extra or one of
                // another type makes this cast throw.
                val tabNumber = intent.getSerializableExtra("data") as ArchiveRestoreResult
                val sharedPreference = requireActivity().getGetSharedPreference()
                // Squad keys are checked first and solo keys only if the squad id does not match.
                // With archiveId "42" and a stored squad id "42", the squad id, challenge name and
                // squad name are blanked and the solo keys stay untouched.
                if (archiveId == sharedPreference.getGlideData(
                        SuperConstants.DiscoverSquadChallenge.ACCEPTED_CHALLENGE_ID.value,
                        ""
                    )
                ) {
                    sharedPreference.saveGlideData(
                        SuperConstants.DiscoverSquadChallenge.ACCEPTED_CHALLENGE_ID.value, ""
                    )
                    sharedPreference.saveGlideData(
                        SuperConstants.DiscoverSquadChallenge.ACTIVE_CHALLENGE_NAME.value, ""
                    )

                    sharedPreference.saveGlideData(
                        SuperConstants.DiscoverSquadChallenge.ACTIVE_SQUAD_NAME.value, ""
                    )
                    sharedPreference.saveGlideData(
                        SuperConstants.DiscoverSquadChallenge.ACTIVE_SQUAD_NAME.value, ""
                    )
                } else {
                    if (archiveId == sharedPreference.getGlideData(
                            SuperConstants.DiscoverSquadChallenge.ACCEPTED_CHALLENGE_ID_SOLO.value,
                            ""
                        )
                    ) {
                        sharedPreference.saveGlideData(
                            SuperConstants.DiscoverSquadChallenge.ACCEPTED_CHALLENGE_ID_SOLO.value, ""
                        )
                        sharedPreference.saveGlideData(
                            SuperConstants.DiscoverSquadChallenge.ACTIVE_CHALLENGE_NAME_SOLO.value, ""
                        )
                    }
                }


                // Archived and not reset selects the second tab. Not archived, whether reset or
                // not, selects the first tab. Archived and reset changes no tab; getTabAt must
                // return a tab or the !! throws.
                if (tabNumber.is_archive && !tabNumber.is_reset) {
                    viewBinding.tabLibrary.getTabAt(1)!!.select()
                } else if (!tabNumber.is_archive && tabNumber.is_reset || !tabNumber.is_archive && !tabNumber.is_reset) {
                    viewBinding.tabLibrary.getTabAt(0)!!.select()
                }
                // The fetch follows the tab selection for every restore result.
                challengeViewModel.getChallenges(tabFlag)
            }
        }
    }


    /**
     * restoreReceiver is registered once on create and only removed in onDestroy. Unlike
     * mMessageReceiver, it still gets restore broadcasts while SeeAllHistoryActivity covers this
     * fragment. Registration errors are swallowed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            requireActivity().registerReceiver(
                restoreReceiver,
                IntentFilter(BroadcastEnums.SEE_ALL_RESTORE.value)
            )
        } catch (error: Exception) {
        }
    }

    /**
     * Inflates the layout, presets the empty-state text for active squads, attaches the tab
     * listener and wires the add button, then calls setObserver, which needs viewBinding and the
     * view lifecycle and so must come after the inflation.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentSquadDiscoverBinding.inflate(layoutInflater).apply {
            // These texts fill the shared no-data layout that rlSquadNoData shows when a tab has
            // nothing to list.
            tvTitlePlayNoData.text = getString(R.string.no_active_squads)
            tvInfoPlayNoData.text =
                getString(R.string.when_you_accept_an_invitation_to_play_you_will_find_your_active_squad_here)
            tabLibrary.addOnTabSelectedListener(PlayDiscoverTabListener(this, this@PlayDiscoverFragment))

            // Opens the create-challenge screen with no extras and no request code.
            ivAddChallengePlay.setOnClickListener {
                requireActivity().startActivityWithTransition(CreateChallengeActivity::class.java, null, null)
            }
        }
        setObserver()
        return viewBinding.root
    }

    override fun onResume() {
        // Each resume registers mMessageReceiver again, paired with the unregister in onStop.
        super.onResume()
        // Registering our receiver.
        requireActivity().registerReceiver(
            mMessageReceiver,
            IntentFilter(BroadcastEnums.INVITE_DECLINE.value)
        )
    }

    override fun onStop() {
        super.onStop()
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; the catch absorbs that case.
        try {
            requireActivity().unregisterReceiver(mMessageReceiver)
        } catch (error: Exception) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Pairs with the registration in onCreate, so restoreReceiver stays active while other
            // screens cover this fragment.
            requireActivity().unregisterReceiver(restoreReceiver)
        } catch (error: Exception) {
        }
    }

    // archive dialog design work
    private fun archiveDialog(id: Int) {
        // Builds a full-screen confirmation dialog. Only the yes button posts an archive request;
        // close and no just dismiss it.
        val dialog = Dialog(requireActivity())
        val inflate = DialogArchiveBinding.inflate(LayoutInflater.from(requireActivity()))
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(inflate.root)

        //Window Background
        dialog.window?.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
        // The current window attributes are copied and then given the display's width and height,
        // so the dialog fills the screen. The transparent background lets the layout draw its own
        // card.
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(dialog.window!!.attributes)
        val display = requireActivity().windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        val deviceWidth = size.x
        val deviceHeight = size.y
        layoutParams.width = deviceWidth
        layoutParams.height = deviceHeight

        // Stored here so the archiveLive observer, which runs after the server replies, can
        // compare it with the stored active challenge ids. It is set when the dialog opens, even
        // if the user then cancels.
        archiveId = id.toString()

        dialog.window!!.attributes = layoutParams
        inflate.iconClose.setOnClickListener { v: View? -> dialog.dismiss() }
        inflate.btYes.tvActionText.text = requireActivity().getString(R.string.yes)
        // Posts the archive request with the first flag true and the second false. The response's
        // is_archive and is_reset flags then drive the tab handling in archiveLive.
        inflate.btYes.btActionButton.setOnClickListener { v: View? ->
            challengeViewModel.archiveOrRestore(
                archiveId,
                ArchiveRestoreRequest(true, false)
            )
            dialog.dismiss()
        }
        inflate.tvNoArchive.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    // restore dialog design
    private fun restoreDialog(id: Int) {
        // Builds the same full-screen dialog for an archived challenge. Both buttons post a
        // request with the first flag false: the main button sends false for the second flag, the
        // other text button sends true. The result comes back through archiveLive.
        val dialog = Dialog(requireActivity())
        val inflate = DialogRestoreBinding.inflate(LayoutInflater.from(requireActivity()))
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(inflate.root)

        //Window Background
        dialog.window?.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(dialog.window!!.attributes)
        val display = requireActivity().windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        val deviceWidth = size.x
        val deviceHeight = size.y
        layoutParams.width = deviceWidth
        layoutParams.height = deviceHeight
        dialog.window!!.attributes = layoutParams
        inflate.iconClose.setOnClickListener { v: View? -> dialog.dismiss() }
        inflate.btExpandedActionButton.setOnClickListener {
            challengeViewModel.archiveOrRestore(
                id.toString(),
                ArchiveRestoreRequest(false, false)
            )
            dialog.dismiss()
        }

        inflate.tvNoArchive.setOnClickListener {
            challengeViewModel.archiveOrRestore(
                id.toString(),
                ArchiveRestoreRequest(false, true)
            )
            dialog.dismiss()
        }
        dialog.show()
    }

    // setup solo active squad recycler
    private fun setUpActiveSoloRecycler() {
        // Shows the solo section and binds a new adapter only when there are solo challenges.
        // Otherwise it hides both views, so rows from an earlier load do not stay on screen.
        if (activeSoloList.isNotEmpty()) {
            viewBinding.rlActiveSoloPlay.visibilityVisible()
            viewBinding.rvSoloActive.visibilityVisible()
            activeSoloAdapter =
                ActiveSoloAdapter(activeSoloList, this, true)
            viewBinding.rvSoloActive.layoutManager = LinearLayoutManager(requireActivity())
            viewBinding.rvSoloActive.adapter = activeSoloAdapter
        } else {
            viewBinding.rvSoloActive.visibilityGone()
            viewBinding.rlActiveSoloPlay.visibilityGone()
        }
    }

    // setup active squad invite recycler
    private fun setUpSquadInvite() {
        // Pending invites hide the shared no-data layout and show both invite headings. An empty
        // list shows the no-data layout again.
        if (challengeInviteList.isNotEmpty()) {
            viewBinding.rlSquadNoData.visibilityGone()
            viewBinding.tvSquadInviteActiveText.visibilityVisible()
            viewBinding.tvSquadInvitationText.visibilityVisible()
            viewBinding.rvSquadsInviteActive.visibilityVisible()
            inviteAdapter =
                SquadInviteAdapter(challengeInviteList, this, false)
            viewBinding.rvSquadsInviteActive.layoutManager = LinearLayoutManager(requireActivity())
            viewBinding.rvSquadsInviteActive.adapter = inviteAdapter

        } else {
            viewBinding.rlSquadNoData.visibilityVisible()
            viewBinding.rvSquadsInviteActive.visibilityGone()
            viewBinding.tvSquadInviteActiveText.visibilityGone()
            viewBinding.tvSquadInvitationText.visibilityGone()
        }
    }

    // setup decline completed squad invite recycler
    private fun setUpSquadInviteDecline() {


        // Declined invites reuse SquadInviteAdapter with its third argument true; without items,
        // the heading and list are hidden.
        if (challengeDeclineInviteList.isNotEmpty()) {
            viewBinding.tvDeclineChallengeInviteTextHistory.visibilityVisible()
            viewBinding.rvDeclinedHistory.visibilityVisible()
            inviteDeclineAdapter =
                SquadInviteAdapter(challengeDeclineInviteList, this, true)
            viewBinding.rvDeclinedHistory.layoutManager = LinearLayoutManager(requireActivity())
            viewBinding.rvDeclinedHistory.adapter = inviteDeclineAdapter

        } else {
            viewBinding.rvDeclinedHistory.visibilityGone()
            viewBinding.tvDeclineChallengeInviteTextHistory.visibilityGone()
        }
    }

    // setup active squad recycler
    private fun setUpActiveSquads() {
        // Squad rows are bound with the third argument false. The touch listener added here has an
        // empty handler, so row actions come only through the adapter's ClickManager callbacks.
        if (activeSquadsList.isNotEmpty()) {
            viewBinding.rvActiveSquadsDiscover.visibilityVisible()
            viewBinding.tvActiveSquadText.visibilityVisible()
            activeSquadAdapter =
                ActiveSoloAdapter(activeSquadsList, this, false)
            viewBinding.rvActiveSquadsDiscover.layoutManager = LinearLayoutManager(requireActivity())
            viewBinding.rvActiveSquadsDiscover.adapter = activeSquadAdapter
            viewBinding.rvActiveSquadsDiscover.addOnItemTouchListener(
                RecyclerItemClickListener(
                    viewBinding.rvActiveSquadsDiscover.context,
                    object : RecyclerItemClickListener.OnItemClickListener {
                        override fun onItemClick(view: View, position: Int) {
                            // no action on item touch
                        }
                    }
                )
            )
        } else {
            viewBinding.rvActiveSquadsDiscover.visibilityGone()
            viewBinding.tvActiveSquadText.visibilityGone()
        }
    }

    // set up completed solo recycler
    private fun setUpCompleteSoloRecycler() {
        // More than two completed items shows the see-all link and passes true to the adapter.
        // With 3 items the link appears and the flag is true; with 2 the link is hidden and the
        // flag is false.
        if (completedSoloList.isNotEmpty()) {
            val completedSoloFlag: Boolean
            when {
                completedSoloList.size>2 -> {
                    completedSoloFlag = true
                    viewBinding.tvSeeAllCompletedSoloChallenges.visibilityVisible()
                    // The click lambda reads the completedSoloList property when tapped, so it
                    // sends the list from the latest load. The list is passed as Serializable
                    // together with the COMPLETE_SOLO type.
                    viewBinding.tvSeeAllCompletedSoloChallenges.setOnClickListener{
                        requireActivity().startActivityWithTransition(SeeAllHistoryActivity::class.java, Bundle().apply {
                            putSerializable(SuperConstants.SeeAllHistoryConstants.LIST.value, completedSoloList)
                            putString(SuperConstants.SeeAllHistoryConstants.TYPE.value, SuperConstants.SeeAllHistoryConstants.COMPLETE_SOLO.value)
                        }, null)
                    }
                }
                else -> {
                    completedSoloFlag = false
                    viewBinding.tvSeeAllCompletedSoloChallenges.visibilityGone()
                }
            }

            viewBinding.tvCompletedSoloText.visibilityVisible()
            viewBinding.rvCompletedSolo.visibilityVisible()
            completedSoloAdapter =
                ActiveSquadsAdapter(completedSoloList, true, completedSoloFlag)
            viewBinding.rvCompletedSolo.layoutManager = LinearLayoutManager(requireActivity())
            viewBinding.rvCompletedSolo.adapter = completedSoloAdapter
        } else {
            viewBinding.tvSeeAllCompletedSoloChallenges.visibilityGone()
            viewBinding.rvCompletedSolo.visibilityGone()
            viewBinding.tvCompletedSoloText.visibilityGone()
        }
    }

    // set up completed squad recycler
    private fun setUpCompletedSquads() {

        if (completedSquadsList.isNotEmpty()) {

            // Same rule as the solo case: more than two items shows the link and sets the adapter
            // flag, and the link opens the history screen with the COMPLETE_SQUAD type.
            val completedSquadFlag = if (completedSquadsList.size>2) {
                viewBinding.tvSeeAllCompletedSquadChallenges.visibilityVisible()
                viewBinding.tvSeeAllCompletedSquadChallenges.setOnClickListener{
                    requireActivity().startActivityWithTransition(SeeAllHistoryActivity::class.java, Bundle().apply {
                        putSerializable(SuperConstants.SeeAllHistoryConstants.LIST.value, completedSquadsList)
                        putString(SuperConstants.SeeAllHistoryConstants.TYPE.value, SuperConstants.SeeAllHistoryConstants.COMPLETE_SQUAD.value)
                    }, null)
                }
                true
            } else {
                viewBinding.tvSeeAllCompletedSquadChallenges.visibilityGone()
                false
            }

            viewBinding.tvCompletedSquadText.visibilityVisible()
            viewBinding.rvCompletedSquadsDiscover.visibilityVisible()
            completedSquadAdapter =
                ActiveSquadsAdapter(completedSquadsList, false, completedSquadFlag)
            viewBinding.rvCompletedSquadsDiscover.layoutManager = LinearLayoutManager(requireActivity())
            viewBinding.rvCompletedSquadsDiscover.adapter = completedSquadAdapter
        } else {
            viewBinding.tvSeeAllCompletedSquadChallenges.visibilityGone()
            viewBinding.rvCompletedSquadsDiscover.visibilityGone()
            viewBinding.tvCompletedSquadText.visibilityGone()
        }
    }

    // set up archive solo recycler
    private fun setUpArchiveSolo() {
        if (archiveSoloList.isNotEmpty()) {

            // More than two archived solo items shows the see-all link with the PAUSED_SOLO type
            // and turns on the adapter's show-more flag.
            val showMore = if (archiveSoloList.size>2) {
                viewBinding.tvSeeAllPausedSoloChallenges.visibilityVisible()
                viewBinding.tvSeeAllPausedSoloChallenges.setOnClickListener{
                    requireActivity().startActivityWithTransition(SeeAllHistoryActivity::class.java, Bundle().apply {
                        putSerializable(SuperConstants.SeeAllHistoryConstants.LIST.value, archiveSoloList)
                        putString(SuperConstants.SeeAllHistoryConstants.TYPE.value, SuperConstants.SeeAllHistoryConstants.PAUSED_SOLO.value)
                    }, null)
                }
                true
            } else {
                viewBinding.tvSeeAllPausedSoloChallenges.visibilityGone()
                false
            }


            viewBinding.tvArchiveSoloText.visibilityVisible()
            viewBinding.rvArchivedSolo.visibilityVisible()
            archiveSoloAdapter =
                ArchiveSoloAdapter(archiveSoloList, this, showMore)
            viewBinding.rvArchivedSolo.layoutManager = LinearLayoutManager(requireActivity())
            viewBinding.rvArchivedSolo.adapter = archiveSoloAdapter
        } else {
            viewBinding.tvSeeAllPausedSoloChallenges.visibilityGone()
            viewBinding.rvArchivedSolo.visibilityGone()
            viewBinding.tvArchiveSoloText.visibilityGone()
        }
    }

    // set up achived squad recycler
    private fun setUpArchiveSquad() {
        if (archiveSquadList.isNotEmpty()) {
            // Archived squads follow the same more-than-two rule, with the PAUSED_SQUAD type.
            val showMore = if (archiveSquadList.size>2) {
                viewBinding.tvSeeAllPausedSquadChallenges.visibilityVisible()
                viewBinding.tvSeeAllPausedSquadChallenges.setOnClickListener{
                    requireActivity().startActivityWithTransition(SeeAllHistoryActivity::class.java, Bundle().apply {
                        putSerializable(SuperConstants.SeeAllHistoryConstants.LIST.value, archiveSquadList)
                        putString(SuperConstants.SeeAllHistoryConstants.TYPE.value, SuperConstants.SeeAllHistoryConstants.PAUSED_SQUAD.value)
                    }, null)
                }
                true
            } else {
                viewBinding.tvSeeAllPausedSquadChallenges.visibilityGone()
                false
            }
            viewBinding.tvArchiveSquadText.visibilityVisible()
            viewBinding.rvArchivedSquad.visibilityVisible()
            archiveSquadAdapter =
                ArchiveSoloAdapter(archiveSquadList, this, showMore)
            viewBinding.rvArchivedSquad.layoutManager = LinearLayoutManager(requireActivity())
            viewBinding.rvArchivedSquad.adapter = archiveSquadAdapter
        } else {
            viewBinding.tvSeeAllPausedSquadChallenges.visibilityGone()
            viewBinding.rvArchivedSquad.visibilityGone()
            viewBinding.tvArchiveSquadText.visibilityGone()
        }

    }

    // handle all response of apis
    fun setObserver() {
        // Each time the connection reports connected, challenges are fetched again, but only after
        // the VERIFIED_ONCE preference has been set; it reads as false when absent.
        getConnectionLiveData(requireActivity()).observe(viewLifecycleOwner) { isConnected ->
            if (isConnected) {
                // check verification first time
                val verifyOnce =
                    requireActivity().getGetSharedPreference().getGlideData(
                        SuperConstants.Verification.VERIFIED_ONCE.value,
                        false
                    )
                if (verifyOnce) {
                    challengeViewModel.getChallenges(tabFlag)
                }
            }
        }
        viewBinding.run {
            challengeViewModel.run {
                // The first fetch runs at once, whatever the connection state, using tabFlag as it
                // stands.
                getChallenges(tabFlag)
                // handle invite list response
                challengesInviteLive.observe(viewLifecycleOwner, EventObserver {
                    if (it.isLoading == false) {
                        loaderManager(requireActivity(), false)
                        inviteActionFlag = false
                    }
                    if (it.success == true) {
                        val response = it.response as ChallengeInviteResponse
                        if (tabFlag == SuperConstants.TabsChallenges.ACTIVE.value) {
                            // clone gives a new list holding the same item objects; the cast to
                            // ArrayList is unchecked.
                            challengeInviteList = response.data.clone() as ArrayList<ChallengeInviteData>
                            setUpSquadInvite()
                        } else {
                            challengeDeclineInviteList = response.data.clone() as ArrayList<ChallengeInviteData>
                            challengeViewModel.getChallenges(tabFlag)
                        }
                    }
                })
                // Challenge results: while loading, the content and the no-data layout are hidden.
                // A finished request that did not succeed shows the content again without changing
                // any list.
                getChallengeLive.observe(viewLifecycleOwner, EventObserver {
                    if (it.isLoading == true) {
                        loaderManager(requireActivity(), true)
                        rlSquadNoData.visibilityGone()
                        nsvSquad.visibilityGone()
                    }
                    if (it.isLoading == false && it.success != true) {
                        loaderManager(requireActivity(), false)
                        inviteActionFlag = false
                        nsvSquad.visibilityVisible()
                    }
                    if (it.success == true) {
                        val response = it.response as ChallengeResponse
                        // All six lists are refreshed on every success, whichever tab is showing,
                        // so both tabs draw from the same response.
                        activeSquadsList = response.data.active.squad.clone() as ArrayList<ChallengeData>
                        activeSoloList = response.data.active.solo.clone() as ArrayList<ChallengeData>
                        completedSoloList = response.data.completed.solo.clone() as ArrayList<ChallengeData>
                        completedSquadsList = response.data.completed.squad.clone() as ArrayList<ChallengeData>
                        archiveSoloList = response.data.archive.solo.clone() as ArrayList<ChallengeData>
                        archiveSquadList = response.data.archive.squad.clone() as ArrayList<ChallengeData>
                        nsvSquad.visibilityVisible()

                        // checking tab action
                        if (tabFlag == SuperConstants.TabsChallenges.ACTIVE.value) {
                            // With neither squad nor solo active challenges the active sections
                            // are hidden and invites are requested. The loader is left on here and
                            // is hidden when the invite response reaches the observer above.
                            if (activeSquadsList.isEmpty() && activeSoloList.isEmpty()) {
                                tvActiveSquadText.visibilityGone()
                                rvActiveSquadsDiscover.visibilityGone()
                                rlActiveSoloPlay.visibilityGone()
                                rvSoloActive.visibilityGone()
                                challengeViewModel.challengeInvite()
                            } else {
                                // With any active challenge the invite section is hidden and only
                                // the active squads and solo lists are drawn.
                                loaderManager(requireActivity(), false)
                                inviteActionFlag = false
                                tvSquadInviteActiveText.visibilityGone()
                                tvSquadInvitationText.visibilityGone()
                                rvSquadsInviteActive.visibilityGone()

                                // setting all active squads and solo data
                                setUpActiveSquads()
                                setUpActiveSoloRecycler()
                                llActiveTab.visibilityVisible()
                                rlSquadNoData.visibilityGone()
                            }
                        } else {
                            loaderManager(requireActivity(), false)
                            inviteActionFlag = false
                            // The history tab counts as empty only if every completed and archived
                            // list is empty. Declined invites alone still show the completed tab
                            // with just the declined section.
                            if (completedSoloList.isEmpty() && completedSquadsList.isEmpty() && archiveSoloList.isEmpty() && archiveSquadList.isEmpty()) {
                                // On an empty history tab, declined invites decide between the
                                // completed container with only the declined list and the shared
                                // no-data layout.
                                when {
                                    challengeDeclineInviteList.isNotEmpty() -> {
                                        llCompletedTab.visibilityVisible()
                                        rlSquadNoData.visibilityGone()
                                        setUpSquadInviteDecline()
                                        llHistoryRestData.visibilityGone()
                                    }
                                    else -> {
                                        llHistoryRestData.visibilityGone()
                                        llCompletedTab.visibilityGone()
                                        rlSquadNoData.visibilityVisible()
                                    }
                                }
                            } else {
                                // Any completed or archived item draws all four history sections,
                                // each hiding itself if its own list is empty, and then the
                                // declined section.
                                llHistoryRestData.visibilityVisible()
                                setUpCompleteSoloRecycler()
                                setUpCompletedSquads()
                                setUpArchiveSolo()
                                setUpArchiveSquad()
                                llCompletedTab.visibilityVisible()
                                rlSquadNoData.visibilityGone()
                                setUpSquadInviteDecline()
                            }
                        }
                    }
                })

                // handle invite action response
                challengeActionLive.observe(viewLifecycleOwner, EventObserver {
                    // Invite action results: loading hides the content, and a finished request
                    // that failed shows it again and clears the action flag.
                    if (it.isLoading == true) {
                        loaderManager(requireActivity(), true)
                        nsvSquad.visibilityGone()
                    }
                    if (it.isLoading == false && it.success != true) {
                        loaderManager(requireActivity(), false)
                        inviteActionFlag = false
                        nsvSquad.visibilityVisible()
                    }
                    // Successful results delivered while the view is not resumed only fetch again.
                    if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                        if (it.success == true) {
                            inviteActionFlag = false
                            val response = it.response as InviteActionResponse
                            // An accepted invite whose challenge has already started switches the
                            // dashboard to tab 1, where the preferences saved in acceptInvite name
                            // it. One that starts later, or a decline, only fetches again.
                            if (response.data.result.is_invitation_accepted == true) {
                                if (squadChallengeStarted) {
                                    viewModel.switchTab(1)
                                } else {
                                    challengeViewModel.getChallenges(tabFlag)
                                }
                            } else {
                                challengeViewModel.getChallenges(tabFlag)
                            }
                        }
                    } else if (it.success == true) {
                        // Outside the resumed state a success never switches tabs; it clears the
                        // flag and fetches again.
                        inviteActionFlag = false
                        challengeViewModel.getChallenges(tabFlag)
                    }
                })

                // handle archive apis
                archiveLive.observe(viewLifecycleOwner, EventObserver {
                    // The loader follows isLoading directly, so this event must always carry a
                    // non-null isLoading or the !! throws.
                    loaderManager(requireActivity(), it.isLoading!!)
                    if (it.success == true) {
                        val response = it.response as ArchiveRestoreResponse
                        showCustomToast(requireActivity(), response.data.message)

                        val sharedPreference = requireActivity().getGetSharedPreference()
                        // If the archived id is the stored active squad challenge, the squad
                        // preferences are blanked. Otherwise, if it matches the stored solo
                        // challenge, the solo preferences are blanked.
                        if (archiveId == sharedPreference.getGlideData(
                                SuperConstants.DiscoverSquadChallenge.ACCEPTED_CHALLENGE_ID.value,
                                ""
                            )
                        ) {
                            sharedPreference.saveGlideData(
                                SuperConstants.DiscoverSquadChallenge.ACCEPTED_CHALLENGE_ID.value, ""
                            )
                            sharedPreference.saveGlideData(
                                SuperConstants.DiscoverSquadChallenge.ACTIVE_CHALLENGE_NAME.value, ""
                            )

                            sharedPreference.saveGlideData(
                                SuperConstants.DiscoverSquadChallenge.ACTIVE_SQUAD_NAME.value, ""
                            )
                            sharedPreference.saveGlideData(
                                SuperConstants.DiscoverSquadChallenge.ACTIVE_SQUAD_NAME.value, ""
                            )
                        } else {
                            if (archiveId == sharedPreference.getGlideData(
                                    SuperConstants.DiscoverSquadChallenge.ACCEPTED_CHALLENGE_ID_SOLO.value,
                                    ""
                                )
                            ) {
                                sharedPreference.saveGlideData(
                                    SuperConstants.DiscoverSquadChallenge.ACCEPTED_CHALLENGE_ID_SOLO.value, ""
                                )
                                sharedPreference.saveGlideData(
                                    SuperConstants.DiscoverSquadChallenge.ACTIVE_CHALLENGE_NAME_SOLO.value, ""
                                )
                            }
                        }
                        val tabNumber = response.data.result
                        // An archive result stays on the current tab, while a restore or reset
                        // result selects the first tab. Both end with a fetch for tabFlag.
                        if (tabNumber.is_archive && !tabNumber.is_reset) {
                            challengeViewModel.getChallenges(tabFlag)
                        } else if (!tabNumber.is_archive && tabNumber.is_reset || !tabNumber.is_archive && !tabNumber.is_reset) {
                            viewBinding.tabLibrary.getTabAt(0)!!.select()
                        }
                        challengeViewModel.getChallenges(tabFlag)
                    }
                })

                // handle archive events from the dashboard
                viewModel.archiveDashboardLive.observe(viewLifecycleOwner, EventObserver {
                    // Archive events raised by the dashboard only trigger a fetch of the current
                    // tab.
                    challengeViewModel.getChallenges(tabFlag)
                })
            }
        }
    }

    // Clicks from the adapter
    override fun acceptInvite(pos: Int) {
        // Accepts the invite at pos. Before posting, it compares the challenge start date with
        // today's date, and saves the challenge as the active squad challenge when it has already
        // started.
        inviteActionFlag = true
        // pos refers to whichever list the adapter shows. The pending list is used on the active
        // tab when it holds items, otherwise the declined list. The copy is indexed directly, so
        // pos must lie within it.
        val list = if (tabFlag == SuperConstants.TabsChallenges.ACTIVE.value && !challengeInviteList.isEmpty()){
            challengeInviteList.clone() as ArrayList<ChallengeInviteData>
        }else if (!challengeDeclineInviteList.isEmpty()){
            challengeDeclineInviteList.clone() as ArrayList<ChallengeInviteData>
        }else ArrayList()
        // The server start date is turned into MM-dd-yyyy so it can be compared with today's date
        // in the same format.
        val dateInDesiredFormat = getDateInDesiredFormatWithoutAnyChange(
            list[pos].started_at,
            SuperConstants.DateFormats.SERVER_DATE_FORMAT.value,
            "MM-dd-yyyy"
        )
        val c = Calendar.getInstance()
        c.time
        val sdf = SimpleDateFormat("MM-dd-yyyy", Locale.ENGLISH)
        // Today's date is formatted in the device's default zone, with the English locale keeping
        // digits consistent.
        val currentSelectedTime = sdf.format(Date())
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        // When isDateAfter reports the start date as later than today, nothing is stored and the
        // flag stays false. For a challenge starting today or earlier, the challenge id, title and
        // squad name are saved under the squad keys.
        if (isDateAfter(
                requireActivity(),
                dateInDesiredFormat,
                currentSelectedTime,
                "MM-dd-yyyy"
            )
        ) {
            squadChallengeStarted = false
        } else {
            squadChallengeStarted = true
            requireActivity().getGetSharedPreference().saveGlideData(
                SuperConstants.DiscoverSquadChallenge.ACCEPTED_CHALLENGE_ID.value,
                list[pos].challenge_id.toString()
            )

            requireActivity().getGetSharedPreference().saveGlideData(
                SuperConstants.DiscoverSquadChallenge.ACTIVE_CHALLENGE_NAME.value,
                list[pos].challenge_title
            )

            requireActivity().getGetSharedPreference().saveGlideData(
                SuperConstants.DiscoverSquadChallenge.ACTIVE_SQUAD_NAME.value,
                list[pos].squad_name
            )

        }
        // The action is posted with the invite row's id, not its challenge_id; the response
        // reaches challengeActionLive.
        challengeViewModel.challengeAction(
            list[pos].id.toString(),
            InviteActionRequest(true)
        )
    }

    override fun declineInvite(pos: Int) {
        // Declining always indexes challengeInviteList, whichever tab is showing, so pos must fall
        // within the pending list.
        inviteActionFlag = true
        challengeViewModel.challengeAction(
            challengeInviteList[pos].id.toString(),
            InviteActionRequest(false)
        )
    }

    // redirect to invite details activity
    override fun inviteDetail(pos: Int) {
        // Chooses the list the same way acceptInvite does and sends its start date, title,
        // challenge_id and invite id to the detail screen. When both lists are empty every value
        // is an empty string.
        val bundle = Bundle()
        val challengeId =
            if (tabFlag == SuperConstants.TabsChallenges.ACTIVE.value && challengeInviteList.isNotEmpty()) {
                bundle.putString(
                    SuperConstants.DiscoverSquadChallenge.STARTED_AT.value,
                    challengeInviteList[pos].started_at.toString()
                )
                bundle.putString(
                    SuperConstants.DiscoverSquadChallenge.ACTIVE_CHALLENGE_NAME.value,
                    challengeInviteList[pos].challenge_title.toString()
                )
                challengeInviteList[pos].challenge_id.toString()
            } else if (challengeDeclineInviteList.isNotEmpty()) {
                bundle.putString(
                    SuperConstants.DiscoverSquadChallenge.STARTED_AT.value,
                    challengeDeclineInviteList[pos].started_at.toString()
                )
                bundle.putString(
                    SuperConstants.DiscoverSquadChallenge.ACTIVE_CHALLENGE_NAME.value,
                    challengeDeclineInviteList[pos].challenge_title.toString()
                )
                challengeDeclineInviteList[pos].challenge_id.toString()
            } else ""
        // The invite row id travels separately from challenge_id, under its own key.
        val id =
            if (tabFlag == SuperConstants.TabsChallenges.ACTIVE.value && challengeInviteList.isNotEmpty()) challengeInviteList[pos].id.toString() else if (challengeDeclineInviteList.isNotEmpty()) challengeDeclineInviteList[pos].id.toString() else ""

        bundle.putString(SuperConstants.DiscoverSquadChallenge.CHALLENGE_ID.value, challengeId)
        bundle.putString(SuperConstants.DiscoverSquadChallenge.ID.value, id)
        bundle.putString(
            SuperConstants.DiscoverSquadChallenge.CHALLENGE_TYPE.value,
            SuperConstants.DiscoverSquadChallenge.SQUAD.value
        )
        // The detail screen always gets the SQUAD challenge type and opens with a slide-up
        // transition.
        startActivity(Intent(requireActivity(), InviteDetailActivity::class.java).putExtras(bundle))
        requireActivity().overridePendingTransition(R.anim.slide_up, R.anim.fade_out)
    }

    // archive a challenge
    override fun archive(id: Int) {
        // Only opens the confirmation; no request is sent until the user confirms.
        archiveDialog(id)
    }

    // change squad action
    override fun changeSquad(pos: Int) {
        // Selects an active squad challenge. A challenge that starts after today shows a message
        // and changes nothing; otherwise its id, title and squad name are stored under the squad
        // keys and the dashboard switches to tab 1.
        val dateInDesiredFormat = getDateInDesiredFormatWithoutAnyChange(
            activeSquadsList[pos].started_at,
            SuperConstants.DateFormats.SERVER_DATE_FORMAT.value,
            "MM-dd-yyyy"
        )
        val c = Calendar.getInstance()
        c.time
        val sdf = SimpleDateFormat("MM-dd-yyyy", Locale.ENGLISH)
        val currentSelectedTime = sdf.format(Date())
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        if (isDateAfter(
                requireActivity(),
                dateInDesiredFormat,
                currentSelectedTime,
                "MM-dd-yyyy"
            )
        ) {
            requireActivity().showInAppMessage(
                requireActivity().getString(R.string.sorry_you_cannot_start_challenge_until_it_starts)
            )
        } else {
            // Unlike acceptInvite, this stores the challenge row's id rather than an invite's
            // challenge_id.
            requireActivity().getGetSharedPreference().saveGlideData(
                SuperConstants.DiscoverSquadChallenge.ACCEPTED_CHALLENGE_ID.value,
                activeSquadsList[pos].id.toString()
            )
            requireActivity().getGetSharedPreference().saveGlideData(
                SuperConstants.DiscoverSquadChallenge.ACTIVE_CHALLENGE_NAME.value,
                activeSquadsList[pos].title
            )
            requireActivity().getGetSharedPreference().saveGlideData(
                SuperConstants.DiscoverSquadChallenge.ACTIVE_SQUAD_NAME.value,
                activeSquadsList[pos].squad_name
            )
            viewModel.switchTab(1)
        }
    }

    // change solo action
    override fun changeSolo(pos: Int) {
        // Solo selection has no start-date check: it always stores the id and title under the solo
        // keys and switches to tab 2.
        requireActivity().getGetSharedPreference().saveGlideData(
            SuperConstants.DiscoverSquadChallenge.ACCEPTED_CHALLENGE_ID_SOLO.value,
            activeSoloList[pos].id.toString()
        )

        requireActivity().getGetSharedPreference().saveGlideData(
            SuperConstants.DiscoverSquadChallenge.ACTIVE_CHALLENGE_NAME_SOLO.value,
            activeSoloList[pos].title.toString()
        )
        viewModel.switchTab(2)
    }

    // restore a challenge
    override fun restore(id: Int) {
        // Only opens the restore dialog; the choice made there decides whether a restore or a
        // reset request is sent.
        restoreDialog(id)
    }

    // listener for restore from the see all module
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun restoreEvent(event: SeeAllRestoreEvent) {

    }
}
