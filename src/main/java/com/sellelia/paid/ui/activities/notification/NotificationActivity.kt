/*
 * Lists notifications page by page, ten at a time. A connectivity observer requests page 1 while
 * paginationCount is 0. From a first page, the response observer builds the list, the adapter, the
 * RecyclerView and its scroll listener, or it shows the empty view. It appends each later page to
 * the same list. The scroll listener requests the next page when the end of the list is laid out.
 * The flags loading, apiInProgress and bottomOfList are shared by the listener and the observer,
 * keep scroll requests to one pending at a time, and stop them after an empty page.
 */
package com.sellelia.paid.ui.activities.notification

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sellelia.paid.R
import com.sellelia.paid.databinding.ActivityNotificationBinding
import com.sellelia.paid.model.response.NotificationResponse
import com.sellelia.paid.network.BaseCallbackState
import com.sellelia.paid.utils.EventObserver
import com.sellelia.paid.utils.ktx.getConnectionLiveData
import com.sellelia.paid.utils.ktx.loaderManager
import com.sellelia.paid.utils.ktx.visibilityGone
import com.sellelia.paid.utils.ktx.visibilityVisible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NotificationActivity : Hilt_NotificationActivity() {

    lateinit var viewBinding: ActivityNotificationBinding


    /**
     * bottomOfList stops scroll requests after an empty later page. loading blocks new scroll
     * requests until a response to the pending request sets it back to true.
     */
    var bottomOfList = false
    /**
     * Checked by the scroll listener before each request, and set false after each successful
     * response.
     */
    var apiInProgress = false
    /**
     * Number of later pages requested. Each request asks for page paginationCount + 1, so 0 means
     * page 1 and the first scroll load asks for page 2.
     */
    var paginationCount = 0
    var loading = true
    var apiFlag = false

    lateinit var notificationAdapter: NotificationAdapter
    /**
     * Assigned only from a successful first page. The append branch runs only once paginationCount
     * is above 0, which only the scroll listener set up alongside this list can cause.
     */
    lateinit var notificationList: ArrayList<NotificationResponse.NotificationData.NotificationResult.NotificationObject>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = ActivityNotificationBinding.inflate(layoutInflater).apply {
            tlNotification.apply {

                ivBack.visibilityVisible()
                ivBack.setOnClickListener {
                    finish()
                }

                tvTitle.text = getString(R.string.notifications)
            }
        }
        setContentView(viewBinding.root)

        setObserver()
    }


    private val viewModel: NotificationViewModel by viewModels()

    fun setObserver() {
        // Runs on every connectivity change. A true value requests page 1 while no later page has
        // been loaded, so regaining a connection while paginationCount is 0 loads page 1 again.
        getConnectionLiveData(this).observe(this) {
            if (it && paginationCount == 0) {
                viewModel.getNotifications(HashMap<String, Any>().apply {
                    this["page"] = paginationCount + 1
                    this["per_page"] = 10
                    this["is_opened"] = true
                })
            }
        }

        viewModel.getNotificationLive.observe(this, EventObserver(object :
            (BaseCallbackState) -> Unit {
            override fun invoke(it: BaseCallbackState) {
                // isLoading must be non-null on every state delivered here.
                loaderManager(this@NotificationActivity, it.isLoading!!)
                if (it.success == true) {
                    val response = it.response as NotificationResponse
                    if (paginationCount == 0) {
                        // Copies the first page into a mutable list. Later pages are appended to
                        // it before notifyDataSetChanged is called on the adapter built from it.
                        notificationList = ArrayList(response.data.result.result)
                        if (notificationList.isNotEmpty()) {
                            notificationAdapter = NotificationAdapter(notificationList)
                            viewBinding.rvNotifications.apply {
                                visibilityVisible()
                                layoutManager = LinearLayoutManager(context)
                                adapter = notificationAdapter

                                // Retrieves data when reached the end.
                                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                                    override fun onScrolled(
                                        recyclerView: RecyclerView, dx: Int, dy: Int
                                    ) {
                                        super.onScrolled(recyclerView, dx, dy)
                                        // totalItemCount holds the attached child count,
                                        // pastVisibleItemCount the adapter's item count, and
                                        // visibleItemCount the first visible position.
                                        val totalItemCount = layoutManager?.childCount
                                        val pastVisibleItemCount = layoutManager?.itemCount
                                        val visibleItemCount =
                                            (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

                                        if (loading) {
                                            if (!apiInProgress) {
                                                if (!bottomOfList) {
                                                    // True once the last attached row reaches the end.
                                                    // With 10 items, 6 attached rows and first visible
                                                    // position 4, the sum is 6 + 4 = 10, which is >= 10,
                                                    // so the next page is requested.
                                                    if (totalItemCount!! + visibleItemCount >= pastVisibleItemCount!!) {
                                                        loading = false

                                                        // Incremented before the request so the page number
                                                        // is one past the last one loaded. After page 1,
                                                        // paginationCount becomes 1 and page 2 is requested.
                                                        paginationCount++
                                                        apiFlag = false

                                                        viewModel.getNotifications(
                                                            HashMap<String, Any>().apply {
                                                                this["page"] =
                                                                    paginationCount + 1
                                                                this["per_page"] = 10
                                                                this["is_opened"] = true
                                                            })
                                                    }
                                                }
                                            }
                                        }
                                    }
                                })
                            }

                            viewBinding.llNoNotificatons.visibilityGone()
                        } else {
                            // An empty first page shows the no-notifications view and builds no
                            // adapter or scroll listener, so no later page can be requested from
                            // this state.
                            viewBinding.rvNotifications.visibilityGone()
                            viewBinding.llNoNotificatons.visibilityVisible()

                            bottomOfList = false
                            paginationCount = 0
                        }
                    } else {
                        bottomOfList = response.data.result.result.isEmpty()

                        for (objData in response.data.result.result) {
                            notificationList.add(objData)
                        }
                        // Redraws the whole list, not only the appended range.
                        notificationAdapter.notifyDataSetChanged()
                    }
                    // Reached on every success, first page or later, so scrolling can request
                    // again after any response.
                    loading = true
                    apiInProgress = false
                } else if (it.isLoading == false && !loading) {
                    // A failed later page is requested again on the next scroll.
                    if (paginationCount > 0) paginationCount--
                    loading = true
                }
            }
        }))
    }
}
