package com.sellelia.paid.network

/**
 * Success and Error both carry a payload of the same type T. Error is built with errorMessage and
 * errorCode; callers read the message back as value.
 */
sealed class ResponseWrapper<out T> {
    data class Success<out T>(val value: T) : ResponseWrapper<T>()
    data class Error<out T>(val errorMessage: T, val errorCode: T? = null) : ResponseWrapper<T>() {
        val value: T get() = errorMessage
    }
}
