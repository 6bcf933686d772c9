package com.selvetia.pwapp

/**
 * A language the platform offers: its ISO code, the platform's language id and the name shown.
 */
data class LanguagesItem(
    val id: Int = 0,
    val iso: String? = null,
    val name: String? = null,
    val isDefault: Boolean = false
)
