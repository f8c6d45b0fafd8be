/*
 * Models a registration response nested four levels deep: the envelope holds a message and
 * details, and the details hold the new user record and its token pair. Every nested type is an
 * inner class, so creating one directly in code first needs an instance of its enclosing class.
 */
package com.sellelia.paid.model.response

class RegisterationModel(
    var success: Boolean,
    var status_code: Long,
    var error: String,
    var data: RegisterationData
){
    inner class RegisterationData(
        var message: String,
        var details: RegisterationUserDetails
    )
    {
        inner class RegisterationUserDetails(
            var user: RegisterUserModel,
            var tokens: RegisterTokenModel,
        ){
            /**
             * Only the fields with = null defaults (user_type, email, guardian_email, first_name,
             * last_name) are nullable and may be left out when constructing; every other field,
             * password included, must be supplied.
             */
            inner class RegisterUserModel(
                var is_email_verified: Boolean,
                var is_push_notification_enable: Boolean,
                var is_email_notification_enable: Boolean,
                var is_notifications_enable: Boolean,
                var newsletter_subscribed: Boolean,
                var is_terms_accepted: Boolean,
                var is_daily_reminder_enable: Boolean,
                var is_deleted: Boolean,
                var is_blocked: Boolean,
                var user_type: String? = null,
                var id: String,
                var dob: String,
                var email: String? = null,
                var guardian_email: String? = null,
                var username: String,
                var first_name: String? = null,
                var last_name: String? = null,
                var password: String,
                var updated_at: String,
                var created_at: String,
            )
            inner class RegisterTokenModel(
                var access : RegisterTokenObject,
                var refresh : RegisterTokenObject
            ){
                /**
                 * Unlike the token object in RefreshTokenResponse, this one holds only the token
                 * text and no expiry.
                 */
                inner class RegisterTokenObject(
                    var token: String
                )
            }
        }
    }
}
