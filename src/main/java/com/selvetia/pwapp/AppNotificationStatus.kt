/*
 * Notification delivery and interaction states, each mapped to a fixed Int code.
 */
package com.selvetia.pwapp

enum class AppNotificationStatus(val value: Int) {
    PENDING(1),
    SENT(2),
    FAILED(3),
    NOT_FOUND(4),
    SWIPE(5),
    READED(6)
}
