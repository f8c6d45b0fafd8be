/*
 * Describes the login reply as nested inner classes: a success flag, status code and error text,
 * then data holding a message and details, which carry the user record and the access and refresh
 * tokens. Every nested level is an inner class, so each instance keeps a reference to the object
 * that encloses it and can only be built through one. All properties are mutable vars.
 */
package com.sellelia.paid.model.response

class LoginModel(
    var success: Boolean,
    var status_code: Long,
    var error: String,
    var data: LoginData
) {
    /**
     * To build one you need an existing LoginModel, as in loginModel.LoginData(message, details).
     */
    inner class LoginData(
        var message: String,
        var details: LoginUserDetails
    ) {
        inner class LoginUserDetails(
            var user: LoginUserModel,
            var tokens: LoginTokenModel
        ) {
            /**
             * Only guardian_email, special_code, reminder_time, profile_image and block_reason are
             * nullable. The three Any? ones have no fixed type, so callers must check the runtime
             * type before using them.
             */
            inner class LoginUserModel(var id: Long,
                                       var first_name: String,
                                       var last_name: String,
                                       var username: String,
                                       var email: String,
                                       var guardian_email: String? = null,
                                       var password: String,
                                       var dob: String,
                                       var timezone: String,
                                       var facebook_user_id: String,
                                       var updated_at: String,
                                       var created_at: String,
                                       var google_user_id: String,
                                       var apple_user_id: String,
                                       var is_social_signup: Boolean,
                                       var is_email_verified: Boolean,
                                       var special_code: Any? = null,
                                       var is_notifications_enable: Boolean,
                                       var newsletter_subscribed: Boolean,
                                       var is_terms_accepted: Boolean,
                                       var is_daily_reminder_enable: Boolean,
                                       var is_blocked: Boolean,
                                       var is_deleted: Boolean,
                                       var reminder_time: Any? = null,
                                       var profile_image: Any? = null,
                                       var block_reason: Any? = null
            )

            /**
             * access and refresh share the LoginTokenObject type, and each holds just a token
             * string.
             */
            inner class LoginTokenModel(
                var access: LoginTokenObject,
                var refresh: LoginTokenObject
            ) {
                inner class LoginTokenObject(var token: String)
            }
        }
    }
}
