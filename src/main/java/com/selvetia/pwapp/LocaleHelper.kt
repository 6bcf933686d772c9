/*
 * Sets a language as the process default locale and in the context's resources, and switches
 * layout direction with it. A null code falls back to the saved PrefsManager.languageCode.
 */
package com.selvetia.pwapp

import android.content.Context
import java.util.Locale

object LocaleHelper {

    // Applies the saved language
    fun setLocale(context: Context): Context = setLocale(context, PrefsManager.languageCode)

    fun setLocale(context: Context, iso: String?): Context {
        val locale = Locale(iso ?: PrefsManager.languageCode)
        Locale.setDefault(locale)
        val configuration = context.resources.configuration
        configuration.setLocale(locale)
        // Right-to-left languages also flip layout direction.
        configuration.setLayoutDirection(locale)
        @Suppress("DEPRECATION")
        context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
        return context
    }
}
