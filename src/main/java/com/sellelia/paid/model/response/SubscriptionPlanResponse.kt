/*
 * Holds a subscription plan response in which data wraps a result list of plans; each nested type
 * is an inner class and is built through its enclosing instance.
 */
package com.sellelia.paid.model.response

import java.util.ArrayList

class SubscriptionPlanResponse (var success: Boolean,
                                var status_code: Long,
                                var error: String,
                                var data: SubData){

    inner class SubData(var result: ArrayList<SubPlans>){

        /**
         * selected defaults to false, while features and resources default to null, so code
         * reading a plan must handle both being absent.
         */
        inner class SubPlans(var id: Long,
                             var user_type: String,
                             var key: String,
                             var title: String,
                             var created_at: String,
                             var selected: Boolean = false,
                             var pricing: String,
                             var updated_at: String,
                             var features: ArrayList<String>? = null,
                             var resources: SubscriptionResources? = null){

            inner class SubscriptionResources(
                val players: Int
            )
        }
    }
}
