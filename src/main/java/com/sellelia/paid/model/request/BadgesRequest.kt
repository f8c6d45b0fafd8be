package com.sellelia.paid.model.request

/**
 * Body of the badge-count request: the day the counts are for.
 */
class BadgesRequest(var date: String)
