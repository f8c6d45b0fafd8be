/*
 * Carries a single ArchiveRestoreResult in one immutable property.
 */
package com.sellelia.paid.model.other_models

import com.sellelia.paid.model.response.ArchiveRestoreResponse

class SeeAllRestoreEvent (val result: ArchiveRestoreResponse.ArchiveRestoreData.ArchiveRestoreResult)
