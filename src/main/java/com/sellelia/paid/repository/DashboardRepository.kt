/*
 * Wraps a set of ApiInterface calls as suspend functions that each return a ResponseWrapper<Any>.
 * Each method passes its arguments unchanged to one ApiInterface method inside a lambda. It hands
 * that lambda, with Dispatchers.IO as the dispatcher, to the inherited baseApiCall and returns
 * baseApiCall's result. The only field is the injected interface, so the methods share no other
 * state and need no call order. Because the interface is nullable, each lambda uses a safe call
 * and evaluates to null when no interface was supplied; how that null becomes a wrapper is decided
 * inside baseApiCall.
 */
package com.sellelia.paid.repository

import com.sellelia.paid.model.request.ArchiveRestoreRequest
import com.sellelia.paid.model.request.BadgesRequest
import com.sellelia.paid.model.request.ChallengeRequest
import com.sellelia.paid.model.request.InviteActionRequest
import com.sellelia.paid.model.request.RefreshTokenRequest
import com.sellelia.paid.model.request.SetDeviceTokenRequest
import com.sellelia.paid.model.request.SetSecretIdentityRequest
import com.sellelia.paid.model.request.UpdateProfileRequest
import com.sellelia.paid.network.ApiInterface
import com.sellelia.paid.network.BaseRepository
import com.sellelia.paid.network.ResponseWrapper

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers

/**
 * The ApiInterface is declared nullable in the injected constructor, which is why every lambda
 * below reaches it through ?. instead of a direct call.
 */
class DashboardRepository @Inject constructor(private val apiInterface: ApiInterface?) :
    BaseRepository() {
    /**
     * The wrapper is typed Any, so callers must cast or parse the body it holds themselves; the
     * same holds for every method here.
     */
    suspend fun refreshToken(body: RefreshTokenRequest): ResponseWrapper<Any> {
        return baseApiCall(Dispatchers.IO) { apiInterface?.refreshToken(body) }
    }

    suspend fun getChallenges(tab: String): ResponseWrapper<Any> {
        return baseApiCall(Dispatchers.IO) { apiInterface?.getChallenges(tab) }
    }

    /**
     * Defaults to null, and the null is passed straight to getChallengeInvitations, so a caller
     * with no preference supplies nothing.
     */
    suspend fun getChallengeInvite(decline_invitation: Boolean? = null): ResponseWrapper<Any> {
        return baseApiCall(Dispatchers.IO) { apiInterface?.getChallengeInvitations(decline_invitation) }
    }

    /**
     * Only id is required; the other three default to null and are forwarded in order. For
     * example, getChallengeDetail("42") calls getChallengeDetail("42", null, null, null) on the
     * interface.
     */
    suspend fun getChallengeDetail(
        id: String,
        isSolo: Boolean? = null,
        date: String? = null,
        order: Int? = null
    ): ResponseWrapper<Any> {
        return baseApiCall(Dispatchers.IO) { apiInterface?.getChallengeDetail(id, isSolo, date, order) }
    }

    suspend fun acceptSoloChallenge(map: ChallengeRequest): ResponseWrapper<Any> {
        return baseApiCall(Dispatchers.IO) { apiInterface?.acceptSoloChallenge(map) }
    }

    suspend fun challengeInviteAction(
        id: String,
        map: InviteActionRequest
    ): ResponseWrapper<Any> {
        return baseApiCall(Dispatchers.IO) { apiInterface?.challengeInviteAction(id, map) }
    }

    suspend fun challengeLastSelectedDetail(
        isSolo: Boolean
    ): ResponseWrapper<Any> {
        return baseApiCall(Dispatchers.IO) { apiInterface?.challengeLastSelected(isSolo) }
    }

    suspend fun getBadges(
        id: String,
        date: BadgesRequest
    ): ResponseWrapper<Any> {
        return baseApiCall(Dispatchers.IO) { apiInterface?.getBadges(id, date) }
    }

    suspend fun getResilienceScore(): ResponseWrapper<Any> {
        return baseApiCall(Dispatchers.IO) { apiInterface?.getResilienceScore() }
    }

    /**
     * No range check happens here, so a zero or negative page or perPage reaches the interface as
     * given.
     */
    suspend fun getReflections(page: Int, perPage: Int): ResponseWrapper<Any> {
        return baseApiCall(Dispatchers.IO) { apiInterface?.getReflections(page, perPage) }
    }

    suspend fun getSkillBadges(): ResponseWrapper<Any> {
        return baseApiCall(Dispatchers.IO) { apiInterface?.getSkillBadges() }
    }

    suspend fun getSelectedGoal(): ResponseWrapper<Any> {
        return baseApiCall(Dispatchers.IO) { apiInterface?.getSelectedGoal() }
    }

    suspend fun getSecretIdentity(): ResponseWrapper<Any> {
        return baseApiCall(Dispatchers.IO) { apiInterface?.getSecretIdentity() }
    }

    suspend fun getSuggestions(): ResponseWrapper<Any> {
        return baseApiCall(Dispatchers.IO) { apiInterface?.getSuggestions() }
    }

    suspend fun setSecretIdentity(map: SetSecretIdentityRequest): ResponseWrapper<Any> {
        return baseApiCall(Dispatchers.IO) { apiInterface?.setSecretIdentity(map) }
    }

    /**
     * The map is forwarded as is, with no check of keys or values, so the caller alone decides
     * what the request carries.
     */
    suspend fun getLibraryChallenges(map: HashMap<String, Any>): ResponseWrapper<Any> {
        return baseApiCall(Dispatchers.IO) { apiInterface?.getLibraryChallenges(map) }
    }

    suspend fun setDeviceToken(map: SetDeviceTokenRequest): ResponseWrapper<Any> {
        return baseApiCall(Dispatchers.IO) { apiInterface?.setDeviceToken(map) }
    }

    suspend fun archiveOrRestore(
        id: String,
        map: ArchiveRestoreRequest
    ): ResponseWrapper<Any> {
        return baseApiCall(Dispatchers.IO) { apiInterface?.archiveOrRestore(id, map) }
    }

    suspend fun verificationStatus(): ResponseWrapper<Any> {
        return baseApiCall(Dispatchers.IO) { apiInterface?.verificationStatus() }
    }

    suspend fun streaks(challenge_id: String): ResponseWrapper<Any> {
        return baseApiCall(Dispatchers.IO) { apiInterface?.streaks(challenge_id) }
    }

    suspend fun counts(isOnTab: Boolean): ResponseWrapper<Any> {
        return baseApiCall(Dispatchers.IO) { apiInterface?.counts(isOnTab) }
    }

    /**
     * Like getLibraryChallenges, this takes a caller-built map and forwards it without any change.
     */
    suspend fun getNotifications(map: HashMap<String, Any>): ResponseWrapper<Any> {
        return baseApiCall(Dispatchers.IO) { apiInterface?.getNotifications(map) }
    }

    suspend fun appVersionManager(): ResponseWrapper<Any> {
        // The platform argument is fixed to "android" here, so callers pass nothing and cannot
        // request another platform.
        return baseApiCall(Dispatchers.IO) { apiInterface?.appVersionManager("android") }
    }

    suspend fun deleteNote(id: String): ResponseWrapper<Any> {
        return baseApiCall(Dispatchers.IO) { apiInterface?.deleteNote(id) }
    }

    suspend fun getUserProfile(): ResponseWrapper<Any> {
        return baseApiCall(Dispatchers.IO) { apiInterface?.getUserProfile() }
    }

    suspend fun updateProfile(map: UpdateProfileRequest): ResponseWrapper<Any> {
        return baseApiCall(Dispatchers.IO) { apiInterface?.updateProfile(map) }
    }

    suspend fun deleteActivity(challengeId: String, activityId: String): ResponseWrapper<Any> {
        return baseApiCall(Dispatchers.IO) { apiInterface?.deleteActivity(activityId) }
    }

    suspend fun claimEpicWin(challengeId: String): ResponseWrapper<Any> {
        return baseApiCall(Dispatchers.IO) { apiInterface?.claimEpicWin(challengeId) }
    }

    suspend fun fetchCustomLibrary(body: HashMap<String,Any>): ResponseWrapper<Any> {
        return baseApiCall(Dispatchers.IO) { apiInterface?.fetchCustomLibrary(body) }
    }

    /**
     * The repository name differs from the interface method it calls: activityListPowerUp receives
     * the map unchanged.
     */
    suspend fun powerUpList(map: HashMap<String,Any>): ResponseWrapper<Any> {
        return baseApiCall(Dispatchers.IO) { apiInterface?.activityListPowerUp(map) }
    }
}
