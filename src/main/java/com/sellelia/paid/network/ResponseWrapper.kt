package com.sellelia.paid.network

/**
 * Success and Error both carry a payload of the same type T.
 */
sealed class ResponseWrapper<out T> {
    data class Success<out T>(val value: T) : ResponseWrapper<T>()
    data class Error<out T>(val value: T, val code: T? = null) : ResponseWrapper<T>()
}
