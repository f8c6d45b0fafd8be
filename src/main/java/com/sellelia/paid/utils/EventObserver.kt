package com.sellelia.paid.utils

import androidx.lifecycle.Observer

/**
 * Observer of [Event]s that calls [onEventUnhandledContent] only for content not handled yet. It
 * also observes events declared with nullable content; an event whose content is null is skipped.
 */
class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<T?>> {
    override fun onChanged(value: Event<T?>) {
        value.getContentIfNotHandled()?.let { onEventUnhandledContent(it) }
    }
}
