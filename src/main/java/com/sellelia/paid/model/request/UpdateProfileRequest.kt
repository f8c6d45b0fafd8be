/*
 * Carries twelve optional profile fields, each nullable and defaulting to null, so any subset can
 * be given.
 */
package com.sellelia.paid.model.request

/**
 * Nine fields are strings and three are booleans, and callers can skip any of them by using named
 * arguments.
 */
class UpdateProfileRequest(
    var user_type: String? = null,
    var email: String? = null,
    var username: String? = null,
    var first_name: String? = null,
    var last_name: String? = null,
    var dob:String ?= null,
    var special_code:String ?= null,
    var is_plan_viewed:Boolean? = null,
    var timezone:String ?= null,
    var newsletter_subscribed:Boolean ?= null,
    var profile_image:String ?= null,
    var is_trial_expire_popup_shown: Boolean?=null
)
