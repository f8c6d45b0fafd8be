package com.sellelia.paid.model.other_models

/*
* It is common model to store commmon cell object
* */
class SettingsCellModel(
    var drawableStart: Int,
    var title: String
)
