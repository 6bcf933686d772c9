/*
 * Adds coroutine helpers on top of Fuel that serialize request bodies to JSON and parse responses
 * with Gson. Helpers either take a reified type, captured through a TypeToken so generic types
 * keep their arguments, or an explicit Class. The awaiting helpers run the Fuel call on
 * Dispatchers.IO and return a Result holding the parsed object or a FuelError. Gson defaults to
 * gsonGlobal. A ping check and a test for network-level FuelErrors support connectivity handling.
 */
package com.selvetia.pwapp

import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.github.kittinunf.fuel.core.awaitResponse
import com.github.kittinunf.fuel.core.awaitResult
import com.github.kittinunf.fuel.core.deserializers.StringDeserializer
import com.github.kittinunf.fuel.core.extensions.jsonBody
import com.github.kittinunf.fuel.core.isSuccessful
import com.github.kittinunf.fuel.httpGet
import com.github.kittinunf.fuel.httpHead
import com.github.kittinunf.fuel.httpPost
import com.github.kittinunf.fuel.util.FuelRouting
import com.github.kittinunf.result.Result
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.Reader
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

const val COUNT_KEY = "count"
const val CRED_KEY = "credentials"

inline fun <reified T : Any> gsonDeserializer(gson: Gson = gsonGlobal): ResponseDeserializable<T> =
    object : ResponseDeserializable<T> {
        override fun deserialize(reader: Reader): T {
            // The anonymous TypeToken subclass records T with its type arguments, which works only
            // because the function is inline and T is reified, so a type like List<User> keeps its
            // element type.
            val type = object : TypeToken<T>() {}.type
            return gson.fromJson(reader, type)
        }
    }

/**
 * Class-based variant for callers without a reified type; a generic class such as List loses its
 * element type here.
 */
fun <T : Any> gsonDeserializer(clazz: Class<T>, gson: Gson = gsonGlobal): ResponseDeserializable<T> =
    object : ResponseDeserializable<T> {
        override fun deserialize(reader: Reader): T {
            return fromJson(reader, clazz, gson)
        }
    }

inline fun <reified T : Any> Request.jsonBody(src: T, gson: Gson = gsonGlobal): Request {
    // Serializing against the TypeToken of T rather than the runtime class of src means the
    // declared type drives the JSON output.
    val jsonData = gson.toJson(src, object : TypeToken<T>() {}.type)
    Fuel.trace { "serialized $jsonData" }
    return jsonBody(jsonData)
}

fun <T : Any> Request.jsonBody(src: T, clazz: Class<T>, gson: Gson = gsonGlobal): Request {
    val jsonData = toJson(src, clazz, gson)
    Fuel.trace { "serialized $jsonData" }
    return jsonBody(jsonData)
}

suspend inline fun <reified T : Any> Request.awaitObjectResult(gson: Gson = gsonGlobal): Result<T, FuelError> {
    return withContext(Dispatchers.IO) {
        // Parsing happens inside awaitResult, so a transport failure and a parse failure both end
        // up on the failure side of the Result.
        awaitResult(gsonDeserializer<T>(gson))
    }
}

suspend fun <T : Any> Request.awaitObjectResult(clazz: Class<T>, gson: Gson = gsonGlobal): Result<T, FuelError> {
    return withContext(Dispatchers.IO) {
        awaitResult(gsonDeserializer(clazz, gson))
    }
}

suspend inline fun <reified T : Any> String.httpGetAwait(parameters: List<Pair<String, Any?>>? = null): Result<T, FuelError> {
    return withContext(Dispatchers.IO) {
        httpGet(parameters).awaitResult(gsonDeserializer(gsonGlobal))
    }
}

suspend inline fun <reified T : Any> String.httpPostAwait(
    parameters: List<Pair<String, Any?>>? = null
): Result<T, FuelError> {

    return withContext(Dispatchers.IO) {
        httpPost(parameters).awaitResult(gsonDeserializer(gsonGlobal))
    }
}

suspend inline fun <reified T : Any> String.httpPostAwait(
    headers: Map<String, List<String>>,
    body: String
): Result<T, FuelError> {

    return withContext(Dispatchers.IO) {
        // Unlike the other post helpers, this one sends no URL parameters; the raw body string
        // goes out as given with the supplied headers, and the response is always parsed with
        // gsonGlobal.
        httpPost()
            .header(headers)
            .body(body)
            .awaitResult(object : ResponseDeserializable<T> {
                override fun deserialize(reader: Reader): T {
                    val type = object : TypeToken<T>() {}.type
                    return gsonGlobal.fromJson(reader, type)
                }
            })
    }
}

suspend inline fun <reified T : Any, reified B : Any> String.httpPostAwaitBody(
    body: B,
    parameters: List<Pair<String, Any?>>? = null
): Result<T, FuelError> {

    return withContext(Dispatchers.IO) {
        // This resolves to the reified jsonBody above, so the declared type B shapes the JSON.
        httpPost(parameters)
            .jsonBody(body)
            .awaitResult(gsonDeserializer(gsonGlobal))
    }
}

fun FuelRouting.request(): Request = Fuel.request(this)

suspend inline fun <reified T : Any> FuelRouting.awaitObjectResult(gson: Gson = gsonGlobal): Result<T, FuelError> {
    // Only builds the request from the route; the switch to Dispatchers.IO happens in the
    // delegated call.
    return request()
        .awaitObjectResult<T>(gson)
}

// Checks connectivity with a short HEAD request; any failure counts as offline
suspend fun ping(): Boolean {
    try {
        withContext(Dispatchers.IO) {
            "https://www.google.com/".httpHead()
                .timeout(3000)
                .awaitResponse(StringDeserializer(Charsets.UTF_8))
        }.let {
            // The return inside let exits ping itself; a non-2xx status yields false, either here
            // or through the catch.
            return it.second.isSuccessful
        }
    } catch (e: Exception) {
        return false
    }
}

fun FuelError.isNoInternetError(): Boolean {
    // Only interruption, socket timeouts and DNS failures count; an HTTP error status or a parse
    // failure returns false.
    return this.causedByInterruption
            || this.exception is SocketTimeoutException
            || this.exception is UnknownHostException
}
