package com.selvetia.pwapp

/**
 * The remote config, read from config_winbet_377.json.
 */
data class GeneralConfig(
    val version: Int = 0,
    val apkUrl: String? = null,
    val loginBg: String? = null,
    val loginUrl: String? = null,
    val webViewUrl: String? = null,
    val platformUrl: String? = null,
    val referer: String? = null,
    val isBuilderLogin: Boolean = false,
    val needNotification: Boolean = false,
    val languagesItems: List<LanguagesItem>? = null
)
