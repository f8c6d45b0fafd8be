/*
 * Models an activity-completion reply whose data holds a message and three result flags: win of
 * the day acquired, challenge completed, and show review.
 */
package com.sellelia.paid.model.response

class CompletingActivityResponse(
    var success: Boolean,
    var status_code: Long,
    var error: String,
    var data: CompletingActivityData,
) {
    inner class CompletingActivityData(
        var message: String,
        var result: CompletingActivityResult,
    ) {
        inner class CompletingActivityResult(
            var win_of_the_day_acquired: Boolean,
            var challenge_completed: Boolean,
            var is_to_show_review: Boolean,
        )
    }
}
