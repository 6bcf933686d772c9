/*
 * Waits two seconds, then reads the user id from the WebView's session storage, forwards it and
 * deletes it.
 */
package com.selvetia.pwapp

import android.webkit.WebView
import kotlinx.coroutines.delay

internal suspend fun MainActivity.reportUserIdAfterDelay(view: WebView?) {
    delay(2000)
    runOnUiThread {
        view?.evaluateJavascript("window.sessionStorage.getItem('_cw_userId')") { userId ->
            getUserIdUniversal(userId)
            view.evaluateJavascript("window.sessionStorage.removeItem('_cw_userId')", null)
        }
    }
    // This runs before the asynchronous JavaScript callbacks return.
    isRegistration = false
}
