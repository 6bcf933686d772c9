package com.selvetia.pwapp

import com.github.kittinunf.fuel.core.Deserializable
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.awaitResult
import com.github.kittinunf.result.Result
import kotlinx.coroutines.CoroutineScope

/**
 * Suspends until the request finishes and returns its result deserialized with the given deserializable.
 */
class AwaitByteArrayResultBlock(
    private val request: Request,
    private val deserializable: Deserializable<ByteArray>
) : suspend (CoroutineScope) -> Result<ByteArray, FuelError> {
    /**
     * The scope argument is not used. The dispatcher comes from the withContext call that runs
     * this block, which is Dispatchers.IO in the view model.
     */
    override suspend fun invoke(scope: CoroutineScope): Result<ByteArray, FuelError> = request.awaitResult(deserializable)
}
