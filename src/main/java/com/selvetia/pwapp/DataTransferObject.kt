/*
 * Process-wide slot for handing a NotificationBody between components; it keeps only the latest
 * value.
 */
package com.selvetia.pwapp

object DataTransferObject {

    var notificationBody: NotificationBody? = null

}
