/*
 * Models challenges split into mental, emotional, physical and social lists of one item type.
 * Every level implements Serializable. The nested classes are inner, so serializing an item also
 * writes out its enclosing data and response objects.
 */
package com.sellelia.paid.model.response

import java.io.Serializable
import java.util.ArrayList

class MoreChallengeResponse(
    var success: Boolean,
    var status_code: Long,
    var error: String,
    var data: MoreChallengeData
): Serializable {
    inner class MoreChallengeData(
         var mental: ArrayList<MoreChallengeObject>,
         var emotional: ArrayList<MoreChallengeObject>,
         var physical: ArrayList<MoreChallengeObject>,
         var social: ArrayList<MoreChallengeObject>
    ):Serializable {
        /**
         * file, started_at and ended_at are the only nullable fields, and they default to null.
         */
        inner class MoreChallengeObject(
             var id: Long,
             var title: String,
             var epic_win: String,
             var resilience: String,
             var file: String? = null,
             var started_at: String? = null,
             var ended_at: String? = null
        ) : Serializable
    }
}
