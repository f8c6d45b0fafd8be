/*
 * Models a user check reply whose data pairs a message with a details object carrying an available
 * flag.
 */
package com.sellelia.paid.model.response

class CheckUserResponse(
    var success: Boolean,
    var status_code: Long,
    var error: String,
    var data: CheckUserData,
) {
    inner class CheckUserData(
        var message: String,
        var details: CheckUserDetail,
    ) {
        inner class CheckUserDetail(
            var available: Boolean,
        )
    }
}
