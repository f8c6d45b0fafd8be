/*
 * Gson maps the JSON error and error_code fields of failed responses here.
 */
package com.sellelia.paid.network

import com.google.gson.annotations.SerializedName

class BaseResponseModel {

    @SerializedName("error")
    val error: String? = null

    @SerializedName("error_code")
    val errorCode: Int? = null

}
