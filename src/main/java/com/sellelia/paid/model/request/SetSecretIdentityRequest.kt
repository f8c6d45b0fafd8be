/*
 * Carries two optional strings, each null when not passed in.
 */
package com.sellelia.paid.model.request

class SetSecretIdentityRequest(var secret_identity: String? = null, var profile_image: String? = null)
