/*
 * The paging values page and per_page are strings, not numbers.
 */
package com.sellelia.paid.model.request

class FetchCustomSoloChallengeRequest (
    var type: String,
    var page: String,
    var per_page: String
)
