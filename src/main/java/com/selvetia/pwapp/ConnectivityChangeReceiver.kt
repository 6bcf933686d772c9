/*
 * Broadcast receiver that ignores the intent's contents and pushes a fresh connection check into
 * ConnectivityObserver.
 */
package com.selvetia.pwapp

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class ConnectivityChangeReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        ConnectivityObserver.changeValue(ConnectionUtils.isConnected(context))
    }
}
