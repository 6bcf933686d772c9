package com.selvetia.pwapp

import android.app.NotificationManager
import android.content.Intent
import com.google.firebase.messaging.RemoteMessage
import com.selvetia.pwapp.platform.PlatformStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class PushTest : ScreenTest() {

    /**
     * Exactly one read report is expected; single throws if there are none or several.
     */
    private fun reportedState() = PlatformStandIn.notificationStates.single().let {
        Triple(it["NotificationId"].asString, it["ClientId"].asString, it["Status"].asInt)
    }

    @Test
    fun receivedNotificationIsShownAndReportedReadWhenAppStarts() {
        val service = Robolectric.setupService(PwaapFirebaseMessagingService::class.java)
        service.onMessageReceived(RemoteMessage(mapOf("notificationId" to "n7", "clientId" to "1001"),
            RemoteMessage.Notification("Bonus", "Your bonus is ready")))
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Bonus", shadowOf(shown).contentTitle)
        // The read report follows the config load, so start waits for it instead of for the login
        // dialog.
        start { PlatformStandIn.notificationStates.isNotEmpty() }
        assertEquals(Triple("n7", "1001", AppNotificationStatus.READED.value), reportedState())
        // The pending body is cleared once it has been reported, so it is sent only once.
        assertNull(DataTransferObject.notificationBody)
    }

    @Test
    fun dataOnlyMessageIsShownAndKept() {
        Robolectric.setupService(PwaapFirebaseMessagingService::class.java)
            .onMessageReceived(RemoteMessage(mapOf("notificationId" to "n9", "clientId" to "1001"), null))
        assertEquals(1, shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.size)
        // A message without a notification part is still shown, and its ids are kept for the next
        // start.
        assertEquals("n9", DataTransferObject.notificationBody!!.notificationId)
    }

    @Test
    fun openingFromNotificationReportsItRead() {
        // The ids arrive as extras on the launch intent, as when the notification is opened.
        val intent = Intent(app, MainActivity::class.java).putExtra("notificationId", "n8").putExtra("clientId", "1002")
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        waitFor { PlatformStandIn.notificationStates.isNotEmpty() }
        assertEquals(Triple("n8", "1002", AppNotificationStatus.READED.value), reportedState())
    }
}
