/*
 * Repository that hands config fetching and APK download request creation to the service
 * functions, returning their results unchanged.
 */
package com.selvetia.pwapp

import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.requests.DownloadRequest
import com.github.kittinunf.result.Result

class ConfigRepository  {

    suspend fun getConfigRequest(
        base: String
    ): Result<GeneralConfig, FuelError> = getGeneralConfig(base)

    fun downloadNewApkFile(downloadUrl: String): DownloadRequest = downloadApk(downloadUrl)
}
