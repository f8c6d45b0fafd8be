package com.sellelia.paid.model.request

/**
 * Body of the e-mail and password login.
 */
class LoginRequest(var email: String, var password: String)
