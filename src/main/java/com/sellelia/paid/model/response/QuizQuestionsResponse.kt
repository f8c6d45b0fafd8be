/*
 * Response envelope carrying the list of quiz questions directly in data.
 */
package com.sellelia.paid.model.response

import java.util.ArrayList

class QuizQuestionsResponse (
    var success: Boolean, var status_code: Long, var error: String, var data: ArrayList<QuizQuestionsData.QuizQuestionResult>
) {

    inner class QuizQuestionsData(
        var result: ArrayList<QuizQuestionResult>
    ) {
         /**
          * Each question has an id, text, type and integer value. Selected starts false and is
          * mutable.
          */
         inner class QuizQuestionResult(
            var id: Long,
            var question: String,
            var type: String,
            var value: Int,
             var selected: Boolean =false
        )
    }

}
