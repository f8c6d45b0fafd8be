/*
 * Wraps notifications under data.result, which pairs a count with the list of notifications. count
 * is its own field and is not derived from the list's size.
 */
package com.sellelia.paid.model.response

import java.util.ArrayList

class NotificationResponse(
    var success: Boolean,
    var status_code: Long,
    var error: String,
    var data: NotificationData
) {
    inner class NotificationData(
        var result: NotificationResult
    ) {
        inner class NotificationResult(
            var count: Int,
            var result: ArrayList<NotificationObject>
        ) {
            /**
             * As with each inner level, building one needs a NotificationResult instance.
             */
            inner class NotificationObject(
                var id: Long,
                var title: String,
                var message: String,
                var is_read: Boolean,
                var created_at: String
            )
        }
    }
}
