/*
 * Response envelope for one quiz record. Data defaults to null, so callers must handle its
 * absence.
 */
package com.sellelia.paid.model.response

class QuizDataResponse(
    var success: Boolean, var status_code: Long, var error: String, val data: QuizObject.QuizData? = null

) {

    inner class QuizObject(
        var result:QuizData
    ) {
        /**
         * One stored quiz result: an overall total and resilience score, a win streak, seven
         * per-area Double scores, and timestamps kept as strings.
         */
        inner class QuizData(
            var id: Long,
            var user_id: Long,
            var total: Long,
            var total_resilience_score: Long,
            var win_streak: Long,
            var challenge_mindset: Double,
            var emotional_control: Double,
            var mental_flexibility: Double,
            var sense_of_purpose: Double,
            var social_connectedness: Double,
            var self_efficacy: Double,
            var optimism: Double,
            var created_at: String,
            var updated_at: String

        )
    }
}
