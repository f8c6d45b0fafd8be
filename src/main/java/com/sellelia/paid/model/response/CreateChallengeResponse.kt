/*
 * Models the reply to creating a challenge: a success flag, status code and error text wrap a
 * message plus the created challenge record, whose flags and timestamps are plain fields.
 */
package com.sellelia.paid.model.response

class CreateChallengeResponse(
    var success: Boolean,
    var status_code: Long,
    var error: String,
    var data: CreateActivityData
){

    /**
     * Declared inner, so each instance is tied to an enclosing CreateChallengeResponse, and each
     * result is likewise tied to its data object.
     */
    inner class CreateActivityData(var message: String, var result: CreateChallengeResult){

        inner class CreateChallengeResult(
            var id: Long,
            var host_id: Long? = null,
            var admin_id: Long? = null,
            var user_id: Long,
            var file: String,
            var skill_badge: String,
            var title: String,
            var epic_win: String,
            var resilience: String,
            var created_by: String,
            var started_at: String,
            var updated_at: String,
            var created_at: String,
            var is_cloned: Boolean,
            var is_invitation_set: Boolean,
            var is_completed: Boolean,
            var is_host_library: Boolean,
            var is_squad_challenge: Boolean,
            var is_sellelia_library: Boolean,
            var is_deleted: Boolean,
            var is_active: Boolean
        )
    }

}
