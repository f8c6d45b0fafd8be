/*
 * Holds one immutable refresh_token string, a field LogoutRequest also has.
 */
package com.sellelia.paid.model.request

class RefreshTokenRequest(val refresh_token: String)
