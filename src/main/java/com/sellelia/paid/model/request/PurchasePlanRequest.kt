/*
 * Holds one mutable integer plan_id, with no default value.
 */
package com.sellelia.paid.model.request

class PurchasePlanRequest (
    var plan_id: Int
)
