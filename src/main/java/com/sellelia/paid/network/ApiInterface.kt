/*
 * Declares, as Retrofit annotations, every HTTP call the app makes to its backend, grouped by the
 * section markers into authentication, profile, subscription, challenge, activity and power-up,
 * science card, onboarding, quiz, secret-lab and device-token calls. Retrofit builds the
 * implementation at runtime: each call joins its relative path to the configured base URL, fills
 * path and query placeholders from the arguments, and serializes any @Body object with the
 * configured converter. Every method is a suspend function returning Response<T>, so callers run
 * it inside a coroutine. A non-2xx reply comes back as a Response whose isSuccessful is false
 * rather than as an exception, while I/O failures are still thrown.
 */
package com.sellelia.paid.network

import com.sellelia.paid.model.request.AddNoteRequest
import com.sellelia.paid.model.request.AddReportRequest
import com.sellelia.paid.model.request.ApplyPromoCodeRequest
import com.sellelia.paid.model.request.ArchiveRestoreRequest
import com.sellelia.paid.model.request.BadgesRequest
import com.sellelia.paid.model.request.ChallengeRequest
import com.sellelia.paid.model.request.ChangePasswordRequest
import com.sellelia.paid.model.request.CheckEmailRequest
import com.sellelia.paid.model.request.CheckUserRequest
import com.sellelia.paid.model.request.CreateActivityRequest
import com.sellelia.paid.model.request.CreateChallengeRequest
import com.sellelia.paid.model.request.EditNoteRequest
import com.sellelia.paid.model.request.ForgotPasswordRequest
import com.sellelia.paid.model.request.InviteActionRequest
import com.sellelia.paid.model.request.LikeDislikePowerUpRequest
import com.sellelia.paid.model.request.LoginRequest
import com.sellelia.paid.model.request.LogoutRequest
import com.sellelia.paid.model.request.PurchasePlanRequest
import com.sellelia.paid.model.request.RefreshTokenRequest
import com.sellelia.paid.model.request.ResetPasswordRequest
import com.sellelia.paid.model.request.SaveQuizRequest
import com.sellelia.paid.model.request.SetDeviceTokenRequest
import com.sellelia.paid.model.request.SetGoalsRequest
import com.sellelia.paid.model.request.SetSecretIdentityRequest
import com.sellelia.paid.model.request.SocialSignInRequest
import com.sellelia.paid.model.request.UpdatePreferenceRequest
import com.sellelia.paid.model.request.UpdateProfileRequest
import com.sellelia.paid.model.request.VerifyOtpRequest
import com.sellelia.paid.model.response.ActivityPowerUpListResponse
import com.sellelia.paid.model.response.AdminCmsResponse
import com.sellelia.paid.model.response.AppVersionResponse
import com.sellelia.paid.model.response.ArchiveRestoreResponse
import com.sellelia.paid.model.response.BadgeDataResponse
import com.sellelia.paid.model.response.ChallengeActivityResponse
import com.sellelia.paid.model.response.ChallengeInviteResponse
import com.sellelia.paid.model.response.ChallengeResponse
import com.sellelia.paid.model.response.CheckEmailResponse
import com.sellelia.paid.model.response.CheckUserResponse
import com.sellelia.paid.model.response.CommonSuccessResponse
import com.sellelia.paid.model.response.CompletingActivityResponse
import com.sellelia.paid.model.response.CountResponse
import com.sellelia.paid.model.response.CreateActivityResponse
import com.sellelia.paid.model.response.CreateChallengeResponse
import com.sellelia.paid.model.response.FetchChallengeSoloResponse
import com.sellelia.paid.model.response.ForgotPasswordModel
import com.sellelia.paid.model.response.GoalListResponse
import com.sellelia.paid.model.response.InviteActionResponse
import com.sellelia.paid.model.response.InviteDetailResponse
import com.sellelia.paid.model.response.LibraryChallengeResponse
import com.sellelia.paid.model.response.LogoutResponse
import com.sellelia.paid.model.response.MoreChallengeResponse
import com.sellelia.paid.model.response.NotificationResponse
import com.sellelia.paid.model.response.PromoCodeResponse
import com.sellelia.paid.model.response.PurchasePlanResponse
import com.sellelia.paid.model.response.QuizDataResponse
import com.sellelia.paid.model.response.QuizHistoryResponse
import com.sellelia.paid.model.response.QuizQuestionsResponse
import com.sellelia.paid.model.response.ReflectionResponse
import com.sellelia.paid.model.response.RefreshAllyCheckInrResponse
import com.sellelia.paid.model.response.RefreshTokenResponse
import com.sellelia.paid.model.response.RegisterationModel
import com.sellelia.paid.model.response.ResetPasswordResponse
import com.sellelia.paid.model.response.ResilienceScoreResponse
import com.sellelia.paid.model.response.ScienceCardDetailResponse
import com.sellelia.paid.model.response.ScienceCardResponse
import com.sellelia.paid.model.response.SecretIdentityResponse
import com.sellelia.paid.model.response.SelectedGoalResponse
import com.sellelia.paid.model.response.SkillBadgeResponse
import com.sellelia.paid.model.response.SocialSignInModel
import com.sellelia.paid.model.response.StreakResponse
import com.sellelia.paid.model.response.SubscriptionPlanResponse
import com.sellelia.paid.model.response.SubscriptionStatusResponse
import com.sellelia.paid.model.response.SuggestionsResponse
import com.sellelia.paid.model.response.UpdatePreferenceResponse
import com.sellelia.paid.model.response.UpdateProfileResponse
import com.sellelia.paid.model.response.UserProfileResponse
import com.sellelia.paid.model.response.VerificationStatus

import java.util.HashMap

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Meant to be handed to Retrofit.create, which returns a proxy turning each annotated method into
 * a request. Kotlin method and parameter names are free; only the annotations and the declared
 * types decide the URL, verb, body and how the reply is parsed.
 */
interface ApiInterface {

//--------authentication-----------------------------------------------------------------------------------------------------------------

    @POST("v1/user/auth/login")
    suspend fun login(
        @Body body: LoginRequest
    ): Response<SocialSignInModel>

    /**
     * The address travels in the CheckEmailRequest body, not the URL, so it never appears in
     * request paths or query strings.
     */
    @POST("v1/user/auth/check-email")
    suspend fun checkEmail(
        @Body checkEmailRequest: CheckEmailRequest
    ): Response<CheckEmailResponse>

    @POST("v1/user/auth/check-username")
    suspend fun checkUsername(
        @Body body: CheckUserRequest
    ): Response<CheckUserResponse>

    @POST("v1/user/auth/logout")
    suspend fun logout(
        @Body body: LogoutRequest
    ): Response<LogoutResponse>

    @POST("v1/user/auth/passcode-email-verification")
    suspend fun verifyOtp(
        @Body body: VerifyOtpRequest
    ): Response<VerificationStatus>

    @POST("v1/user/auth/register")
    suspend fun registerUser(
        @Body request: HashMap<String, @JvmSuppressWildcards Any>
    ): Response<RegisterationModel>

    /**
     * Returns the same SocialSignInModel type as login, so a caller can parse both sign-in results
     * with one code path.
     */
    @POST("v1/user/auth/social-login")
    suspend fun socialSignIn(@Body body: SocialSignInRequest):
            Response<SocialSignInModel>

    @POST("v1/user/auth/email-verification/{token}")
    suspend fun verifyUser(@Path("token") token: String): Response<CommonSuccessResponse>

    @POST("v1/user/auth/forgot-password")
    suspend fun forgotPassword(
        @Body body: ForgotPasswordRequest
    ): Response<ForgotPasswordModel>

    @POST("v1/user/auth/reset-password")
    suspend fun resetPassword(
        @Body body: ResetPasswordRequest
    ): Response<ResetPasswordResponse>

    /**
     * Takes no argument identifying the user; the server must tell who is asking from the request
     * itself.
     */
    @GET("v1/user/auth/verification-status")
    suspend fun verificationStatus(): Response<VerificationStatus>

    @POST("v1/user/auth/resend-verification-link")
    suspend fun resendVerificationLink(): Response<CommonSuccessResponse>

    /**
     * Same verb, route, argument and response type as verifyUser, so either method produces an
     * identical request.
     */
    @POST("v1/user/auth/email-verification/{token}")
    suspend fun emailVerification(@Path("token") token: String): Response<CommonSuccessResponse>

    /**
     * The refresh token goes in the RefreshTokenRequest body rather than the path or query.
     */
    @POST("v1/user/auth/refresh-token")
    suspend fun refreshToken(@Body body: RefreshTokenRequest): Response<RefreshTokenResponse>

//---------------profile screen------------------------------------------------------------------------------------------------------------

    @DELETE("v1/user/profile/account")
    suspend fun deleteUserAccount(): Response<CommonSuccessResponse>

    @GET("v1/user/profile")
    suspend fun getUserProfile(): Response<UserProfileResponse>

    /**
     * Profile changes go through POST here, not PUT or PATCH, so the server treats the whole
     * UpdateProfileRequest as one submission.
     */
    @POST("v1/user/profile/update")
    suspend fun updateProfile(
        @Body body: UpdateProfileRequest
    ): Response<UpdateProfileResponse>

    /**
     * Success is judged from the status code and the shared CommonSuccessResponse shape, since no
     * password-specific reply type exists.
     */
    @POST("v1/user/profile/change-password")
    suspend fun changePassword(
        @Body body: ChangePasswordRequest
    ): Response<CommonSuccessResponse>

    /**
     * The id is substituted into the path as given, e.g. "5" yields v1/user/utility/cms/5.
     */
    @GET("v1/user/utility/cms/{id}")
    suspend fun adminCms(
        @Path("id") id: String
    ): Response<AdminCmsResponse>

    /**
     * Each map entry becomes one query pair using the value's toString(), e.g. page to 1 gives
     * ?page=1. Retrofit throws IllegalArgumentException for a null key or value. An empty map adds
     * no query string.
     */
    @GET("v1/user/profile/notifications")
    suspend fun getNotifications(
        @QueryMap queries: HashMap<String, Any>
    ): Response<NotificationResponse>

    /**
     * Platform is a path segment, so the caller must pass exactly the name the server routes on.
     */
    @GET("v1/user/utility/app-version-manager/{platform}")
    suspend fun appVersionManager(
        @Path("platform") platform: String,
    ): Response<AppVersionResponse>

    @POST("v1/user/profile/user-settings")
    suspend fun updatePreferences(
        @Body body: UpdatePreferenceRequest
    ): Response<UpdatePreferenceResponse>

//----------------subscription-------------------------------------------------------------------------------------------------------------

    @POST("v1/user/subscription/purchase")
    suspend fun purchasePlan(
        @Body request: PurchasePlanRequest
    ): Response<PurchasePlanResponse>

    /**
     * POST with no parameters; Retrofit sends an empty request body because POST permits one.
     */
    @POST("v1/user/subscription/free-trial")
    suspend fun freeTrial(
    ): Response<CommonSuccessResponse>

    @POST("v1/user/subscription/cancel-subscription")
    suspend fun cancelSubscription(
    ): Response<CommonSuccessResponse>

    /**
     * The query user_type=user is fixed in the relative URL, so every call sends it and callers
     * cannot change it.
     */
    @GET("v1/subscription/plans?user_type=user")
    suspend fun subscriptionPlans(
    ): Response<SubscriptionPlanResponse>

    @GET("v1/user/subscription/active-subscription")
    suspend fun subscriptionStatus(
    ): Response<SubscriptionStatusResponse>

    /**
     * The promo code is sent in the body, and the PromoCodeResponse reply is what tells the caller
     * whether it was accepted.
     */
    @POST("v1/user/subscription/apply-promo-code")
    suspend fun applyPromoCode(
        @Body body: ApplyPromoCodeRequest
    ): Response<PromoCodeResponse>

//------------------challenge---------------------------------------------------------------------------------------------------------------

    @POST("v1/user/challenge")
    suspend fun createChallenge(
        @Body request: CreateChallengeRequest
    ): Response<CreateChallengeResponse>

    /**
     * One route covers both archiving and restoring, so whatever selects the action must travel in
     * ArchiveRestoreRequest; only the challenge id is in the path.
     */
    @PUT("v1/user/challenge/{id}/archive-or-restore")
    suspend fun archiveOrRestore(
        @Path("id") id: String,
        @Body request: ArchiveRestoreRequest
    ): Response<ArchiveRestoreResponse>

    /**
     * GET on the same path that createChallenge POSTs to. Only a null tab is dropped, so an empty
     * string still sends "tab=".
     */
    @GET("v1/user/challenge")
    suspend fun getChallenges(
        @Query("tab") tab: String
    ): Response<ChallengeResponse>

    /**
     * The Kotlin name key maps to the query name search; an empty string sends "search=" rather
     * than omitting the parameter.
     */
    @GET("v1/user/library/challenge")
    suspend fun getMoreChallenges(
        @Query("search") key: String
    ): Response<MoreChallengeResponse>

    /**
     * Same verb and route as createChallenge; only the body type and the expected reply type
     * differ. The converter therefore shapes the JSON from ChallengeRequest and parses the reply
     * as InviteActionResponse.
     */
    @POST("v1/user/challenge")
    suspend fun acceptSoloChallenge(
        @Body request: ChallengeRequest
    ): Response<InviteActionResponse>

    /**
     * The Boolean is written as the text "true" or "false" in the query.
     */
    @GET("v1/user/challenge/last-selected")
    suspend fun challengeLastSelected(
        @Query("isSolo") isSolo: Boolean
    ): Response<InviteDetailResponse>

    @GET("v1/user/challenge/{id}")
    suspend fun getChallengeDetail(
        @Path("id") id: String,
        @Query("isSolo") isSolo: Boolean? = null,
        @Query("date") date: String? = null,
        @Query("order") order: Int? = null
    ): Response<InviteDetailResponse>

    @GET("v1/user/challenge/suggestion")
    suspend fun getSuggestions(): Response<SuggestionsResponse>

    /**
     * PUT with no body, so Retrofit sends an empty one. The parameter is named challengeId but
     * binds to the {id} placeholder through the annotation value.
     */
    @PUT("v1/user/challenge/{id}/claim-epic-win")
    suspend fun claimEpicWin(
        @Path("id") challengeId: String,
    ): Response<CommonSuccessResponse>

    /**
     * With the default null, the parameter is left out entirely, so calling with no argument and
     * calling with false produce different URLs.
     */
    @GET("v1/user/challenge/invitations")
    suspend fun getChallengeInvitations(
        @Query("decline_invitation") decline_invitation: Boolean? = null
    ): Response<ChallengeInviteResponse>

    /**
     * Unlike decline_invitation, this flag is required and is always sent as true or false.
     */
    @GET("v1/user/challenge/invitations/new-counts")
    suspend fun counts(
        @Query("is_on_tab") is_on_tab: Boolean,
    ): Response<CountResponse>

    /**
     * Uses the singular "invitation" segment with the invite id, unlike the plural list route that
     * getChallengeInvitations reads.
     */
    @PATCH("v1/user/challenge/invitation/{id}")
    suspend fun challengeInviteAction(
        @Path("id") id: String,
        @Body request: InviteActionRequest
    ): Response<InviteActionResponse>

    /**
     * Shares GET v1/user/challenge with getChallenges but takes any filters as a map and parses
     * the reply as LibraryChallengeResponse. The null-entry and empty-map behaviour matches
     * getNotifications.
     */
    @GET("v1/user/challenge")
    suspend fun getLibraryChallenges(
        @QueryMap queries: HashMap<String, Any>
    ): Response<LibraryChallengeResponse>

//-----------------------activity & power-up---------------------------------------------------------------------------------------------------------------

    @GET("v1/user/library/custom-activity")
    suspend fun fetchCustomLibrary(
        @QueryMap queries: HashMap<String, Any>
    ): Response<FetchChallengeSoloResponse>

    @GET("v1/user/library/activity")
    suspend fun activityListPowerUp(
        @QueryMap queries: HashMap<String, Any>
    ): Response<ActivityPowerUpListResponse>

    /**
     * questCompleted, activatePowerUp, checkInAlly and addReportBadGuy all send AddReportRequest
     * and parse CompletingActivityResponse. They differ only in the path segment after the
     * challenge id and in the verb: the bad-guy report uses POST while the other three use PATCH.
     */
    @PATCH("v1/user/challenge/{challenge_id}/quest/{activity_id}/completed")   /// questCompleted
    suspend fun questCompleted(
        @Path("challenge_id") challenge_id: String,
        @Path("activity_id") activity_id: String,
        @Body request: AddReportRequest
    ): Response<CompletingActivityResponse>

    /**
     * Reads badge counts, but through POST, because the BadgesRequest input must travel in a body,
     * which Retrofit forbids on GET.
     */
    @POST("v1/user/challenge/{challenge_id}/badge-counts")
    suspend fun getBadges(
        @Path("challenge_id") challenge_id: String,
        @Body request: BadgesRequest
    ): Response<BadgeDataResponse>

    /**
     * Only the challenge id is needed; the reply is parsed as StreakResponse.
     */
    @GET("v1/user/challenge/{challenge_id}/activity-track")
    suspend fun streaks(
        @Path("challenge_id") challenge_id: String
    ): Response<StreakResponse>

    /**
     * The note is stored under one activity of one challenge, and both ids must be given in that
     * order.
     */
    @POST("v1/user/challenge/{challenge_id}/activity/{activity_id}/add-note")
    suspend fun addNote(
        @Path("challenge_id") challenge_id: String,
        @Path("activity_id") activity_id: String,
        @Body request: AddNoteRequest
    ): Response<CommonSuccessResponse>

    /**
     * Same two path ids as addNote, read back with GET.
     */
    @GET("v1/user/challenge/{challenge_id}/activity/{activity_id}")
    suspend fun getChallengeActivity(
        @Path("challenge_id") challenge_id: String,
        @Path("activity_id") activity_id: String
    ): Response<ChallengeActivityResponse>

    /**
     * Both ids are filled in separately, so swapping the arguments yields a valid URL that points
     * at the wrong resources.
     */
    @PATCH("v1/user/challenge/{challenge_id}/power-up/{activity_id}/activate")  //activate power-up
    suspend fun activatePowerUp(
        @Path("challenge_id") challenge_id: String,
        @Path("activity_id") activity_id: String,
        @Body request: AddReportRequest
    ): Response<CompletingActivityResponse>

    /**
     * The ally check-in takes the same body type as a quest completion, so the fields sent depend
     * on what the caller puts in AddReportRequest.
     */
    @PATCH("v1/user/challenge/{challenge_id}/ally/{activity_id}/checked-in")   //ally check-in power-up
    suspend fun checkInAlly(
        @Path("challenge_id") challenge_id: String,
        @Path("activity_id") activity_id: String,
        @Body request: AddReportRequest
    ): Response<CompletingActivityResponse>

    /**
     * POST rather than PATCH, unlike the other AddReportRequest routes.
     */
    @POST("v1/user/challenge/{challenge_id}/bad-guy/{activity_id}/add-report")  //power-up add-report
    suspend fun addReportBadGuy(
        @Path("challenge_id") challenge_id: String,
        @Path("activity_id") activity_id: String,
        @Body request: AddReportRequest
    ): Response<CompletingActivityResponse>

    /**
     * Creates the activity under a challenge, while deleteActivity and editActivity address it
     * under the library custom-activity path by activity id alone.
     */
    @POST("v1/user/challenge/{challenge_id}/activity")
    suspend fun createActivity(
        @Path("challenge_id") challenge_id: String,
        @Body request: CreateActivityRequest
    ): Response<CreateActivityResponse>

    /**
     * DELETE on the same route that editActivity PATCHes; only the verb differs.
     */
    @DELETE("v1/user/library/custom-activity/{activity_id}")
    suspend fun deleteActivity(
        @Path("activity_id") activity_id: String,
    ): Response<CommonSuccessResponse>

    /**
     * Reuses CreateActivityRequest and CreateActivityResponse, so edits send the same field set as
     * creation.
     */
    @PATCH("v1/user/library/custom-activity/{activity_id}")
    suspend fun editActivity(
        @Path("activity_id") activity_id: String,
        @Body request: CreateActivityRequest
    ): Response<CreateActivityResponse>

    /**
     * The activity id follows the challenge id directly, with no type segment between them as the
     * other activity routes have.
     */
    @POST("v1/user/challenge/{challenge_id}/{activity_id}/rate-activity")
    suspend fun likeDislikePowerUp(
        @Path("challenge_id") challenge_id: String,
        @Path("activity_id") activity_id: String,
        @Body request: LikeDislikePowerUpRequest
    ): Response<CommonSuccessResponse>

    /**
     * Takes no arguments, so the reply covers whatever the server holds for the requesting user.
     */
    @GET("v1/user/library/activity/ally-check-in")
    suspend fun refreshAllyCheckIn(
    ): Response<RefreshAllyCheckInrResponse>
//------------------------science-card--------------------------------------------------------------------------------------------------------------

    @GET("v1/user/science-card")
    suspend fun getScienceCards(
    ): Response<ScienceCardResponse>

    /**
     * The id in the path selects one card from the list that getScienceCards returns.
     */
    @GET("v1/user/science-card/{id}")
    suspend fun getScienceCardDetail(
        @Path("id") id: String
    ): Response<ScienceCardDetailResponse>

//------------------------onBoarding---------------------------------------------------------------------------------------------------------------

    @GET("v1/user/profile/list-goals")
    suspend fun getGoals(
    ): Response<GoalListResponse>

    /**
     * Returns the goal already chosen, unlike the full goal list above.
     */
    @GET("v1/user/profile/goal")
    suspend fun getSelectedGoal(): Response<SelectedGoalResponse>

    /**
     * PATCH, so the server applies SetGoalsRequest as a partial update.
     */
    @PATCH("v1/user/profile/set-goal")
    suspend fun setGoals(
        @Body request: SetGoalsRequest
    ): Response<CommonSuccessResponse>

    @GET("v1/user/profile/get-secret-identity")
    suspend fun getSecretIdentity(): Response<SecretIdentityResponse>

    /**
     * Returns the same SecretIdentityResponse type as getSecretIdentity, so the reply can replace
     * a previously fetched identity without a second call.
     */
    @PATCH("v1/user/profile/set-secret-identity")
    suspend fun setSecretIdentity(
        @Body request: SetSecretIdentityRequest
    ): Response<SecretIdentityResponse>

//-----------------------self-quiz---------------------------------------------------------------------------------------------------------------

    @GET("v1/user/quiz/question")
    suspend fun getQuizQuestions(): Response<QuizQuestionsResponse>

    /**
     * POSTs to v1/user/quiz, the same path that getQuizSavedData reads with GET.
     */
    @POST("v1/user/quiz")
    suspend fun saveQuiz(
        @Body request: SaveQuizRequest
    ): Response<CommonSuccessResponse>

    @GET("v1/user/quiz/histories")
    suspend fun getQuizHistory(): Response<QuizHistoryResponse>

    /**
     * Shares its path with saveQuiz; only the verb distinguishes reading saved answers from
     * storing them.
     */
    @GET("v1/user/quiz")
    suspend fun getQuizSavedData(): Response<QuizDataResponse>

//-------------------------secret-lab-----------------------------------------------------------------------------------------------------------------------

    @GET("v1/user/secret-lab/skill-badges")
    suspend fun getSkillBadges(
    ): Response<SkillBadgeResponse>

    /**
     * Both paging values are required Ints, e.g. page 2 with per_page 20 yields
     * ?page=2&per_page=20. Whether counting starts at 0 or 1 is decided by the server.
     */
    @GET("v1/user/secret-lab/reflections")
    suspend fun getReflections(
        @Query("page") page: Int,
        @Query("per_page") per_page: Int,
    ): Response<ReflectionResponse>

    /**
     * PUT, so the EditNoteRequest body is sent as the note's full replacement.
     */
    @PUT("v1/user/secret-lab/reflection/{id}")
    suspend fun editNote(
        @Path("id") id: String,
        @Body request: EditNoteRequest
    ): Response<CommonSuccessResponse>

    /**
     * Same path as editNote; only the DELETE verb distinguishes removal.
     */
    @DELETE("v1/user/secret-lab/reflection/{id}")
    suspend fun deleteNote(
        @Path("id") id: String,
    ): Response<CommonSuccessResponse>

    /**
     * No arguments; the score returned is for the requesting user.
     */
    @GET("v1/user/secret-lab/resilience-score")
    suspend fun getResilienceScore(): Response<ResilienceScoreResponse>

//-------------------device-token-----------------------------------------------------------------------------------------------------------------

    @POST("v1/user/profile/set-device-token")
    suspend fun setDeviceToken(
        @Body request: SetDeviceTokenRequest
    ): Response<CommonSuccessResponse>

}
