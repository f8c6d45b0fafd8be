/*
 * Carries three optional preference values; any left unset stay null.
 */
package com.sellelia.paid.model.request

class UpdatePreferenceRequest(
    var is_notifications_enable: Boolean? = null,
    var is_daily_reminder_enable: Boolean? = null,
    var reminder_time: String? = null
)
