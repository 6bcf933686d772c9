package com.selvetia.pwapp

import android.view.View
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.selvetia.pwapp.platform.PlatformStandIn
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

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
                "${fields()}, login button enabled: ${dialogView().requireViewById<View>(R.id.login_btn).isEnabled}")
        val user = System.getProperty("start.user") ?: return
        type(R.id.username, user)
        type(R.id.passwordInputLayout, System.getProperty("start.password") ?: "")
        if (!dialogView().requireViewById<View>(R.id.login_btn).isEnabled)
            return println("== login button disabled (${fields()}): not pressed")
        click(R.id.login_btn)
        val shown = outcome()
        println("== $user: $shown")
        if (shown != VERIFY_VIEW) return
        type(R.id.verifyLayout, PlatformStandIn.codes[user]!!)
        println("== typed the code the platform sent (${PlatformStandIn.codes[user]}), pressed Verify")
        click(R.id.verify_btn)
        println("== $user: ${outcome(codeSent = true)}")
    }

    /** The text of the verify-account pop-up, while it shows. */
    private fun popupMessage() =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(R.id.tvMessage)?.text

    /** What the user name and password fields hold. */
    private fun fields() = "user name field '${field(R.id.username)}', password field '${field(R.id.passwordInputLayout)}'"

    private fun field(layoutId: Int) = dialogView().requireViewById<TextInputLayout>(layoutId).editText!!.text

    /** Waits until the screen shows the login's outcome and tells what it shows. */
    private fun outcome(codeSent: Boolean = false): String {
        var shown: String? = null
        waitFor {
            shown = when {
                loginDialog() == null -> "logged in; WebView loads: ${webView.lastLoadedUrl}"
                popupMessage() != null -> "verify-account pop-up shows '${popupMessage()}'"
                dialogSnackbar() != null -> "login dialog shows the message '${dialogSnackbar()}'"
                !codeSent && dialogView().requireViewById<View>(R.id.verify_view).visibility == View.VISIBLE -> VERIFY_VIEW
                else -> null
            }
            shown != null
        }
        return shown!!
    }

    private companion object {
        const val VERIFY_VIEW = "login dialog shows the verification view"
    }
}
