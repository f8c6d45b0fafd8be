/*
 * Models a response made of a success flag, a numeric status code, error text and a payload
 * holding a message and one user's profile details. Since the nested types are inner classes, a
 * details object is built through a data object, which is built through a response object.
 */
package com.sellelia.paid.model.response

class UserProfileResponse(
    var success : Boolean,
    var status_code : Long,
    var error : String,
    var data : UserProfileData
) {

    /**
     * As an inner class, each instance keeps a reference to the response that encloses it.
     */
    inner class UserProfileData(
        var message: String,
        var details: UserProfileDetails
    ){

        /**
         * Nullable fields default to null and may be omitted; block_reason and both timestamps
         * have no default and must always be supplied.
         */
        inner class UserProfileDetails(
            var id: Long,
            var first_name: String,
            var last_name: String,
            var user_type: String,
            var google_user_id: String? = null,
            var facebook_user_Id: String? = null,
            var apple_user_Id: String? = null,
            var username: String,
            var email: String,
            var guardian_email: String? = null,
            var special_code: String? = null,
            var dob: String? = null,
            var secret_identity: String? = null,
            var timezone: String? = null,
            var reminder_time: String? = null,
            var last_selected_challenge: String? = null,
            var is_email_verified: Boolean,
            var is_push_notification_enable: Boolean,
            var is_social_signup: Boolean,
            var is_email_notification_enable: Boolean,
            var is_notifications_enable: Boolean,
            var newsletter_subscribed: Boolean,
            var profile_image: String? = null,
            var is_terms_accepted: Boolean,
            var is_daily_reminder_enable: Boolean,
            var block_reason: String,
            var is_deleted: Boolean,
            var is_blocked: Boolean,
            var is_subscribed: Boolean,
            var created_at: String,
            var updated_at: String,
            var is_trial_completed: Boolean,
            var is_trial_expire_popup_shown: Boolean
        )
    }
}
