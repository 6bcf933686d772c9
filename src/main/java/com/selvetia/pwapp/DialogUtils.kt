/*
 * Shows a dark-themed single-choice dialog that closes as soon as an item is picked and then
 * reports the choice.
 */
package com.selvetia.pwapp

import android.content.Context
import androidx.annotation.StringRes
import com.google.android.material.dialog.MaterialAlertDialogBuilder

fun showSingleChoiceDialog(
    context: Context,
    @StringRes title: Int,
    selectedPosition: Int,
    items: Array<String?>?,
    onItemClickListener: OnSingleChoiceItemClickListener?
) {
    MaterialAlertDialogBuilder(context, R.style.DarkDialogTheme).apply {
        setTitle(title)
        // The dialog is dismissed before the listener runs, and which is the index of the picked
        // item in items.
        setSingleChoiceItems(items, selectedPosition) { dialogInterface, which ->
            dialogInterface.dismiss()
            onItemClickListener?.onItemClick(dialogInterface, which)
        }
        setPositiveButton(" ") { _, _ -> }
        show()
    }
}
