/*
 * Declares two callbacks that each receive a string id, one for a dismissal and one for a skip.
 */
package com.sellelia.paid.utils.fancyshowcase.listener

interface DismissListener {
    fun onDismiss(id: String)

    fun onSkipped(id: String)
}
