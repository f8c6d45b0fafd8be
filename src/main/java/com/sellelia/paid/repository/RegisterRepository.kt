/*
 * Wraps the sign-up endpoints: registering a user and checking a username or email. Each call is
 * handed to the inherited baseApiCall on Dispatchers.IO, and a null interface makes the lambda
 * return null.
 */
package com.sellelia.paid.repository

import com.sellelia.paid.model.request.CheckEmailRequest
import com.sellelia.paid.model.request.CheckUserRequest
import com.sellelia.paid.network.ApiInterface
import com.sellelia.paid.network.BaseRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class RegisterRepository @Inject constructor(
    private val apiInterface: ApiInterface?
) : BaseRepository() {

    /**
     * The map is passed straight through, so its keys and value types must already match what
     * registerUser on the interface accepts.
     */
    suspend fun registerUser(map: HashMap<String, Any>) =
        baseApiCall(Dispatchers.IO) {
            apiInterface?.registerUser(map)
        }

    suspend fun checkUsername(map: CheckUserRequest) =
        baseApiCall(Dispatchers.IO) {
            apiInterface?.checkUsername(map)
        }

    suspend fun checkEmail(map: CheckEmailRequest) =
        baseApiCall(Dispatchers.IO) {
            apiInterface?.checkEmail(map)
        }
}
