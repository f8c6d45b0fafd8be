/*
 * Wraps a status envelope whose data carries message and description text.
 */
package com.sellelia.paid.model.response

class AdminCmsResponse(
    var success: Boolean,
    var status_code: Long,
    var error: String,
    var data: AdminCmsResponseData
) {

    inner class AdminCmsResponseData
        (
        var message: String,
        var description: String
    )
}
