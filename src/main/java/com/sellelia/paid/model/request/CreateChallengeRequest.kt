/*
 * All four string fields are optional and default to null.
 */
package com.sellelia.paid.model.request

class CreateChallengeRequest(
    val title: String? = null,
    val epic_win: String? = null,
    val resilience: String? = null,
    val file: String? = null
)
