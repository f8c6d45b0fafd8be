package com.sellelia.paid.model.other_models

/**
 * One rule as a list shows it: its title and its body text.
 */
class RulesModel(
    val title: String?,
    val body: String?
)
