package com.sellelia.paid.model.request

/**
 * Body of a password change: the current password, then the new one.
 */
class ChangePasswordRequest(var old_password: String, var new_password: String)
