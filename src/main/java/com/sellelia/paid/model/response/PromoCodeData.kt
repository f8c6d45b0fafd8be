/*
 * Because this is a data class, equality, hashCode, toString and copy are all generated from
 * result.
 */
package com.sellelia.paid.model.response

data class PromoCodeData(
    var result: PromoCodeResult
)
