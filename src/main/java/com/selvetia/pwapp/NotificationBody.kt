package com.selvetia.pwapp

/**
 *  Data class that is responsible for holding the notification body
 */
data class NotificationBody(
    val notificationId: String? = "",
    val clientId: String? = ""
)
