package com.sellelia.paid.repository

import com.sellelia.paid.model.request.CreateActivityRequest
import com.sellelia.paid.network.ApiInterface
import com.sellelia.paid.network.BaseRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

/**
 * Class MorePowerUpRepository for all power-up related API calls.
 *
 */
class MorePowerUpRepository @Inject constructor(private val apiInterface: ApiInterface?) :
    BaseRepository() {

    /**
     *get power-up list
     * @return Success response
     */
    suspend fun powerUpList(map:HashMap<String,Any>) =
        baseApiCall(Dispatchers.IO) {
            // The safe call means a null apiInterface skips the request and the block yields null.
            // The map is passed as given, so callers decide every query entry.
            apiInterface?.activityListPowerUp(map)
        }
    /**
     * create Activity
     * @param challenge_id instance_id
     * @param map Activity
     * @return Success response
     */
    suspend fun createActivity(challenge_id:String,map:CreateActivityRequest) = baseApiCall(Dispatchers.IO) { apiInterface?.createActivity(challenge_id,map) }

}
