package com.sellelia.paid.model.request

/*
* requests models are used to manager data from different screen for api call
* */
class SetDeviceTokenRequest(
    val device_token: String,
    val unique_id: String
)
