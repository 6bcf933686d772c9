/*
 * Robolectric tests for the app's WebView screen. Each test starts the activity through the
 * inherited start helpers, then calls the WebView client, chrome client, download listener and
 * JavaScript interfaces directly. It then checks the URLs loaded, the scripts evaluated, the
 * intents started and the permissions requested. Where the app evaluates JavaScript, the test
 * answers the captured callback by hand, so each answer must come after the route or page event
 * that issued the script.
 */
package com.selvetia.pwapp

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.MediaStore
import android.view.View
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebView
import android.webkit.WebViewClient
import com.github.kittinunf.fuel.core.HttpException
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.selvetia.pwapp.platform.PlatformStandIn
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class WebViewTest : ScreenTest() {

    /**
     * baseUrl comes from server.url("/"), so it ends in a slash, and "${base}Login" is the root's
     * Login path.
     */
    private val base get() = PlatformStandIn.baseUrl
    /**
     * The framework WebView from the layout, passed wherever a callback needs a real WebView
     * argument; the recorded loads and scripts are read through webView instead.
     */
    private val view get() = activity.requireViewById<WebView>(R.id.webView)
    /**
     * Read on every access, so it gives whichever chrome client the activity has installed by the
     * time the test uses it.
     */
    private val chrome get() = webView.webChromeClient

    /**
     * "player"/"secret1" matches an account in PlatformStandIn.users. The condition passed to
     * start holds once the WebView has loaded any URL.
     */
    private fun startLoggedIn() {
        storeUser("player", "secret1")
        start { webView.lastLoadedUrl != null }
    }

    @Test
    fun loginAndLogoutPathsOpenLoginDialog() {
        startLoggedIn()
        assertTrue(route("${base}Login"))
        assertNotNull(loginDialog()?.view)
        // The logout URL is not overridden (false), yet it must still remove authorizationData
        // from the page's localStorage and clear the stored credentials.
        assertFalse(route("${base}site?action=logout"))
        assertEquals("javascript:localStorage.removeItem('authorizationData');", webView.lastEvaluatedJavascript)
        assertNull(storedCredentials())
        // After logout, the login dialog can no longer be dismissed with back or an outside touch.
        assertFalse(loginDialog()!!.isCancelable)
    }

    @Test
    fun tryAgainSocialHostsAndIsMobileAreRouted() {
        start()
        // Loading about:blank first means the assertion below only passes if routing TRY_AGAIN
        // itself loaded the site.
        view.loadUrl("about:blank")
        assertTrue(route(TRY_AGAIN))
        // The config's webViewUrl is "${base}site" and its default language has iso "fa", giving
        // "${base}site/fa".
        assertEquals("${base}site/fa", webView.lastLoadedUrl)
        assertTrue(route("https://t.me/winbet"))
        assertEquals("https://t.me/winbet", shadowOf(app).nextStartedActivity.dataString)
        // IsMobile=false is intercepted, while a plain site path such as casino stays in the
        // WebView (false).
        assertTrue(route("${base}site?IsMobile=false"))
        assertFalse(route("${base}site/casino"))
        // With checkActivities on, startActivity throws when nothing resolves the intent. The
        // unknown scheme must still be reported as handled, without the exception escaping.
        shadowOf(app).checkActivities(true)
        assertTrue(route("unknownapp://open"))
    }

    @Test
    fun loginAndRegisterActionsSendAnalyticsEvents() {
        start()
        // The same instance is returned for every context, so earlier events are cleared and only
        // this loop's are counted.
        val events = FirebaseAnalytics.getInstance(app).loggedEvents.apply { clear() }
        for (action in listOf("login", "register")) {
            assertTrue(route("${base}site?action=$action"))
            // The answer is a JSON-encoded string holding {"id":"1001"}, as evaluateJavascript
            // returns it. A "null" answer to the repeated route must log nothing.
            webView.lastEvaluatedJavascriptCallback.onReceiveValue("\"{\\\"id\\\":\\\"1001\\\"}\"")
            route("${base}site?action=$action")
            webView.lastEvaluatedJavascriptCallback.onReceiveValue("null")
        }
        // Two actions, each answered once with an id and once with null, must yield exactly one
        // LOGIN and one REGISTRATION event.
        assertEquals(listOf(LOGIN, REGISTRATION), events.map { it.getString("event") })
        assertTrue(events.all { it.getString(PLAYER_ID) == "1001" })
    }

    @Test
    fun registrationReportsUserIdLeftInSessionStorage() {
        start()
        route("${base}Registration/Register")
        pageFinished()
        // Idling the main looper two seconds past page finish lets the sessionStorage read run
        // before it is asserted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("window.sessionStorage.getItem('_cw_userId')", webView.lastEvaluatedJavascript)
        webView.lastEvaluatedJavascriptCallback.onReceiveValue("\"1001\"")
        // A non-null id is followed by removing the key from sessionStorage.
        assertEquals("window.sessionStorage.removeItem('_cw_userId')", webView.lastEvaluatedJavascript)
    }

    @Test
    fun pageLeftAfterRegistrationReadsStorageOnMainThread() {
        start()
        route("${base}Registration/Register")
        route("${base}site/fa")
        // No pageFinished here: leaving the registration page is enough for the authorizationData
        // read to run on the main looper within a second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("localStorage.getItem('authorizationData');", webView.lastEvaluatedJavascript)
    }

    @Test
    fun popUpWindowRoutesLoginPath() {
        startLoggedIn()
        val transport = view.WebViewTransport()
        // The Message carries a WebViewTransport as obj; the app must put its pop-up WebView into
        // it, which transport.webView then returns.
        chrome.onCreateWindow(view, false, true, Message.obtain(Handler(Looper.getMainLooper()), 0, transport))
        val popUp = shadowOf(transport.webView)
        assertTrue(popUp.webViewClient.shouldOverrideUrlLoading(transport.webView, request("${base}Login")))
        // The dialog is checked only after pending main-looper work has run.
        idle()
        assertNotNull(loginDialog()?.view)
    }

    @Test
    fun loadErrorsShowNoConnectionPageOrGoToCrashlytics() {
        start()
        fun error(code: Int) = object : WebResourceError() {
            override fun getErrorCode() = code
            override fun getDescription() = "failed"
        }
        webView.webViewClient.onReceivedError(view, request(Config.webViewUrl), error(WebViewClient.ERROR_HOST_LOOKUP))
        assertEquals("file:///android_asset/no_connection/fa/index.html", webView.lastLoadedUrl)
        // The offline page links to TRY_AGAIN, which route sends back to the site.
        assertTrue(app.assets.open("no_connection/fa/index.html").reader().readText().contains(TRY_AGAIN))
        webView.webViewClient.onReceivedError(view, request(Config.webViewUrl), error(WebViewClient.ERROR_TIMEOUT))
        val recorded = FirebaseCrashlytics.getInstance().recordedExceptions.last()
        // ERROR_TIMEOUT is -8, so the recorded message must begin "HTTP Exception -8 ".
        assertTrue(recorded is HttpException && recorded.message!!.startsWith("HTTP Exception ${WebViewClient.ERROR_TIMEOUT} "))
    }

    @Test
    fun pagePermissionIsGrantedOnceTheAppHoldsIt() {
        start()
        val granted = mutableListOf<String>()
        val request = object : PermissionRequest() {
            override fun getOrigin(): Uri = Uri.parse(base)
            override fun getResources() = arrayOf(RESOURCE_VIDEO_CAPTURE)
            override fun grant(resources: Array<String>) { granted += resources }
            override fun deny() {}
        }
        chrome.onPermissionRequest(request)
        // A page asking for video capture makes the app request CAMERA, and nothing is granted to
        // the page until the result arrives.
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), asked.requestedPermissions.toList())
        assertTrue(granted.isEmpty())
        // The shadow is granted first, so any check of the app's own permission agrees with the
        // result passed next.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        idle()
        assertEquals(listOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE), granted)
        // Granting the page's request must not launch a camera capture intent.
        assertNotEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(activity).nextStartedActivityForResult.intent.action)
        // Once the app holds CAMERA, a repeat request is granted at once, without asking again.
        chrome.onPermissionRequest(request)
        assertEquals(2, granted.size)
    }

    @Test
    fun fileChooserHandsPickedFileAndCameraPictureToPage() {
        start()
        var picked: Array<Uri>? = null
        fun params(capture: Boolean) = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("image/*")
            override fun isCaptureEnabled() = capture
            override fun getTitle() = null
            override fun getFilenameHint() = null
            override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT)
        }
        // The callback stores whatever Uri array the chooser delivers.
        chrome.onShowFileChooser(view, { picked = it }, params(false))
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().setData(Uri.parse("content://media/picked/1")))
        assertEquals("content://media/picked/1", picked!!.single().toString())
        chrome.onShowFileChooser(view, { picked = it }, params(true))
        val asked = shadowOf(activity).lastRequestedPermission
        // Every permission asked for is granted, whatever their number.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        idle()
        val capture = shadowOf(activity).nextStartedActivityForResult.intent
        // The camera returns an empty Intent, so the app must hand the page the Uri it put in
        // EXTRA_OUTPUT.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, Intent())
        assertEquals(capture.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT), picked!!.single())
    }

    @Test
    fun backVideoAndDownloads() {
        start()
        webView.setCanGoBack(true)
        // With history available, back goes back in the WebView, exactly once.
        activity.onBackPressed()
        assertEquals(1, webView.goBackInvocations)
        val video = View(activity)
        var hidden = false
        chrome.onShowCustomView(video, WebChromeClient.CustomViewCallback { hidden = true })
        // The full-screen video is attached to the window's decor view, then detached on hide,
        // which also runs the callback.
        assertEquals(activity.window.decorView, video.parent)
        chrome.onHideCustomView()
        assertTrue(hidden && video.parent == null)
        // The arguments are user agent and content disposition (empty), the MIME type, and a
        // length of 0.
        webView.downloadListener.onDownloadStart("${base}files/rules.pdf", "", "", "application/pdf", 0)
        val chooser = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("${base}files/rules.pdf", chooser.dataString)
    }

    @Test
    fun javaScriptBridgesShareAndCopy() {
        start()
        val share = webView.getJavascriptInterface("Android") as JavaScriptShareInterface
        // A JSON string message such as "resize" must start no activity; only the object with a
        // share field opens a chooser.
        share.receiveMessage("\"resize\"")
        share.receiveMessage("{\"share\":\"${base}ref/1001\"}")
        // The share is posted to the main looper, so it only appears after idle.
        idle()
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals("${base}ref/1001", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        // Exactly one activity was started by the two messages.
        assertNull(shadowOf(app).nextStartedActivity)
        (webView.getJavascriptInterface(JS_INTERFACE_NAME) as WebAppInterface).copyToClipboard("1001")
        // copyToClipboard must leave the text as the primary clip's first item.
        val clipboard = app.getSystemService(ClipboardManager::class.java)!!
        assertEquals("1001", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
