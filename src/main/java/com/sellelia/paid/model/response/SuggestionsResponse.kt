/*
 * Models a suggestions reply whose data is a mutable list of SuggestionData entries.
 */
package com.sellelia.paid.model.response

class SuggestionsResponse(
    var success: Boolean,
    var status_code: Long,
    var error: String,
    var data: ArrayList<SuggestionData>
) {
    /**
     * Being inner, each entry needs an enclosing SuggestionsResponse; file and both dates default
     * to null.
     */
    inner class SuggestionData(var id:Long,
                               var title:String,
                               var epic_win:String,
                               var file:String?=null,
                               var started_at:String?=null,
                               var ended_at:String?=null

    )
}
