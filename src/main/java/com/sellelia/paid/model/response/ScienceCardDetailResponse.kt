/*
 * Response envelope carrying one science card's details: id, title, image, description and
 * timestamps.
 */
package com.sellelia.paid.model.response

class ScienceCardDetailResponse(
    var success: Boolean,
    var status_code: Long,
    var error: String,
    var data: SciecneCardDetails
){
    inner class SciecneCardDetails(
        var id: Long,
        var title: String,
        var color: String? = null,
        var image: String,
        var description: String,
        var created_at: String,
        var updated_at: String,
    )
}
