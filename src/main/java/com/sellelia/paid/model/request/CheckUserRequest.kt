package com.sellelia.paid.model.request

/**
 * Body of the check whether a username is still free.
 */
class CheckUserRequest(var username: String)
