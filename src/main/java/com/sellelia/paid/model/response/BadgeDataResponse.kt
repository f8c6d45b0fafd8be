/*
 * Wraps one badge-status response: the success flag, status code and error text, plus data holding
 * a message and an optional result of per-player challenge flags.
 */
package com.sellelia.paid.model.response

class BadgeDataResponse(
    var success: Boolean, var status_code: Long,
    var error: String, var data: BadgeData
) {

    /**
     * Being an inner class, BadgeData can only be built from a BadgeDataResponse instance, and its
     * result stays null unless one is supplied.
     */
    inner class BadgeData(
        var message: String,
        var result: BadgeResult? = null
    ) {

        inner class BadgeResult(
            var id: Long, var player_id: Long, var challenge_id: Long,
            var power_ups: Long, var date: String, var rate_bad_guy: String,
            var is_bad_guy_attempted: Boolean, var is_quest_completed: Boolean,
            var is_bad_guy_completed: Boolean, var win_of_the_day_acquired: Boolean,
            var is_ally_completed: Boolean, var is_bad_guy_win: Boolean
        )

    }

}
