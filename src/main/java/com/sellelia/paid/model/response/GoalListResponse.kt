/*
 * Goal list reply: status fields wrapping a list of goals, each with an id, title, value and
 * image.
 */
package com.sellelia.paid.model.response

import java.util.ArrayList

class GoalListResponse(
    var success: Boolean,
    var status_code: Long,
    var error: String,
    var data: GoalListData
)
{
    inner class GoalListData(var details: ArrayList<GoalsListObject>)
    {
        inner class GoalsListObject(
            var id: Long,
            var title: String,
            var value: String,
            var image: String,
            var description: String? = null
        )
    }

}
