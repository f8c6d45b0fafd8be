package com.sellelia.paid.model.other_models

/*
* It is common model to store common cell object for quest challenges
* */
class QuestDayModel(
    var days: String,
    var selected: Boolean
)
