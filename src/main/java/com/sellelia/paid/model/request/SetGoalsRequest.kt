/*
 * Carries four required mutable strings: type, title, value and note.
 */
package com.sellelia.paid.model.request

class SetGoalsRequest(
    var type: String,

    var title: String,

    var value: String,

    var note: String
)
