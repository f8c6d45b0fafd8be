/*
 * Carries three required strings: sign-in type, identity token and device.
 */
package com.sellelia.paid.model.request

class SocialSignInRequest(
    var type: String,

    var identityToken: String,

    var device: String
)
