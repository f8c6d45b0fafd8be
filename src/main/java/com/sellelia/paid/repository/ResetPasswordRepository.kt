/*
 * Forwards a password-reset request to the injected ApiInterface through the inherited baseApiCall
 * on Dispatchers.IO; a null interface skips the call.
 */
package com.sellelia.paid.repository

import com.sellelia.paid.model.request.ResetPasswordRequest
import com.sellelia.paid.network.ApiInterface
import com.sellelia.paid.network.BaseRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class ResetPasswordRepository @Inject constructor(
    private val apiInterface: ApiInterface?
) : BaseRepository() {

    suspend fun resetPassword(map: ResetPasswordRequest) =
        baseApiCall(Dispatchers.IO) {
            apiInterface?.resetPassword(map)
        }
}
