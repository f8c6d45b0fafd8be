/*
 * Holds one immutable note string, the same shape as AddNoteRequest.
 */
package com.sellelia.paid.model.request

class EditNoteRequest(val note: String)
