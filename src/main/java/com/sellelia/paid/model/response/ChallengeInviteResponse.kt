/*
 * Wraps a list of challenge invites, each linking a challenge and squad by id and name with a
 * start time.
 */
package com.sellelia.paid.model.response

import java.util.ArrayList

class ChallengeInviteResponse(
    var success: Boolean, var status_code: Long,
    var error: String, var data: ArrayList<ChallengeInviteData>
) {
    inner class ChallengeInviteData(
        var id: Int, var challenge_id: Int, var started_at: String, var squad_id: Int,
        var challenge_title: String, var squad_name: String
    )
}
