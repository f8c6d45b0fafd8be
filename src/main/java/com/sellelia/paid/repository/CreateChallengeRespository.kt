/*
 * Exposes challenge creation as a suspend call. createChallenge hands baseApiCall the IO
 * dispatcher and a lambda that sends the request to ApiInterface, then returns the resulting
 * ResponseWrapper.
 */
package com.sellelia.paid.repository

import com.sellelia.paid.model.request.CreateChallengeRequest
import com.sellelia.paid.network.ApiInterface
import com.sellelia.paid.network.BaseRepository
import com.sellelia.paid.network.ResponseWrapper
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class CreateChallengeRespository @Inject constructor(private val apiInterface: ApiInterface) :
    BaseRepository() {


    suspend fun createChallenge(
        map: CreateChallengeRequest

    ): ResponseWrapper<Any> {
        return baseApiCall(Dispatchers.IO) { apiInterface?.createChallenge(map) }
    }


}
