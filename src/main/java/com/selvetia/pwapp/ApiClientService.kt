/*
 * Posts a two-step login request, with the caller's headers and body, to the endpoint that Config
 * builds. It parses the reply with gsonGlobal into a PlatResponse of TwoStepUser. Config must be
 * saved first, since the endpoint getter returns an empty string until then.
 */
package com.selvetia.pwapp

import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.github.kittinunf.fuel.coroutines.awaitObjectResult
import com.github.kittinunf.fuel.httpPost
import com.github.kittinunf.result.Result
import com.google.gson.reflect.TypeToken
import java.io.Reader

suspend fun loginWithTwoStep(headers: Map<String, List<String>>, body: String): Result<PlatResponse<TwoStepUser>, FuelError> =
    Config.getVerifyUserEndpoint().httpPost()
        .header(headers)
        .body(body)
        .awaitObjectResult(object : ResponseDeserializable<PlatResponse<TwoStepUser>> {
            override fun deserialize(reader: Reader): PlatResponse<TwoStepUser> {
                // The anonymous TypeToken keeps the generic argument at runtime, so Gson can build
                // the nested TwoStepUser instead of a bare map.
                return gsonGlobal.fromJson(
                    reader,
                    object : TypeToken<PlatResponse<TwoStepUser>>() {}.type
                )
            }
        })
