/*
 * Data binding adapters that set text direction on input layouts and turn a nullable flag into
 * view visibility.
 */
package com.selvetia.pwapp

import android.view.View
import androidx.databinding.BindingAdapter
import com.google.android.material.textfield.TextInputLayout

@BindingAdapter("direction")
fun TextInputLayout.bindLayoutDirection(
    isRTL: Boolean
) {
    if (isRTL) {
        layoutDirection = View.LAYOUT_DIRECTION_RTL
        textDirection = View.TEXT_DIRECTION_RTL
        editText?.textDirection = View.TEXT_DIRECTION_RTL
    } else {
        // false falls back to the locale's direction rather than forcing left-to-right.
        layoutDirection = View.LAYOUT_DIRECTION_LOCALE
        textDirection = View.TEXT_DIRECTION_LOCALE
        editText?.textDirection = View.TEXT_DIRECTION_LOCALE
    }
}

@BindingAdapter("android:visibility")
fun View.bindVisibility(
    visible: Boolean?
) {
    // A null value leaves the current visibility unchanged, and false uses GONE, which frees the
    // view's layout space.
    visible?.let {
        visibility = if (it) View.VISIBLE else View.GONE
    }
}
