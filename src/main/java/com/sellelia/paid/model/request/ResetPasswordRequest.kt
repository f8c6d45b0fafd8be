/*
 * Pairs a token with a password; both are mutable, non-null strings.
 */
package com.sellelia.paid.model.request

class ResetPasswordRequest(var token: String, var password: String)
