/*
 * Groups fixed text under typed names so other code can refer to it without repeating the
 * literals. Most nested enums wrap one String in `value`, one wraps an Int, and the `Endpoints`
 * object holds compile-time path constants. Nothing here holds state or runs logic, so there is no
 * call order: callers read `value` or a const directly. Many entries spell `value` differently
 * from the entry name, and some identical strings appear under different names or enums, so any
 * lookup must compare against `value`, not `name`.
 */
package com.sellelia.paid.utils

/**
 * Serves only as a namespace. The nested types are reached as SuperConstants.X without an
 * instance, and an instance carries no data of its own.
 */
class SuperConstants {

    /**
     * Two distinct store names. Anything keyed by the entries below must be read back from the
     * same store it was written to, or the read finds nothing.
     */
    enum class PrefConstants(val value: String) {
        PREFERENCE_NAME("secured_super_better_preferences"),
        PREFERENCE_NAME_2("secured_super_better_preferences_2"),
        ACCESS_TOKEN("ACCESS_TOKEN"),
        UPDATE_TOKEN("UPDATE_TOKEN"),
        REFRESH_TOKEN("REFRESH_TOKEN"),
        /**
         * Unlike its neighbours, this value is the standard HTTP header name rather than an
         * identifier-style key. Its exact spelling matters wherever it is compared literally, even
         * though HTTP itself treats header names case-insensitively.
         */
        KEY_AUTHORIZATION("Authorization"),
        SHOW_PASSWORD_DIALOG("SHOW_PASSWORD_DIALOG")
    }

    /**
     * The value cannot be derived from the name. The first five entries use lowercase values
     * (USER_TYPE gives "user_type"), while the last three keep uppercase (USER_ID gives
     * "USER_ID"). Lowercasing `name` would therefore break the last three.
     */
    enum class LoginData(val value: String) {
        USER_TYPE("user_type"),
        FIRST_NAME("first_name"),
        USER_NAME("user_name"),
        USER_EMAIL("user_email"),
        USER_GUARDIAN_EMAIL("user_guardian_email"),
        USER_ID("USER_ID"),
        HERO_FIRST_LOGIN("HERO_FIRST_LOGIN"),
        PROFILE_IMAGE("PROFILE_IMAGE"),

    }

    /**
     * These are absolute addresses, unlike the relative paths in `Endpoints`, so they are loaded
     * as they stand rather than joined onto a base.
     */
    enum class WebViewUrls(val value: String) {
        TERMS("https://app-site.example/terms/"),
        PRIVACY("https://app-site.example/privacy/"),
        FAQ("https://helpcenter.example/hc/en-us/categories/13026840510363-Frequently-Asked-Questions")
    }

    /**
     * Keys and display titles share this enum. TERMS, PRIVACY and FAQ hold human-readable text
     * with spaces and '&', while the other entries are identifier-shaped. TERMS, PRIVACY and FAQ
     * also share names with `WebViewUrls` entries but are a different type and carry different
     * text.
     */
    enum class SettingWeb(val value: String) {
        SETTING_START_DESTINATION("SETTING_START_DESTINATION"),
        WEB_PAGE("WEB_PAGE"),
        SETTING_PAGE("SETTING_PAGE"),
        TITLE("TITLE"),
        TERMS("Terms & Conditions"),
        PRIVACY("Privacy Policy"),
        FAQ("FAQs"),
        MANAGE_SUBSCRIPTION("SUBSCRIPTION_PAGE")
    }

    enum class HomeToolBarState(val value: String) {
        DISCOVER("DISCOVER"),
        SQUAD_PLAY("SQUAD_PLAY"),
        SECRET_LAB("SECRET_LAB"),
        SOLO_PLAY("SOLO_PLAY"),
        SEE_ALL("SEE_ALL")
    }

    /**
     * Every value equals its entry name, so valueOf(x.value) returns the same entry.
     */
    enum class Registeration(val value: String) {
        THIRTEEN_PLUS("THIRTEEN_PLUS"),
        DATE("DATE"),
        NEWSFLAG("NEWSFLAG"),
        SOCIAL_LOGIN("SOCIAL_LOGIN"),
        MIGRATED("MIGRATED"),
        TOKEN("TOKEN"),
        FIRST_NAME("FIRST_NAME"),
        LAST_NAME("LAST_NAME"),
        TYPE("TYPE"),
        EMAIL("EMAIL")

    }

    enum class AddChallengeType(val value: String) {
        POWER_UP("POWER_UP"),
        BAD_GUY("BAD_GUY"),
        QUEST("QUEST"),
        ALLY("ALLY"),
        ACTION("ACTION"),
        ADD_SOLO_CUSTOM("ADD_SOLO_CUSTOM"),
        ADD_CUSTOM_DATA("ADD_CUSTOM_DATA"),
        CREATE_CHALLENGE("CREATE_CHALLENGE"),
        ADD_CUSTOM_DATA_POWER_UP("ADD_CUSTOM_DATA_POWER_UP"),
        SHOW_NOTE_ICON("SHOW_NOTE_ICON"),


    }

    /**
     * NOT_SUBSCRIBED holds a hyphenated value. A server string such as "not-subscribed" passed to
     * valueOf throws IllegalArgumentException, because no entry is named that. Matching must
     * search values() and compare `value`.
     */
    enum class SubscriptionStatus(val value: String) {
        CANCELED("canceled"),
        ACTIVE("active"),
        NOT_SUBSCRIBED("not-subscribed"),

    }

    enum class ChallengeStartDest(val value: String) {
        START_DESTINATION("START_DESTINATION"),
        EDIT_REFLECTION_ID("EDIT_REFLECTION_ID"),
        EDIT_REFLECTION_NOTES("EDIT_REFLECTION_NOTES"),
        IS_SOLO("IS_SOLO"),
        SELECTED_DATE("SELECTED_DATE"),
        POWER_UP("POWER_UP"),
        BAD_GUY("BAD_GUY"),
        QUEST("QUEST"),
        NOTES("NOTES"),
        ALLY_CHECK_IN("ALLY_CHECK_IN"),
        NOTES_ACTIVITY("NOTES_ACTIVITY"),

    }

    enum class SeeAllHistoryConstants(val value: String) {
        TYPE("TYPE"),
        LIST("LIST"),
        COMPLETE_SQUAD("COMPLETE_SQUAD"),
        COMPLETE_SOLO("COMPLETE_SOLO"),
        PAUSED_SQUAD("PAUSED_SQUAD"),
        PAUSED_SOLO("PAUSED_SOLO")
    }

    /**
     * Several values here ("POWER_UP", "NOTES", "BAD_GUY", "QUEST") are the same text as entries
     * in `ChallengeStartDest`, `AddChallengeType` and `ClickTags`. Equal strings collide if two of
     * these enums are used as keys in one shared map or bundle.
     */
    enum class ToolbarTag(val value: String) {
        POWER_UP("POWER_UP"),
        NOTES("NOTES"),
        POWER_UP_SUCCESS("POWER_UP_SUCCESS"),
        BAD_GUY("BAD_GUY"),
        BATTLE_REPORT("BATTLE_REPORT"),
        BAD_GUY_SUCCESS("BAD_GUY_SUCCESS"),
        QUEST("QUEST"),
        QUEST_SUCCESS("QUEST_SUCCESS"),
        ALLY("ALLY"),
        ALLY_CHECK_IN_SUCCESS("ALLY_CHECK_IN_SUCCESS"),
        SELECT_A_CHALLENGE("SELECT_A_CHALLENGE")
    }

    /**
     * TYPE is an uppercase key, while the other four are lowercase values with mixed plurality:
     * "power_ups" and "quests" are plural, "bad_guy" and "ally_check_in" singular. Lowercasing
     * POWER_UP gives "power_up", which does not equal its value.
     */
    enum class ActivityType(val value: String) {
        TYPE("TYPE"),
        POWER_UP("power_ups"),
        BAD_GUY("bad_guy"),
        QUEST("quests"),
        ALLY_CHECK_IN("ally_check_in")

    }

    /**
     * NORMAL carries "player". Comparing a server string with the name, or with the lowercased
     * name "normal", never matches this entry.
     */
    enum class UserType(val value: String) {
        HERO("hero"),
        NORMAL("player")
    }

    enum class TabsChallenges(val value: String) {
        ACTIVE("active"),
        COMPLETED("completed")
    }

    /**
     * The entry names are lowercase and identical to their values. For these seven, name, value
     * and valueOf are interchangeable.
     */
    enum class QuizQuestionEnums(val value: String) {
        challenge_mindset("challenge_mindset"),
        emotional_control("emotional_control"),
        mental_flexibility("mental_flexibility"),
        sense_of_purpose("sense_of_purpose"),
        social_connectedness("social_connectedness"),
        self_efficacy("self_efficacy"),
        optimism("optimism"),
    }

    /**
     * These values are capitalised, while the matching `StrengthEnums` values are lowercase.
     * "Mental" == "mental" is false under Kotlin's default case-sensitive equality, so matching
     * across the two enums needs equals(other, ignoreCase = true).
     */
    enum class MoreChallengesEnums(val value: String) {
        MENTAL("Mental"),
        EMOTIONAL("Emotional"),
        SOCIAL("Social"),
        PHYSICAL("Physical")
    }

    enum class AwsConstants(val value: String) {
        UPLOAD("upload"),
        USER("user"),
        PROFILE("profile"),
        CHALLENGE("challenge"),
    }

    /**
     * Because these are const val, they are inlined at compile time and may be used as annotation
     * arguments. None starts with a slash, so each is a path relative to some base. Brace segments
     * such as {id} are left unfilled here, and the caller must substitute them before a request is
     * made.
     */
    object Endpoints {
        //Auth apis
        const val login: String = "v1/user/auth/login"
        const val socialSignIn: String = "v1/user/auth/social-login"
        const val logout: String = "v1/user/auth/logout"
        const val resendVerificationLink: String = "v1/user/auth/resend-verification-link"
        const val refreshToken: String = "v1/user/auth/refresh-token"
        /**
         * This is the same text as `verifyUser` below. Either name yields an identical path.
         */
        const val emailVerification: String = "v1/user/auth/email-verification/{token}"
        const val forgotPassword: String = "v1/user/auth/forgot-password"
        const val resetPassword: String = "v1/user/auth/reset-password"
        const val verifyUser: String = "v1/user/auth/email-verification/{token}"
        const val register: String = "v1/user/auth/register"
        const val checkEmail: String = "v1/user/auth/check-email"
        const val checkUserName: String = "v1/user/auth/check-username"
        /**
         * This is the only path without the v1/user or v1 prefix.
         */
        const val faceBookUserData: String = "me"

        //Profile apis
        const val getSelectedGoal: String = "v1/user/profile/goal"
        const val setGoals: String = "v1/user/profile/set-goal"
        const val updateProfile: String = "v1/user/profile/update"
        const val updatePreferences: String = "v1/user/profile/user-settings"
        const val changePassword: String = "v1/user/profile/change-password"
        const val getNotifications: String = "v1/user/profile/notifications"
        const val userProfile: String = "v1/user/profile"
        const val getSecretIdentity: String = "v1/user/profile/get-secret-identity"
        const val setSecretIdentity: String = "v1/user/profile/set-secret-identity"
        const val getGoals: String = "v1/user/profile/list-goals"
        const val setDeviceToken: String = "v1/user/profile/set-device-token"
        const val deleteUserAccount: String = "v1/user/profile/account"

        //challenges
        const val getChallenges: String = "v1/user/challenge"
        /**
         * This is identical to `getChallenges`. Any difference between the two calls lies outside
         * this string.
         */
        const val getLibraryChallenges: String = "v1/user/challenge"
        const val getMoreChallenges: String = "v1/user/library/challenge"
        const val getChallengeDetail: String = "v1/user/challenge/{id}"
        const val getChallengeInvitations: String = "v1/user/challenge/invitations"
        const val counts: String = "v1/user/challenge/invitations/new-counts"
        const val challengeInviteAction: String = "v1/user/challenge/invitation/{id}"
        const val challengeLastSelected: String = "v1/user/challenge/last-selected"
        const val archiveOrRestore: String = "v1/user/challenge/{id}/archive-or-restore"
        const val claimEpicWin: String = "v1/user/challenge/{id}/claim-epic-win"
        /**
         * The placeholder here is named {challenge_id}, not {id}. Substitution must use that exact
         * name, or the braces stay in the path.
         */
        const val streaks: String = "v1/user/challenge/{challenge_id}/activity-track"

        //activity api
        const val getChallengeActivity: String =
            "v1/user/challenge/{challenge_id}/activity/{activity_id}"
        const val questCompleted: String =
            "v1/user/challenge/{challenge_id}/quest/{activity_id}/completed"
        const val checkInAlly: String =
            "v1/user/challenge/{challenge_id}/ally/{activity_id}/checked-in"
        const val activityListPowerUp: String = "v1/user/library/activity"
        const val createActivity: String =
            "v1/user/challenge/{challenge_id}/activity"

        const val activatePowerUp: String =
            "v1/user/challenge/{challenge_id}/power-up/{activity_id}/activate"

        const val addReportBadGuy: String =
            "v1/user/challenge/{challenge_id}/bad-guy/{activity_id}/add-report"

        const val addNote: String =
            "v1/user/challenge/{challenge_id}/activity/{activity_id}/add-note"

        /**
         * The two ids sit directly next to each other with no fixed segment between them. Swapping
         * the order of the arguments would silently address the wrong resource.
         */
        const val likeDislikePowerUp: String =
            "v1/user/challenge/{challenge_id}/{activity_id}/rate-activity"

        const val getSuggestions: String =
            "v1/user/challenge/suggestion"

        //custom library
        const val fetchCustomLibrary: String = "v1/user/library/custom-activity"
        const val deleteCustomLibrary: String = "v1/user/library/custom-activity/{activity_id}"
        /**
         * This is the same path as `deleteCustomLibrary`. Only the request made with it can tell
         * the two apart.
         */
        const val editCustomLibrary: String = "v1/user/library/custom-activity/{activity_id}"
        const val getBadges: String = "v1/user/challenge/{challenge_id}/badge-counts"
        const val refreshAllyCheckIn: String = "v1/user/library/activity/ally-check-in"

        //quiz
        const val getQuizSavedData: String = "v1/user/quiz"
        const val getQuizQuestions: String = "v1/user/quiz/question"
        /**
         * This is identical to `getQuizSavedData`.
         */
        const val saveQuiz: String = "v1/user/quiz"
        const val getQuizHistory: String = "v1/user/quiz/histories"
        /**
         * Although grouped under quiz, this and the next path sit under the auth prefix.
         */
        const val verifyOtp: String = "v1/user/auth/passcode-email-verification"
        const val verificationStatus: String = "v1/user/auth/verification-status"

        //science cards
        const val getScienceCards: String = "v1/user/science-card"
        const val getScienceCardDetail: String = "v1/user/science-card/{id}"

        //Reflection
        const val getReflections: String = "v1/user/secret-lab/reflections"
        const val getSkillBadges: String = "v1/user/secret-lab/skill-badges"
        const val getResilienceScore: String = "v1/user/secret-lab/resilience-score"
        const val deleteEditNote: String = "v1/user/secret-lab/reflection/{id}"

        //utility
        const val adminCms: String = "v1/user/utility/cms/{id}"
        /**
         * {platform} is a placeholder like the ids, and it must be replaced before use.
         */
        const val appVersionManager: String = "v1/user/utility/app-version-manager/{platform}"


        //subscription
        const val subscriptionPlans: String = "v1/subscription/plans?user_type=user"
        const val subscriptionStatus: String = "v1/user/subscription/active-subscription"
        const val free_trial: String = "v1/user/subscription/free-trial"
        const val purchasePlan: String = "v1/user/subscription/purchase"
        const val cancelSubscription: String = "v1/user/subscription/cancel-subscription"
        const val applyPromoCode: String = "v1/user/subscription/apply-promo-code"
    }

    enum class ShowCase(val value: String) {
        SECRET_IDENTITY("SECRET_IDENTITY"),
        CLAIM_EPIC_WIN("CLAIM_EPIC_WIN"),
        ADD_CHALLENGE("ADD_CHALLENGE"),
        POWER_UP_DETAIL("POWER_UP_DETAIL")
    }


    enum class RateBadGuy(val value: String) {
        VILLAIN("villain"),
        BOSS("boss"),
        VANQUISHED("vanquished"),
    }

    enum class Params(val value: String) {
        LINEAR("linear"),
        RECYCLER("recycler"),
        RELATIVE("relative"),
        FRAME("frame"),

    }

    enum class ClickTags(val value: String) {
        POWER_UP_ACTIVATED("POWER_UP_ACTIVATED"),
        NOTES("NOTES"),

    }

    /**
     * The 'Z' is a quoted literal, so a formatter using this pattern matches the letter but does
     * not read it as a zone. The formatter's time zone must be set to UTC. Otherwise, on a device
     * at +05:00, "T10:00:00.000Z" parses to an instant five hours earlier than 10:00 UTC. The
     * pattern expects exactly three millisecond digits.
     */
    enum class DateFormats(val value: String) {
        SERVER_DATE_FORMAT("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
    }

    enum class BroadcastEnums(val value: String) {
        INVITE_ACCEPTED("INVITE_ACCEPTED"),
        CHALLENGE_COMPLETED("CHALLENGE_COMPLETED"),
        CHALLENGE_ENDED("CHALLENGE_ENDED"),
        SHOW_REVIEW("SHOW_REVIEW"),
        SEE_ALL_RESTORE("SEE_ALL_RESTORE"),
        SOLO_INVITE_ACCEPTED("SOLO_INVITE_ACCEPTED"),
        SUBSCRIPTION_ACTION("SUBSCRIPTION_ACTION"),
        INVITE_ACTION("INVITE_ACTION"),
        INVITE_DECLINE("INVITE_DECLINE"),
        TOKEN_REFRESHED("TOKEN_REFRESHED"),

    }

    /**
     * This is the only enum whose `value` is an Int rather than a String.
     */
    enum class ArbitaryConstants(val value: Int) {
        REQUEST_CODE_NETWORK_DIALOG(10001)
    }

    /**
     * The first four entries use capitalised names with lowercase values, while the last three are
     * uppercase keys equal to their names. Note the double underscore in
     * BAD_GUYS__EXTRA_TAGGED_VALUE, which must be reproduced exactly when matching.
     */
    enum class StrengthEnums(val value: String) {
        Physical("physical"),
        Emotional("emotional"),
        Social("social"),
        Mental("mental"),
        TAGGED_STRENGTH("TAGGED_STRENGTH"),
        TAGGED_VALUE("TAGGED_VALUE"),
        BAD_GUYS__EXTRA_TAGGED_VALUE("BAD_GUYS__EXTRA_TAGGED_VALUE")
    }

    enum class ScienceCard(val value: String) {
        SCIENCE_CARD_DEST("SCIENCE_CARD_DEST"),
        RECYCLER_SCIENCE_CARD("RECYCLER_SCIENCE_CARD"),
        SCIENCE_CARD_ID("SCIENCE_CARD_ID")
    }

    enum class ChallengeStatusEnums(val value: String) {
        /**
         * CLAIM_EPIC_WIN holds the same text as ShowCase.CLAIM_EPIC_WIN, so the two cannot share
         * one key space without clashing.
         */
        WON_THE_DAY("WON_THE_DAY"),
        STATUS_DESTINATION("STATUS_DESTINATION"),
        WON_THE_CHALLENGE("WON_THE_CHALLENGE"),
        IS_TO_SHOW_REVIEW("IS_TO_SHOW_REVIEW"),
        CLAIM_EPIC_WIN("CLAIM_EPIC_WIN"),
        EPIC_WIN_NAME("EPIC_WIN_NAME"),
        SKILL_BADGE("SKILL_BADGE"),
        CHALLENGE_END_DATE("CHALLENGE_END_DATE"),

    }

    enum class Verification(val value: String) {
        VERIFIED_ONCE("VERIFIED_ONCE"),

    }

    /**
     * DEFAULT and CUSTOM hold lowercase values, while the rest are uppercase keys equal to their
     * names.
     */
    enum class GoalsEnums(val value: String) {
        RECYCLER_GOALS("RECYCLER_GOALS"),
        IMAGE("IMAGE"),
        TITLE("TITLE"),
        FROM_SECRET_LAB("FROM_SECRET_LAB"),
        NOTE("NOTE"),
        VALUE("VALUE"),
        DEFAULT("default"),
        CUSTOM("custom"),
        EDIT_GOAL_AREA("EDIT_GOAL_AREA"),
        GOAL_DESTINATION("GOAL_DESTINATION"),
        EDIT_SPECIFIC_GOAL("EDIT_SPECIFIC_GOAL"),
        RECYCLER_SUGGESTIONS("RECYCLER_SUGGESTIONS")

    }

    enum class SquadPlayEnums(val value: String) {
        RECYCLER_OTHER_CHALLENGE("RECYCLER_OTHER_CHALLENGE"),
        RECYCLER_POWER_CHALLENGE("RECYCLER_POWER_CHALLENGE"),
        RECYCLER_SOLO_PLAY_ADD("RECYCLER_SOLO_PLAY_ADD"),
        RECYCLER_SOLO_PLAY_SEE_ALL("RECYCLER_SOLO_PLAY_SEE_ALL"),
        RECYCLER_SOLO_PLAY_SEE_ALL_ADD("RECYCLER_SOLO_PLAY_SEE_ALL_ADD"),
        RECYCLER_SOLO_EDIT_ACTIVITY("RECYCLER_SOLO_EDIT_ACTIVITY"),
        EDIT_DATA("EDIT_DATA"),
        SQUAD_PLAY_ER_SPLASH("SQUAD_PLAY_ER_SPLASH"),

    }

    enum class SplashConstants(val value: String) {
        TITLE_NUMBER("TITLE_NUMBER"),
        HIT_VERIFICATION_API("HIT_VERIFICATION_API"),
        VERIFICATION_TOKEN("VERIFICATION_TOKEN"),

    }

    enum class ChallengeActivityEnums(val value: String) {
        ACTIVITY_ID("ACTIVITY_ID"),
        IS_COMPLETED("IS_COMPLETED"),
        IS_ATTEMPTED_BAD("IS_ATTEMPTED_BAD")
    }

    /**
     * Identifier-style keys and the two type values SOLO and SQUAD share this enum, so the enum
     * type alone does not tell a key from a value.
     */
    enum class DiscoverSquadChallenge(val value: String) {
        CHALLENGE_ID("CHALLENGE_ID"),
        STARTED_AT("STARTED_AT"),
        ACCEPTED_CHALLENGE_ID("ACCEPTED_CHALLENGE_ID"),
        ACCEPTED_CHALLENGE_URL_NAME("ACCEPTED_CHALLENGE_URL_NAME"),


        ACCEPTED_CHALLENGE_ID_SOLO("ACCEPTED_CHALLENGE_ID_SOLO"),
        ACTIVE_CHALLENGE_NAME("ACTIVE_CHALLENGE_NAME"),
        ACTIVE_SQUAD_NAME("ACTIVE_SQUAD_NAME"),
        ACTIVE_CHALLENGE_NAME_SOLO("ACTIVE_CHALLENGE_NAME_SOLO"),
        CHALLENGE_TYPE("CHALLENGE_TYPE"),

        SOLO("SOLO"),
        SQUAD("SQUAD"),
        ID("ID")
    }

    /**
     * The values are lowercase and differ from the names, so lookups must use `value`.
     */
    enum class FCM(val value: String) {
        FCM_TOKEN_NEW("fcm_token_new"),
        FCM_TOKEN_OLD("fcm_token_old"),
        UNIQUE_ID("unique_id")
    }

    enum class Dashboard(val value: String) {
        PUSH_SEE_ALL("PUSH_SEE_ALL"),
        IS_ON_DISCOVER_TAB("IS_ON_DISCOVER_TAB"),
        PUSH("PUSH"),
        POP("POP")
    }


}
