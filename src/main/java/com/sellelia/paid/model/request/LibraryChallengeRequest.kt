/*
 * Two required Boolean flags, is_active and is_completed, with no defaults.
 */
package com.sellelia.paid.model.request

class LibraryChallengeRequest(
    val is_active: Boolean,
    val is_completed: Boolean
)
