/*
 * Runs a suspending network call on a given dispatcher and turns its outcome into a
 * ResponseWrapper. A non-null result becomes Success, and any thrown error becomes Error with a
 * message chosen by exception type. For an HTTP error, the server's own message and code are taken
 * from the error body when that body parses.
 */
package com.sellelia.paid.network

import com.google.gson.Gson
import com.sellelia.paid.R
import com.sellelia.paid.app.SelleLiaApp
import java.net.ConnectException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.HttpException

open class BaseRepository {

    suspend fun <T> baseApiCall(
        dispatcher: CoroutineDispatcher,
        apiCall: suspend () -> T
    ): ResponseWrapper<T & Any> {

        return withContext(dispatcher) {
            try {
                // A null result fails the !! check, and that exception falls to the
                // generic-message branch below.
                ResponseWrapper.Success(apiCall()!!)

            } catch (throwable: Throwable) {
                throwable.printStackTrace()
                when (throwable) {
                    is ConnectException -> {
                        ResponseWrapper.Error(
                            errorMessage = SelleLiaApp.instance.getString(R.string.error_no_internet_connection)
                        )
                    }
                    is HttpException -> {
                        // For example, an error body of {"error":"x","error_code":7} yields
                        // Error("x", 7), while an absent or unparsable body leaves errorModel null
                        // and the generic message is used.
                        val errorModel = convertErrorBody(throwable)
                        errorModel?.let {
                            ResponseWrapper.Error(errorMessage = it.error, errorCode = it.errorCode)
                        } ?: ResponseWrapper.Error(
                            errorMessage = SelleLiaApp.instance.getString(R.string.error_something_went_wrong),
                            errorCode = errorModel
                        )
                    }
                    else -> {
                        ResponseWrapper.Error(errorMessage = SelleLiaApp.instance.getString(R.string.error_something_went_wrong))
                    }
                }
            }
        }
    }

    private fun convertErrorBody(throwable: HttpException): BaseResponseModel? {
        return try {
            // Reading the body as a string consumes it, so it is read once here, and any parse
            // failure is reported as null.
            val errorResponse = throwable.response()?.errorBody()?.string()
            Gson().fromJson(errorResponse, BaseResponseModel::class.java)
        } catch (exception: Exception) {
            exception.printStackTrace()
            null
        }
    }
}
