/*
 * Holds a resilience score response: a message plus scores for the emotional, mental, physical,
 * social and win-streak areas, and a total.
 */
package com.sellelia.paid.model.response

class ResilienceScoreResponse(
    var success: Boolean,
    var status_code : Long,
    var error : String,
    var data : ResilienceData
){
    inner class ResilienceData(
        var message : String,
        var result : ResilienceResult
    ){
         /**
          * Every score is a Double, win_streak included; nothing here derives the total from the
          * parts.
          */
         inner class ResilienceResult(
            var emotional : Double,
            var mental : Double,
            var physical : Double,
            var win_streak : Double,
            var social : Double,
            var total_resilience_score : Double,
        )
    }
}
