package com.sellelia.paid.model.other_models

/*
* It is common model to store common cell object for activity types
* */
class TypeModel(
    val title: String,
    var selected: Boolean,
    val value: Double
)
