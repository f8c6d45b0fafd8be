package com.sellelia.paid.model

/***
 *  sealed class to show different status
 */

sealed class Response<T>(val data: T?, val message: String = "") {
    data class Success<T>(val result: T) : Response<T>(result)
    /**
     * Failure always has null data, so check the subtype rather than data.
     */
    data class Failure<T>(val msg: String) : Response<T>(null, msg)
}
