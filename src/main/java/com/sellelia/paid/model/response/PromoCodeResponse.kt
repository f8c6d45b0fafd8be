/*
 * Wraps a PromoCodeData payload with success, status code and error.
 */
package com.sellelia.paid.model.response

data class PromoCodeResponse(
    var success: Boolean, var status_code: Long, var error: String, var data: PromoCodeData
)
