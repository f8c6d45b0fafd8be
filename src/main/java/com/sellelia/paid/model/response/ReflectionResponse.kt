/*
 * Response envelope whose data holds a list of reflection notes tied to challenge activities, each
 * with strength tags.
 */
package com.sellelia.paid.model.response

import java.util.ArrayList

class ReflectionResponse (
    var success: Boolean,
    var status_code: Long,
    var error: String,
    var data: ReflectionResponseData
) {

    inner class ReflectionResponseData(
        var result: ArrayList<ReflectionResult>
    ) {
        /**
         * Activity title, challenge title and description are nullable with null defaults, while
         * note, image and created_at are required.
         */
        inner class ReflectionResult(
            var id: Long,
            var challenge_activity_id: Long,
            var note: String,
            var challenge_activity_title: String? =null,
            var challenge_title: String? =null,
            var challenge_activity_description: String? =null,
            var challenge_activity_image: String,
            var created_at: String,
            var strength_tags: StrengthTags
        ) {
            /**
             * Both default and tagged are held as plain strings.
             */
            inner class StrengthTags(
                var default: String,
                var tagged: String
            )
        }
    }
}
