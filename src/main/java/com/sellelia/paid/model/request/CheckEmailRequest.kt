package com.sellelia.paid.model.request

/**
 * Body of the check whether an e-mail address is still free.
 */
class CheckEmailRequest(var email: String)
