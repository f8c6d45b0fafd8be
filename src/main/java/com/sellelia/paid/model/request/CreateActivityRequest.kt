/*
 * Every field is optional and defaults to null, so callers pass only what applies; repeat nests a
 * RepeatObject of weekday strings.
 */
package com.sellelia.paid.model.request

class CreateActivityRequest (
    val type: String? = null,
    val title: String? = null,
    val description: String? = null,
    val activity_image: String? = null,
    val battle_strategy: String? = null,
    val strength_to_build: String? = null,
    val question: String? = null,
    val clone_from: Int? = null,
    val oldAlly: Int? = null,
    val repeat: RepeatObject? = null
)
