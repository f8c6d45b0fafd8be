/*
 * Carries a response envelope with a success flag, a status code, error text and a single question
 * entry.
 */
package com.sellelia.paid.model.response

class RefreshAllyCheckInrResponse(
    var success: Boolean,
    var status_code: Long,
    var error: String,
    var data: RefreshAllyData
){

    inner class RefreshAllyData(
        var id: Int,
        var question: String,
        var type: String
    )
}
