/*
 * Wraps a response whose payload pairs an access token and a refresh token, each holding token
 * text and expiry text.
 */
package com.sellelia.paid.model.response

class RefreshTokenResponse(
    var success: Boolean,
    var status_code: Long,
    var error: String,
    var data: RefreshTokenData
) {
    inner class RefreshTokenData(
        val access: RefreshTokenObject,
        val refresh: RefreshTokenObject
    ){
        /**
         * One type serves both tokens; expires is kept as plain text, not a parsed time.
         */
        inner class RefreshTokenObject(
            var token : String,
            var expires : String
        )
    }

}
