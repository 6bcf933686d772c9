/*
 * Singleton over one private SharedPreferences file that stores a language id, a language code and
 * a popup flag. initPrefsManager must run before any other member, or the lateinit property throws
 * UninitializedPropertyAccessException.
 */
package com.selvetia.pwapp

import android.content.Context
import android.content.SharedPreferences

object PrefsManager {
    private lateinit var sharedPreferences: SharedPreferences

    fun initPrefsManager(context: Context) {
        sharedPreferences =
            context.getSharedPreferences("static_content_language_key", Context.MODE_PRIVATE)
    }

    /**
     * Stored under its own key, separate from the appLang key that languageCode reads.
     */
    fun putLanguageId(langId: Int) {
        sharedPreferences.edit().putInt("language_iso_code_key", langId).apply()
    }

    fun putIsShowXiaomiPopUp(isShow: Boolean) {
        sharedPreferences.edit().putBoolean("is_show_xiaomi_popup", isShow).apply()
    }

    val isShowXiaomiPopUp: Boolean get() {
        return sharedPreferences.getBoolean("is_show_xiaomi_popup", false)
    }

    val languageCode: String get() {
        // Falls back to fa both when the key is unset and when getString returns null.
        return sharedPreferences.getString("appLang", "fa") ?: "fa"
    }

    fun putLanguageCode(languageCode: String?) {
        // A null code is ignored, so the previously stored value stays.
        languageCode?.let {
            putString(it, "appLang")
        }
    }

    /**
     * Takes the value first and the key second, the reverse of the editor's putString order; apply
     * writes asynchronously.
     */
    private fun putString(value: String, key: String) {
        sharedPreferences.edit().putString(key, value).apply()
    }
}
