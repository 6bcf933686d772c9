/*
 * Drives the start-up and login screens through LiveData that the activity observes. On creation
 * it fetches the remote config and saves it, then reports any pending push notification as read.
 * Next it either downloads a newer APK, or opens the Play Store when no APK URL is given, or
 * signals that login can begin. Login goes in two steps: a first request checks the credentials
 * and may ask for a verification code, and a second request, run on the IO dispatcher, completes
 * the login. A stored user and the dialog both pass through this same path.
 */
package com.selvetia.pwapp

import android.webkit.CookieManager
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.github.kittinunf.fuel.core.deserializers.ByteArrayDeserializer
import com.github.kittinunf.fuel.core.extensions.jsonBody
import com.github.kittinunf.fuel.coroutines.awaitStringResult
import com.github.kittinunf.fuel.httpPost
import com.github.kittinunf.result.Result
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.File
import java.util.TimeZone

/**
 * apkFile is the directory the update APK is saved into as update.apk.
 */
class MainActivityViewModel(private val apkFile: File) : ViewModel() {

    private val configRepository = ConfigRepository()
    private val clientRepository = ClientRepository()

    /**
     * Starts false and is set true when config loading or a login request begins.
     */
    val loading = MutableLiveData(false)
    val login = MutableLiveData<Boolean>()
    val playStore = MutableLiveData<Boolean>()
    val installApk = MutableLiveData<File>()
    val loginSuccess = MutableLiveData<User?>()
    val showError = MutableLiveData<String?>()
    val showErrorPopUp = MutableLiveData<Boolean>()
    val noInternet = MutableLiveData<Event<Unit>>()
    val register = MutableLiveData<Boolean>()
    val forgotPassword = MutableLiveData<Boolean>()
    val forgotUsername = MutableLiveData<Boolean>()
    val showVerifyView = MutableLiveData(false)

    val username = MutableLiveData("")
    val password = MutableLiveData("")
    val activationCode = MutableLiveData("")
    val usernamePrefix = MutableLiveData("")

    /**
     * Recomputed whenever either field changes, and true only when both hold at least one
     * character.
     */
    val isValid = MediatorLiveData(false).apply {
        val update = FunctionObserver {
            value = !username.value.isNullOrEmpty() && !password.value.isNullOrEmpty()
        }
        addSource(username, update)
        addSource(password, update)
    }
    val isVerifyValid = MediatorLiveData(false).apply {
        addSource(activationCode, FunctionObserver {
            value = !activationCode.value.isNullOrEmpty()
        })
    }

    /**
     * Public and mutable; sendFireBaseToken reads casinoId from it, which is null while it is
     * unset.
     */
    var userData: LoginResponse? = null
    var builderLoginData: JSONObject? = null
    var language: String = PrefsManager.languageCode
        private set

    // Hours from UTC, sent to the platform as the client's time zone
    val timeZoneOffset: Int
        get() = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 3_600_000

    private var appsFlyerUid: String? = null
    private var isFromBackground = false

    init {
        // Config is requested as soon as the view model exists, so each new instance starts the
        // whole start-up flow.
        loadConfig()
    }

    private fun loadConfig() {
        loading.value = true
        viewModelScope.launch {
            // The base URL comes from the pwapp.config.url system property when it is set.
            when (val result = configRepository.getConfigRequest(BuildConfig.configBaseUrl())) {
                is Result.Success -> {
                    Config.save(result.value)
                    // Runs after Config.save so that its sendNotification check sees the freshly
                    // saved config.
                    readNotification()
                    // When an update exists, login is not signalled here and the download path
                    // takes over.
                    if (Config.hasUpdate) startDownloadApk() else login.value = true
                }

                is Result.Failure -> {
                    loading.value = false
                    // Offline failures are sent as an Event; any other failure posts its message,
                    // e.g. an HTTP 404 text.
                    if (result.error.isNoInternetError()) noInternet.value = Event(Unit)
                    else showError.value = result.error.message
                }
            }
        }
    }

    private fun startDownloadApk() {
        val url = Config.getApkDownloadUrl()
        // A null or empty APK URL falls back to the Play Store.
        if (url.isNullOrEmpty()) {
            playStore.value = true
            return
        }
        val file = File(apkFile, "update.apk")
        // fileDestination writes the response body into update.apk, and the success branch hands
        // over that file rather than the returned bytes.
        val request = configRepository.downloadNewApkFile(url).fileDestination { _, _ -> file }
        viewModelScope.launch {
            // The blocking download runs on the IO dispatcher, and the code then resumes in
            // viewModelScope for the LiveData updates.
            val result = withContext(
                Dispatchers.IO,
                AwaitByteArrayResultBlock(
                    request, ByteArrayDeserializer()
                )
            )
            loading.value = false
            when (result) {
                is Result.Success -> installApk.value = file
                is Result.Failure -> if (result.error.isNoInternetError()) noInternet.value = Event(Unit)
            }
        }
    }

    /**
     * Repeats the whole start-up flow, including the update check.
     */
    fun reloadApplication() = loadConfig()

    /**
     * postValue lets this be called from a background thread.
     */
    fun endLoading() = loading.postValue(false)

    fun setFromBackground(fromBackground: Boolean) {
        isFromBackground = fromBackground
    }

    fun clearCookies() = CookieManager.getInstance().removeAllCookies(null)

    /**
     * Records iso as the current language; the setter is private, so this is the only way it
     * changes after construction.
     */
    fun loadJsStaticContent(iso: String, id: Int) {
        language = iso
    }

    // The user as typed into the dialog; the phone prefix is part of the user name
    private fun typedUser() = User(usernamePrefix.value + username.value, password.value ?: "")

    fun onLoginClicked(userAgent: String) = twoStepLogin(typedUser(), userAgent)

    /**
     * Rebuilds the user from the fields, skips the first step and sends the typed code to the
     * second.
     */
    fun onVerifyClicked(userAgent: String) = loginRequest(typedUser(), userAgent, activationCode.value)

    fun onRegisterClicked() = register.setValue(true)

    fun onForgotPassClicked() = forgotPassword.setValue(true)

    fun onForgotUsernameClicked() = forgotUsername.setValue(true)

    // A stored user goes through the same two-step check as the login dialog
    fun checkAndLogin(user: User, userAgent: String, appsFlyerUid: String?) {
        // Kept for the second step, which adds it as AppsFlyerId when it is not null.
        this.appsFlyerUid = appsFlyerUid
        // Copying the user into the fields lets onVerifyClicked, which rebuilds the user from
        // them, continue this login when a code is asked for.
        username.value = user.username
        password.value = user.pass
        twoStepLogin(user, userAgent)
    }

    fun twoStepLogin(user: User, userAgent: String) {
        loading.value = true
        // The explicit TwoStepLoginBodyType tells Gson how to serialise the map.
        val body = gsonGlobal.toJson(
            hashMapOf("UserName" to user.username, "Password" to user.pass),
            TwoStepLoginBodyType().type
        )
        val headers = mapOf("Content-Type" to listOf("application/json"), "User-Agent" to listOf(userAgent))
        viewModelScope.launch {
            when (val result = clientRepository.twoStepLogin(headers, body)) {
                is Result.Success -> when {
                    // A reply with isSuccess false ends here with the server's message, e.g.
                    // Invalid username or password.
                    !result.value.isSuccess -> {
                        loading.value = false
                        showError.value = result.value.errorMessage()
                    }

                    // Only an explicit true asks for a code; a null responseObject counts as no
                    // code needed and goes on to the second step.
                    result.value.responseObject?.needVerificationKey == true -> {
                        loading.value = false
                        showVerifyView.value = true
                    }

                    else -> loginRequest(user, userAgent, null)
                }

                is Result.Failure -> {
                    loading.value = false
                    showError.value = result.error.message
                }
            }
        }
    }

    private fun loginRequest(user: User, userAgent: String, activationCode: String?) {
        loading.value = true
        // Null pairs are dropped, so VerificationCode is left out on a direct login and
        // AppsFlyerId when it is unknown; a plain login sends only UserName and Password.
        val params = listOf(
            "UserName" to user.username,
            "Password" to user.pass,
            "VerificationCode" to activationCode,
            "AppsFlyerId" to appsFlyerUid
        ).filter { it.second != null }
        // Referer is read from the saved config, so this needs the config loaded first.
        val header = hashMapOf<String, Any>("User-Agent" to userAgent, "Referer" to Config.getReferer())
        // The request and its reply handling run in LoginRequestBlock on the IO dispatcher, with
        // LoginExceptionHandler in the coroutine context for uncaught errors.
        viewModelScope.launch(
            Dispatchers.IO + LoginExceptionHandler(CoroutineExceptionHandler, this),
            block = LoginRequestBlock(params, header, this, user)
        )
    }

    fun sendFireBaseToken(token: String) {
        // Nothing is sent when the config turns notifications off, and the reply is ignored.
        if (!Config.sendNotification) return
        val body = gsonGlobal.toJson(
            hashMapOf("Token" to token, "AppType" to AppFcmType.PWAPP_ANDROID.value, "ClientId" to userData?.casinoId),
            SendFireBaseTokenBodyType().type
        )
        viewModelScope.launch { Config.getUpdateFireBaseTokenUrl().httpPost().jsonBody(body).awaitStringResult() }
    }

    fun readNotification() {
        val notification = DataTransferObject.notificationBody ?: return
        // Returning here leaves the body pending while notifications are off, because the clear
        // comes after this check.
        if (!Config.sendNotification) return
        // Cleared before the request so the same notification is reported only once, even if
        // loadConfig runs again.
        DataTransferObject.notificationBody = null
        val body = gsonGlobal.toJson(
            hashMapOf(
                "NotificationId" to notification.notificationId,
                "ClientId" to notification.clientId,
                "Status" to AppNotificationStatus.READED.value
            ),
            ReadNotificationBodyType().type
        )
        viewModelScope.launch { Config.getUpdateFireBaseTokenStatus().httpPost().jsonBody(body).awaitStringResult() }
    }
}
