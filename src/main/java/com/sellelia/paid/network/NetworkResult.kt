package com.sellelia.paid.network

/**
 * What a flow of one API call emits: Loading first, then Success with the body or Error with the
 * message, the HTTP code and the parsed error body.
 */
sealed class NetworkResult<out T> {
    class Loading<out T> : NetworkResult<T>()
    data class Success<out T>(val data: T) : NetworkResult<T>()
    data class Error<out T>(
        val message: String? = null,
        val code: Int? = null,
        val errorResponse: ErrorResponse? = null
    ) : NetworkResult<T>()

    /** A validation error body: errControl maps each rejected field to its message. */
    data class ErrorResponse(val errControl: Map<String, String>? = null)
}
