/*
 * Shows the Explore part of Discover from three lists kept in fields: squad invitations, active
 * library challenges and suggested challenges. Creating the view starts all three loads through
 * ExploreViewModel and observes the results; each successful response replaces its list with a
 * copy and rebuilds the matching adapter, and setNoData shows the empty state only when all three
 * lists are empty. Invite actions come back from SquadInviteAdapter through
 * ChallengeInviteClickManager, and a successful accept or decline reloads invitations and active
 * challenges. Taps open InviteDetailActivity with extras from the tapped item.
 */
package com.sellelia.paid.ui.fragments.dashboard.discover.explore

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.sellelia.paid.R
import com.sellelia.paid.databinding.FragmentLibraryDiscoverBinding
import com.sellelia.paid.model.request.InviteActionRequest
import com.sellelia.paid.model.response.ChallengeInviteResponse
import com.sellelia.paid.model.response.ChallengeInviteResponse.ChallengeInviteData
import com.sellelia.paid.model.response.LibraryChallengeResponse
import com.sellelia.paid.model.response.LibraryChallengeResponse.LibraryChallengeData
import com.sellelia.paid.model.response.SuggestionsResponse
import com.sellelia.paid.model.response.SuggestionsResponse.SuggestionData
import com.sellelia.paid.ui.activities.create_challenge.CreateChallengeActivity
import com.sellelia.paid.ui.activities.invite_detail.InviteDetailActivity
import com.sellelia.paid.ui.activities.more_challenges.MoreChallengesActivity
import com.sellelia.paid.ui.fragments.dashboard.discover.ActiveChallengeAdapter
import com.sellelia.paid.ui.fragments.dashboard.discover.play.SquadInviteAdapter
import com.sellelia.paid.utils.EventObserver
import com.sellelia.paid.utils.RecyclerItemClickListener
import com.sellelia.paid.utils.SuperConstants.DiscoverSquadChallenge
import com.sellelia.paid.utils.ktx.loaderManager
import com.sellelia.paid.utils.ktx.showCustomToast
import com.sellelia.paid.utils.ktx.startActivityWithTransition
import com.sellelia.paid.utils.ktx.visibilityGone
import com.sellelia.paid.utils.ktx.visibilityVisible
import dagger.hilt.android.AndroidEntryPoint

/**
 * The Explore tab of Discover: squad invitations, the user's active challenges followed by the
 * suggested solo challenges, and the ways to more challenges and to creating one.
 */
@AndroidEntryPoint
class ExploreDiscoverFragment : Hilt_ExploreDiscoverFragment(),
    SquadInviteAdapter.ChallengeInviteClickManager {

    lateinit var viewBinding: FragmentLibraryDiscoverBinding
    /**
     * Scoped to this fragment; by viewModels() uses the default factory from
     * Hilt_ExploreDiscoverFragment, which routes creation through Hilt.
     */
    private val viewModel: ExploreViewModel by viewModels()

    /**
     * Each list starts empty and is replaced by a new copy on each successful response; the
     * adapters are rebuilt around the new list, so a position reported by an adapter indexes these
     * fields directly.
     */
    var challengeInviteList = ArrayList<ChallengeInviteData>()
    var libraryChallengeList = ArrayList<LibraryChallengeData>()
    var suggestionList = ArrayList<SuggestionData>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's layoutInflater, which the base class wraps with a context
        // tied to this fragment, not with the inflater passed in.
        viewBinding = FragmentLibraryDiscoverBinding.inflate(layoutInflater).apply {
            tvChallengeInviteTextLibrary.text = getString(R.string.challenge_invitations)
            tvActiveChallenegeText.text = getString(R.string.active_challenge)
            tvSubTitleActiveSquad.text = getString(R.string.discover_more_challenges)
            ivAddChallengeExplore.setOnClickListener {
                requireActivity().startActivityWithTransition(CreateChallengeActivity::class.java, null, null)
            }
            cvMoreChallenges.setOnClickListener {
                requireActivity().startActivityWithTransition(MoreChallengesActivity::class.java, null, null)
            }
            rvInvitesLibrary.layoutManager = LinearLayoutManager(requireActivity())
            rvSuggestedChallengeLibrary.layoutManager = LinearLayoutManager(requireActivity())
            // Rows of the list are the active challenges first, then the suggestions; only a
            // suggestion opens its detail.
            rvSuggestedChallengeLibrary.addOnItemTouchListener(
                RecyclerItemClickListener(
                    requireActivity(),
                    object : RecyclerItemClickListener.OnItemClickListener {
                        override fun onItemClick(view: View, position: Int) {
                            // The offset is read from the current fields at tap time, which match
                            // the lists setUpChallenges last handed to the ConcatAdapter. With 3
                            // active challenges, position 4 gives suggestionPos 1, the second
                            // suggestion; position 2 gives -1, outside the indices, so the tap is
                            // ignored.
                            val suggestionPos = position - libraryChallengeList.size
                            if (suggestionPos in suggestionList.indices) {
                                suggestionDetail(suggestionList[suggestionPos])
                            }
                        }
                    })
            )
        }
        // Runs on every onCreateView, so a recreated view reloads all three lists; observers bound
        // to viewLifecycleOwner stop with the view that registered them.
        setObserver()
        return viewBinding.root
    }

    fun setObserver() {
        viewBinding.run {
            viewModel.run {
                getSuggestions()
                challengeInvite()
                // Only active library challenges are requested; the same is_active filter is sent
                // again after an invite action.
                getLibraryChallenges(HashMap<String, Any>().apply { this["is_active"] = true })

                getSuggestionLive.observe(viewLifecycleOwner, EventObserver {
                    // isLoading is nullable: only true shows the shimmer, while false or null
                    // hides it. Only the suggestions load drives the shimmer.
                    if (it.isLoading == true) {
                        shimmerLibrary.visibilityVisible()
                    } else {
                        shimmerLibrary.visibilityGone()
                    }
                    if (it.success == true) {
                        val response = it.response as SuggestionsResponse
                        suggestionList = response.data.clone() as ArrayList<SuggestionData>
                        // Both the suggestions and active-challenge observers call
                        // setUpChallenges, so the combined list is rebuilt twice on a full load;
                        // until the second response arrives, the other section uses its list from
                        // before, initially empty.
                        setUpChallenges()
                    }
                })

                getLibraryChallengeLive.observe(viewLifecycleOwner, EventObserver {
                    if (it.success == true) {
                        val response = it.response as LibraryChallengeResponse
                        libraryChallengeList = response.data.clone() as ArrayList<LibraryChallengeData>
                        setUpChallenges()
                    }
                })

                challengesInviteLive.observe(viewLifecycleOwner, EventObserver {
                    // This observer only hides the loader, never shows it; the accept and decline
                    // flow below is what shows it.
                    if (it.isLoading == false) {
                        loaderManager(requireActivity(), false)
                    }
                    if (it.success == true) {
                        val response = it.response as ChallengeInviteResponse
                        challengeInviteList = response.data.clone() as ArrayList<ChallengeInviteData>
                        setUpInvites()
                    }
                })

                challengeActionLive.observe(viewLifecycleOwner, EventObserver {
                    if (it.isLoading == true) {
                        loaderManager(requireActivity(), true)
                    } else {
                        loaderManager(requireActivity(), false)
                    }
                    // success is nullable: true reloads invitations and active challenges but not
                    // suggestions, false shows the message, and null does neither.
                    if (it.success == true) {
                        challengeInvite()
                        getLibraryChallenges(HashMap<String, Any>().apply { this["is_active"] = true })
                    } else if (it.success == false) {
                        showCustomToast(requireActivity(), it.message.toString())
                    }
                })
            }
        }
    }

    // setup invitation recycler
    private fun setUpInvites() {
        viewBinding.apply {
            if (challengeInviteList.isNotEmpty()) {
                tvChallengeInviteTextLibrary.visibilityVisible()
                rvInvitesLibrary.visibilityVisible()
                // The adapter gets the fragment's own list and the fragment as click manager, with
                // declined false so both accept and decline show.
                rvInvitesLibrary.adapter = SquadInviteAdapter(challengeInviteList, this@ExploreDiscoverFragment, false)
            } else {
                // With no invitations the header and list are hidden; the previous adapter stays
                // attached but out of sight.
                tvChallengeInviteTextLibrary.visibilityGone()
                rvInvitesLibrary.visibilityGone()
            }
            setNoData()
        }
    }

    // setup active challenges and suggestions recycler
    private fun setUpChallenges() {
        viewBinding.apply {
            // The combined list shows if either list has rows, while its header below depends on
            // active challenges alone: 0 active and 2 suggestions shows the list without the
            // header.
            if (libraryChallengeList.isNotEmpty() || suggestionList.isNotEmpty()) {
                rlSoloSuggestionsExplore.visibilityVisible()
                rvSuggestedChallengeLibrary.visibilityVisible()
                // Order matters: onItemClick subtracts the active count to find a suggestion,
                // which holds only while the active adapter comes first.
                rvSuggestedChallengeLibrary.adapter = ConcatAdapter(
                    ActiveChallengeAdapter(libraryChallengeList),
                    SuggestedChallengeAdapter(suggestionList, false)
                )
            } else {
                rlSoloSuggestionsExplore.visibilityGone()
                rvSuggestedChallengeLibrary.visibilityGone()
            }
            if (libraryChallengeList.isNotEmpty()) tvActiveChallenegeText.visibilityVisible() else tvActiveChallenegeText.visibilityGone()
            setNoData()
        }
    }

    private fun setNoData() {
        viewBinding.apply {
            // Lists not yet loaded are still empty here, so the empty state can show while another
            // section is loading.
            if (challengeInviteList.isEmpty() && libraryChallengeList.isEmpty() && suggestionList.isEmpty()) {
                rlSquadNoData.visibilityVisible()
            } else {
                rlSquadNoData.visibilityGone()
            }
        }
    }

    // redirect to invite details activity for a suggested solo challenge
    private fun suggestionDetail(data: SuggestionData) {
        val bundle = Bundle()
        bundle.putString(DiscoverSquadChallenge.ACTIVE_CHALLENGE_NAME.value, data.title)
        // A suggestion opens as a solo challenge and carries its own id under ID, with no start
        // time or CHALLENGE_ID, unlike inviteDetail.
        bundle.putString(DiscoverSquadChallenge.CHALLENGE_TYPE.value, DiscoverSquadChallenge.SOLO.value)
        bundle.putString(DiscoverSquadChallenge.ID.value, data.id.toString())
        startActivity(Intent(requireActivity(), InviteDetailActivity::class.java).putExtras(bundle))
        // Called right after startActivity so the new screen slides up while this one fades.
        requireActivity().overridePendingTransition(R.anim.slide_up, R.anim.fade_out)
    }

    // Clicks from the invitation adapter
    override fun acceptInvite(pos: Int) {
        // pos comes from SquadInviteAdapter, which was built on challengeInviteList, so it indexes
        // that list; the outcome arrives on challengeActionLive.
        viewModel.challengeAction(challengeInviteList[pos].id.toString(), InviteActionRequest(true))
    }

    override fun declineInvite(pos: Int) {
        viewModel.challengeAction(challengeInviteList[pos].id.toString(), InviteActionRequest(false))
    }

    // redirect to invite details activity
    override fun inviteDetail(pos: Int) {
        val data = challengeInviteList[pos]
        val bundle = Bundle()
        // A squad invitation sends both the invitation id (ID) and the challenge's id
        // (CHALLENGE_ID), plus its start time.
        bundle.putString(DiscoverSquadChallenge.STARTED_AT.value, data.started_at)
        bundle.putString(DiscoverSquadChallenge.ACTIVE_CHALLENGE_NAME.value, data.challenge_title)
        bundle.putString(DiscoverSquadChallenge.CHALLENGE_ID.value, data.challenge_id.toString())
        bundle.putString(DiscoverSquadChallenge.ID.value, data.id.toString())
        bundle.putString(DiscoverSquadChallenge.CHALLENGE_TYPE.value, DiscoverSquadChallenge.SQUAD.value)
        startActivity(Intent(requireActivity(), InviteDetailActivity::class.java).putExtras(bundle))
        requireActivity().overridePendingTransition(R.anim.slide_up, R.anim.fade_out)
    }
}
