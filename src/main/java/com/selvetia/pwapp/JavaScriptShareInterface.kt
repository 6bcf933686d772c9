package com.selvetia.pwapp

import android.app.Activity
import android.content.Intent
import android.webkit.JavascriptInterface
import org.json.JSONException
import org.json.JSONObject

/**
 * The page's `Android` object: the injected script passes it every window message as JSON.
 * A message that carries a `share` text opens the share sheet with that text.
 */
class JavaScriptShareInterface(private val activity: Activity) {
    @JavascriptInterface
    fun receiveMessage(message: String?) {
        val text = try {
            JSONObject(message ?: return).optString("share")
        } catch (e: JSONException) {
            return
        }
        if (text.isEmpty()) return
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        activity.runOnUiThread { activity.startActivity(Intent.createChooser(intent, null)) }
    }
}
