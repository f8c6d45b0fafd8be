/*
 * Only date is required; rate_bad_guy and is_bad_guy_win default to null.
 */
package com.sellelia.paid.model.request

import java.io.Serializable

class AddReportRequest (
    var date: String,
    var rate_bad_guy: String? = null,
    var is_bad_guy_win: Boolean? = null
): Serializable
