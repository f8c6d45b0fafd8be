/*
 * Declares a single no-argument callback that implementers receive to move to the next item.
 */
package com.sellelia.paid.utils.fancyshowcase.listener

interface OnQueueListener {
    fun onNext()
}
