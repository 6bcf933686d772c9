package com.selvetia.pwapp

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * An exception handler for login.
 *
 * @param key The `CoroutineExceptionHandler` context key.
 * @param model A `MainActivityViewModel` instance.
 *
 * This class extends `AbstractCoroutineContextElement` and implements `CoroutineExceptionHandler`.
 * It handles exceptions that occur during login by setting the `loading` value to false and printing the stack trace.
 */
class LoginExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val model: MainActivityViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    /**
     * This runs when the login coroutine throws. Clearing loading hides the spinner. postValue is
     * used because the handler runs on Dispatchers.IO, not the main thread.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        model.loading.postValue(false)
        exception.printStackTrace()
    }
}
