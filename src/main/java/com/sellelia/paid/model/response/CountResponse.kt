/*
 * Models a reply whose data holds only a count of new invitations.
 */
package com.sellelia.paid.model.response

class CountResponse(
    var success: Boolean,
    var status_code: Long,
    var error: String,
    var data: CountData,
) {
    inner class CountData(
        var new_invitations: Int,
    )
}
