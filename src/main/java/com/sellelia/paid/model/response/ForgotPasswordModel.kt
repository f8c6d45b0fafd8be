/*
 * Forgot-password reply: a success flag, status code and error text around a single message.
 */
package com.sellelia.paid.model.response

class ForgotPasswordModel (
    var success: Boolean,
    var status_code: Long,
    var error: String,
    var data: ForgotPasswordData
)
    {

        inner class ForgotPasswordData(
            var message: String
        )
    }
