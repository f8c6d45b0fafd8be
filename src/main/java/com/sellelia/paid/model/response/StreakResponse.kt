/*
 * Holds a streak response whose data lists one entry per day.
 */
package com.sellelia.paid.model.response

import java.util.ArrayList

class StreakResponse (var success: Boolean,
                      var status_code: Long,
                      var error: String,
                      var data: ArrayList<StreakObject>){

    /**
     * Only selected and canJumpToThisDate have defaults, both false; an entry needs an enclosing
     * StreakResponse.
     */
    inner class StreakObject(var date: String,
                             var day: Int,
                             var selected: Boolean = false,
                             var canJumpToThisDate: Boolean = false,
                             var win_of_the_day_acquired: Boolean)
}
