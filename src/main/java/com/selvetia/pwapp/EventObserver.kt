package com.selvetia.pwapp

import androidx.lifecycle.Observer

/**
 * Observes [Event]s and passes on the content of each one only once.
 */
class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<T>> {
    override fun onChanged(value: Event<T>) {
        if (!value.hasBeenHandled) {
            onEventUnhandledContent(value.content)
        }
    }
}
