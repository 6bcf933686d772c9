/*
 * Exposes a clipboard copy method to page JavaScript; a null text copies nothing.
 */
package com.selvetia.pwapp

import android.content.Context
import android.webkit.JavascriptInterface

class WebAppInterface(private val context: Context) {
    @JavascriptInterface
    fun copyToClipboard(text: String?) = text?.copyToClipBoard(context)
}
