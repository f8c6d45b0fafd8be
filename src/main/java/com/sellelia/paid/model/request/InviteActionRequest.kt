/*
 * A single required flag stating whether the invitation is accepted.
 */
package com.sellelia.paid.model.request

class InviteActionRequest(
    val is_invitation_accepted: Boolean
)
