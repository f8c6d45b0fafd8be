/*
 * Shows a one-time coach mark over the Squad Play challenge list and records in shared preferences
 * that it was shown, so later constructions skip it. The hint view inside the custom layout is
 * moved down after layout so it sits under the focused area.
 */
package com.sellelia.paid.ui.fragments.dashboard.squad_play

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.edit
import com.sellelia.paid.R
import com.sellelia.paid.databinding.FragmentSquadPlayFragmentsBinding
import com.sellelia.paid.utils.SuperConstants
import com.sellelia.paid.utils.fancyshowcase.FancyShowCaseView
import com.sellelia.paid.utils.fancyshowcase.listener.OnViewInflateListener
import com.sellelia.paid.utils.ktx.getSharedPreference

/**
 * The Squad Play tour step for a running challenge: once per install (ShowCase.ADD_CHALLENGE),
 * 500 ms after it is created, the day's challenges are highlighted with the add-challenge hint
 * placed just below them.
 */
class ShowCaseTourSquad(activity: Activity, viewBinding: FragmentSquadPlayFragmentsBinding) {

    /**
     * Assigned inside the same main-thread runnable that shows the view, so the hint's later post
     * finds it non-null when it reads it with !!.
     */
    private var showCaseView: FancyShowCaseView? = null

    init {
        // The flag defaults to false, so the tour shows until it has been written true once.
        if (!activity.getSharedPreference.getBoolean(SuperConstants.ShowCase.ADD_CHALLENGE.value, false)) {
            Handler(Looper.getMainLooper()).postDelayed({
                showCaseView = FancyShowCaseView.Builder(activity)
                    .focusOn(viewBinding.llChallengesSquad)
                    .enableTouchOnFocusedView(false)
                    .customView(R.layout.layout_add_challenge_showcase, object : OnViewInflateListener {
                        override fun onViewInflated(view: View) {
                            // If the inflated layout has no hint container, the hint is left where
                            // the layout puts it.
                            val hint = view.findViewById<LinearLayoutCompat>(R.id.ll_challenge_showcase) ?: return
                            val layoutParams = hint.layoutParams as LinearLayoutCompat.LayoutParams
                            // Posted so it runs after the current layout pass; the margin is the
                            // focus centre plus half its height, its bottom edge: centre 400 px
                            // and height 120 px give 460 px.
                            hint.post {
                                layoutParams.topMargin = showCaseView!!.focusCenterY + showCaseView!!.focusHeight / 2
                                hint.layoutParams = layoutParams
                            }
                        }
                    })
                    .disableFocusAnimation()
                    .closeOnTouch(true)
                    .build()
                showCaseView?.show(0)
                // Written right after show, not on dismiss, so the tour counts as seen even if it
                // is never closed.
                activity.getSharedPreference.edit {
                    putBoolean(SuperConstants.ShowCase.ADD_CHALLENGE.value, true)
                }
            }, 500)
        }
    }
}
