/*
 * Exposes the token-refresh call as a suspend function that runs through the inherited baseApiCall
 * on Dispatchers.IO.
 */
package com.sellelia.paid.repository

import com.sellelia.paid.model.request.RefreshTokenRequest
import com.sellelia.paid.network.ApiInterface
import com.sellelia.paid.network.BaseRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class RefreshTokenRepository @Inject constructor(
    private val apiInterface: ApiInterface
) : BaseRepository() {

    suspend fun refreshToken(body: RefreshTokenRequest) =
        baseApiCall(Dispatchers.IO) {
            // The constructor takes a non-null ApiInterface, so this call has no null check.
            apiInterface.refreshToken(body)
        }
}
