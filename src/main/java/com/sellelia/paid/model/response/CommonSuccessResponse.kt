/*
 * Models a reply carrying success, status code, error and a single message in data.
 */
package com.sellelia.paid.model.response

class CommonSuccessResponse(
    var success: Boolean,
    var status_code: Long,
    var error: String,
    var data: CommonSuccessData,
) {
    inner class CommonSuccessData(
        var message: String,
    )
}
