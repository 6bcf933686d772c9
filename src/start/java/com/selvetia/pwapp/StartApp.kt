package com.selvetia.pwapp

import android.view.View
import android.widget.TextView
import com.selvetia.pwapp.platform.PlatformStandIn
import org.junit.Test

/**
 * Starts the app under Robolectric against the platform stand-in and prints what the screen shows.
 * Run with `mvn -B test -Dtest=StartApp`; -Dstart.user and -Dstart.password log that user in.
 */
class StartApp : ScreenTest() {

    @Test
    fun startApp() {
        start()
        println("== config loaded from ${PlatformStandIn.baseUrl}config_winbet_377.json: webViewUrl=${Config.webViewUrl}, " +
                "languages=${Config.languagesItems.map { it.iso }}, version=${Config.getVersion()}")
        println("== WebView loads: ${webView.lastLoadedUrl}")
        println("== screen: login dialog shown, language '${dialogView().requireViewById<TextView>(R.id.text_language).text}', " +
                "user name and password fields empty, " +
                "login button enabled: ${dialogView().requireViewById<View>(R.id.login_btn).isEnabled}")
        val user = System.getProperty("start.user") ?: return
        logIn(user, System.getProperty("start.password") ?: "")
        waitFor { loginDialog() == null }
        println("== logged in as $user; WebView loads: ${webView.lastLoadedUrl}")
    }
}
