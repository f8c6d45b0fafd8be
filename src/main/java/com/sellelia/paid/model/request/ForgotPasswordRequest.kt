package com.sellelia.paid.model.request

/**
 * Body of the request for a password-reset link sent to this e-mail address.
 */
class ForgotPasswordRequest(var email: String)
