/*
 * Shows a list of science cards. On every resume the fragment asks its own view model to fetch
 * cards. While loading it shows the activity loader and hides the card container. On success it
 * keeps a copy of the returned cards and passes the binding and response to the fragment view
 * model, which fills the UI. Recycler clicks come back through a second event stream, and a click
 * on the science-card recycler becomes a bundle with that card's id, sent to the activity-scoped
 * view model. setObserver needs the binding to be inflated first, because its observers use the
 * binding's views.
 */
package com.sellelia.paid.ui.fragments.science_card.science_card_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.sellelia.paid.R
import com.sellelia.paid.databinding.FragmentScienceCardBinding
import com.sellelia.paid.model.response.ScienceCardResponse
import com.sellelia.paid.network.BaseCallbackState
import com.sellelia.paid.ui.activities.science_card.ScienceCardViewModel
import com.sellelia.paid.utils.EventObserver
import com.sellelia.paid.utils.SuperConstants
import com.sellelia.paid.utils.ktx.loaderManager
import com.sellelia.paid.utils.ktx.visibilityGone
import com.sellelia.paid.utils.ktx.visibilityVisible
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList

@AndroidEntryPoint
class ScienceCardFragment : Hilt_ScienceCardFragment() {
    lateinit var viewBinding: FragmentScienceCardBinding

    /**
     * Scoped to the host activity, so the toolbar title and click handling reach the instance the
     * activity shares.
     */
    private val viewModel: ScienceCardViewModel by activityViewModels()
    private val scienceCardFragmentViewModel: ScienceCardFragmentViewModel by viewModels()

    /**
     * Filled only from a successful fetch, so it must be set before any click event is handled.
     */
    lateinit var scienceCardList:ArrayList<ScienceCardResponse.ScienceCardData>
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = layoutInflater.run {
            FragmentScienceCardBinding.inflate(
                this
            )
        }
        // Sets the toolbar title each time this view is created.
        viewModel.setToolbarStateScienceCared(
            state = BaseCallbackState(toolbar_name = getString(R.string.science_card))
        )
        setObserver()
        return viewBinding.root
    }

    override fun onResume() {
        super.onResume()
            // Runs on each resume, so the list is fetched again whenever the fragment comes back
            // to the foreground.
            scienceCardFragmentViewModel.getScienceCards()
    }

    fun setObserver() {
        viewBinding.run {
            scienceCardFragmentViewModel.run {
                // Only an explicit true counts as loading; false or null shows the container and
                // hides the loader.
                getScienceCardLive.observe(viewLifecycleOwner, EventObserver { baseCallbackState ->
                    if (baseCallbackState.isLoading == true) {
                        requireActivity().loaderManager(true)
                        llScienceCell.visibilityGone()
                    } else {
                        requireActivity().loaderManager(false)
                        llScienceCell.visibilityVisible()
                    }
                    if (baseCallbackState.success == true) {
                        baseCallbackState.response.also {
                            val response = baseCallbackState.response as ScienceCardResponse
                            // Kept as a shallow copy so that click positions index the same list
                            // the UI was built from.
                            scienceCardList = response.data.clone() as ArrayList<ScienceCardResponse.ScienceCardData>
                            scienceCardFragmentViewModel.updateScienceCardUI(this@ScienceCardFragment.viewBinding, response)
                        }
                    }
                })
                scienceCardUILive.observe(viewLifecycleOwner, EventObserver { baseCallbackState ->
                    if (baseCallbackState.recycler_name != null && baseCallbackState.recycler_name == SuperConstants.ScienceCard.RECYCLER_SCIENCE_CARD.value) {
                        val bundle = Bundle().apply {
                            putString(
                                SuperConstants.ScienceCard.SCIENCE_CARD_ID.value,
                                (scienceCardList[baseCallbackState.recyclerClickPos!!]).id.toString()
                            )
                        }
                        // Passes the id as a string under SCIENCE_CARD_ID.
                        viewModel.manageOperationsUIofScienceCard(
                            BaseCallbackState(
                                recycler_name = SuperConstants.ScienceCard.RECYCLER_SCIENCE_CARD.value,
                                bundle = bundle
                            )
                        )
                    }
                })
            }
        }
    }
}
