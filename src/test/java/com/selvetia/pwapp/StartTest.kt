/*
 * Covers start-up paths that depend on the served config. These are a normal start that reaches
 * the login dialog and main page, and a stored user logged in without the dialog. A newer version
 * is either downloaded and installed or sent to the Play Store, and config failures show with or
 * without a retry. The no-internet dialog follows connectivity broadcasts.
 */
package com.selvetia.pwapp

import android.net.ConnectivityManager
import android.content.Intent
import android.net.NetworkInfo
import android.widget.TextView
import com.selvetia.pwapp.platform.PlatformStandIn
import com.selvetia.totogaming.application.dialog.NoInternetConnectionDialog
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

class StartTest : ScreenTest() {

    @Test
    fun configFromPlatformLeadsToLoginDialogAndMainPage() {
        start()
        assertEquals("${PlatformStandIn.baseUrl}site", Config.webViewUrl)
        assertEquals("${PlatformStandIn.baseUrl}site/fa", webView.lastLoadedUrl)
        // Both fields start empty, so login is disabled.
        assertFalse(dialogView().requireViewById<TextView>(R.id.login_btn).isEnabled)
        assertEquals("fa", activity.resources.configuration.locales[0].language)
    }

    @Test
    fun storedUserIsLoggedInWithoutDialog() {
        storeUser("player", "secret1")
        // No dialog is awaited here; the first page load marks the automatic login.
        start { webView.lastLoadedUrl != null }
        assertNull(loginDialog())
        assertEquals("${PlatformStandIn.baseUrl}site/fa", webView.lastLoadedUrl)
    }

    @Test
    fun newVersionIsDownloadedAndInstalledThroughFileProvider() {
        // Version 12 is above the app's VERSION_CODE of 11, so the update path is taken.
        PlatformStandIn.configChanges["version"] = 12
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        // The activity finishes after handing the APK to the installer.
        start { activity.isFinishing }
        val install = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("content://com.winbet.pwapp.provider/apk/update.apk", install.data.toString())
        assertEquals("APK version 12", File(activity.externalCacheDir, "update.apk").readText())
    }

    @Test
    fun newVersionWithoutApkUrlOpensPlayStore() {
        PlatformStandIn.configChanges["version"] = 12
        // An empty apkUrl sends the user to the Play Store page for the application id.
        PlatformStandIn.configChanges["apkUrl"] = ""
        start { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals("market://details?id=com.selvetia.pwapp", shadowOf(app).nextStartedActivity.data.toString())
        assertNull(loginDialog())
    }

    @Test
    fun offlineConfigRequestShowsRetryThatReloads() {
        // An unresolvable host gives a no-internet error, shown as a snackbar with a retry action.
        System.setProperty(PlatformStandIn.CONFIG_URL_PROPERTY, "http://offline.invalid/")
        start { snackbarText(activity.window.decorView) != null }
        assertEquals(app.getString(R.string.no_internet), snackbarText(activity.window.decorView))
        PlatformStandIn.start()
        activity.window.decorView.requireViewById<TextView>(com.google.android.material.R.id.snackbar_action).performClick()
        waitFor { loginDialog()?.view != null }
    }

    @Test
    fun failedConfigRequestNotForNetworkShowsItsError() {
        // A missing path fails with HTTP 404, which is not a no-internet error, so its message is
        // shown and no login dialog opens.
        System.setProperty(PlatformStandIn.CONFIG_URL_PROPERTY, "${PlatformStandIn.baseUrl}missing/")
        start { snackbarText(activity.window.decorView) != null }
        assertTrue(snackbarText(activity.window.decorView)!!.startsWith("HTTP Exception 404"))
        assertNull(loginDialog())
    }

    @Test
    fun connectivityDialogFollowsTheNetwork() {
        start()
        val manager = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        fun network(connected: Boolean) {
            val state = if (connected) NetworkInfo.DetailedState.CONNECTED else NetworkInfo.DetailedState.DISCONNECTED
            manager.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(state, ConnectivityManager.TYPE_WIFI, 0, true, connected))
            app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
            // waitFor { true } just idles the looper once so that the broadcast is handled.
            waitFor { true }
        }
        network(false)
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<NoInternetConnectionDialog>().single()
        assertTrue(dialog.requireDialog().isShowing)
        network(true)
        assertTrue(activity.supportFragmentManager.fragments.none { it is NoInternetConnectionDialog })
    }
}
