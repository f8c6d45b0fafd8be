/*
 * Wraps a status envelope whose data holds a message plus archive and reset flags.
 */
package com.sellelia.paid.model.response

import java.io.Serializable

class ArchiveRestoreResponse(
    var success: Boolean,
    var status_code: Long,
    var error: String,
    var data: ArchiveRestoreData
) : Serializable {

    inner class ArchiveRestoreData(
        var message: String,
        var result: ArchiveRestoreResult
    ) : Serializable {
        /**
         * Each level is inner, so this is built through its enclosing instance.
         */
        inner class ArchiveRestoreResult
            (
            var is_archive: Boolean,
            var is_reset: Boolean
        ) : Serializable
    }
}
