/*
 * Holds the last saved GeneralConfig in memory and derives settings and platform endpoints from
 * it. Until save is called, every getter returns a fallback: 0, null, false, an empty string or an
 * empty list.
 */
package com.selvetia.pwapp

object Config {

    private var config: GeneralConfig? = null
    private const val CLIENT_END_POINT = "Client/"
    private const val UPDATE_CLIENT_APP_DATA_END_POINT = "UpdateClientAppData"
    private const val TWO_STEP_LOGIN = "TwoStepLogin"
    private const val UPDATE_PUSH_NOTIFICATION_STATE = "UpdatePushNotificationState"

    fun save(config: GeneralConfig) {
        Config.config = config
    }

    fun getVersion(): Int = config?.version ?: 0
    val hasUpdate: Boolean
        get() = getVersion() > BuildConfig.VERSION_CODE
    fun getApkDownloadUrl(): String? = config?.apkUrl
    val bgImageDownloadUrl: String? get() = config?.loginBg
    val loginUrl: String get() = config?.loginUrl ?: ""
    val webViewUrl: String get() = config?.webViewUrl ?: ""
    fun getReferer(): String = config?.referer ?: ""

    val languagesItems: List<LanguagesItem> get() = config?.languagesItems ?: arrayListOf()

    val isBuilderLogin: Boolean get() = config?.isBuilderLogin ?: false

    fun getUpdateFireBaseTokenUrl(): String =
        if (config == null) "" else "${config?.platformUrl}$CLIENT_END_POINT$UPDATE_CLIENT_APP_DATA_END_POINT"

    val platformUrl: String get() = config?.platformUrl ?: ""

    fun getUpdateFireBaseTokenStatus(): String =
        if (config == null) "" else "${config?.platformUrl}$CLIENT_END_POINT$UPDATE_PUSH_NOTIFICATION_STATE"

    fun getVerifyUserEndpoint(): String =
        if (config == null) "" else "${config?.platformUrl}$CLIENT_END_POINT$TWO_STEP_LOGIN"

    val sendNotification: Boolean
        get() = config?.needNotification == true && (config?.platformUrl?.isNotEmpty() == true)

}
