/*
 * Fetches science cards, all or one by id, each by passing an ApiInterface call to baseApiCall on
 * Dispatchers.IO.
 */
package com.sellelia.paid.repository

import com.sellelia.paid.network.ApiInterface
import com.sellelia.paid.network.BaseRepository
import com.sellelia.paid.network.ResponseWrapper
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class ScienceCardRepository @Inject constructor(private val apiInterface: ApiInterface?) :
    BaseRepository() {

    suspend fun getScienceCards(): ResponseWrapper<Any?> =
        baseApiCall(Dispatchers.IO) { apiInterface?.getScienceCards() }

    /**
     * If apiInterface is null, the block returns null and no request is made.
     */
    suspend fun getScienceCardDetail(id: String): ResponseWrapper<Any?> =
        baseApiCall(Dispatchers.IO) { apiInterface?.getScienceCardDetail(id) }
}
