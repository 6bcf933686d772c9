package com.selvetia.pwapp

import android.content.Context
import androidx.annotation.StringRes
import com.google.android.material.dialog.MaterialAlertDialogBuilder

fun showSingleChoiceDialog(
    context: Context,
    @StringRes titleResId: Int,
    selectedPosition: Int,
    listItems: Array<String>?,
    onSingleChoiceItemClickListener: OnSingleChoiceItemClickListener?
) {
    MaterialAlertDialogBuilder(context, R.style.DarkDialogTheme).apply {
        setTitle(titleResId)
        setSingleChoiceItems(listItems, selectedPosition) { dialogInterface, which ->
            dialogInterface.dismiss()
            onSingleChoiceItemClickListener?.onItemClick(dialogInterface, which)
        }
        setPositiveButton(" ") { _, _ -> }
        show()
    }
}
