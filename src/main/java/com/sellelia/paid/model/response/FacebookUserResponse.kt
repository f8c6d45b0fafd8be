package com.sellelia.paid.model.response

/**
 * The Graph API "me" answer for the fields email, first_name and last_name; a field the user did
 * not share stays null.
 */
class FacebookUserResponse(
    var email: String? = null,
    var first_name: String? = null,
    var last_name: String? = null
)
