/*
 * Shows a paged list of reflections fetched through ReflectionViewModel, loading page 1 when the
 * view is created, whenever connectivity reports true, and after a delete succeeds. onCreateView
 * inflates the binding and then calls setObserver, which wires the LiveData observers. A page-1
 * result replaces reflectionList and builds a new adapter and scroll listener, while later pages
 * are appended to the existing list. The scroll listener requests the next page when the end of
 * the list is reached, guarded by loading, apiInProgress and bottomOfList. Edit stores the id and
 * note in shared preferences before opening ChallengeActivity, and delete goes through the view
 * model's dialog.
 */
package com.sellelia.paid.ui.fragments.dashboard.secret_lab.relections

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sellelia.paid.databinding.FragmentReflectionBinding
import com.sellelia.paid.model.response.ReflectionResponse
import com.sellelia.paid.utils.EventObserver
import com.sellelia.paid.utils.SuperConstants.ChallengeStartDest
import com.sellelia.paid.ui.activities.activities.ChallengeActivity
import com.sellelia.paid.utils.ktx.getConnectionLiveData
import com.sellelia.paid.utils.ktx.getGetSharedPreference
import com.sellelia.paid.utils.ktx.loaderManager
import com.sellelia.paid.utils.ktx.putValue
import com.sellelia.paid.utils.ktx.startActivityWithTransition
import com.sellelia.paid.utils.ktx.visibilityGone
import com.sellelia.paid.utils.ktx.visibilityVisible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ReflectionFragment : Hilt_ReflectionFragment() {
    private val reflectionViewModel: ReflectionViewModel by viewModels()

    lateinit var viewBinding: FragmentReflectionBinding
    /**
     * Set to true when a later page comes back empty, which stops the scroll listener from
     * requesting more pages; a page-1 result resets it to false.
     */
    var bottomOfList = false
    var apiInProgress = false
    /**
     * Cleared when a next-page request is sent and set to true again when a successful response
     * arrives, so a burst of scroll events sends one request per response.
     */
    var loading = true
    /**
     * 1-based page number sent to getReflections. The observer reads it when a response arrives to
     * choose between replacing and appending, so it must be set before the request it describes.
     */
    var paginationCount = 1
    /**
     * Backing list shared with the adapter. A page-1 result swaps in a new list, and later pages
     * append to this same instance.
     */
    var reflectionList = ArrayList<ReflectionResponse.ReflectionResponseData.ReflectionResult>()
    lateinit var reflectionAdapter: ReflectionAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // setObserver reads viewBinding, so the binding must be inflated before it is called.
        viewBinding = FragmentReflectionBinding.inflate(layoutInflater)
        setObserver()
        return viewBinding.root
    }

    fun setObserver() {
        // Each true emission resets paging to page 1 and refetches, so regaining connection drops
        // any pages appended earlier.
        requireActivity().getConnectionLiveData().observe(viewLifecycleOwner) {
            if (it) {
                paginationCount = 1
                reflectionViewModel.getReflections(paginationCount)
            }
        }
        viewBinding.apply {

            reflectionViewModel.apply {
                // The initial load starts from page 1 regardless of any connectivity emission.
                paginationCount = 1
                getReflections(1)

                getReflectionLive.observe(viewLifecycleOwner) { state ->
                    state.isLoading!!.also {
                        if (it) {
                            requireActivity().loaderManager(true)
                        } else {
                            requireActivity().loaderManager(false)
                        }
                    }
                    if (state.success == true) {
                        val response = state.response as ReflectionResponse
                        // The page number is read when the response arrives. For example, after
                        // pages 1 to 3 have loaded, a reconnect sets it back to 1, so the next
                        // response replaces the whole list and rebuilds the adapter.
                        if (paginationCount == 1) {
                            // Cloning gives the fragment its own list, so appending later pages
                            // does not write into the response's list.
                            reflectionList =
                                response.data.result.clone() as ArrayList<ReflectionResponse.ReflectionResponseData.ReflectionResult>
                            if (reflectionList.isNotEmpty()) {
                                rlNoDataReflections.visibilityGone()
                                bottomOfList = false
                                // A fresh adapter is created on each non-empty page-1 result and
                                // bound to the new list.
                                reflectionAdapter = ReflectionAdapter(reflectionList, object :
                                    ReflectionAdapter.ReflectionOperations {
                                    // The bundle only names the notes start destination; the id
                                    // and note being edited are passed through shared preferences
                                    // under the EDIT_REFLECTION keys.
                                    override fun edit(id: String, note: String) {
                                        val bundle = Bundle()
                                        bundle.putString(
                                            ChallengeStartDest.START_DESTINATION.value,
                                            ChallengeStartDest.NOTES.value
                                        )
                                        requireActivity().apply {
                                            val sharedPreference = getGetSharedPreference()
                                            val pref = sharedPreference.edit()
                                            pref.putValue(ChallengeStartDest.EDIT_REFLECTION_ID.value, id)
                                            pref.apply()

                                            val prefe = sharedPreference.edit()
                                            prefe.putValue(ChallengeStartDest.EDIT_REFLECTION_NOTES.value, note)
                                            prefe.apply()

                                            startActivityWithTransition(
                                                ChallengeActivity::class.java,
                                                bundle,
                                                Intent.FLAG_ACTIVITY_CLEAR_TOP
                                            )
                                        }

                                    }

                                    override fun delete(id: String) {
                                        reflectionViewModel.deleteReflectionDialog(
                                            id,
                                            requireActivity()
                                        )
                                    }

                                })
                                rvReflections.visibilityVisible()
                                rvReflections.layoutManager =
                                    LinearLayoutManager(rvReflections.context)
                                rvReflections.adapter = reflectionAdapter
                                // Requests the next page once the user has scrolled to the end of
                                // the current items.
                                rvReflections.addOnScrollListener(object :
                                    RecyclerView.OnScrollListener() {
                                    override fun onScrolled(
                                        recyclerView: RecyclerView,
                                        dx: Int,
                                        dy: Int
                                    ) {
                                        Log.e("SCROLL", "DOWN")
                                        super.onScrolled(recyclerView, dx, dy)
                                        val visibleItemCount =
                                            rvReflections.layoutManager?.childCount
                                        val totalItemCount =
                                            rvReflections.layoutManager?.itemCount
                                        val pastVisibleItems =
                                            (rvReflections.layoutManager as LinearLayoutManager)
                                                .findFirstVisibleItemPosition()
                                        // Worked example: with 10 visible children, first visible
                                        // position 15 and 26 items, 10 + 15 = 25 >= 26 - 1, so the
                                        // end check passes. canScrollVertically(1) being false
                                        // then confirms the list cannot move further down.
                                        if ((visibleItemCount
                                                ?: 0) + pastVisibleItems >= ((totalItemCount
                                                ?: 0) - 1)
                                        ) { // scroll down
                                            if (!recyclerView.canScrollVertically(1) && loading) {
                                                if (!apiInProgress && !bottomOfList) {
                                                    // Clearing loading before the request stops further
                                                    // scroll callbacks from asking for the same page
                                                    // again before its response arrives.
                                                    loading = false

                                                    ++paginationCount

                                                    reflectionViewModel.getReflections(
                                                        paginationCount
                                                    )
                                                }

                                            }
                                        }
                                    }
                                })
                            } else {
                                // An empty first page hides the list, shows the no-data view and
                                // leaves paging at page 1.
                                rvReflections.visibilityGone()
                                rlNoDataReflections.visibilityVisible()
                                bottomOfList = false
                                paginationCount = 1
                            }
                        } else {
                            Log.e("HERE", "2")
                            // An empty later page marks the end of the data, so the scroll
                            // listener stops asking for more; a non-empty page keeps paging open.
                            bottomOfList = response.data.result.isEmpty()
                            for (i in 0 until response.data.result.size) {
                                reflectionList.add(response.data.result[i])
                            }
                            // The adapter holds this same list instance, so appended items appear
                            // after a full refresh.
                            reflectionAdapter.notifyDataSetChanged()
                        }
                        // Re-arms paging after any successful response, whether it was the first
                        // page or a later one.
                        loading = true
                        apiInProgress = false

                    }
                }
                // Delete results arrive as one-shot events through EventObserver, so a state is
                // not handled twice.
                deleteNoteLive.observe(viewLifecycleOwner, EventObserver {
                    // While a delete runs, the list is hidden behind the loader. On failure, the
                    // loader is hidden and the list is shown again only if it still has items. On
                    // success, this branch leaves the loader alone, and the page-1 reload's
                    // loading state controls it.
                    if (it.isLoading!!) {
                        rvReflections.visibilityGone()
                        requireActivity().loaderManager(true)
                    } else if (it.success != true) {
                        requireActivity().loaderManager(false)
                        if (reflectionList.isNotEmpty()) rvReflections.visibilityVisible()
                    }
                    if (it.success == true) {
                        // After a successful delete, the list is refetched from page 1 so the
                        // removed item is gone and the adapter is rebuilt.
                        paginationCount = 1
                        reflectionViewModel.getReflections(paginationCount)
                    }
                })

            }
        }
    }


}
