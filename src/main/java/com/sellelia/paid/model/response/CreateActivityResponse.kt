/*
 * Models an activity-creation reply whose data holds a message and a result carrying a Long id.
 */
package com.sellelia.paid.model.response

class CreateActivityResponse(
    var success: Boolean,
    var status_code: Long,
    var error: String,
    var data: CreateActivityData,
) {
    inner class CreateActivityData(
        var message: String,
        var result: CreateActivityResult,
    ) {
        inner class CreateActivityResult(
            var id: Long,
        )
    }
}
