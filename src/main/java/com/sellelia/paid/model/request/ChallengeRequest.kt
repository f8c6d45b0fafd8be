/*
 * Carries one immutable integer id and nothing else.
 */
package com.sellelia.paid.model.request

class ChallengeRequest (
    val id: Int
)
