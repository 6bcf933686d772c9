// Stand-in for the betting platform, which cannot be reached from here: an HTTP server on this
// machine that serves the config file, the login URL (multipart or builder form post), the
// platform's Client/TwoStepLogin, Client/UpdateClientAppData and Client/UpdatePushNotificationState,
// and the APK file. It answers from its own user list and keeps what the app sent.
package com.selvetia.pwapp.platform

import com.google.gson.Gson
import com.google.gson.JsonObject
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartReader
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

object PlatformStandIn {

    /** The system property the app reads its config base URL from. */
    const val CONFIG_URL_PROPERTY = "pwapp.config.url"
    private const val NOT_VERIFIED = "Account is not verified"

    class Account(
        val password: String,
        val id: Int,
        val twoStep: Boolean = false,
        val verified: Boolean = true,
        val likedGames: List<Int> = listOf(id % 100, id % 100 + 1),
        val favoriteGames: List<Int> = listOf(id % 100 + 2)
    )

    val users = mapOf(
        "player" to Account("secret1", 1001),
        "guarded" to Account("secret2", 1002, twoStep = true),
        "unverified" to Account("secret3", 1003, verified = false),
        "+989121234567" to Account("secret4", 1004)
    )

    /** The last verification code sent to each user, as an SMS would bring it. */
    val codes = ConcurrentHashMap<String, String>()

    /** Bodies of Client/UpdateClientAppData and Client/UpdatePushNotificationState. */
    val appData = CopyOnWriteArrayList<JsonObject>()
    val notificationStates = CopyOnWriteArrayList<JsonObject>()

    /** Fields that replace the served config's (version, apkUrl, isBuilderLogin, ...). */
    val configChanges = ConcurrentHashMap<String, Any>()

    private val gson = Gson()
    private val server = MockWebServer()

    val baseUrl: String by lazy {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = answer(request)
        }
        server.start()
        server.url("/").toString()
    }

    /** Starts the server once and points the app's config base URL at it. */
    fun start(): String = baseUrl.also { System.setProperty(CONFIG_URL_PROPERTY, it) }

    fun reset() {
        codes.clear()
        appData.clear()
        notificationStates.clear()
        configChanges.clear()
    }

    fun config(): Map<String, Any?> = linkedMapOf<String, Any?>(
        "version" to 11,
        "apkUrl" to "${baseUrl}app.apk",
        "loginBg" to "${baseUrl}bg.png",
        "loginUrl" to "${baseUrl}login",
        "webViewUrl" to "${baseUrl}site",
        "platformUrl" to "${baseUrl}platform/",
        "referer" to "${baseUrl}site",
        "isBuilderLogin" to false,
        "needNotification" to true,
        "languagesItems" to listOf(
            mapOf("id" to 1, "iso" to "fa", "name" to "فارسی", "isDefault" to true),
            mapOf("id" to 2, "iso" to "en", "name" to "English", "isDefault" to false)
        )
    ).apply { putAll(configChanges) }

    private fun answer(request: RecordedRequest): MockResponse {
        val path = request.requestUrl?.encodedPath ?: ""
        return when {
            path == "/config_winbet_377.json" -> json(config())
            path == "/app.apk" -> MockResponse().setBody(Buffer().writeUtf8("APK version ${config()["version"]}"))
            path == "/login" -> login(request)
            path == "/platform/Client/TwoStepLogin" -> twoStepLogin(request)
            path == "/platform/Client/UpdateClientAppData" -> record(request, appData)
            path == "/platform/Client/UpdatePushNotificationState" -> record(request, notificationStates)
            else -> MockResponse().setResponseCode(404)
        }
    }

    private fun twoStepLogin(request: RecordedRequest): MockResponse {
        val body = gson.fromJson(request.body.readUtf8(), JsonObject::class.java)
        val name = body["UserName"]?.asString ?: ""
        val account = users[name]?.takeIf { it.password == body["Password"]?.asString }
            ?: return json(mapOf("ResponseCode" to -1, "ErrorObject" to listOf(mapOf("message" to "Invalid username or password", "key" to "InvalidCredentials"))))
        if (account.twoStep) codes[name] = (100000 + (Math.random() * 900000).toInt()).toString()
        return json(mapOf("ResponseCode" to 0, "responseObject" to mapOf("Id" to account.id, "NeedVerificationKey" to account.twoStep)))
    }

    private fun login(request: RecordedRequest): MockResponse {
        val contentType = request.getHeader("Content-Type") ?: ""
        val builder = !contentType.startsWith("multipart/")
        val form = if (builder) formFields(request.body.readUtf8()) else multipartFields(request, contentType)
        val name = form["UserName"] ?: ""
        val account = users[name]
        val error = when {
            account == null || account.password != form["Password"] -> "Invalid username or password"
            !account.verified -> NOT_VERIFIED
            account.twoStep && (codes[name] == null || codes[name] != form["VerificationCode"]) -> "Invalid verification code"
            else -> null
        }
        if (builder) {
            return if (error != null) json(mapOf("message" to error)).setResponseCode(401)
            else json(mapOf("id" to account!!.id.toString(), "token" to UUID.randomUUID().toString()))
        }
        if (error != null) {
            val code = if (error == NOT_VERIFIED) "10003" else null
            return json(mapOf("Success" to false, "ErrorMessage" to error, "ErrorCode" to code))
        }
        codes.remove(name)
        return json(
            mapOf(
                "Success" to true,
                "CasinoId" to account!!.id,
                "RedirectUrl" to "",
                "ClientLikedGames" to account.likedGames.map { mapOf("ProductId" to it) },
                "ClientFavoriteGames" to account.favoriteGames,
                "ClientLCFavoriteGames" to account.favoriteGames,
                "Token" to UUID.randomUUID().toString()
            )
        ).addHeader("Set-Cookie", "SessionId=${UUID.randomUUID()}; path=/")
    }

    private fun record(request: RecordedRequest, into: MutableList<JsonObject>): MockResponse {
        into.add(gson.fromJson(request.body.readUtf8(), JsonObject::class.java))
        return json(mapOf("ResponseCode" to 0))
    }

    private fun formFields(body: String): Map<String, String> = body.split("&").filter { "=" in it }.associate {
        URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("="), "UTF-8")
    }

    private fun multipartFields(request: RecordedRequest, contentType: String): Map<String, String> {
        val fields = HashMap<String, String>()
        MultipartReader(request.body, contentType.toMediaType().parameter("boundary")!!).use { reader ->
            while (true) {
                val part = reader.nextPart() ?: break
                val name = Regex("name=\"([^\"]*)\"").find(part.headers["Content-Disposition"] ?: "")?.groupValues?.get(1)
                val value = part.body.readUtf8()
                if (name != null) fields[name] = value
            }
        }
        return fields
    }

    private fun json(body: Any): MockResponse =
        MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(gson.toJson(body))
}
