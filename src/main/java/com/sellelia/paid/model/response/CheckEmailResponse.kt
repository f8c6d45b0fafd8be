/*
 * Models an email check reply whose data holds a message and a details object with an available
 * flag.
 */
package com.sellelia.paid.model.response

class CheckEmailResponse(
    var success: Boolean,
    var status_code: Long,
    var error: String,
    var data: CheckEmailData,
) {
    inner class CheckEmailData(
        var message: String,
        var details: CheckEmailDetails,
    ) {
        inner class CheckEmailDetails(
            var available: Boolean,
        )
    }
}
