/*
 * Wraps activity creation and editing as suspend calls. Each method hands baseApiCall the IO
 * dispatcher and a lambda that makes one ApiInterface call, then returns the ResponseWrapper it
 * produces.
 */
package com.sellelia.paid.repository

import com.sellelia.paid.model.request.CreateActivityRequest
import com.sellelia.paid.network.ApiInterface
import com.sellelia.paid.network.BaseRepository
import com.sellelia.paid.network.ResponseWrapper
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class CreateActivityRepository @Inject constructor(private val apiInterface: ApiInterface) :
    BaseRepository() {


    /**
     * Creates an activity under challenge_id from the request in map.
     */
    suspend fun createActivity(
        challenge_id: String,
        map: CreateActivityRequest

    ): ResponseWrapper<Any> {
        return baseApiCall(Dispatchers.IO) { apiInterface?.createActivity(challenge_id, map) }
    }

    suspend fun editActivity(
        challenge_id: String,
        activityId: String,
        map: CreateActivityRequest
    ): ResponseWrapper<Any> {
        // Edits the activity named by activityId, sending map as its new content.
        return baseApiCall(Dispatchers.IO) {
            apiInterface?.editActivity(
                activityId,
                map
            )
        }
    }


}
