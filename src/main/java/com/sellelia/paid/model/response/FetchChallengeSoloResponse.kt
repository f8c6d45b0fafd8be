/*
 * Solo challenge fetch reply: status fields around the fetched activity list.
 */
package com.sellelia.paid.model.response

import java.io.Serializable

data class FetchChallengeSoloResponse(
    var success: Boolean,
    var status_code: Long,
    var error: String,
    var data: FetchChallenegData
) : Serializable
