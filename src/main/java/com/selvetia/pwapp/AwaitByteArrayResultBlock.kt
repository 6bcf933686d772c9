package com.selvetia.pwapp

import com.github.kittinunf.fuel.core.Deserializable
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.awaitResult
import kotlinx.coroutines.CoroutineScope

/**
 * Suspends until the request finishes and returns its result deserialized with the given deserializable.
 */
class AwaitByteArrayResultBlock(
    private val request: Request,
    private val deserializable: Deserializable<ByteArray>
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = request.awaitResult(deserializable)
}
