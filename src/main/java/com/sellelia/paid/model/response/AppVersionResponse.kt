/*
 * Wraps a status envelope around one platform version record with a force-update flag.
 */
package com.sellelia.paid.model.response

class AppVersionResponse(
    var success: Boolean,
    var status_code: Long,
    var error: String,
    var data: AppVersionData
) {

    inner class AppVersionData
        (
        var id: Int,
        var platform: String,
        var version: String,
        var is_force_update: Boolean
    )
}
