/*
 * Groups a title, value and image string; all three are mutable.
 */
package com.sellelia.paid.model.other_models

class SelectedGoalObject(
    var title: String,
    var value: String,
    var image: String
)
