/*
 * Holds the logout reply: a success flag, status code and error text, with no data payload.
 */
package com.sellelia.paid.model.response

class LogoutResponse(
    var success: Boolean, var status_code: Long, var error: String
)
