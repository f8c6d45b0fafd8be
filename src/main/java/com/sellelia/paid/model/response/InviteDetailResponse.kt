/*
 * Describes the JSON body of a response that carries one challenge invitation: envelope fields
 * success, status_code and error wrap a data object holding the challenge's flags, texts,
 * timestamps, squad and grouped activities. Gson matches each property to the JSON key named in
 * its SerializedName annotation, so a key renamed on the server must be renamed here as well. Each
 * level is declared as an inner class of the one above it, and every level implements
 * Serializable, so Java serialization can write the whole tree together with the enclosing object
 * each inner instance refers to.
 */
package com.sellelia.paid.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

/**
 * The envelope fields sit beside data on the same object, so one parse yields both the status and
 * the payload.
 */
class InviteDetailResponse(
    @SerializedName("success")
    var success: Boolean,
    @SerializedName("status_code")
    var status_code: Long,
    @SerializedName("error")
    var error: String,
    @SerializedName("data")
    var data: InviteDetailData
) : Serializable {
    /**
     * As a Kotlin inner class, each instance keeps a reference to its InviteDetailResponse, which
     * is why the outer class must also be Serializable. Only id, title and epic_win are required
     * without defaults; every other field defaults to null, so Kotlin code can build one from just
     * those three.
     */
    inner class InviteDetailData(
        @SerializedName("id")
        var id: Int,
        @SerializedName("user_id")
        var user_id: Int? = null,
        @SerializedName("is_deleted")
        var is_deleted: Boolean?= null,
        @SerializedName("isChallengeEnded")
        var isChallengeEnded: Boolean?= null,
        @SerializedName("hasActiveChallenge")
        var hasActiveChallenge: Boolean?= null,
        @SerializedName("is_active")
        var is_active: Boolean?= null,
        @SerializedName("is_completed")
        var is_completed: Boolean?= null,
        @SerializedName("is_archive")
        var is_archive: Boolean?= null,
        @SerializedName("is_invitation_set")
        var is_invitation_set: Boolean?= null,
        @SerializedName("is_cloned")
        var is_cloned: Boolean?= null,
        @SerializedName("host_id")
        var host_id: Int?= null,
        @SerializedName("title")
        var title: String,
        @SerializedName("epic_win")
        var epic_win: String,
        @SerializedName("resilience")
        var resilience: String?= null,
        @SerializedName("description")
        var description: String?= null,
        @SerializedName("invitee")
        var invitee: String?= null,
        @SerializedName("file")
        var file:String?= null,
        @SerializedName("skill_badge")
        var skill_badge:String?= null,
        @SerializedName("skill_badge_icon")
        var skill_badge_icon:String?= null,
        @SerializedName("started_at")
        var started_at:String?= null,
        @SerializedName("ended_at")
        var ended_at:String?= null,
        @SerializedName("schedule_at")
        var schedule_at:String?= null,
        @SerializedName("hosted_at")
        var hosted_at:String?= null,
        @SerializedName("created_at")
        var created_at:String?= null,
        @SerializedName("created_by")
        var created_by:String?= null,
        @SerializedName("updated_at")
        var updated_at:String?= null,
        @SerializedName("clone_from")
        var clone_from:Long?= null,
        @SerializedName("activities")
        var activities: InviteActivities?= null,
        @SerializedName("squad")
        var squad: InviteSquad?=null
    ):Serializable {
        // The squad the challenge belongs to; id and name are both required by the Kotlin
        // constructor.
        inner class InviteSquad(
            @SerializedName("id")
            var id: Int,
            @SerializedName("name")
            var name: String,
        ) : Serializable

        // Splits activities into four lists keyed quests, bad_guy, power_ups and ally_check_in,
        // all of the same ActivityData type. A list missing from the JSON stays null, which is
        // distinct from an empty list.
        inner class InviteActivities(
            @SerializedName("quests")
            var quests: ArrayList<ActivityData>? = null,
            @SerializedName("bad_guy")
            var bad_guy: ArrayList<ActivityData>? = null,
            @SerializedName("power_ups")
            var power_ups: ArrayList<ActivityData>? = null,
            @SerializedName("ally_check_in")
            var ally_check_in: ArrayList<ActivityData>? = null
        ) : Serializable {
            /**
             * One activity entry. Here user_id and host_id are Strings, while InviteDetailData
             * holds them as Int. emptyFlag is a val with no SerializedName, so its JSON key comes
             * from Gson's field naming policy rather than an explicit name. see_all is the only
             * non-null Boolean and defaults to false when built from Kotlin.
             */
            inner class ActivityData(
                @SerializedName("id")
                var id: Int? = null,
                @SerializedName("challenge_id")
                var challenge_id: Int? = null,
                @SerializedName("title")
                var title: String? = null,
                @SerializedName("type")
                var type: String? = null,
                @SerializedName("description")
                var description: String? = null,
                @SerializedName("completed_at")
                var completed_at: String? = null,
                @SerializedName("completed_for")
                var completed_for: String? = null,
                val emptyFlag: Boolean? = null,
                @SerializedName("activity_image")
                var activity_image: String? = null,
                @SerializedName("battle_strategy")
                var battle_strategy: String? = null,
                @SerializedName("strength_to_build")
                var strength_to_build: String? = null,
                @SerializedName("question")
                var question: String? = null,
                @SerializedName("user_id")
                var user_id: String? = null,
                @SerializedName("see_all")
                var see_all: Boolean = false,
                @SerializedName("host_id")
                var host_id: String? = null,
                @SerializedName("is_deleted")
                var is_deleted: Boolean? = null,
                @SerializedName("is_completed")
                var is_completed: Boolean? = null,
                @SerializedName("is_attempted_today")
                var is_attempted_today: Boolean? = null,
                @SerializedName("created_at")
                var created_at: String? = null,
                @SerializedName("created_by")
                var created_by: String? = null,
                @SerializedName("clone_from")
                var clone_from: Long? = null,
                @SerializedName("updated_at")
                var updated_at: String? = null,
                @SerializedName("repeat")
                var repeat: ActivityRepeat? = null
            ) : Serializable {
                // The repeat schedule as a list of weekday strings; the list is required by the
                // Kotlin constructor.
                inner class ActivityRepeat(
                    @SerializedName("weekdays")
                    var weekdays: ArrayList<String>
                ) : Serializable
            }
        }
    }
}
