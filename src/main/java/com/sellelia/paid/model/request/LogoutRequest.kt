/*
 * Pairs a refresh_token with a unique_id; both are mutable, non-null strings.
 */
package com.sellelia.paid.model.request

class LogoutRequest (
    var refresh_token: String,
    var unique_id: String
)
