/*
 * Pairs a type string with an ArrayList of invite ActivityData; the reference is fixed, the list's
 * contents are not.
 */
package com.sellelia.paid.model.other_models

import com.sellelia.paid.model.response.InviteDetailResponse

import java.util.ArrayList

class SoloPlayListModel(
    val type: String,
    val activityList: ArrayList<InviteDetailResponse.InviteDetailData.InviteActivities.ActivityData>
)
