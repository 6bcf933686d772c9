/*
 * Fetches the general config JSON from a caller-given base and parses it with gsonGlobal, and
 * creates Fuel download requests for a new APK.
 */
package com.selvetia.pwapp

import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.github.kittinunf.fuel.core.requests.DownloadRequest
import com.github.kittinunf.fuel.coroutines.awaitObjectResult
import com.github.kittinunf.fuel.httpDownload
import com.github.kittinunf.fuel.httpGet
import com.github.kittinunf.result.Result
import com.google.gson.reflect.TypeToken
import java.io.Reader

const val TRY_AGAIN = "pwap://try_again"

suspend fun getGeneralConfig(base: String): Result<GeneralConfig, FuelError> =
    "${base}config_winbet_377.json".httpGet()
        .awaitObjectResult(object : ResponseDeserializable<GeneralConfig> {
            override fun deserialize(reader: Reader): GeneralConfig {
                return gsonGlobal.fromJson(
                    reader,
                    object : TypeToken<GeneralConfig>() {}.type
                )
            }
        })

/**
 * Only builds the request; the caller has to give a destination and run it before anything
 * downloads.
 */
fun downloadApk(downloadUrl: String): DownloadRequest = downloadUrl.httpDownload()
