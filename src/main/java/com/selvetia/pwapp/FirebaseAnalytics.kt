/*
 * Enables Firebase Analytics collection through the instance tied to the application.
 */
package com.selvetia.pwapp

import android.app.Application

object FirebaseAnalytics {
    fun init(app: Application) {
        com.google.firebase.analytics.FirebaseAnalytics.getInstance(app).setAnalyticsCollectionEnabled(true)
    }
}
