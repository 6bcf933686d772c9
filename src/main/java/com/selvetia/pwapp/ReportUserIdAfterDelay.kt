package com.selvetia.pwapp

import android.webkit.WebView
import kotlinx.coroutines.delay

internal suspend fun MainActivity.reportUserIdAfterDelay(view: WebView?) {
    delay(2000)
    val activity = this
    runOnUiThread {
        view?.evaluateJavascript("window.sessionStorage.getItem('_cw_userId')") { userId ->
            activity.getUserIdUniversal(userId)
            view.evaluateJavascript("window.sessionStorage.removeItem('_cw_userId')", null)
        }
    }
    isRegistration = false
}
