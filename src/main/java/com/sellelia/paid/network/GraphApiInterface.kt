/*
 * Retrofit declaration of a GET on the Graph "me" path, with all query parameters passed through
 * the map.
 */
package com.sellelia.paid.network

import com.sellelia.paid.model.response.FacebookUserResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface GraphApiInterface {

    @GET("me")
    suspend fun faceBookUserData(
        @QueryMap queryMap: HashMap<String, Any>

    ): Response<FacebookUserResponse>

}
