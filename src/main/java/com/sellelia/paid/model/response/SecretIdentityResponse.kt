/*
 * Response envelope whose data wraps one details object holding a secret identity and a profile
 * image, both nullable and null by default.
 */
package com.sellelia.paid.model.response

class SecretIdentityResponse(var success: Boolean, var status_code: Long, var error: String, var data: SecretIdentityData) {
    inner class SecretIdentityData(var details: SecretIndentityDetails) {
        inner class SecretIndentityDetails(var secret_identity: String? = null,var profile_image:  String? = null)
    }
}
