/*
 * Exposes the forgot-password request as a suspend call. forgotPassword passes its body to
 * ApiInterface inside a lambda, runs that lambda through baseApiCall with the IO dispatcher, and
 * returns the resulting ResponseWrapper.
 */
package com.sellelia.paid.repository

import com.sellelia.paid.model.request.ForgotPasswordRequest
import com.sellelia.paid.network.ApiInterface
import com.sellelia.paid.network.BaseRepository
import com.sellelia.paid.network.ResponseWrapper
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class ForgotPasswordRepository @Inject constructor(private val apiInterface: ApiInterface) :
    BaseRepository() {


    suspend fun forgotPassword(
        body: ForgotPasswordRequest,
    ): ResponseWrapper<Any> {
        return baseApiCall(Dispatchers.IO) { apiInterface?.forgotPassword(body) }
    }


}
