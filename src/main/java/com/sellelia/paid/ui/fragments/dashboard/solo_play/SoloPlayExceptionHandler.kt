/*
 * Coroutine exception handler that prints the stack trace of each uncaught exception and does
 * nothing more.
 */
package com.sellelia.paid.ui.fragments.dashboard.solo_play

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * The parameter type admits only the CoroutineExceptionHandler.Key object, which is how a
 * coroutine context finds this element as its handler.
 */
class SoloPlayExceptionHandler(key: CoroutineExceptionHandler.Key) :
    CoroutineExceptionHandler,
    AbstractCoroutineContextElement(
        key
    ) {


    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
    }
}
