/*
 * Response envelope whose data may hold one selected goal's details; the details are null when not
 * supplied.
 */
package com.sellelia.paid.model.response

class SelectedGoalResponse(var success: Boolean, var status_code: Long, var error: String, var data: SelectedGoalData) {
    inner class SelectedGoalData(var details: SelectedGoalDetails? = null)
    /**
     * Nested in the response rather than in SelectedGoalData, so each instance needs a response
     * instance.
     */
    inner class SelectedGoalDetails(var note: String, var title: String, var type: String, var value: String,
                                    var image: String)
}
