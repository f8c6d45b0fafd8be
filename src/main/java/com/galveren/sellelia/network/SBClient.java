/*
 * Declares the server's REST API as a Retrofit interface, one annotated method per endpoint.
 * SBRequest subclasses are RetrofitSpiceRequest<T, SBClient>, so RoboSpice supplies an
 * implementation of this interface on its worker thread. Each method blocks until the call ends
 * and returns either a parsed model response or, where typed Response, the raw HTTP response,
 * which SBRequest.Listener.isResponseSuccess(Response) judges by status code. Parameter names are
 * Rails-style bracketed keys, so a group such as user[email] and user[password] arrives at the
 * server as one nested user object. Paths under /heroes/my carry no hero id, so the server picks
 * the target record.
 */
package com.galveren.sellelia.network;

import com.galveren.sellelia.model.Activity;
import com.galveren.sellelia.model.Alliance;
import com.galveren.sellelia.model.BadGuy;
import com.galveren.sellelia.model.CompletionStatus;
import com.galveren.sellelia.model.EpicWin;
import com.galveren.sellelia.model.FutureBoost;
import com.galveren.sellelia.model.Hero;
import com.galveren.sellelia.model.Invitation;
import com.galveren.sellelia.model.PowerPack;
import com.galveren.sellelia.model.PowerUp;
import com.galveren.sellelia.model.Quest;
import com.galveren.sellelia.model.User;
import com.galveren.sellelia.network.request.ActivityLikeRequest;
import com.galveren.sellelia.network.request.ActivityListRequest;
import com.galveren.sellelia.network.request.PageRequest;
import com.galveren.sellelia.network.request.QuestListRequest;
import com.galveren.sellelia.network.request.ReferencesRequest;
import com.galveren.sellelia.network.request.ScienceCardListRequest;
import com.galveren.sellelia.network.request.UserAchievementsRequest;

import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.DELETE;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Part;
import retrofit.http.Path;
import retrofit.http.Query;
import retrofit.http.QueryMap;
import retrofit.mime.TypedFile;

public interface SBClient {

	/*
	 *	Authentication
	 */
	@GET("/users/sign_out.json")
	Response logout();

	/**
	 * Fetches the user record with no credentials in the request, so it depends on whatever
	 * session is already established.
	 */
	@GET("/mobile.json")
	User.Response getUser();

	/**
	 * Form fields are URL-encoded into the body; the email argument goes in the user[login] key.
	 */
	@FormUrlEncoded @POST("/users/sign_in.json")
        User.Response login(@Field("user[login]") String email, @Field("user[password]") String password);

	/**
	 * Shares its path with registerWithFacebook; the server sees only the token here, while the
	 * registration variant adds username, group code and terms acceptance.
	 */
	@FormUrlEncoded @POST("/users/auth/mobile.json")
        User.Response loginWithFacebook(@Field("fb_access_token") String fbAccessToken);

	/**
	 * The password is sent twice, as password and password_confirmation, so the caller supplies
	 * both values for the server to compare.
	 */
	@FormUrlEncoded @POST("/users.json")
        User.Response register(@Field("user[email]") String email,
                               @Field("user[password]") String password,
                               @Field("user[password_confirmation]") String password_confirmation,
                               @Field("user[username]") String username,
                               @Field("user[time_zone]") String time_zone,
                               @Field("user[group_code]") String groupCode,
                               @Field("user[accept_terms_and_conditions]") boolean acceptTermsAndConditions);

	@FormUrlEncoded @POST("/users/auth/mobile.json")
        User.Response registerWithFacebook(@Field("fb_access_token") String fbAccessToken,
                                           @Field("user[username]") String username,
                                           @Field("user[group_code]") String groupCode,
                                           @Field("user[accept_terms_and_conditions]") boolean acceptTermsAndConditions);

	/**
	 * Returns the raw response, so success is read from the HTTP status.
	 */
	@FormUrlEncoded @POST("/users/password.json")
	Response resetPassword(@Field("user[email]") String email);

	/**
	 * The three birth_date keys follow the Rails multiparameter date form, with (1i) year, (2i)
	 * month and (3i) day, so the server reassembles one date from them.
	 */
	@FormUrlEncoded
	@PUT("/account.json")
	Response updateAccount(@Field("user[full_name]") String full_name,
	                       @Field("user[email]") String email,
	                       @Field("user[username]") String username,
	                       @Field("user[time_zone]") String time_zone,
	                       @Field("user[group_code]") String group_code,
	                       @Field("user[profile_attributes][receive_email]") boolean receive_email,
	                       @Field("user[profile_attributes][receive_notifications]") boolean receive_notifications,
	                       @Field("user[profile_attributes][birth_date(1i)]") Integer dob_year,
	                       @Field("user[profile_attributes][birth_date(2i)]") Integer dob_month,
	                       @Field("user[profile_attributes][birth_date(3i)]") Integer dob_day);


	/*
	 *	Activities
	 */
	@GET("/heroes/my/activities.json?sort=most_recent")
	ActivityListRequest.Response getActivities();

	/**
	 * Unlike the no-argument overload, this one sends no sort parameter; the argument named
	 * unpublished is sent as the published query value.
	 */
	@GET("/heroes/my/activities.json")
	ActivityListRequest.Response getActivities(@Query("published") Integer unpublished);

	@FormUrlEncoded @POST("/heroes/my/activities.json")
	Activity.CreateResponse postActivity(@Field("activity[object][content]") String content);

	/**
	 * The caller supplies the raw request body as a string; the path id is the only data that
	 * identifies the activity.
	 */
	@POST("/activities/{id}/likes.json")
	ActivityLikeRequest.Response likeActivity(@Path("id") String id, @Body String none);

	/**
	 * Posts a comment but reuses the like response type for the reply.
	 */
	@FormUrlEncoded @POST("/activities/{id}/comments.json")
	ActivityLikeRequest.Response commentOnActivity(@Path("id") String id, @Field("comment[object][content]") String content);


	/*
	 *	Quests
	 */
        @GET("/heroes/my/quests.json")
        Quest.ListResponse getQuests();

        /**
         * Each map entry becomes one query parameter, so a map such as {"by_type": 1} yields
         * ?by_type=1.
         */
        @GET("/heroes/my/quests.json")
        Quest.ListResponse getQuests(@QueryMap java.util.Map<String, Integer> type);

        /**
         * The enum value is placed in the query in its string form.
         */
        @GET("/heroes/my/quests.json")
        Quest.ListResponse getQuestsByCompletionStatus(@Query("by_completion_status") CompletionStatus completionStatus);

        @GET("/heroes/my/quests/{id}.json")
        Quest.Response getQuest(@Path("id") Long id);

        /**
         * Filters the same list endpoint by the power pack id passed as a string.
         */
        @GET("/heroes/my/quests.json")
        Quest.ListResponse getQuestsByPowerPack(@Query("by_power_pack") String powerPackId);

        /**
         * Multipart upload: every argument becomes its own part, and the TypedFile carries the
         * avatar image bytes along with its MIME type.
         */
        @Multipart
        @POST("/heroes/my/quests.json")
        Quest.Response createQuest(@Part("quest[name]") String name,
                                   @Part("quest[description]") String description,
                                   @Part("quest[resilience_category]") int resilienceCategory,
                                   @Part("quest[quest_schedule_attributes][schedule_type]") String scheduleType,
                                   @Part("quest[quest_schedule_attributes][instances_per_period]") int instancesPerPeriod,
                                   @Part("quest[quest_schedule_attributes][duration]") int duration,
                                   @Part("quest[quest_schedule_attributes][reminder_on]") boolean reminderOn,
                                   @Part("quest[quest_schedule_attributes][monday]") boolean monday,
                                   @Part("quest[quest_schedule_attributes][tuesday]") boolean tuesday,
                                   @Part("quest[quest_schedule_attributes][wednesday]") boolean wednesday,
                                   @Part("quest[quest_schedule_attributes][thursday]") boolean thursday,
                                   @Part("quest[quest_schedule_attributes][friday]") boolean friday,
                                   @Part("quest[quest_schedule_attributes][saturday]") boolean saturday,
                                   @Part("quest[quest_schedule_attributes][sunday]") boolean sunday,
                                   @Part("quest[avatar_attributes][attachment]") TypedFile file);

        /**
         * Takes the same parts as createQuest plus the path id, and returns the raw response
         * rather than a parsed quest.
         */
        @Multipart
        @PUT("/heroes/my/quests/{id}.json")
        Response updateQuest(@Path("id") Long id,
                             @Part("quest[name]") String name,
                             @Part("quest[description]") String description,
                             @Part("quest[resilience_category]") int resilienceCategory,
                             @Part("quest[quest_schedule_attributes][schedule_type]") String scheduleType,
                             @Part("quest[quest_schedule_attributes][instances_per_period]") int instancesPerPeriod,
                             @Part("quest[quest_schedule_attributes][duration]") int duration,
                             @Part("quest[quest_schedule_attributes][reminder_on]") boolean reminderOn,
                             @Part("quest[quest_schedule_attributes][monday]") boolean monday,
                             @Part("quest[quest_schedule_attributes][tuesday]") boolean tuesday,
                             @Part("quest[quest_schedule_attributes][wednesday]") boolean wednesday,
                             @Part("quest[quest_schedule_attributes][thursday]") boolean thursday,
                             @Part("quest[quest_schedule_attributes][friday]") boolean friday,
                             @Part("quest[quest_schedule_attributes][saturday]") boolean saturday,
                             @Part("quest[quest_schedule_attributes][sunday]") boolean sunday,
                             @Part("quest[avatar_attributes][attachment]") TypedFile file);

        /**
         * Completes a quest with no answer data; the overload below posts to the same path with a
         * question id and answer as form fields.
         */
        @POST("/heroes/my/quests/{id}/actions.json")
        Quest.CompleteQuestResponse completeQuest(@Path("id") Long questId, @Body String none);

        /**
         * Same path as the body-only overload, but form-encoded so question_id and answer arrive
         * as fields.
         */
        @FormUrlEncoded @POST("/heroes/my/quests/{id}/actions.json")
        Quest.CompleteQuestResponse completeQuest(@Path("id") Long questId, @Field("question_id") String questionId, @Field("answer") String answer);

        @GET("/heroes/my/quests/{id}/actions.json")
        Quest.QuestActionsResponse getQuestActions(@Path("id") Long questId);

        /**
         * skipQuest and restoreQuest both post a caller-supplied body to sibling paths and return
         * the updated quest.
         */
        @POST("/heroes/my/quests/{id}/skip.json")
        Quest.Response skipQuest(@Path("id") Long questId, @Body String none);

        @POST("/heroes/my/quests/{id}/restore.json")
        Quest.Response restoreQuest(@Path("id") Long questId, @Body String none);

        @DELETE("/heroes/my/quests/{id}.json")
        Response deleteQuest(@Path("id") Long questId);


	/*
	 *	PowerPacks
	 */
	@GET("/power_packs.json?all=1&details=1")
	PowerPack.ListResponse getPowerPacksWithDetails();

	/**
	 * The only difference from getPowerPacksWithDetails is the absent details=1 flag.
	 */
	@GET("/power_packs.json?all=1")
	PowerPack.ListResponse getPowerPacks();

	/**
	 * Adds for_challenge=true to the full detailed list.
	 */
	@GET("/power_packs.json?for_challenge=true&all=1&details=1")
	PowerPack.ListResponse getPowerPacksForChallenge();

	/**
	 * Takes the id as a String, while load, restart and delete take a Long.
	 */
	@GET("/power_packs/{id}.json")
	PowerPack.Response getPowerPack(@Path("id") String id);

	/**
	 * Load and restart differ only in the final path segment; both return the power pack.
	 */
	@POST("/power_packs/{id}/load.json")
	PowerPack.Response loadPowerPack(@Path("id") Long powerPackId, @Body String none);

	@POST("/power_packs/{id}/restart.json")
	PowerPack.Response restartPowerPack(@Path("id") Long powerPackId, @Body String none);

	@DELETE("/power_packs/{id}.json")
	Response deletePowerPack(@Path("id") Long powerPackId);


	/*
	 *	PowerUps
	 */
        @GET("/heroes/my/power_ups.json")
        PowerUp.ListResponse getPowerUps();

        /**
         * Multipart create with name, description, category and an avatar file part.
         */
        @Multipart
        @POST("/heroes/my/power_ups.json")
        PowerUp.Response createPowerUp(@Part("power_up[name]") String name,
                                       @Part("power_up[description]") String description,
                                       @Part("power_up[resilience_category]") int resilienceCategory,
                                       @Part("power_up[avatar_attributes][attachment]") TypedFile file);

        @Multipart
        @PUT("/heroes/my/power_ups/{id}.json")
        Response updatePowerUp(@Path("id") Long powerUpId,
                               @Part("power_up[name]") String name,
                               @Part("power_up[description]") String description,
                               @Part("power_up[resilience_category]") int resilienceCategory,
                               @Part("power_up[avatar_attributes][attachment]") TypedFile file);

        /**
         * Each activation posts to the activations collection of the given power up.
         */
        @POST("/heroes/my/power_ups/{id}/activations.json")
        PowerUp.ActivationResponse activatePowerUp(@Path("id") Long powerUpId, @Body String none);

        /**
         * Uses a primitive long id, so a null id cannot be passed here, unlike the Long ids
         * elsewhere.
         */
        @DELETE("/heroes/my/power_ups/{id}.json")
        Response deletePowerUp(@Path("id") long powerUpId);


	/*
	 *	BadGuys
	 */
	@GET("/heroes/my/bad_guys.json")
	BadGuy.ListResponse getBadGuys();

	@GET("/heroes/my/bad_guys.json")
	BadGuy.ListResponse getBadGuysByCompletionStatus(@Query("by_completion_status") CompletionStatus completionStatus);

	/**
	 * The type, category and difficulty are sent as integer parts alongside the avatar file.
	 */
	@Multipart
	@POST("/heroes/my/bad_guys.json")
	BadGuy.Response createBadGuy(@Part("bad_guy[name]") String name,
	                             @Part("bad_guy[description]") String description,
	                             @Part("bad_guy[bad_guy_type]") int badGuyType,
	                             @Part("bad_guy[resilience_category]") int resilienceCategory,
	                             @Part("bad_guy[difficulty_rating]") int difficultyRating,
	                             @Part("bad_guy[avatar_attributes][attachment]") TypedFile file);

	@Multipart
	@PUT("/heroes/my/bad_guys/{id}.json")
	Response updateBadGuy(@Path("id") Long badGuyId,
	                      @Part("bad_guy[name]") String name,
	                      @Part("bad_guy[description]") String description,
	                      @Part("bad_guy[bad_guy_type]") int badGuyType,
	                      @Part("bad_guy[resilience_category]") int resilienceCategory,
	                      @Part("bad_guy[difficulty_rating]") int difficultyRating,
	                      @Part("bad_guy[avatar_attributes][attachment]") TypedFile file);

	/**
	 * The outcome string and difficulty are sent under bad_guy_escape keys, not bad_guy ones.
	 */
	@FormUrlEncoded @POST("/heroes/my/bad_guys/{id}/battles.json")
	BadGuy.BattleResponse battleBadGuy(@Path("id") Long badGuyId,
	                                   @Field("bad_guy_escape[battle_outcome]") String outcome,
	                                   @Field("bad_guy_escape[difficulty_rating]") long difficulty);

	@DELETE("/heroes/my/bad_guys/{id}.json")
	Response deleteBadGuy(@Path("id") Long badGuyId);


	/*
	 *	FutureBoosts
	 */
	@GET("/heroes/my/future_boosts.json")
	FutureBoost.ListResponse getFutureBoosts();

	/**
	 * Only a name and an avatar are sent for a new future boost.
	 */
	@Multipart
	@POST("/heroes/my/future_boosts.json")
	FutureBoost.Response createFutureBoost(@Part("future_boost[name]") String name,
	                                       @Part("future_boost[avatar_attributes][attachment]") TypedFile file);

	@Multipart
	@PUT("/heroes/my/future_boosts/{id}.json")
	Response updateFutureBoost(@Path("id") Long futureBoostId,
	                           @Part("future_boost[name]") String name,
	                           @Part("future_boost[avatar_attributes][attachment]") TypedFile file);

	/**
	 * The bare accomplish flag in the query is what separates this call from updateFutureBoost on
	 * the same path.
	 */
	@PUT("/heroes/my/future_boosts/{id}.json?accomplish")
	FutureBoost.AccomplishResponse accomplishFutureBoost(@Path("id") Long futureBoostId, @Body String none);

	@DELETE("/heroes/my/future_boosts/{id}.json")
	Response deleteFutureBoost(@Path("id") Long futureBoostId);


	/*
	 *	Aliances
	 */
	@GET("/heroes/my/alliances.json?all=1")
	Alliance.ListResponse getAlliances();

	/**
	 * Single alliance lookup by numeric id.
	 */
	@GET("/heroes/my/alliances/{id}")
	Alliance.Response getAlliance(@Path("id") Long allianceId);

	@DELETE("/heroes/my/alliances/{id}.json")
	Response deleteAlliance(@Path("id") Long allianceId);

	/**
	 * Only the mission field is sent, so this call changes nothing else on the alliance.
	 */
	@FormUrlEncoded
	@PUT("/heroes/my/alliances/{id}.json")
	Response updateAlliance(@Path("id") Long allianceId,
	                        @Field("alliance[mission]") String mission);

	/**
	 * Check-ins go under /alliances/{id} rather than the /heroes/my prefix.
	 */
	@POST("/alliances/{id}/check_ins.json")
	Alliance.CheckInResponse checkInWithAlliance(@Path("id") Long allianceId, @Body String none);


	/*
	 * Invitations
	 */
	@FormUrlEncoded @POST("/heroes/my/invitations.json")
	Invitation.Response createInvitation(@Field("invitation[invitee_email]") String email, @Field("invitation[message]") String invitationMessage);

	/**
	 * Accepting is a PUT and declining a DELETE on the same suggestion path; the id argument is
	 * named heroId.
	 */
	@PUT("/suggestions/{id}.json")
	Response acceptSuggestion(@Path("id") Long heroId, @Body String none);

	@DELETE("/suggestions/{id}.json")
	Response declineSuggestion(@Path("id") Long heroId);

	/**
	 * Accept posts to a sub-path, while declineInvitation deletes the invitation itself.
	 */
	@POST("/heroes/my/invitations/{id}/accept.json")
	Response acceptInvitation(@Path("id") Long invitationId, @Body String none);

	@DELETE("/heroes/my/invitations/{id}.json")
	Response declineInvitation(@Path("id") Long invitationId);

	/**
	 * Resending returns the invitation again.
	 */
	@POST("/heroes/my/invitations/{id}/resend.json")
	Invitation.Response resendInvitation(@Path("id") Long invitationId, @Body String none);


	/*
	 *	Challenges
	 */
	@FormUrlEncoded @PUT("/heroes/{id}.json")
	Response updateChallenge(@Path("id") Long heroId,
	                          @Field("hero[enemy_id]") Long enemyHeroId,
	                          @Field("other") String none);


	/*
	 *	ScienceCards
	 */
        @GET("/science_cards.json")
        ScienceCardListRequest.Response getScienceCards();

        /**
         * The slug fills the path segment, and the reply is parsed as a page rather than a card
         * list item.
         */
        @GET("/science_cards/{slug}.json")
        PageRequest.Response getScienceCard(@Path("slug") String scienceCardSlug);


	/*
	 *	Epic Wins
	 */
	@FormUrlEncoded @POST("/heroes/my/epic_wins.json")
	EpicWin.Response createEpicWin(@Field("epic_win[name]") String name);

	/**
	 * Plain rename on the shared epic win path, without either query flag.
	 */
	@FormUrlEncoded @PUT("/heroes/my/epic_wins/{id}.json")
	Response updateEpicWin(@Path("id") Long epicWinId,
	                       @Field("epic_win[name]") String name);

	/**
	 * Shares its endpoint with updateEpicWin and completeSelleLia; only the query flag marks
	 * which action the server performs.
	 */
	@FormUrlEncoded @PUT("/heroes/my/epic_wins/{id}.json?new_epic_win=yup")
	Response completeEpicWin(@Path("id") long epicWinId,
	                         @Field("epic_win[success_response]") String success_response_text,
	                         @Field("epic_win[share_response]") boolean share_success_publicly);

	/**
	 * Same fields and path as completeEpicWin; here the query flag is sellelia=yup.
	 */
	@FormUrlEncoded @PUT("/heroes/my/epic_wins/{id}.json?sellelia=yup")
	Response completeSelleLia(@Path("id") long epicWinId,
	                             @Field("epic_win[success_response]") String success_response_text,
	                             @Field("epic_win[share_response]") boolean share_success_publicly);


	/*
	 * Profile
	 */
	@Multipart
	@POST("/heroes/my/avatar.json")
	Hero.Response updateAvatar(@Part("file") TypedFile file);

	/**
	 * Sends only hero[secret_identity] to the hero path that updateChallenge also uses.
	 */
	@FormUrlEncoded @PUT("/heroes/{id}.json")
	Response updateSecretIdentity(@Path("id") Long heroId,
	                              @Field("hero[secret_identity]") String secretIdentity);


	/*
	 *	Achievements
	 */
	@GET("/heroes/my/achievements.json")
	UserAchievementsRequest.Response getAchievements();


	/*
	 *	Static pages
	 */
	@GET("/{section}.json")
        PageRequest.Response getStaticPage(@Path("section") String section);


	/*
	 *	References
	 */
	@GET("/reference.json")
	ReferencesRequest.Response getReferences();

}
