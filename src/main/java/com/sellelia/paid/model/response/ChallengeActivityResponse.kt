/*
 * Models one challenge activity response: the success flag, status code and error text, plus data
 * describing a single activity, which may carry a science card.
 */
package com.sellelia.paid.model.response

class ChallengeActivityResponse(
    var success: Boolean, var status_code: Long,
    var error: String, var data: ChllengeActivityData
) {

    /**
     * Only id, challenge_id, user_id, type, title and description are required; every other
     * property is nullable and defaults to null, so readers must null-check them.
     */
    inner class ChllengeActivityData(
        var id: Long, var challenge_id: Long, var user_id: Long,
        var host_id: Long? = null, var admin_id: Long? = null, var type: String,
        var title: String, var description: String,
        var challenge_activity_image: String? = null,

        var battle_strategy: String? = null,
        var strength_to_build: String? = null,
        var created_by: String? = null,
        var last_bad_guy_type: String? = null,
        var is_deleted: String? = null,
        var is_rated: Boolean ? =null,
        var created_at: String? = null,
        var updated_at: String? = null,
        var question: String? = null,
        var science_card: ScienceCardObject?=null
    ) {
        /**
         * Unlike its enclosing activity, every science card property is non-null and has no
         * default.
         */
        inner class ScienceCardObject(
            var id: Int, var title: String, var color: String, var image: String,
            var created_at: String, var updated_at: String, var is_default: Boolean){

        }
    }

}
