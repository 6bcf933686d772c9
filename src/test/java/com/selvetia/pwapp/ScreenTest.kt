/*
 * Base class for Robolectric screen tests. Before each test it starts and resets PlatformStandIn,
 * clears any pending notification and marks the network connected; after each test it closes the
 * activity if one was built. Helpers build MainActivity, reach the login dialog by its fragment
 * tag, type and click inside it, and call WebViewClient callbacks directly. Each acting helper
 * idles the main looper, and waitFor polls a condition for up to 15 seconds because network
 * replies arrive on other threads.
 */
package com.selvetia.pwapp

import android.content.Context
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import org.robolectric.RuntimeEnvironment
import com.google.android.material.textfield.TextInputLayout
import com.selvetia.pwapp.platform.PlatformStandIn
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowWebView

/** Starts [MainActivity] as the app does, against the platform stand-in. */
@RunWith(RobolectricTestRunner::class)
abstract class ScreenTest {
    protected val app: App get() = RuntimeEnvironment.getApplication() as App
    protected lateinit var controller: ActivityController<MainActivity>
    protected val activity: MainActivity get() = controller.get()
    protected val webView: ShadowWebView get() = shadowOf(activity.requireViewById<WebView>(R.id.webView))

    @Before
    fun startPlatform() {
        PlatformStandIn.start()
        PlatformStandIn.reset()
        DataTransferObject.notificationBody = null
        ConnectivityObserver.changeValue(true)
    }

    @After
    fun closeActivity() {
        // A test that fails before building the activity leaves controller uninitialised.
        if (::controller.isInitialized) controller.close()
    }

    protected fun storeUser(username: String, password: String) =
        app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE).edit()
            .putInt(COUNT_KEY, username.length).putString(CRED_KEY, username + password).commit()

    protected fun storedCredentials(): String? =
        app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE).getString(CRED_KEY, null)

    /** Starts the activity and waits until the config has led to the login dialog (or the given state). */
    protected fun start(until: () -> Boolean = { loginDialog()?.view != null }): MainActivity {
        // setup drives the activity through create, start and resume, and makes it visible.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor(until)
        return activity
    }

    /**
     * Returns the activity's existing view model from its ViewModelStore rather than making a new
     * one.
     */
    protected fun model() = ViewModelProvider(activity)[MainActivityViewModel::class.java]

    protected fun loginDialog() = activity.supportFragmentManager.findFragmentByTag("login_dialog") as LoginDialog?

    protected fun dialogView(): View = loginDialog()!!.requireView()

    protected fun type(layoutId: Int, text: String) {
        dialogView().requireViewById<TextInputLayout>(layoutId).editText!!.setText(text)
        idle()
    }

    protected fun click(id: Int) {
        dialogView().requireViewById<View>(id).performClick()
        idle()
    }

    protected fun logIn(username: String, password: String) {
        type(R.id.username, username)
        type(R.id.passwordInputLayout, password)
        click(R.id.login_btn)
    }

    /** The text of the Snackbar shown in the given window, if any. */
    protected fun snackbarText(root: View): String? =
        root.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    protected fun dialogSnackbar(): String? = snackbarText(loginDialog()!!.dialog!!.window!!.decorView)

    /**
     * A minimal main-frame GET request, so WebViewClient routing can be called without a real page
     * load.
     */
    protected fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    protected fun route(url: String): Boolean =
        webView.webViewClient.shouldOverrideUrlLoading(activity.requireViewById(R.id.webView), request(url)).also { idle() }

    protected fun pageFinished() =
        webView.webViewClient.onPageFinished(activity.requireViewById(R.id.webView), webView.lastLoadedUrl).also { idle() }

    protected fun idle() = shadowOf(Looper.getMainLooper()).idle()

    protected fun waitFor(condition: () -> Boolean) {
        // A 15-second deadline; the looper is idled before the first check so that work already
        // posted runs.
        val end = System.currentTimeMillis() + 15_000
        idle()
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Sleeping lets background threads deliver their replies, which the next idle then
            // processes.
            Thread.sleep(20)
            idle()
        }
    }
}
