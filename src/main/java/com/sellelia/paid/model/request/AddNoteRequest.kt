/*
 * Holds one immutable note string, and nothing else.
 */
package com.sellelia.paid.model.request

class AddNoteRequest(val note: String)
