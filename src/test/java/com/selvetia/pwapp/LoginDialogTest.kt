/*
 * Exercises the login dialog end to end against PlatformStandIn, whose accounts drive the cases: a
 * plain account, one that needs a verification code, one that opens the verify-account pop-up, and
 * a phone number. Each test starts the activity through ScreenTest.start, types into the fields,
 * clicks, and waits for the platform or the screen to change. The checks cover stored credentials,
 * cookies, the data sent after login, builder-login local storage, page routing from the dialog's
 * buttons, language switching and the social buttons.
 */
package com.selvetia.pwapp

import android.app.Dialog
import android.os.Looper
import android.text.InputType
import android.view.View
import android.webkit.CookieManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.textfield.TextInputLayout
import com.selvetia.pwapp.platform.PlatformStandIn
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class LoginDialogTest : ScreenTest() {

    private fun loginButton() = dialogView().requireViewById<View>(R.id.login_btn)

    @Test
    fun loginStoresUserSetsCookiesAndSendsToken() {
        start()
        type(R.id.username, "player")
        // With only the user name typed, the button must still be disabled.
        assertFalse(loginButton().isEnabled)
        type(R.id.passwordInputLayout, "secret1")
        assertTrue(loginButton().isEnabled)
        click(R.id.login_btn)
        waitFor { PlatformStandIn.appData.isNotEmpty() }
        assertNull(loginDialog())
        // Stored credentials are the user name and password joined: player + secret1.
        assertEquals("playersecret1", storedCredentials())
        val cookies = CookieManager.getInstance().getCookie("${PlatformStandIn.baseUrl}site")
        // Passing cookies as the message prints them if the check fails.
        assertTrue(cookies, cookies.contains("SessionId=") && cookies.contains("LikedGameMob1001=1,2"))
        assertEquals(1, PlatformStandIn.appData.single()["AppType"].asInt)
        // The main page is the config's site URL with the language code fa appended.
        assertEquals("${PlatformStandIn.baseUrl}site/fa", webView.lastLoadedUrl)
    }

    @Test
    fun twoStepUserLogsInWithCodeAndCanResendIt() {
        start()
        logIn("guarded", "secret2")
        waitFor { dialogView().requireViewById<View>(R.id.verify_view).visibility == View.VISIBLE }
        val firstCode = PlatformStandIn.codes["guarded"]!!
        val resend = dialogView().requireViewById<TextView>(R.id.btn_resend)
        // The first click starts the resend wait; after 61 simulated seconds the button must show
        // its resend label again.
        resend.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertEquals(app.getString(R.string.text_pass_resend_code), resend.text.toString())
        resend.performClick()
        // A resent code differs from the first, so waiting for the change confirms that the second
        // click reached the platform.
        waitFor { PlatformStandIn.codes["guarded"] != firstCode }
        // Verify stays disabled while the code field is empty.
        assertFalse(dialogView().requireViewById<View>(R.id.verify_btn).isEnabled)
        type(R.id.verifyLayout, PlatformStandIn.codes["guarded"]!!)
        click(R.id.verify_btn)
        waitFor { loginDialog() == null }
        assertEquals("guardedsecret2", storedCredentials())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
    }

    @Test
    fun wrongCodeShowsServerMessage() {
        start()
        logIn("guarded", "secret2")
        waitFor { PlatformStandIn.codes["guarded"] != null }
        // 000 is used as a wrong code, and the platform's own message must reach the dialog.
        type(R.id.verifyLayout, "000")
        click(R.id.verify_btn)
        waitFor { dialogSnackbar() != null }
        assertEquals("Invalid verification code", dialogSnackbar())
    }

    @Test
    fun wrongPasswordShowsTwoStepError() {
        start()
        logIn("player", "wrong")
        waitFor { dialogSnackbar() != null }
        assertEquals("Invalid username or password", dialogSnackbar())
        // A failed first step stores nothing.
        assertNull(storedCredentials())
    }

    @Test
    fun unverifiedAccountOpensVerifyPopUp() {
        start()
        logIn("unverified", "secret3")
        // The pop-up counts as shown once the latest dialog contains a close button.
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btnClose) != null }
        val popUp: Dialog = ShadowDialog.getLatestDialog()
        popUp.requireViewById<View>(R.id.btnClose).performClick()
        assertFalse(popUp.isShowing)
    }

    @Test
    fun builderLoginPutsAuthorizationIntoLocalStorage() {
        PlatformStandIn.configChanges["isBuilderLogin"] = true
        start()
        // A wrong password first shows the error, and the same dialog must then still accept a
        // correct login.
        logIn("player", "wrong")
        waitFor { dialogSnackbar() != null }
        assertEquals("Invalid username or password", dialogSnackbar())
        logIn("player", "secret1")
        waitFor { loginDialog() == null }
        // The local storage script comes from onPageFinished, which is driven here by hand.
        pageFinished()
        val script = webView.lastEvaluatedJavascript
        assertTrue(script, script.startsWith("window.localStorage.setItem('authorizationData'") && script.contains("1001"))
    }

    @Test
    fun builderLoginErrorWithoutJsonBodyIsShown() {
        PlatformStandIn.configChanges["isBuilderLogin"] = true
        PlatformStandIn.configChanges["loginUrl"] = "${PlatformStandIn.baseUrl}missing"
        start()
        logIn("player", "secret1")
        waitFor { dialogSnackbar() != null }
        assertTrue(dialogSnackbar()!!.startsWith("HTTP Exception 404"))
    }

    @Test
    fun errorArrivingAfterDialogClosedShowsOnScreen() {
        start()
        type(R.id.username, "player")
        type(R.id.passwordInputLayout, "wrong")
        // Back closes the dialog before the login's answer can arrive
        dialogView().requireViewById<View>(R.id.backBtn).performClick()
        loginButton().performClick()
        // With the dialog closed, the error must appear in the activity's own window.
        waitFor { snackbarText(activity.window.decorView) != null }
        assertEquals("Invalid username or password", snackbarText(activity.window.decorView))
    }

    @Test
    fun registerAndForgotButtonsOpenTheirPages() {
        val pages = mapOf(R.id.register_btn to "site/fa?register=1", R.id.forgot_password to "site/Home/ForgotPass",
            R.id.forgot_username to "site/Home/ForgotUsername")
        start()
        for ((button, page) in pages) {
            // Each button closes the dialog, so routing to the Login URL reopens it before the
            // next button is tried.
            if (loginDialog() == null) route("${PlatformStandIn.baseUrl}Login")
            click(button)
            // Only a dialog that is still added to the activity counts as open.
            assertNull(loginDialog()?.takeIf { it.isAdded })
            assertEquals(PlatformStandIn.baseUrl + page, webView.lastLoadedUrl)
        }
    }

    @Test
    fun languageChoiceIsSavedAndRecreatesActivity() {
        start()
        click(R.id.text_language)
        val choice = ShadowDialog.getLatestDialog() as AlertDialog
        // Item 1 of the language list is expected to be English.
        shadowOf(choice.listView).performItemClick(1)
        // Choosing a language recreates the activity, so the test waits for the new one to resume.
        waitFor { activity.lifecycle.currentState.isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED) }
        assertEquals("en", PrefsManager.languageCode)
        assertEquals("en", model().language)
        assertEquals("en", activity.resources.configuration.locales[0].language)
    }

    @Test
    fun socialButtonsAndPhonePrefix() {
        start()
        click(R.id.fb)
        assertEquals(app.getString(R.string.facebook_url), shadowOf(app).nextStartedActivity.dataString)
        click(R.id.tv)
        assertNull(shadowOf(app).nextStartedActivity)
        // With checkActivities on, starting an intent that no activity can handle fails as it
        // would on a device, and insta must still record no started activity.
        shadowOf(app).checkActivities(true)
        click(R.id.insta)
        assertNull(shadowOf(app).nextStartedActivity)
        val username = dialogView().requireViewById<TextInputLayout>(R.id.username)
        // The end icon switches the user name field to phone input with the +98 prefix.
        username.requireViewById<View>(com.google.android.material.R.id.text_input_end_icon).performClick()
        assertEquals(InputType.TYPE_CLASS_PHONE, username.editText!!.inputType)
        assertEquals("+98", username.prefixText.toString())
        logIn("9121234567", "secret4")
        waitFor { loginDialog() == null }
        // The prefix becomes part of the stored user name: +98 + 9121234567 + secret4.
        assertEquals("+989121234567secret4", storedCredentials())
    }
}
