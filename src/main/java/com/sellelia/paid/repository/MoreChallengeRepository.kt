package com.sellelia.paid.repository

import com.sellelia.paid.network.ApiInterface
import com.sellelia.paid.network.BaseRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

/**
 * Class MoreChallengeRepository for all challenge related API calls.
 *
 **/
class MoreChallengeRepository @Inject constructor(private val apiInterface: ApiInterface?) :
    BaseRepository() {
    /**
     *getMoreChallenges challenges
     * @param key key of search challenge
     * @return Success response
     */
    suspend fun getMoreChallenges(key:String) =
        baseApiCall(Dispatchers.IO) {
            // With a null apiInterface the block yields null and sends no request; key is
            // forwarded unchanged.
            apiInterface?.getMoreChallenges(key)
        }
}
