/*
 * Models the reply to a preference update, nesting the saved reminder and notification settings
 * two inner levels deep under data.
 */
package com.sellelia.paid.model.response

class UpdatePreferenceResponse(var success: Boolean,
                               var status_code: Long,
                               var error: String,
                               var data: UpdatePerfrenceData){

    inner class UpdatePerfrenceData(var details: UpdatePreferenceDetails){


        /**
         * Every setting is nullable and defaults to null, so an omitted one stays null.
         */
        inner class UpdatePreferenceDetails(var reminder_time: String?=null,
                                            var is_daily_reminder_enable: Boolean?=null,
                                            var is_notifications_enable: Boolean?=null
        )
    }
}
