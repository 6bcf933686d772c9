/*
 * Small view and context helpers: a data-binding visibility adapter, a color lookup, clipboard
 * copying, and a JavaScript interface name constant.
 */
package com.selvetia.pwapp

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

const val JS_INTERFACE_NAME = "NativeAndroid"

@BindingAdapter("isVisible")
fun View.setVisibility(isVisible: Boolean) {
    // False maps to GONE rather than INVISIBLE, so the view also gives up its layout space.
    visibility = if (isVisible) View.VISIBLE else View.GONE
}


fun resById(context: Context, @ColorRes res: Int) = ContextCompat.getColor(context, res)

fun CharSequence.copyToClipBoard(context: Context) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // Replaces the current primary clip with this text, using the label User Id.
    clipboard.setPrimaryClip(ClipData.newPlainText("User Id", this))
}
