/*
 * Picks one of two login flows by Config.isBuilderLogin; each clears model.loading before posting
 * to model.loginSuccess. The builder flow hands its result to a Fuel callback, so invoke can
 * return before that callback runs. The other suspends on a multipart upload, maps the body into
 * model.userData and, on success, writes WebView cookies before posting the user; failures post an
 * error, then null.
 */
package com.selvetia.pwapp

import android.net.Uri
import android.webkit.CookieManager
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.coroutines.awaitStringResponse
import com.github.kittinunf.fuel.httpUpload
import com.github.kittinunf.result.Result
import kotlinx.coroutines.CoroutineScope
import org.json.JSONException
import org.json.JSONObject

/**
 * Sends the login request to the login URL with the given params and header.
 * With builder login the response body is stored in builderLoginData.
 * Otherwise the response is parsed into userData and, on success, the response cookies and the
 * user's liked and favorite games are set as WebView cookies.
 * The user is posted to loginSuccess on success, null on failure, together with an error message.
 */
internal class LoginRequestBlock(
    private val params: List<Pair<String, Any?>>,
    private val header: HashMap<String, Any>,
    private val model: MainActivityViewModel,
    private val user: User
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (Config.isBuilderLogin) {
            Fuel.post(Config.loginUrl, params).header(header).also {
                println(it.url)
            }.response { result ->
                model.loading.postValue(false)
                // Loading is cleared before this branch, so both outcomes end with it false.
                when (result) {
                    is Result.Success -> {
                        model.builderLoginData = JSONObject(String(result.value))
                        model.loginSuccess.postValue(user)
                    }

                    is Result.Failure -> {
                        // Inside run, response and message belong to the FuelError: the body's
                        // JSON "message" field is shown, or the error's own message if the body
                        // isn't JSON.
                        result.error.run {
                            model.showError.postValue(
                                try {
                                    JSONObject(String(response.data)).getString("message")
                                } catch (e: JSONException) {
                                    message
                                }
                            )
                        }
                        model.loginSuccess.postValue(null)
                    }
                }
            }
        } else {
            // httpUpload sends params as a multipart form; only the response of the returned
            // triple is kept.
            val (_, response, _) = Config.loginUrl.httpUpload(params)
                .header(header)
                .awaitStringResponse()

            model.loading.postValue(false)
            val res: JSONObject? = try {
                // The charset comes from the last Content-Type value, if any; a body that isn't a
                // JSON object leaves res null.
                JSONObject(response.body().asString(response.headers["Content-Type"].lastOrNull()))
            } catch (e: JSONException) {
                e.printStackTrace()
                null
            }
            // A null res becomes the string "null", which Gson maps to null, so userData is null
            // and the failure branch below runs.
            model.userData =
                gsonGlobal.fromJson(res.toString(), LoginResponse::class.java)

            model.userData?.let {
                if (it.success) {
                    model.clearCookies()

                    val url = Uri.parse(Config.webViewUrl).run {
                        Config.webViewUrl.replace(host.toString(), ".$host")
                    }

                    // Set Timezone if it's Toto
                    if (isToto()) {
                        CookieManager.getInstance()
                            .setCookie(url, "ClientTimeZone = ${model.timeZoneOffset}")
                    }

                    // Each Set-Cookie header is split at "; " and every piece, attributes
                    // included, is set as its own cookie.
                    response.headers["Set-Cookie"].forEach {
                        it.split("; ").forEach { string ->
                            CookieManager.getInstance().setCookie(url, string.trim())
                        }
                    }

                    // Liked product ids are comma-joined under a casinoId-suffixed name: ids 12
                    // and 40 with casinoId 7 give LikedGameMob7=12,40.
                    CookieManager.getInstance().setCookie(
                        url,
                        "LikedGameMob${model.userData?.casinoId}=${
                            model.userData?.clientLikedGames?.map {
                                it.productId
                            }?.joinToString(",")
                        }"
                    )
                    CookieManager.getInstance().setCookie(
                        url,
                        "LcLike2=${
                            model.userData?.clientLikedGames?.map {
                                it.productId
                            }?.joinToString(",")
                        }"
                    )
                    CookieManager.getInstance().setCookie(
                        url,
                        "FavoritGameMob${model.userData?.casinoId}=${
                            model.userData?.clientFavoriteGames?.joinToString(",")
                        }"
                    )
                    CookieManager.getInstance().setCookie(
                        url,
                        "LcFavorite2=${
                            model.userData?.clientLCFavoriteGames?.joinToString(",")
                        }"
                    )
                    model.loginSuccess.postValue(user)
                    return
                }
            }
            // Reached when userData is null or success is false; errorCode "10003" raises the
            // pop-up flag instead of a text message.
            if (model.userData?.errorCode == "10003") model.showErrorPopUp.postValue(true)
            else model.showError.postValue(model.userData?.message)
            model.loginSuccess.postValue(null)
        }
    }
}
