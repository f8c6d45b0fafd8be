/*
 * Response envelope whose data is a list of past quiz entries, each a creation timestamp with its
 * total.
 */
package com.sellelia.paid.model.response

import java.util.ArrayList

class QuizHistoryResponse(
    var success: Boolean, var status_code: Long, var error: String, var data: ArrayList<QuizHistoryData.QuizHistoryObject>
) {

    inner class QuizHistoryData(
        var result:ArrayList<QuizHistoryObject>
    ) {
        inner class QuizHistoryObject(
            var created_at: String,
            var total: Long
        )
    }
}
