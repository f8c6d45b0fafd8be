/*
 * Describes the JSON body of a response listing library challenges: envelope fields success,
 * status_code and error, plus a data array whose entries Gson fills by their SerializedName keys.
 * Unlike the invite response, neither class here implements Serializable.
 */
package com.sellelia.paid.model.response

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class LibraryChallengeResponse(
    @SerializedName("success")
    var success:Boolean,
    @SerializedName("status_code")
    var status_code:Long,
    @SerializedName("error")
    var error:String,
    @SerializedName("data")
    var data:ArrayList<LibraryChallengeData>
) {
    /**
     * One summary row per challenge. id is a Long, and only file, skill_badge and squad_name are
     * nullable with null defaults; every other field must be passed when the row is built from
     * Kotlin.
     */
    inner class LibraryChallengeData(
        @SerializedName("id")
        val id:Long,
        @SerializedName("title")
        val title:String,
        @SerializedName("started_at")
        val started_at:String,
        @SerializedName("epic_win")
        val epic_win:String,
        @SerializedName("ended_at")
        val ended_at:String,
        @SerializedName("host_name")
        val host_name:String,
        @SerializedName("file")
        val file:String?=null,
        @SerializedName("skill_badge")
        val skill_badge:String?=null,
        @SerializedName("squad_name")
        val squad_name:String?=null,
        @SerializedName("is_active")
        val is_active:Boolean,
        @SerializedName("is_completed")
        val is_completed:Boolean
    )
}
