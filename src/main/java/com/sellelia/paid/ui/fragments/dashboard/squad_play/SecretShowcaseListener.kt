/*
 * Repositions the secret-identity showcase panel after inflation, in the same way as
 * SecretShowcaseInflateListener. The panel's left edge is put at the focus centre X and its top
 * below the focused area.
 */
package com.sellelia.paid.ui.fragments.dashboard.squad_play

import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import com.sellelia.paid.R
import com.sellelia.paid.utils.fancyshowcase.listener.OnViewInflateListener

class SecretShowcaseListener(private var fragment: SquadPlayFragments) :
    OnViewInflateListener {
    override fun onViewInflated(view : View) {
        val view = (view as LinearLayoutCompat)
        val showcaseView: LinearLayoutCompat? = (view.findViewById(R.id.ll_secret_showcase))
        // A missing ll_secret_showcase makes this cast throw. Past this line showcaseView is
        // treated as non-null.
        val layoutParams = showcaseView?.layoutParams as LinearLayoutCompat.LayoutParams
        // The margins are applied on the view's queue, reading the fragment's showcase at that
        // moment through the not-null assertions.
        showcaseView.post {
            layoutParams.leftMargin = fragment.mFancyShowCaseView!!.focusCenterX
            layoutParams.topMargin = fragment.mFancyShowCaseView!!.focusCenterY + fragment.mFancyShowCaseView!!.focusHeight
            showcaseView.layoutParams = layoutParams
        }
    }
}
