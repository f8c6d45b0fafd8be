package com.sellelia.paid.ui.fragments.dashboard.squad_play

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

//Exception handler for coroutine, we just print information of exception in here.
class SquadPlayFragmentsExceptionHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    /**
     * Runs only for exceptions no coroutine caught; it prints the stack trace and nothing more.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) =
        exception.printStackTrace()
}
