package com.sellelia.paid.utils

/**
 * Wraps a value posted through LiveData so that it is handled once: after the first read, a new
 * observer (for example after a configuration change) does not see it again.
 */
open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    /** Returns the content the first time and null afterwards. */
    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }
}
