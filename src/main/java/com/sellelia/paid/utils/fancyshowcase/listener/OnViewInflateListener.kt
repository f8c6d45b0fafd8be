/*
 * Declares one callback that receives the View an implementer is handed once it has been inflated.
 */
package com.sellelia.paid.utils.fancyshowcase.listener

import android.view.View

interface OnViewInflateListener {
    fun onViewInflated(view: View)
}
