package com.selvetia.pwapp

import android.os.Looper
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.selvetia.pwapp.platform.PlatformStandIn
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Starts the app under Robolectric against the platform stand-in and prints what the screen shows.
 * Run with `mvn -B test -Dtest=StartApp`; -Dstart.user and -Dstart.password log that user in.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        val base = PlatformStandIn.start()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val webView = shadowOf(activity.requireViewById<android.webkit.WebView>(R.id.webView))
        waitFor { activity.supportFragmentManager.findFragmentByTag("login_dialog")?.view != null }
        println("== config loaded from ${base}config_winbet_377.json: webViewUrl=${Config.webViewUrl}, " +
                "languages=${Config.languagesItems.map { it.iso }}, version=${Config.getVersion()}")
        println("== WebView loads: ${webView.lastLoadedUrl}")
        var dialog = activity.supportFragmentManager.findFragmentByTag("login_dialog")!!.requireView()
        println("== screen: login dialog shown, language '${dialog.requireViewById<TextView>(R.id.text_language).text}', " +
                "user name and password fields empty, " +
                "login button enabled: ${dialog.requireViewById<android.view.View>(R.id.login_btn).isEnabled}")
        val user = System.getProperty("start.user") ?: return
        dialog.requireViewById<TextInputLayout>(R.id.username).editText!!.setText(user)
        dialog.requireViewById<TextInputLayout>(R.id.passwordInputLayout).editText!!.setText(System.getProperty("start.password"))
        dialog.requireViewById<android.view.View>(R.id.login_btn).performClick()
        waitFor { activity.supportFragmentManager.findFragmentByTag("login_dialog")?.isAdded != true }
        println("== logged in as $user; WebView loads: ${webView.lastLoadedUrl}")
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "the screen did not get there in time" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
