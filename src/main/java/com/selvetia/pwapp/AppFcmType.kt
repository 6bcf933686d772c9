/*
 * Numeric codes for app kind and platform, each constant carrying its Int value.
 */
package com.selvetia.pwapp

enum class AppFcmType(val value: Int) {
    PWAPP_ANDROID(1),
    SPORT_ANDROID(2),
    SPORT_IOS(3),
    CASINO_ANDROID(4),
    CASINO_IOS(5),
    BELOTE_ANDROID(6),
    BELOTE_IOS(7),
    PWAPP_IOS(8)
}
