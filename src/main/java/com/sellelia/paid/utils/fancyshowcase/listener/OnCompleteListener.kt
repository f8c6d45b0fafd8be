/*
 * Declares a single no-argument callback that implementers receive on completion.
 */
package com.sellelia.paid.utils.fancyshowcase.listener

interface OnCompleteListener {
    fun onComplete()
}
