/*
 * Carries a single freeTrial value, held as a string.
 */
package com.sellelia.paid.model.response

data class PromoCodeResult(
    var freeTrial: String
)
