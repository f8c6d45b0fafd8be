/*
 * Models a response whose payload carries only the user's email-verification flag.
 */
package com.sellelia.paid.model.response

class VerificationStatus(
    var success: Boolean,
    var status_code: Long,
    var error: String,
    var data: VerificationData
) {

    inner class VerificationData(
        var is_email_verified: Boolean
    )

}
