/*
 * Puts four endpoints behind suspend calls. Each method passes baseApiCall the IO dispatcher and a
 * lambda that makes one ApiInterface call, then returns its ResponseWrapper, and no state is kept
 * between calls.
 */
package com.sellelia.paid.repository

import com.sellelia.paid.model.request.SetGoalsRequest
import com.sellelia.paid.network.ApiInterface
import com.sellelia.paid.network.BaseRepository
import com.sellelia.paid.network.ResponseWrapper
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class GoalRepository @Inject constructor(private val apiInterface: ApiInterface) :
    BaseRepository() {


    suspend fun getGoals(): ResponseWrapper<Any> {
        return baseApiCall(Dispatchers.IO) { apiInterface?.getGoals() }
    }

        /**
         * This is the only method here that sends a request body; the other three fetch with no
         * arguments.
         */
        suspend fun setGoals(map: SetGoalsRequest): ResponseWrapper<Any> {
            return baseApiCall(Dispatchers.IO) { apiInterface?.setGoals(map) }
        }
        suspend fun getSuggestions(): ResponseWrapper<Any> {
            return baseApiCall(Dispatchers.IO) { apiInterface?.getSuggestions() }
        }
        suspend fun getSecretIdentity(): ResponseWrapper<Any> {
            return baseApiCall(Dispatchers.IO) { apiInterface?.getSecretIdentity() }
        }
    }
