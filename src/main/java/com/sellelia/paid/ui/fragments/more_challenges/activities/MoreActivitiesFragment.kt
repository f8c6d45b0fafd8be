/*
 * Shows a two-column grid of challenges passed in through the fragment's arguments and opens a
 * detail screen for the one tapped. onCreateView inflates the layout, reads the list and then
 * calls setUpActivities, which attaches the adapter, a touch listener and grid spacing. The
 * adapter and the click handler share the same challengeList object, so a tapped position indexes
 * the same list the grid is drawing.
 */
package com.sellelia.paid.ui.fragments.more_challenges.activities

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.sellelia.paid.R
import com.sellelia.paid.databinding.FragmentMoreActivitiesBinding
import com.sellelia.paid.model.response.MoreChallengeResponse
import com.sellelia.paid.ui.activities.invite_detail.InviteDetailActivity
import com.sellelia.paid.ui.activities.more_challenges.MoreChallengeViewModel
import com.sellelia.paid.utils.GridSpacingItemDecoration
import com.sellelia.paid.utils.RecyclerItemClickListener
import com.sellelia.paid.utils.SuperConstants
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MoreActivitiesFragment : Hilt_MoreActivitiesFragment() {

    lateinit var viewBiding: FragmentMoreActivitiesBinding
    private val viewModel: MoreChallengeViewModel by activityViewModels()
    var challengeList: ArrayList<MoreChallengeResponse.MoreChallengeData.MoreChallengeObject> =
        arrayListOf()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBiding = FragmentMoreActivitiesBinding.inflate(layoutInflater)

        // requireArguments throws when the fragment has no arguments, and a missing "list" entry
        // fails the cast. The cast checks only that the value is an ArrayList and not its element
        // type, so wrong elements fail later when they are read.
        challengeList =
            requireArguments().getSerializable("list") as ArrayList<MoreChallengeResponse.MoreChallengeData.MoreChallengeObject>
        // This must follow the assignment above, because the adapter keeps whatever list reference
        // it receives and would otherwise show the empty initial list.
        setUpActivities()

        return viewBiding.root
    }

    private fun setUpActivities() {

        with(viewBiding.rvMoreActivities) {
            layoutManager = GridLayoutManager(context, 2)
            adapter = MoreActivitiesAdapter(challengeList)
            addOnItemTouchListener(
                RecyclerItemClickListener(
                    requireActivity(),
                    object : RecyclerItemClickListener.OnItemClickListener {
                        override fun onItemClick(view: View, position: Int) {

                            val id = challengeList[position].id.toString()

                            // The detail screen gets three string extras: the tapped challenge's
                            // title, the solo challenge type and the challenge id.
                            val bundle = Bundle()
                            bundle.putString(
                                SuperConstants.DiscoverSquadChallenge.ACTIVE_CHALLENGE_NAME.value,
                                challengeList[position].title.toString()
                            )
                            bundle.putString(
                                SuperConstants.DiscoverSquadChallenge.CHALLENGE_TYPE.value,
                                SuperConstants.DiscoverSquadChallenge.SOLO.value
                            )
                            bundle.putString(SuperConstants.DiscoverSquadChallenge.ID.value, id)
                            requireActivity().startActivity(
                                Intent(
                                    context,
                                    InviteDetailActivity::class.java
                                ).putExtras(
                                    bundle
                                ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            )
                            // overridePendingTransition applies to the transition that was just
                            // started, so it has to come right after startActivity; the new screen
                            // slides up while the current one fades out.
                            requireActivity().overridePendingTransition(
                                R.anim.slide_up,
                                R.anim.fade_out
                            )
                        }
                    })
            )

            // The span count of 2 matches the grid's two columns, so the 20 spacing is worked out
            // per column correctly.
            addItemDecoration(GridSpacingItemDecoration(2, 20, false))
        }
    }
}
