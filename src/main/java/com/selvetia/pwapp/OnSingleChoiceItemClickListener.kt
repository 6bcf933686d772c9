package com.selvetia.pwapp

import android.content.DialogInterface

/**
 * Called when an item of a single choice dialog is clicked
 */
interface OnSingleChoiceItemClickListener {
    /**
     * The dialog is passed so the listener can dismiss it after choosing.
     */
    fun onItemClick(dialogInterface: DialogInterface, position: Int)
}
