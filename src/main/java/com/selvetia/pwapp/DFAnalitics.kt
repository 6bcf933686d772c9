/*
 * Helpers that log login and registration events to AppsFlyer and Firebase Analytics, sharing the
 * event names and the player id key.
 */
package com.selvetia.pwapp

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.appsflyer.AFInAppEventParameterName
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics

const val REGISTRATION = "registration"
const val LOGIN = "login"
const val PLAYER_ID = "player_id"

fun sendLoginComplete(context: Context?, userId: String? = null) {
    if (!TextUtils.isEmpty("")) {
        AppsFlyerLib.getInstance()
            .logEvent(
                context, LOGIN,
                mapOf(AFInAppEventParameterName.CUSTOMER_USER_ID to userId)
            )
    }
}

/**
 * Registration reports the phone number, not a user id, as the customer user id.
 */
fun sendRegistrationComplete(context: Context?, phoneNumber: String? = null) {
    if (!TextUtils.isEmpty("")) {
        AppsFlyerLib.getInstance()
            .logEvent(
                context,
                REGISTRATION,
                mapOf(AFInAppEventParameterName.CUSTOMER_USER_ID to phoneNumber)
            )
    }
}

/**
 * The Firebase variants store the id under player_id, and a null userId is put into the bundle as
 * a null value.
 */
fun sendLoginCompleteFA(context: Context, userId: String? = null) {
    FirebaseAnalytics.getInstance(context).logEvent(LOGIN, Bundle().apply {
        putString(PLAYER_ID, userId)
    })
}

fun sendRegistrationCompleteFA(context: Context, userId: String? = null) {
    FirebaseAnalytics.getInstance(context)
        .logEvent(REGISTRATION, Bundle().apply {
            putString(PLAYER_ID, userId)
        })
}
