package com.sellelia.paid.repository

import com.sellelia.paid.network.ApiInterface
import com.sellelia.paid.network.BaseRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

/**
 * Class NotificationRepository for all notification related API calls.
 *
 */
class NotificationRepository @Inject constructor(private val apiInterface: ApiInterface?) :
    BaseRepository() {

    /**
     *get notification from server
     * @param map
     * @return Success response
     */
    suspend fun getNotifications(map:HashMap<String,Any>) =
        baseApiCall(Dispatchers.IO) {
            // A null apiInterface makes this block yield null without calling the server; the map
            // is forwarded as given.
            apiInterface?.getNotifications(map)
        }

}
