package com.sellelia.paid.network

/**
 * Success carries a payload of type T. Error is built with errorMessage and errorCode; callers read
 * the message back as value.
 */
sealed class ResponseWrapper<out T> {
    data class Success<out T>(val value: T) : ResponseWrapper<T>()
    data class Error(val errorMessage: Any?, val errorCode: Any? = null) : ResponseWrapper<Nothing>() {
        val value: Any? get() = errorMessage
    }
}
