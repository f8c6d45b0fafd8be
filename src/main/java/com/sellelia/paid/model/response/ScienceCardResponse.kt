/*
 * Response envelope that carries status fields and a list of science cards, each with an id, title
 * and image.
 */
package com.sellelia.paid.model.response

class ScienceCardResponse(var success: Boolean, var status_code: Long, var error: String, var data: ArrayList<ScienceCardData>) {
    inner class ScienceCardData(var id: Long, var title: String, var image: String)
}
