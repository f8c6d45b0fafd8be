/*
 * Wraps the verification calls: email token, status, user token, link resend and OTP check. Each
 * passes one ApiInterface call and Dispatchers.IO to baseApiCall and returns its ResponseWrapper;
 * nothing is stored between calls.
 */
package com.sellelia.paid.repository

import com.sellelia.paid.model.request.VerifyOtpRequest
import com.sellelia.paid.network.ApiInterface
import com.sellelia.paid.network.BaseRepository
import com.sellelia.paid.network.ResponseWrapper
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

/**
 * apiInterface may be injected as null; each block then yields null through the safe call rather
 * than throwing.
 */
class VerificationRepository @Inject constructor(private val apiInterface: ApiInterface?) :
    BaseRepository() {
    suspend fun emailVerification(token: String): ResponseWrapper<Any?> =
        baseApiCall(Dispatchers.IO) {
            apiInterface?.emailVerification(token)
        }

    suspend fun verificationStatus(): ResponseWrapper<Any?> = baseApiCall(Dispatchers.IO) {
        apiInterface?.verificationStatus()
    }

    suspend fun verifyUser(token: String): ResponseWrapper<Any?> = baseApiCall(Dispatchers.IO) {
        apiInterface?.verifyUser(token)
    }

    suspend fun resendVerificationLink(): ResponseWrapper<Any?> = baseApiCall(Dispatchers.IO) {
        apiInterface?.resendVerificationLink()
    }

    suspend fun verifyOtp(body: VerifyOtpRequest): ResponseWrapper<Any?> =
        baseApiCall(Dispatchers.IO) {
            apiInterface?.verifyOtp(body)
        }

}
