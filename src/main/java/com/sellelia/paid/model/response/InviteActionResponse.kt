/*
 * Reply to an invite action, carrying a message and the affected invitation's result.
 */
package com.sellelia.paid.model.response

class InviteActionResponse(
    var success: Boolean,
    var status_code: Long,
    var error: String,
    var data: InviteActionData
)
{
    inner class InviteActionData(var message: String, var result: InviteActionResult)
    {
        inner class InviteActionResult(
            var id: Int? = null,
            var is_invitation_accepted: Boolean? = null
        )
    }
}
