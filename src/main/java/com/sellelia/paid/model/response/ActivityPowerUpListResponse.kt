/*
 * Wraps a success flag, numeric status code, error text and a data object whose result list holds
 * Serializable power-up entries.
 */
package com.sellelia.paid.model.response

import java.io.Serializable
import java.util.ArrayList

class ActivityPowerUpListResponse(
    var success: Boolean,
    var status_code: Long,
    var error: String,
    var data: PowerUpData
) : Serializable {

    /**
     * Because it is inner, each instance holds a reference to its enclosing response, and
     * serializing it writes that response too.
     */
    inner class PowerUpData(var result: ArrayList<PowerUpObject>) : Serializable {
        /**
         * This is also inner, so it is built through a PowerUpData, and only its two image fields
         * are nullable.
         */
        inner class PowerUpObject
            (
            var id: Int,
            var type: String,
            var title: String,
            var description: String,
            var activity_image: String? = null,
            var challenge_activity_image: String? = null,
            var battle_strategy: String,
            var strength_to_build: String,
            var question: String
        ) : Serializable
    }
}
