/*
 * Two required Boolean flags, is_archive and is_reset, with no defaults.
 */
package com.sellelia.paid.model.request

class ArchiveRestoreRequest(val is_archive: Boolean, val is_reset: Boolean)
