/*
 * Response envelope whose payload carries the payment intent and customer, both as strings.
 */
package com.sellelia.paid.model.response

class PurchasePlanResponse(
    var success: Boolean, var status_code: Long, var error: String, var data: PurchasePlanData
) {

    inner class PurchasePlanData(
        var paymentIntent: String,
        var customer: String

    )
}
