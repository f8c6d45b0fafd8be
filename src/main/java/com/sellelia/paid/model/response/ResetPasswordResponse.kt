/*
 * Response envelope with only a success flag, a status code and error text, and no payload.
 */
package com.sellelia.paid.model.response

class ResetPasswordResponse(
    var success: Boolean,
    var status_code: Long,
    var error: String
)
