/*
 * Response envelope for skill badges: data holds a message and a result with a count and rows,
 * each row naming a challenge, activity type, creation time string and badge, with an optional
 * icon.
 */
package com.sellelia.paid.model.response

class SkillBadgeResponse(var success: Boolean, var status_code: Long, var error: String, var data: SkillBadgeData) {
    inner class SkillBadgeData(var message: String, var result: SkillBadgeResult) {
        inner class SkillBadgeResult(var count: Long, var rows: ArrayList<SkillBadgeRow>) {
            /**
             * Because this class is an inner class three levels deep, building a row needs
             * enclosing result, data and response instances.
             */
            inner class SkillBadgeRow(var challenge_id: Long, var activity_type: String, var created_at: String,
                                      var skill_badge: String, var skill_badge_icon: String? = null)
        }
    }
}
