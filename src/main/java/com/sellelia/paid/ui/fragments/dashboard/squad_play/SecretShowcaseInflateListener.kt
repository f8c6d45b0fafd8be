/*
 * Places the custom secret-identity showcase panel once its layout is inflated. The panel is moved
 * just below the focused view, using the focus geometry of the fragment's current
 * FancyShowCaseView.
 */
package com.sellelia.paid.ui.fragments.dashboard.squad_play

import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import com.sellelia.paid.R
import com.sellelia.paid.utils.fancyshowcase.listener.OnViewInflateListener

class SecretShowcaseInflateListener(
    private var fragment: SquadPlayFragments
    ) : OnViewInflateListener {
    override fun onViewInflated(view: View) {
        val view = (view as LinearLayoutCompat)
        val showcaseView: LinearLayoutCompat? = (view.findViewById(R.id.ll_secret_showcase))
        // The cast throws if ll_secret_showcase is missing. When it succeeds, showcaseView is
        // known to be non-null below.
        val layoutParams = showcaseView?.layoutParams as LinearLayoutCompat.LayoutParams
        // Posted so the margins are set after the view is attached. mFancyShowCaseView must still
        // be set when the action runs.
        showcaseView.post {
            layoutParams.leftMargin = fragment.mFancyShowCaseView!!.focusCenterX
            // Top margin is the focus centre Y plus the focus height. For example, centre Y 300
            // and height 120 give a top margin of 420.
            layoutParams.topMargin = fragment.mFancyShowCaseView!!.focusCenterY + fragment.mFancyShowCaseView!!.focusHeight
            showcaseView.layoutParams = layoutParams
        }
    }
}
