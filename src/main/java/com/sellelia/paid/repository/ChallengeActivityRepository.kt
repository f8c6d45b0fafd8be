/*
 * Wraps the challenge-activity endpoints of ApiInterface as suspend calls, each run on
 * Dispatchers.IO through BaseRepository.baseApiCall and returned as a ResponseWrapper<Any>. Each
 * method passes its ids and request body unchanged to the ApiInterface method of the same name and
 * casts the Retrofit Response to the type that endpoint returns. baseApiCall turns that Response
 * into the wrapper. The only state shared between calls is the injected apiInterface.
 */
package com.sellelia.paid.repository

import com.sellelia.paid.model.request.AddNoteRequest
import com.sellelia.paid.model.request.AddReportRequest
import com.sellelia.paid.model.request.CreateActivityRequest
import com.sellelia.paid.model.request.EditNoteRequest
import com.sellelia.paid.model.request.LikeDislikePowerUpRequest
import com.sellelia.paid.model.response.ChallengeActivityResponse
import com.sellelia.paid.model.response.CommonSuccessResponse
import com.sellelia.paid.model.response.CompletingActivityResponse
import com.sellelia.paid.model.response.CreateActivityResponse
import com.sellelia.paid.model.response.RefreshAllyCheckInrResponse
import com.sellelia.paid.network.ApiInterface
import com.sellelia.paid.network.BaseRepository
import com.sellelia.paid.network.ResponseWrapper
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import retrofit2.Response

/**
 * apiInterface is nullable. When it is null, each safe call yields null, the cast to a nullable
 * Response lets that null through to baseApiCall, and no request is sent.
 */
class ChallengeActivityRepository @Inject constructor(private val apiInterface: ApiInterface?) :
    BaseRepository() {

    suspend fun getChallengeActivity(
        challenge_id: String?,
        activity_id: String?
    ): ResponseWrapper<Any> {
        return baseApiCall(Dispatchers.IO) {
            // The !! operators make both ids required. A null id throws NullPointerException
            // inside the block before any request is built, and baseApiCall receives that
            // exception. The same rule holds for every method below that takes ids.
            apiInterface?.getChallengeActivity(
                challenge_id!!,
                activity_id!!
            ) as Response<ChallengeActivityResponse>?
        }
    }

    suspend fun addNote(
        challenge_id: String?,
        activity_id: String?,
        map: AddNoteRequest
    ): ResponseWrapper<Any> {
        return baseApiCall(Dispatchers.IO) {
            // Generics are erased at runtime, so this cast checks only that the value is a
            // Response. It does not check the body type, and a mismatched body would only fail
            // later, where the body is read as CommonSuccessResponse.
            apiInterface?.addNote(challenge_id!!, activity_id!!, map) as Response<CommonSuccessResponse>?
        }
    }

    suspend fun editNote(
        id: String?, body: EditNoteRequest
    ): ResponseWrapper<Any> {
        return baseApiCall(Dispatchers.IO) {
            apiInterface?.editNote(id!!, body) as Response<CommonSuccessResponse>?

        }
    }

    suspend fun activatePowerUp(
        challenge_id: String?, activity_id: String?, body: AddReportRequest
    ): ResponseWrapper<Any> {
        return baseApiCall( Dispatchers.IO) {

            // activatePowerUp takes AddReportRequest and returns CompletingActivityResponse, as do
            // questCompleted, checkInAlly and addReportBadGuy.
            apiInterface?.activatePowerUp(challenge_id!!, activity_id!!, body) as Response<CompletingActivityResponse>?
        }
    }

    suspend fun likeDislikePowerUp(
        challenge_id: String?, activity_id: String?, map: LikeDislikePowerUpRequest
    ): ResponseWrapper<Any> {
        return baseApiCall(Dispatchers.IO) {
            apiInterface?.likeDislikePowerUp(challenge_id!!, activity_id!!, map) as Response<CommonSuccessResponse>?
        }
    }

    suspend fun questCompleted(
        challenge_id: String?,
        activity_id: String?,
        map: AddReportRequest
    ): ResponseWrapper<Any> {
        return baseApiCall(Dispatchers.IO) {
            apiInterface?.questCompleted(challenge_id!!, activity_id!!, map) as Response<CompletingActivityResponse>?
        }
    }

    suspend fun checkInAlly(
        challenge_id: String?,
        activity_id: String?,
        map: AddReportRequest
    ): ResponseWrapper<Any> {
        return baseApiCall(Dispatchers.IO) {
            apiInterface?.checkInAlly(challenge_id!!, activity_id!!, map) as Response<CompletingActivityResponse>?
        }
    }

    suspend fun addReportBadGuy(
        challenge_id: String?,
        activity_id: String?,
        map: AddReportRequest
    ): ResponseWrapper<Any> {
        return baseApiCall(Dispatchers.IO) {
            apiInterface?.addReportBadGuy(challenge_id!!, activity_id!!, map) as Response<CompletingActivityResponse>?
        }
    }

    suspend fun refreshAllyCheckIn(): ResponseWrapper<Any> {
        return baseApiCall(Dispatchers.IO) {
            // This endpoint takes no ids or body, so it has no null preconditions. It can only
            // return null when apiInterface is null.
            apiInterface?.refreshAllyCheckIn() as Response<RefreshAllyCheckInrResponse>?
        }
    }

    suspend fun createActivity(
        challenge_id: String?, map: CreateActivityRequest
    ): ResponseWrapper<Any> {
        return baseApiCall(Dispatchers.IO) {
            // Unlike the other mutating calls, this takes only challenge_id, so a null activity id
            // is never an issue here.
            apiInterface?.createActivity(challenge_id!!, map) as Response<CreateActivityResponse>?
        }
    }
}
