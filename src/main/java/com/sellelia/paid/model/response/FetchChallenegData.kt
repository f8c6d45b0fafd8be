/*
 * Wraps the list of invite activity records returned when fetching challenges.
 */
package com.sellelia.paid.model.response

import java.io.Serializable
import java.util.ArrayList

data class FetchChallenegData (
    var result: ArrayList<InviteDetailResponse.InviteDetailData.InviteActivities.ActivityData>,
): Serializable
