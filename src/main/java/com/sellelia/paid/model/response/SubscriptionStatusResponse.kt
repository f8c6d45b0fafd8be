/*
 * Models a subscription status reply made of a success flag, a status code, error text and one
 * nested record.
 */
package com.sellelia.paid.model.response

class SubscriptionStatusResponse(
    var success:Boolean,
    var status_code:Long,
    var error:String,
    var data: SubscriptionData
) {
    /**
     * Only status, gateway and trial flag are required; the other fields default to null when
     * absent.
     */
    inner class SubscriptionData(
        var status: String,
        var payment_gateway: String,
        var is_trial:Boolean,
        var started_at: String?=null,
        var ended_at: String?=null,
        var promo_code_id: String?=null,
        var canceled_at:String?=null,
        var plan_title:String?=null,
        var plan_price:String?=null
    )
}
