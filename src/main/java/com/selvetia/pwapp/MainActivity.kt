/*
 * Wraps the app's web front end in a WebView and connects it to native login, registration, file
 * upload, camera capture, media permissions, notifications and analytics. onCreate registers the
 * result launchers, subscribes to LiveData from MainActivityViewModel, and sets up the WebView.
 * From then on, the view model's signals decide which URL is loaded and when the LoginDialog
 * fragment appears. Navigation from the page goes through shouldOverrideUrlLoading. It hands some
 * links to other apps, opens the login dialog for login paths, wipes saved credentials on logout,
 * and reports user ids read from the page's localStorage. Windows opened by the page get their own
 * WebView inside a full-screen Dialog. Pending file-chooser and page-permission callbacks wait in
 * fields until a launcher or onActivityResult answers them.
 */
package com.selvetia.pwapp

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.MimeTypeMap
import android.webkit.PermissionRequest
import android.webkit.URLUtil
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.content.edit
import androidx.core.net.toUri
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLink
import com.appsflyer.deeplink.DeepLinkResult
import com.selvetia.pwapp.databinding.ActivityMainBinding
import com.selvetia.totogaming.application.dialog.NoInternetConnectionDialog
import com.github.kittinunf.fuel.core.HttpException
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.onesignal.OneSignal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.io.File
import java.util.Locale

class MainActivity : AppCompatActivity() {

    /**
     * Full-screen Dialog that hosts the WebView of a page-opened window; createNewTab sets its
     * content and shows it, so it is created in onCreate before the WebView can open any window.
     */
    lateinit var dialog: Dialog

    private lateinit var binding: ActivityMainBinding

    /**
     * Pending media-capture request from the page, kept so it can be answered after the
     * runtime-permission result arrives; cleared on cancel and in onDestroy.
     */
    internal var permissionRequest: PermissionRequest? = null

    /**
     * Non-null only while the no-internet dialog is on screen; noInternet sets and clears it.
     */
    private var connectivityDialog: NoInternetConnectionDialog? = null

    /**
     * MediaStore URI the camera writes into; the capture result hands it back to the page's file
     * chooser.
     */
    private var imageUrl: Uri? = null
    /**
     * The page's file-chooser callback; it is answered with a URI array, an empty array or null,
     * and then cleared so the same callback is never answered twice.
     */
    private var filePathCall: ValueCallback<Array<Uri>>? = null
    /**
     * Single-URI callback answered in the FILE_CHOOSER_RESULT_CODE branch of onActivityResult;
     * cleared on cancel and in onDestroy.
     */
    private var uploadMessage: ValueCallback<Uri>? = null

    /**
     * WebView of the most recent page-opened window; each new window replaces it, and the
     * login-success flow loads its URL into the main WebView before destroying it.
     */
    private var newWebView: WebView? = null

    /**
     * Reference to the login fragment, re-fetched by tag after recreation so a second dialog isn't
     * stacked on a restored one.
     */
    private var loginDialog: LoginDialog? = null

    /**
     * Makes the builder-login reload in onPageFinished happen at most once; without it every
     * finished load would write the data and reload again.
     */
    private var isReloaded = false

    /**
     * Latest deep-link result; loadMainPage loads its value once and then clears it.
     */
    private var deepLink: DeepLink? = null

    /**
     * URL passed in the launching intent's "url" extra; it is loaded after the first page finishes
     * and then set to null so later loads don't repeat it.
     */
    private var intentUrl: String? = null

    /**
     * Turned on when the page navigates to the registration path; while true, finished loads and
     * navigations report the new user's ids.
     */
    internal var isRegistration = false

    /**
     * Both launchers are assigned in onCreate, because the Activity Result API requires
     * registration before the activity reaches STARTED.
     */
    private lateinit var captureResultLauncher: ActivityResultLauncher<Intent>
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<Array<String>>

    /**
     * Registered during construction as a field initializer; the grant result is ignored.
     */
    private val requestNotificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
        }

    /**
     * The factory gets the external cache directory, or an empty-path File when externalCacheDir
     * returns null because external storage is unavailable.
     */
    private val model: MainActivityViewModel by viewModels {
        ViewModelFactory.Splash(externalCacheDir ?: File(""))
    }

    /**
     * Lazy, so the preferences are opened only on first use, after the activity's context is
     * attached.
     */
    private val prefs by lazy {
        getSharedPreferences(packageName, Context.MODE_PRIVATE)
    }

    /**
     * Length of the saved username, or -1 when no user is saved; the user property needs it to
     * split the joined credentials string.
     */
    private var count: Int
        get() = prefs.getInt("count", -1)
        set(value) = prefs.edit {
            putInt("count", value)
        }

    // Username and password are stored as one string; count holds the username length.
    private var user: User?
        get() {
            // Returns null when no credentials were saved.
            val credentials: String = prefs.getString("credentials", null) ?: return null
            // Example: username "ann" and password "x1" are stored as "annx1" with count 3, so
            // substring(0, 3) gives "ann" and substring(3) gives "x1".
            return User(credentials.substring(0, count), credentials.substring(count))
        }
        set(value) = prefs.edit {
            // Setting null writes count -1 and passes null to putString, which removes the
            // credentials key.
            count = value?.username?.length ?: -1
            putString("credentials", value?.let { "${value.username}${value.pass}" })
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The launchers are registered first, and the binding is set before any observer or
        // initWebView touches binding.webView.
        initRequestLauncher()
        initCaptureResultLauncher()
        dialog = Dialog(this, R.style.FullScreenDialog)
        // A true value hides the no-internet dialog and a false value shows it.
        ConnectivityObserver.showConnectivityDialog.observe(this) {
            noInternet(isShow = !it)
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        binding.viewModel = model
        binding.lifecycleOwner = this
        if (savedInstanceState != null) {
            // The fragment manager restores the LoginDialog on its own after recreation, so only
            // the field must be re-linked.
            loginDialog = supportFragmentManager.findFragmentByTag(LOGIN_DIALOG_TAG) as LoginDialog?
        }

        model.apply {
            installApk.observe(this@MainActivity) { installApk(it) }
            // On a true login signal, openWebView either shows the login dialog or logs in
            // silently with the saved user.
            login.observe(this@MainActivity) {
                if (it)
                    openWebView()
            }
            // Opens the store app's page for this package, falling back to the https store page
            // when no app handles the market URI.
            playStore.observe(this@MainActivity) {
                if (it)
                    try {
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                "market://details?id=$packageName".toUri()
                            )
                        )
                    } catch (exception: ActivityNotFoundException) {
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                "https://play.google.com/store/apps/details?id=$packageName".toUri()
                            )
                        )
                    }
            }
            // A non-null user starts the post-login flow; null clears the saved credentials.
            loginSuccess.observe(this@MainActivity) {
                if (it != null) {
                    loginDialog?.dismiss()
                    // Here user still holds the previously saved value, because the new one is
                    // written further down. A returning user gets the main page, while a first
                    // login restores the page the user was on.
                    if (user != null) {
                        loadMainPage()
                    } else {
                        if (binding.webView.canGoBack()) {
                            binding.webView.clearHistory()
                        }

                        // The verify-after-login redirect loads the base URL plus that path and
                        // returns early. On this path no credentials are saved, no login is
                        // reported and no token is sent.
                        model.userData?.redirectUrl?.also { redirectUrl ->
                            if (redirectUrl.isNotEmpty() && redirectUrl == "/Login/VerifyAfterLogin") {
                                binding.webView.loadUrl(Config.webViewUrl + redirectUrl)
                                return@observe
                            }
                        }

                        // The page from the open window is preferred over the main WebView's page,
                        // and the base URL is used when both are null. The window is then torn
                        // down and its dialog dismissed.
                        val currentUrl = if (newWebView != null) newWebView?.url else binding.webView.url
                        binding.webView.loadUrl(currentUrl ?: Config.webViewUrl)
                        newWebView?.destroy()
                        newWebView?.stopLoading()
                        newWebView = null
                        dialog.dismiss()
                    }
                    // Saved only after the branch above, so the check at its start sees the old
                    // state.
                    user = it
                    // In builder-login mode this report is skipped here.
                    if (!Config.isBuilderLogin)
                        sendLoginComplete(this@MainActivity, userId = model.userData?.casinoId.toString())
                    // The token arrives asynchronously; because the listener is bound to this
                    // activity, it is removed if the activity stops first.
                    FirebaseMessaging.getInstance().token
                        .addOnSuccessListener(this@MainActivity) { token ->
                            model.sendFireBaseToken(token)
                        }
                } else {
                    user = null
                }
            }
        }

        with(intent.extras) {
            // The url extra is read before the notification fields and deleted from the bundle
            // once taken.
            intentUrl = this?.getString("url")
            if (!intentUrl.isNullOrEmpty())
                this?.remove("url")

            this?.run {
                // Notification and client ids are stored in DataTransferObject before
                // model.readNotification is called below.
                val notificationId = getString(NOTIFICATION_ID_KEY)
                val clientId = getString(CLIENT_ID_KEY)
                if (!notificationId.isNullOrEmpty())
                    DataTransferObject.notificationBody = NotificationBody(notificationId, clientId)
            }
        }

        // Also called from onNewIntent when the activity is reused.
        model.readNotification()

        model.showError.observe(this@MainActivity) {
            // The snackbar is anchored to the login dialog's view when one exists, so it shows
            // above the dialog. It is then moved to the top of its FrameLayout parent.
            val view = loginDialog?.view ?: binding.container
            if (!it.isNullOrEmpty())
                Snackbar.make(view, it, Snackbar.LENGTH_LONG).apply {
                    with(this.view) {
                        val params = layoutParams as FrameLayout.LayoutParams
                        params.gravity = Gravity.TOP
                        layoutParams = params
                    }
                }.show()
        }

        model.showErrorPopUp.observe(this@MainActivity){ shouldShowPopUp ->
            Log.d("DEBUG_POPUP", "showErrorPopUp triggered: $shouldShowPopUp")
            // Only a true value shows the pop-up; its close button is the only dismiss handler set
            // here.
            if (shouldShowPopUp == true) {
                val dialog = Dialog(this@MainActivity)
                dialog.setContentView(R.layout.layout_verify_popup)
                val btnClose = dialog.findViewById<ImageView>(R.id.btnClose)
                btnClose?.setOnClickListener {
                    dialog.dismiss()
                }
                dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                dialog.window?.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                dialog.show()
            }
        }

        // EventObserver delivers each no-internet event once; the snackbar's retry calls
        // reloadApplication.
        model.noInternet.observe(this@MainActivity, EventObserver {
            showNoInternetSnack { model.reloadApplication() }
        })

        // Each navigation request below first dismisses the login dialog so the loaded page is
        // visible.
        model.register.observe(this@MainActivity) {
            if (it) {
                loginDialog?.dismiss()
                loadRegisterPage()
            }
        }

        model.forgotPassword.observe(this@MainActivity) {
            if (it) {
                loginDialog?.dismiss()
                loadForgotPage()
            }
        }

        model.forgotUsername.observe(this@MainActivity) {
            if (it) {
                loginDialog?.dismiss()
                loadForgotUsernamePage()
            }
        }

        // The WebView is set up after all observers, and the deep-link subscription comes after
        // that; the manufacturer check runs only when isToto() is true.
        initWebView()
        initAppsFlyerDeepLink()
        if (isToto()) checkIsXiaomi()
        checkNotificationPermission()
    }

    /**
     * Skipped entirely when Config.platformUrl is set. The request is launched only on API 33 and
     * above, where POST_NOTIFICATIONS is a runtime permission.
     */
    private fun checkNotificationPermission() {
        if (Config.platformUrl.isNotEmpty()) return
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                requestNotificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    /**
     * Showing stores the new dialog; hiding dismisses whatever is stored and clears the field, so
     * a hide without a prior show does nothing.
     */
    private fun noInternet(isShow: Boolean) {
        if (isShow) {
            connectivityDialog = NoInternetConnectionDialog.newInstance().also {
                it.show(supportFragmentManager)
            }
        } else {
            connectivityDialog?.dismiss()
            connectivityDialog = null
        }
    }

    /**
     * Runs only on one device manufacturer, and only until the user has tapped OK once. The flag
     * is set in the OK handler, and setCancelable(false) leaves OK as the only way to close the
     * dialog.
     */
    private fun checkIsXiaomi() {
        if ("xiaomi" != Build.MANUFACTURER.lowercase(Locale.ROOT)) return
        if (PrefsManager.isShowXiaomiPopUp) return

        // Explicit intent to the manufacturer's per-app permission editor, with this package
        // passed as an extra.
        val intent = Intent("miui.intent.action.APP_PERM_EDITOR").apply {
            setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity")
            putExtra("extra_pkgname", packageName)
        }

        val positiveButton: Button = AlertDialog.Builder(this)
            .setTitle(getString(R.string.important_xiaomi))
            .setMessage(getString(R.string.important_body_xiaomi))
            .setPositiveButton(getString(R.string.important_xiaomi_ok), DialogInterface.OnClickListener { _, _ ->
                PrefsManager.putIsShowXiaomiPopUp(true)
                startActivity(intent)
            })
            .setIcon(android.R.drawable.ic_dialog_info)
            .setCancelable(false)
            .show()
            .getButton(DialogInterface.BUTTON_POSITIVE)

        // The button is colored after show(), because AlertDialog creates its buttons only when
        // shown and getButton returns null before that.
        positiveButton.setTextColor(ContextCompat.getColor(this, R.color.colorAccent))
    }

    private fun initAppsFlyerDeepLink() {
        // Every result is stored whatever its status, replacing any earlier deep link; the status
        // branches take no action.
        AppsFlyerLib.getInstance()
            .subscribeForDeepLink { result ->
                when (result.status) {
                    DeepLinkResult.Status.FOUND -> {}
                    DeepLinkResult.Status.NOT_FOUND -> {}
                    else -> {
                        result.error?.also {}
                    }
                }

                deepLink = result.deepLink
            }
    }

    override fun attachBaseContext(base: Context) {
        // The base context is wrapped before super so the activity's resources use the stored
        // locale.
        super.attachBaseContext(LocaleHelper.setLocale(base))
    }

    override fun onResume() {
        binding.webView.onResume()
        super.onResume()
    }

    /**
     * Reused activities re-read notification data here; the extras of the new intent are not
     * parsed again.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        model.readNotification()
    }

    private fun initRequestLauncher() {
        // When all permissions are granted, the pending page request is granted. Independently, a
        // waiting file chooser starts the camera whether or not the grant succeeded. The coroutine
        // posts the camera launch after this callback returns.
        requestPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            if (permissions.values.all { it }) grantPendingPermission()
            // Only the file chooser waits for a picture; a page's permission request does not
            if (filePathCall != null) lifecycleScope.launch(Dispatchers.Main) {
                dispatchTakePictureIntent()
            }
        }
    }

    private fun initCaptureResultLauncher() {
        // On RESULT_OK the MediaStore URI created before capture goes to the chooser; any other
        // result answers null so the page can pick again.
        captureResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    imageUrl?.also { uri ->
                        filePathCall?.onReceiveValue(arrayOf(uri))
                        filePathCall = null
                    }
                } else {
                    filePathCall?.onReceiveValue(null)
                    filePathCall = null
                }
            }
    }

    /**
     * evaluateJavascript returns a JSON-encoded string, or the literal "null" when the key is
     * absent. Example: "\"{\\\"id\\\":\\\"42\\\"}\"" loses its backslashes, becoming
     * "\"{\"id\":\"42\"}\"". Dropping the outer quotes leaves {"id":"42"}, so userId is "42" and
     * is then reported to the analytics helpers and OneSignal.
     */
    private fun getUserLoginData(value: String?) {
        value?.takeIf { it != "null" }?.apply {
            val str = value.replace("\\\\".toRegex(), "")
            val jsonString = str.substring(1, str.length - 1)
            val userId = JSONObject(jsonString).optString("id")
            sendLoginComplete(this@MainActivity, userId)
            sendLoginCompleteFA(this@MainActivity, userId)
            loginOneSignal(userId)
        }
    }

    internal fun getUserIdUniversal(userId: String?) {
        userId?.apply {
            // Removes the surrounding quotes from the JavaScript result, for example "\"123\""
            // becomes "123".
            sendRegistrationComplete(this@MainActivity, substring(1, length - 1))
        }
    }

    private fun loginOneSignal(userId: String) {
        // OneSignal login only happens when an app id is configured and the id is non-empty.
        if (BuildConfig.ONESIGNAL_app_id.isNotEmpty() && userId.isNotEmpty()) {
            OneSignal.login(userId)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {

        // Page settings, JavaScript bridges, cookies, the download handler and both clients are
        // set here, before any URL is loaded.
        binding.webView.apply {

            setSoundEffectsEnabled(true)

            settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                allowFileAccess = true
                allowFileAccessFromFileURLs = true
                // The suffix is added to the default agent string. Pop-up windows get the same
                // suffix, and LoginDialog receives the full string.
                userAgentString += " AndroidApp MobApp"
                layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
                setMediaPlaybackRequiresUserGesture(false)
                useWideViewPort = true
                setSupportMultipleWindows(true)

                // The build flag turns on pinch zoom while hiding the on-screen zoom buttons.
                if (BuildConfig.NEED_RELOAD) {
                    setSupportZoom(true)
                    builtInZoomControls = true
                    displayZoomControls = false
                }
                allowContentAccess = true

                // The "Android" name must match the receiveMessage bridge called by the listener
                // injected in onPageFinished.
                addJavascriptInterface(JavaScriptShareInterface(this@MainActivity), "Android")
                addJavascriptInterface(WebAppInterface(this@MainActivity), JS_INTERFACE_NAME)

                // Pages are always fetched from the network. Cookies are accepted, including
                // third-party ones, but all stored cookies are wiped each time the WebView is set
                // up.
                cacheMode = WebSettings.LOAD_NO_CACHE
                CookieManager.getInstance().apply {
                    acceptCookie()
                    setAcceptCookie(true)
                    removeAllCookies(null)
                    setAcceptThirdPartyCookies(binding.webView, true)
                }
                WebView.setWebContentsDebuggingEnabled(false)
            }

            // Downloads are handed to another app through a chooser; URLs that URLUtil rejects are
            // ignored.
            binding.webView.setDownloadListener { url, _, _, _, _ ->
                if (URLUtil.isValidUrl(url)) {
                    val browserIntent = Intent(Intent.ACTION_VIEW, url.toUri())
                    startActivity(Intent.createChooser(browserIntent, "Select Application"))
                }
            }

            webChromeClient = getChromeClient()

            webViewClient = object : WebViewClient() {

                override fun onPageFinished(view: WebView?, url: String?) {
                    // The WebView is made visible on the first finished load; the intent URL is
                    // loaded then and cleared so later loads don't repeat it.
                    binding.webView.visibility = View.VISIBLE
                    intentUrl?.also {
                        if (it.isNotEmpty()) {
                            binding.webView.loadUrl(it)
                            intentUrl = null
                        }
                    }

                    // Forwards window messages from the page to the JavaScript interface.
                    view?.loadUrl("javascript:(function() {window.parent.addEventListener ('message', function(event) { Android.receiveMessage(JSON.stringify(event.data));});})()")
                    // Loading ends on every finished page, even when another load such as the
                    // intent URL has just been started.
                    model.endLoading()
                    // Launched in lifecycleScope, so the delayed report is cancelled if the
                    // activity is destroyed.
                    if (isRegistration) lifecycleScope.launch { reportUserIdAfterDelay(view) }
                    // The same storage keys are written after every finished load, so they are
                    // restored whenever the page clears them.
                    view?.evaluateJavascript("window.sessionStorage.setItem('ApplicationType', '11');", null)
                    view?.evaluateJavascript("window.localStorage.setItem('ApplicationType', '11');", null)
                    view?.evaluateJavascript("window.localStorage.setItem('cookies_accepted', 'true');", null)
                    if (Config.isBuilderLogin && (model.builderLoginData != null) && view != null)
                        // JSONObject.quote turns the data into a quoted, escaped JavaScript string
                        // literal. The reload in the callback lets the page read the stored
                        // authorization at startup, once per activity thanks to isReloaded.
                        view.evaluateJavascript("window.localStorage.setItem('authorizationData', ${JSONObject.quote(model.builderLoginData.toString())});") {
                            if (!isReloaded) {
                                isReloaded = true
                                binding.webView.reload()
                            }
                        }
                }

                @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    val url = request?.url
                    Log.d("URL-> ", url.toString())

                    // A URL whose scheme URLUtil does not accept, such as tel:, is offered to
                    // other apps; TRY_AGAIN is exempt, so the try_again checks further down can
                    // handle it.
                    if (!URLUtil.isValidUrl(url.toString()) && url.toString() != TRY_AGAIN) {
                        try {
                            startActivity(Intent(Intent.ACTION_VIEW, url))
                        } catch (exception: ActivityNotFoundException) {
                            exception.printStackTrace()
                        }
                        return true
                    }
                    // URLs under this payment host are loaded explicitly in the same view, with no
                    // return, so the checks below still run.
                    if (url.toString().startsWith("https://banking.idram.am/") && view != null) {
                        view.loadUrl(request?.url.toString())
                    }
                    // Links on this wallet host are opened in another app instead of the WebView.
                    if (url?.host == "telcellwallet.page.link") {
                        startActivity(Intent(Intent.ACTION_VIEW, url))
                        return true
                    }

                    // During registration, every navigation schedules a read of ClientId and
                    // authorizationData 500 ms later, giving the page time to store them. The
                    // ClientId result is JSON-quoted, hence the first and last characters are cut
                    // off.
                    if (isRegistration) {
                        lifecycleScope.launch {
                            delay(500)
                            view?.evaluateJavascript("localStorage.getItem('ClientId');") { value ->
                                getUserIdUniversal(value)
                                sendRegistrationCompleteFA(this@MainActivity, value.substring(1, value.length - 1))
                            }
                            binding.webView.evaluateJavascript("localStorage.getItem('authorizationData');") { value ->
                                getUserRegData(value)
                            }
                        }
                    }

                    // Set after the check above, so navigating to the register page itself does
                    // not trigger a report.
                    if (url?.path == "/Registration/Register")
                        isRegistration = true

                    url?.also {
                        with(url) {
                            host?.also { host ->
                                if (host.contains("t.me") || host.contains("telegram.me") || host.contains("whatsapp") ||
                                    host.contains("wa.me") || host.contains("instagram") || host.contains("fb") ||
                                    host.contains("facebook") || host.contains("youtube") || host.contains("resolve") ||
                                    host.contains("mailto")
                                ) {
                                    startActivity(Intent(Intent.ACTION_VIEW, this@with))
                                    return true
                                }
                                if (host == "try_again") {
                                    // Goes back in history if possible, otherwise reloads the
                                    // start URL.
                                    reLoadMainPage()
                                    return true
                                }
                            }
                            path?.also { path ->
                                if (path.contains("Login")) {
                                    // Resetting loginSuccess to null lets the observer fire again
                                    // when the next login succeeds. The existing dialog is reused
                                    // if there is one, and the page's own login navigation is
                                    // blocked.
                                    model.loginSuccess.value = null
                                    if (loginDialog == null) {
                                        val userAgent = binding.webView.settings.userAgentString
                                        loginDialog = LoginDialog.newInstance(userAgent).also {
                                            it.showNow(supportFragmentManager, LOGIN_DIALOG_TAG)
                                        }
                                    } else {
                                        loginDialog?.show(supportFragmentManager, LOGIN_DIALOG_TAG)
                                    }
                                    return true
                                }
                                if (path.contains("LogOut", true) ||
                                    getQueryParameter("action")?.contains("logout", true) == true
                                ) {
                                    // Logout wipes the page's authorization data, the saved
                                    // credentials, the view model's login state and cookies, then
                                    // shows a non-cancelable login dialog. Returning false still
                                    // lets the WebView load the logout URL.
                                    view?.evaluateJavascript("javascript:localStorage.removeItem('authorizationData');", null)
                                    user = null
                                    model.loginSuccess.value = null
                                    model.username.value = ""
                                    model.password.value = ""
                                    model.clearCookies()
                                    model.builderLoginData = null
                                    val userAgent = binding.webView.settings.userAgentString
                                    loginDialog = LoginDialog.newInstance(userAgent).also {
                                        it.showNow(supportFragmentManager, LOGIN_DIALOG_TAG)
                                        it.isCancelable = false
                                    }
                                    return false
                                }
                                if ("pwap://try_again" == path) {
                                    loadMainPage()
                                    return true
                                }
                            }

                            // Only an explicit false blocks the navigation. toBoolean is true only
                            // for "true" in any letter case, so IsMobile=0 is blocked while
                            // IsMobile=true or a missing parameter passes.
                            val isMobile = getQueryParameter("IsMobile")
                            if (!isMobile.isNullOrEmpty()) {
                                if (isMobile.toBoolean() == false)
                                    return true
                            }

                            getQueryParameter("action")?.also { action ->
                                if (action == "login") {
                                    runOnUiThread {
                                        view?.evaluateJavascript("javascript:window.localStorage.getItem('authorizationData')") { value ->
                                            getUserLoginData(value)
                                        }
                                    }
                                    return true
                                }
                                // Same as login, but the id is reported as a completed
                                // registration.
                                if (action == "register") {
                                    runOnUiThread {
                                        view?.evaluateJavascript("javascript:window.localStorage.getItem('authorizationData')") { value ->
                                            getUserRegData(value)
                                        }
                                    }
                                    return true
                                }
                            }
                        }
                    }

                    return super.shouldOverrideUrlLoading(view, request)
                }

                override fun onReceivedHttpError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    errorResponse: WebResourceResponse?
                ) {
                    // HTTP error responses are only logged to Crashlytics, with status 0 when no
                    // response object exists; the page display is unchanged.
                    super.onReceivedHttpError(view, request, errorResponse)
                    FirebaseCrashlytics.getInstance().recordException(
                        HttpException(
                            errorResponse?.statusCode ?: 0,
                            "url=${request?.url} description=${errorResponse?.reasonPhrase} headers=${errorResponse?.responseHeaders}"
                        )
                    )
                }

                @RequiresApi(Build.VERSION_CODES.M)
                override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                    // Only DNS and connection failures for a URL that is part of the base URL get
                    // the bundled offline page in the current language. Failed sub-resources and
                    // other errors are only logged.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        val url = request?.url?.toString() ?: ""
                        if (error?.errorCode == WebViewClient.ERROR_HOST_LOOKUP
                            || error?.errorCode == WebViewClient.ERROR_CONNECT
                        ) {
                            // contains(url) matches when the failing URL equals the base URL or is
                            // a prefix of it; a longer sub-path is not matched.
                            if (Config.webViewUrl.contains(url)) {
                                this@apply.loadUrl("file:///android_asset/no_connection/${model.language}/index.html")
                                return
                            }
                        }
                        FirebaseCrashlytics.getInstance().recordException(
                            HttpException(
                                error?.errorCode ?: 0,
                                "url=${request?.url} description=${error?.description} headers=${request?.requestHeaders}"
                            )
                        )
                    }
                    super.onReceivedError(view, request, error)
                }

                // Legacy callback. On API 23 and above, the request-based overload's super call
                // forwards main-frame errors here, so the SDK check keeps them from being handled
                // twice.
                override fun onReceivedError(
                    view: WebView?,
                    errorCode: Int,
                    description: String?,
                    failingUrl: String?
                ) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        if (errorCode == WebViewClient.ERROR_HOST_LOOKUP
                            || errorCode == WebViewClient.ERROR_CONNECT
                        ) {
                            if (Config.webViewUrl.contains(failingUrl ?: "")) {
                                this@apply.loadUrl("file:///android_asset/no_connection/${model.language}/index.html")
                                return
                            }
                        }
                    }
                    super.onReceivedError(view, errorCode, description, failingUrl)
                }
            }

            // The verify request opens a non-cancelable login dialog only when none exists yet.
            model.showVerifyView.observe(this@MainActivity) {
                if (it && loginDialog == null) {
                    val userAgent = binding.webView.settings.userAgentString
                    loginDialog = LoginDialog.newInstance(userAgent).also {
                        it.showNow(supportFragmentManager, LOGIN_DIALOG_TAG)
                        it.isCancelable = false
                    }
                }
            }
        }
    }

    /**
     * Chrome client for the main WebView: full-screen video, file chooser, new windows and media
     * permissions.
     */
    private fun getChromeClient() = object : WebChromeClient() {

        private var customView: View? = null
        private var customViewCallback: CustomViewCallback? = null
        private var originalOrientation = 0
        private var originalSystemUiVisibility = 0

        // A poster bitmap is returned only while a full-screen custom view is showing; otherwise
        // null.
        override fun getDefaultVideoPoster(): Bitmap? = customView?.run {
            BitmapFactory.decodeResource(applicationContext.resources, R.drawable.loading)
        }

        // Restores the system UI flags and orientation saved in onShowCustomView, then tells
        // WebView the custom view is gone.
        override fun onHideCustomView() {
            (window.decorView as FrameLayout).removeView(customView)
            customView = null
            window.decorView.systemUiVisibility = originalSystemUiVisibility
            requestedOrientation = originalOrientation
            customViewCallback?.onCustomViewHidden()
            customViewCallback = null
        }

        override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
            // A second show request while one view is active is treated as a request to leave full
            // screen.
            if (customView != null) {
                onHideCustomView()
                return
            }
            customView = view
            originalSystemUiVisibility = window.decorView.systemUiVisibility
            originalOrientation = requestedOrientation
            customViewCallback = callback
            (window.decorView as FrameLayout).addView(customView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            // Immersive full-screen flags for the video view; the originals were saved above for
            // onHideCustomView.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE
        }

        override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams?): Boolean {
            Log.d("Image", "File Chooser")
            // Any earlier chooser still waiting is answered with null before being replaced, so
            // the page isn't left waiting.
            filePathCall?.onReceiveValue(null)
            filePathCall = filePathCallback

            val camera = fileChooserParams?.isCaptureEnabled ?: false
            // With capture enabled, permissions are requested first, and the launcher's callback
            // starts the camera. Otherwise an image picker opens and onActivityResult answers it
            // under FILE_CHOOSER_RESULT_CODE_5.
            if (camera) {
                requestPermissionLauncher.launch(
                    arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                )
            } else {
                Intent(Intent.ACTION_GET_CONTENT).also { chooserIntent ->
                    chooserIntent.addCategory(Intent.CATEGORY_OPENABLE)
                    chooserIntent.type = "image/*"
                    startActivityForResult(
                        Intent.createChooser(
                            chooserIntent,
                            "File Chooser"
                        ), FILE_CHOOSER_RESULT_CODE_5
                    )
                }
            }
            // Returning true tells WebView the app now owns filePathCallback and will answer it.
            return true
        }

        override fun onCreateWindow(view: WebView?, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message): Boolean {
            // The new WebView is handed back through the transport object; sendToTarget completes
            // the window creation.
            createNewTab().also {
                (resultMsg.obj as WebView.WebViewTransport).webView = it
                resultMsg.sendToTarget()
            }
            return true
        }

        override fun onPermissionRequest(request: PermissionRequest) {
            permissionRequest = request
            // Video and audio capture map to CAMERA and RECORD_AUDIO; other resource types are
            // dropped from the runtime check.
            request.resources.map {
                when(it) {
                    PermissionRequest.RESOURCE_VIDEO_CAPTURE -> Manifest.permission.CAMERA
                    PermissionRequest.RESOURCE_AUDIO_CAPTURE -> Manifest.permission.RECORD_AUDIO
                    else -> null
                }
            }.filterNotNull()
                .toTypedArray()
                .run {
                    // Example: resources [video, audio] map to [CAMERA, RECORD_AUDIO]. If CAMERA
                    // is missing, both are requested in one launch and the method returns. If none
                    // is missing, including when nothing maps or the API is below 23, every
                    // requested resource is granted at once.
                    forEach {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(this@MainActivity, it) != PackageManager.PERMISSION_GRANTED) {
                            requestPermissionLauncher.launch(this)
                            return
                        }
                    }
                    try {
                        permissionRequest?.grant(request.resources)
                    } catch (exception: IllegalStateException) {
                        exception.printStackTrace()
                    }
                }
        }

        override fun onPermissionRequestCanceled(request: PermissionRequest) {
            super.onPermissionRequestCanceled(request)
            // The page withdrew the request, so nothing is left to grant later.
            permissionRequest = null
        }
    }

    private fun createNewTab(): WebView {
        // postValue turns the loading indicator on; the pop-up's onPageFinished turns it off.
        model.loading.postValue(true)
        newWebView = WebView(this@MainActivity).apply {
            setBackgroundColor(ContextCompat.getColor(this@MainActivity, R.color.colorPrimaryDark))
            with(settings) {
                allowFileAccess = true
                javaScriptEnabled = true
                domStorageEnabled = true
                userAgentString += " AndroidApp MobApp"
                loadWithOverviewMode = true
                setMediaPlaybackRequiresUserGesture(false)
                useWideViewPort = true
                setSupportMultipleWindows(true)
                layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
                // Unlike the main WebView, pop-ups may use cached pages, and only the "Android"
                // bridge is attached.
                cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK

                addJavascriptInterface(JavaScriptShareInterface(this@MainActivity), "Android")
                WebView.setWebContentsDebuggingEnabled(false)
            }

            // Each new window replaces the shared dialog's content and shows it.
            dialog.setContentView(this)
            dialog.show()

            webChromeClient = object : WebChromeClient() {
                // A page closing its own window just dismisses the dialog; the dismiss listener
                // then destroys the WebView.
                override fun onCloseWindow(window: WebView) {
                    dialog.dismiss()
                }

                override fun onCreateWindow(view: WebView?, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?): Boolean {
                    // A window opened from a pop-up stops the current pop-up and replaces it with
                    // a new WebView in the same dialog.
                    newWebView?.stopLoading()
                    createNewTab().also { newWebView ->
                        (resultMsg?.obj as WebView.WebViewTransport).webView = newWebView
                        resultMsg!!.sendToTarget()
                    }
                    return true
                }
            }

            webViewClient = object : WebViewClient() {

                override fun onPageFinished(view: WebView?, url: String?) {
                    model.loading.postValue(false)
                    super.onPageFinished(view, url)
                }

                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    val url = request?.url
                    System.out.println("URL-> " + url)

                    // One app scheme is replaced by a fixed https link, opened in another app.
                    if (url?.scheme == "idramapp") {
                        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://imwallet.page.link/totogaming"))
                        view!!.context.startActivity(browserIntent)
                        return true
                    }

                    if (url?.host == "telcellwallet.page.link") {
                        startActivity(Intent(Intent.ACTION_VIEW, url))
                        return true
                    }

                    // Mirrors the main WebView's routing, without the IsMobile and action checks.
                    // Social links here also dismiss the pop-up dialog.
                    url?.also {
                        with(url) {
                            host?.also { host ->
                                if (host.contains("t.me") || host.contains("telegram.me") || host.contains("whatsapp") ||
                                    host.contains("wa.me") || host.contains("instagram") || host.contains("fb") ||
                                    host.contains("facebook") || host.contains("youtube")
                                ) {
                                    startActivity(Intent(Intent.ACTION_VIEW, this@with))
                                    dialog.dismiss()
                                    return true
                                }
                                if (host == "try_again") {
                                    reLoadMainPage()
                                    return true
                                }
                                path?.also { path ->
                                    if (path.contains("Login")) {
                                        model.loginSuccess.value = null
                                        if (loginDialog == null) {
                                            val userAgent = binding.webView.settings.userAgentString
                                            loginDialog = LoginDialog.newInstance(userAgent).also {
                                                it.showNow(supportFragmentManager, LOGIN_DIALOG_TAG)
                                            }
                                        } else {
                                            loginDialog?.show(supportFragmentManager, LOGIN_DIALOG_TAG)
                                        }
                                        return true
                                    }
                                    if (path.contains("LogOut", true) ||
                                        getQueryParameter("action")?.contains("logout", true) == true
                                    ) {
                                        view?.evaluateJavascript("javascript:localStorage.removeItem('authorizationData');", null)
                                        user = null
                                        model.loginSuccess.value = null
                                        model.username.value = ""
                                        model.password.value = ""
                                        model.clearCookies()
                                        model.builderLoginData = null
                                        val userAgent = binding.webView.settings.userAgentString
                                        loginDialog = LoginDialog.newInstance(userAgent).also {
                                            it.showNow(supportFragmentManager, LOGIN_DIALOG_TAG)
                                            it.isCancelable = false
                                        }
                                        return false
                                    }
                                    if ("pwap://try_again" == path) {
                                        loadMainPage()
                                        return true
                                    }
                                }
                            }
                        }
                    }

                    return super.shouldOverrideUrlLoading(view, request)
                }
            }

            // Closing the dialog in any way destroys the pop-up's WebView.
            dialog.setOnDismissListener {
                newWebView?.destroy()
                newWebView?.stopLoading()
            }
        }

        // Returns the WebView just built; createNewTab assigned newWebView before this line.
        return newWebView!!
    }

    private fun getUserRegData(value: String?) {
        // Same decoding as getUserLoginData; the id is reported as a completed registration to
        // both analytics helpers.
        value?.takeIf { it != "null" }?.apply {
            val str = value.replace("\\\\".toRegex(), "")
            val jsonString = str.substring(1, str.length - 1)
            val userId = JSONObject(jsonString).optString("id")
            sendRegistrationComplete(this@MainActivity, userId)
            sendRegistrationCompleteFA(this@MainActivity, userId)
        }
    }

    internal fun showNoInternetSnack(action: () -> Unit) {
        // Indefinite, so the snackbar stays until the retry action runs.
        Snackbar.make(binding.container, R.string.no_internet, BaseTransientBottomBar.LENGTH_INDEFINITE).apply {
            setAction(R.string.retry) { action() }
            setBackgroundTint(resById(this@MainActivity, R.color.colorPrimaryDark))
            setTextColor(resById(this@MainActivity, R.color.colorAccent))
            setActionTextColor(Color.RED)
            show()
        }
    }

    private fun openWebView() {
        // With no saved user, an already added dialog only needs the main page behind it.
        // Otherwise a non-cancelable dialog is shown, and the page loads behind it.
        if (user == null) {
            if (loginDialog?.isAdded == true) {
                loadMainPage()
                return
            }

            val userAgent = binding.webView.settings.userAgentString
            loginDialog = LoginDialog.newInstance(userAgent).also {
                it.showNow(supportFragmentManager, LOGIN_DIALOG_TAG)
                it.isCancelable = false
            }

            loadMainPage()
        } else {
            user?.run {
                // A saved user is logged in silently, passing the WebView's user agent and the
                // AppsFlyer id.
                model.checkAndLogin(this, binding.webView.settings.userAgentString, AppsFlyerLib.getInstance().getAppsFlyerUID(this@MainActivity))
            }
        }
    }

    private fun loadMainPage() {
        // The loading indicator is turned on here; onPageFinished turns it off.
        model.loading.value = true

        if (binding.webView.canGoBack())
            binding.webView.clearHistory()

        // A pending deep link takes priority over the normal start URL and is used only once.
        deepLink?.also { deepLinkObj ->
            deepLinkObj.deepLinkValue?.also { link ->
                if (!link.isNullOrEmpty()) {
                    binding.webView.loadUrl(link.toString())
                    deepLink = null
                    return
                }
            }
        }

        // Example: base "B", language "en" and redirectUrl "/X" give "B/en/X"; in builder-login
        // mode the language part is left out, giving "B/X".
        var url = Config.webViewUrl
        if (!Config.isBuilderLogin)
            url = "${url}/${model.language}"

        model.userData?.redirectUrl?.also {
            if (it.isNotEmpty()) {
                url += model.userData?.redirectUrl
            }
        }

        binding.webView.loadUrl(url)

        // With the build flag set, the load is immediately followed by a reload.
        if (BuildConfig.NEED_RELOAD)
            binding.webView.reload()
    }

    private fun reLoadMainPage() {
        // Unlike loadMainPage, history is kept: going back is tried first, and no deep link or
        // redirect is applied.
        model.loading.value = true

        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            val url = if (!Config.isBuilderLogin) {
                Config.webViewUrl + "/" + model.language
            } else {
                Config.webViewUrl
            }
            binding.webView.loadUrl(url)
        }
    }

    private fun dispatchTakePictureIntent() {
        Log.d("tag", "dispatchTakePicture")
        // An empty MediaStore image row is inserted to get a URI. EXTRA_OUTPUT makes the camera
        // write the photo there, and captureResultLauncher passes that URI to the page.
        val values = ContentValues()
        values.put(MediaStore.Images.Media.TITLE, "New Picture")
        values.put(MediaStore.Images.Media.DESCRIPTION, "From the Camera")
        imageUrl = contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            values
        )
        Intent(MediaStore.ACTION_IMAGE_CAPTURE).also { takePictureIntent ->
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUrl)
            captureResultLauncher.launch(takePictureIntent)
        }
    }

    private fun loadRegisterPage() {
        model.loading.value = true

        if (binding.webView.canGoBack())
            binding.webView.clearHistory()

        // A slash is added only when the base lacks one. Example: base "B" and language "en" give
        // "B/en/popup/registration" in builder-login mode, and "B/en?register=1" otherwise.
        var url = StringBuilder(Config.webViewUrl)
        if (!Config.webViewUrl.endsWith("/"))
            url.append("/")

        if (Config.isBuilderLogin) {
            // The language comes from PrefsManager here, not from model.language as in
            // loadMainPage.
            url.append(PrefsManager.languageCode).append("/popup/registration")
        } else {
            url.append(PrefsManager.languageCode).append("?register=1")
        }

        binding.webView.loadUrl(url.toString())
    }

    private fun loadForgotPage() {
        model.loading.value = true

        if (binding.webView.canGoBack())
            binding.webView.clearHistory()

        // Builds "B/popup/ForgotPass" in builder-login mode or "B/Home/ForgotPass" otherwise, with
        // no language part.
        var url = StringBuilder(Config.webViewUrl)
        if (!Config.webViewUrl.endsWith("/"))
            url.append("/")

        if (Config.isBuilderLogin) {
            url.append("popup/ForgotPass")
        } else {
            url.append("Home/ForgotPass")
        }

        binding.webView.loadUrl(url.toString())
    }

    private fun loadForgotUsernamePage() {
        model.loading.value = true

        if (binding.webView.canGoBack())
            binding.webView.clearHistory()

        // Same rules as loadForgotPage, with the ForgotUsername path.
        var url = StringBuilder(Config.webViewUrl)
        if (!Config.webViewUrl.endsWith("/"))
            url.append("/")

        if (Config.isBuilderLogin) {
            url.append("popup/ForgotUsername")
        } else {
            url.append("Home/ForgotUsername")
        }

        binding.webView.loadUrl(url.toString())
    }

    private fun installApk(apkFile: File) {
        val mimeType = MimeTypeMap.getSingleton()
            .getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(apkFile.absolutePath))

        val apkUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(this, "com.winbet.pwapp.provider", apkFile)
        } else {
            Uri.fromFile(apkFile)
        }

        val installIntent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(apkUri, mimeType)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        }

        // Without install permission on API 26 and above, both intents are started. The last
        // intent in the array ends up on top, so the user first sees the unknown-sources settings,
        // then returns to the installer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !packageManager.canRequestPackageInstalls()) {
            val authorizeInstallIntent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES)
                .setData(
                    String.format("package:%s", packageName).toUri()
                )
            startActivities(arrayOf(installIntent, authorizeInstallIntent))
        } else {
            startActivity(installIntent)
        }
        // The activity closes right after handing off the install.
        finish()
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Any cancel answers a pending chooser with null and clears both callbacks, whatever the
        // request code.
        if (resultCode == RESULT_CANCELED) {
            filePathCall?.onReceiveValue(null)
            filePathCall = null
            uploadMessage = null
            return
        }
        when (requestCode) {
            FILE_CHOOSER_RESULT_CODE -> {
                if (null == uploadMessage) return
                val uri = if (intent == null || resultCode != RESULT_OK) null else intent.data
                uploadMessage?.onReceiveValue(uri)
                uploadMessage = null
            }
            FILE_CHOOSER_RESULT_CODE_5 -> {
                // The picked URI is passed as a one-element array; a missing result passes an
                // empty array, which also ends the chooser.
                if (null == filePathCall) return
                var results: Uri? = null
                if (intent != null && resultCode == RESULT_OK) {
                    results = intent.data
                }
                if (results != null) {
                    filePathCall?.onReceiveValue(arrayOf(results))
                    filePathCall = null
                } else {
                    filePathCall?.onReceiveValue(arrayOf())
                    filePathCall = null
                }
            }
        }
    }

    override fun onBackPressed() {
        // Back steps through the WebView's history first; the activity closes only when none is
        // left.
        if (binding.webView.canGoBack()) binding.webView.goBack()
        else super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        binding.webView.onPause()
    }

    override fun onStop() {
        // Marks the app as backgrounded before stopping.
        model.setFromBackground(true)
        super.onStop()
    }

    override fun onDestroy() {
        // Pending callbacks are dropped and cookies cleared before the WebView is destroyed and
        // the binding released.
        permissionRequest = null
        uploadMessage = null
        filePathCall = null
        model.clearCookies()
        binding.webView.destroy()
        binding.unbind()
        super.onDestroy()
    }

    companion object {
        private const val INPUT_FILE_REQUEST_CODE = 1
        /**
         * Request codes matched in onActivityResult; the chooser started in onShowFileChooser uses
         * FILE_CHOOSER_RESULT_CODE_5.
         */
        private const val FILE_CHOOSER_RESULT_CODE = 111
        private const val FILE_CHOOSER_RESULT_CODE_5 = 112
        /**
         * Fragment tag shared by every show call and by the lookup in onCreate that restores the
         * dialog.
         */
        private const val LOGIN_DIALOG_TAG = "login_dialog"
        /**
         * Extra keys read from the launching intent to build the notification body.
         */
        private const val CLIENT_ID_KEY = "clientId"
        private const val NOTIFICATION_ID_KEY = "notificationId"
    }
}
