/*
 * Models a challenge-list reply: success flag, status code and error text wrap a ChallengeObject
 * that splits challenges into active, completed and archive groups, each holding separate solo and
 * squad lists of ChallengeData.
 */
package com.sellelia.paid.model.response

import java.io.Serializable
import java.util.ArrayList

class ChallengeResponse(
    var success: Boolean,
    var status_code: Long,
    var error: String,
    var data: ChallengeObject,
) : Serializable {
    /**
     * Being inner classes, each ChallengeObject and ChallengeType keeps a reference to its
     * enclosing instance, so it can only be constructed through one.
     */
    inner class ChallengeObject(
        var active: ChallengeType,
        var completed: ChallengeType,
        var archive: ChallengeType,
    ) : Serializable {
        inner class ChallengeType(
            var solo: ArrayList<ChallengeData>,
            var squad: ArrayList<ChallengeData>,
        ) : Serializable
    }

    inner class ChallengeData(
        var id: Int,
        var title: String,
        var epic_win: String,
        var description: String,
        var file: String? = null,
        var skill_badge: String? = null,
        var user_id: String,
        var host_id: String,
        var is_deleted: String,
        var is_active: String,
        var is_completed: String,
        var started_at: String,
        var ended_at: String,
        var created_at: String,
        var updated_at: String,
        var created_by: String,
        var host_name: String,
        var squad_name: String,
        var is_archive: Boolean
    ) : Serializable
}
