/*
 * Holds a social sign-in response as a chain of nested inner classes: the outer model carries
 * success, status code and error, its data carries a message and details, and details carry the
 * user record and the access and refresh tokens. Because each level is an inner class, an instance
 * of a nested type is only created through an instance of its enclosing class and keeps a
 * reference to it. Every property is a var, so each level stays mutable after construction.
 */
package com.sellelia.paid.model.response

class SocialSignInModel (var success: Boolean,
                         var status_code: Long,
                         var error: String,
                         var data: SocialSignInData){

    inner class SocialSignInData(var message: String,
                                 var details: SocialSignInUserDetails){

        /**
         * This is_email_verified is nullable and defaults to null, unlike the non-null one on the
         * user model; the two are separate fields and nothing here keeps them in step.
         */
        inner class SocialSignInUserDetails(var is_email_verified: Boolean? = null,
                                            var user: SocialSignInUserModel,
                                            var tokens: SocialSignInTokenModel){

            /**
             * Name, type and email fields default to null; special_code, reminder_time,
             * profile_image and block_reason are typed Any? and so accept any value or null.
             */
            inner class SocialSignInUserModel(var id: Long,
                                              var first_name: String? = null,
                                              var last_name: String? = null,
                                              var username: String? = null,
                                              var user_type: String? = null,
                                              var email: String? = null,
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
                                              var is_migrated_user: Boolean,
                                              var special_code: Any? = null,
                                              var is_notifications_enable: Boolean,
                                              var newsletter_subscribed: Boolean,
                                              var is_terms_accepted: Boolean,
                                              var is_daily_reminder_enable: Boolean,
                                              var is_blocked: Boolean,
                                              var is_deleted: Boolean,
                                              var is_plan_viewed: Boolean,
                                              var reminder_time: Any? = null,
                                              var profile_image: Any? = null,
                                              var block_reason: Any? = null)

            inner class SocialSignInTokenModel(var access: SocialSignInTokenObject,
                                               var refresh: SocialSignInTokenObject){

                inner class SocialSignInTokenObject(var token: String)
            }
        }
    }
}
