/*
 * Opens web addresses for four fixed apps, each through a Context extension that parses the
 * address into a Uri and starts an ACTION_VIEW activity for it. Before launching, each open
 * function asks a private availability check for its app's package. That check uses two
 * PackageManager lookups: package info to confirm the package is installed, then application info
 * to read its enabled flag. A missing package gives false at either step. Any exception from
 * starting the activity is printed and swallowed, so callers get no result or error back.
 */
package com.selvetia.pwapp

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

private fun isFacebookAvailable(context: Context): Boolean {
    return isPackageAvailable(context, FACEBOOK)
}

private fun isInstagramAvailable(context: Context) =
    isPackageAvailable(context, INSTAGRAM)

/**
 * True if either of the two package names is installed and enabled; the second is looked up only
 * when the first check is false.
 */
private fun isTelegramAvailable(context: Context) =
    isPackageAvailable(context, TELEGRAM) || isPackageAvailable(
        context,
        TELEGRAM_X
    )

private fun isTwitterAvailable(context: Context) = isPackageAvailable(context, TWITTER)

/**
 * getPackageInfo throws NameNotFoundException for a package that is not installed, which becomes
 * false here; an installed package is passed on to isAvailable for its enabled state.
 */
private fun isPackageAvailable(context: Context, packageName: String): Boolean {
    return try {
        context.packageManager.getPackageInfo(packageName, 0)
        isAvailable(context, packageName)
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}

/**
 * Returns ApplicationInfo.enabled, so an installed but disabled app counts as unavailable; if the
 * package disappears between the two lookups, the catch prints the trace and returns false.
 */
private fun isAvailable(context: Context, packageName: String): Boolean {
    val intent = Intent()
    intent.setPackage(packageName)
    val packageManager = context.packageManager
    return try {
        val info = packageManager.getApplicationInfo(packageName, 0)
        info.enabled
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
        false
    }
}

fun Context.openFacebook(address: String) {
    // Uri.parse does not validate the address; a string that no installed app can handle makes
    // startActivity throw, and the catch below prints and discards that exception.
    val uri = Uri.parse(address)
    try {
        if (isFacebookAvailable(this)) {
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        } else {
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
    }
}

fun Context.openInstagram(address: String) {
    val uri = Uri.parse(address)
    try {
        if (isInstagramAvailable(this)) {
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        } else {
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
    }
}

fun Context.openTelegram(address: String) {
    val uri = Uri.parse(address)
    try {
        if (isTelegramAvailable(this)) {
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        } else {
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
    }
}

fun Context.openTwitter(address: String) {
    val uri = Uri.parse(address)
    try {
        if (isTwitterAvailable(this)) {
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        } else {
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
    }
}

fun isToto() = false

/**
 * Package names passed to isPackageAvailable by the per-app availability checks above.
 */
private const val FACEBOOK = "com.facebook.katana"
private const val INSTAGRAM = "com.instagram.android"
private const val TELEGRAM = "org.telegram.messenge"
private const val TELEGRAM_X = "org.thunderdog.challegram"
private const val TWITTER = "com.twitter.android"
