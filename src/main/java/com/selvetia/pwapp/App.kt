/*
 * Application class that prepares preferences and locale before the base context is attached. At
 * start it listens for connectivity broadcasts and sets up analytics.
 */
package com.selvetia.pwapp

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.text.TextUtils
import com.appsflyer.AppsFlyerLib
import com.onesignal.OneSignal

class App : Application() {

    private val mConnectivityChangeReceiver: BroadcastReceiver = ConnectivityChangeReceiver()

    override fun attachBaseContext(base: Context) {
        // attachBaseContext runs before onCreate, so PrefsManager is ready from the earliest point
        // of startup, including the locale call that follows.
        PrefsManager.initPrefsManager(base)
        super.attachBaseContext(LocaleHelper.setLocale(base))
    }

    override fun onCreate() {
        super.onCreate()
        // Each connectivity broadcast reaches the receiver, which pushes the current state into
        // ConnectivityObserver.
        registerReceiver(
            mConnectivityChangeReceiver,
            IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        )
        FirebaseAnalytics.init(this)
        if (!TextUtils.isEmpty("")) {
            AppsFlyerLib.getInstance()
                .init("", null, this)
            AppsFlyerLib.getInstance().start(this)
        }

        if ("".isNotEmpty())
            OneSignal.initWithContext(this, "")
    }
}
