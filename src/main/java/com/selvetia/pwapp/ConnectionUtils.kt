/*
 * Reports whether an active network exists and is connected.
 */
package com.selvetia.pwapp

import android.content.Context
import android.net.ConnectivityManager

object ConnectionUtils {
    @Suppress("DEPRECATION")
    fun isConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network this yields null, which compares as false.
        return manager.activeNetworkInfo?.isConnected == true
    }
}
