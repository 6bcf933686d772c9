package com.selvetia.pwapp

/**
 * Only content takes part in equals, so two events with equal content compare equal whatever their
 * handled state.
 */
data class Event<T>(val content: T) {

    // Reading marks the event as handled: only the first read returns false.
    @Suppress("MemberVisibilityCanBePrivate")
    var hasBeenHandled = false
        get() {
            val handled = field
            if (!handled) {
                field = true
            }
            return handled
        }
        private set

}
