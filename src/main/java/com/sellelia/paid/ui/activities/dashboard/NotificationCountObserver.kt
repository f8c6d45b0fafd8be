/*
 * Stores a successful notification-count result on the dashboard activity and mirrors it in the
 * toolbar badge. A count of zero hides the badge. Any other count becomes the badge text, and the
 * badge's visibility then follows the toolbar action. States that are not successful change
 * nothing.
 */
package com.sellelia.paid.ui.activities.dashboard

import android.view.View
import com.sellelia.paid.databinding.ActivityDashboardBinding
import com.sellelia.paid.model.response.NotificationResponse
import com.sellelia.paid.network.BaseCallbackState
import com.sellelia.paid.utils.ktx.visibilityGone
import com.sellelia.paid.utils.ktx.visibilityVisible

internal class NotificationCountObserver(
    private val binding: ActivityDashboardBinding,
    private val activity: DashboardActivity,
) : (BaseCallbackState) -> Unit {

    override fun invoke(it: BaseCallbackState) {
        // success is a nullable Boolean, so both null and false leave the stored count and the
        // badge as they were.
        if (it.success == true) {
            // A successful state must carry a NotificationResponse; any other type makes this cast
            // throw ClassCastException.
            val response = it.response as NotificationResponse
            val toolbar = binding.toolbarHome
            // The count is stored before the zero check, so the activity also records a count of
            // zero.
            activity.notificationCount = response.data.result.count
            if (response.data.result.count == 0) {
                toolbar.tvNotificationCount1.visibilityGone()
            } else {
                toolbar.tvNotificationCount1.text = response.data.result.count.toString()
                // The badge is only shown while its toolbar action is visible
                if (toolbar.rlAction1.visibility == View.VISIBLE) {
                    toolbar.tvNotificationCount1.visibilityVisible()
                } else {
                    toolbar.tvNotificationCount1.visibilityGone()
                }
            }
        }
    }
}
