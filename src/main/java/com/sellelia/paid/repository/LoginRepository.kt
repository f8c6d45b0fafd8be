package com.sellelia.paid.repository

import com.sellelia.paid.model.request.LoginRequest
import com.sellelia.paid.model.request.SocialSignInRequest
import com.sellelia.paid.network.ApiInterface
import com.sellelia.paid.network.BaseRepository
import com.sellelia.paid.network.GraphApiInterface
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.Dispatchers

/**
 * Class LoginRepository for all login related API calls.
 */
class LoginRepository @Inject constructor(private val apiInterface: ApiInterface?, @Named("graph_api") private val graphApiInterface : GraphApiInterface) : BaseRepository() {

    /**
     * calling api for social login
     *
     * @param body
     * @return Success response
     */
    suspend fun socialSignIn(body: SocialSignInRequest) =
        baseApiCall(Dispatchers.IO) { apiInterface?.socialSignIn(body) }

    /**
     * calling api for login
     *
     * @param body
     * @return Success response
     */
    suspend fun login(body: LoginRequest) =
        baseApiCall(Dispatchers.IO) { apiInterface?.login(body) }

    /**
     * This method will call api to get facebook authenticated user basic information.
     */
    suspend fun faceBookUserData(map: HashMap<String, Any>) =
        baseApiCall(Dispatchers.IO) { graphApiInterface.faceBookUserData(map) }

}
