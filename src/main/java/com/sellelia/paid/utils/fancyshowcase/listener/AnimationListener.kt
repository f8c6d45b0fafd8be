/*
 * Declares two callbacks, one for when an enter animation ends and one for when an exit animation
 * ends.
 */
package com.sellelia.paid.utils.fancyshowcase.listener

interface AnimationListener {
    fun onEnterAnimationEnd()

    fun onExitAnimationEnd()
}
