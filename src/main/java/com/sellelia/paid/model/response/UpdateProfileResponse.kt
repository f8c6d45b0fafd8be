/*
 * Models a profile update reply, reusing the profile data type from UserProfileResponse.
 */
package com.sellelia.paid.model.response

class UpdateProfileResponse(
    var success: Boolean,
    var status_code: Long,
    var error: String,
    var data: UserProfileResponse.UserProfileData
)
