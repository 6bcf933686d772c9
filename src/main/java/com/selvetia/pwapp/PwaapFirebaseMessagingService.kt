/*
 * Receives push messages and turns each one into a notification that opens MainActivity.
 * onMessageReceived logs the data payload and calls showNotification. showNotification builds the
 * PendingIntent and a maximum-priority notification from the message's title and body, and
 * registers the channel on Android O and later. It then stores the notificationId and clientId
 * data values in DataTransferObject.notificationBody and posts the notification. New tokens are
 * only printed.
 */
package com.selvetia.pwapp

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class PwaapFirebaseMessagingService : FirebaseMessagingService() {

	private val CHANNEL_ID = "notification"
	private val CHANNEL_HUMAN_READABLE_TITLE = "PWAPP"
	/**
	 * Every notification is posted with this same id, so a new message replaces the one already
	 * shown.
	 */
	private val NOTIFICATION_ID = 123
	private val NOTIFICATION_ID_KEY = "notificationId"
	private val CLIENT_ID_KEY = "clientId"

	override fun onMessageReceived(remoteMessage: RemoteMessage) {
		super.onMessageReceived(remoteMessage)
		println("Message data payload: ${remoteMessage.data}")
		showNotification(remoteMessage)
	}

	override fun onNewToken(token: String) {
		println("Refresh token: $token")
	}

	private fun showNotification(remoteMessage: RemoteMessage) {
		val intent = Intent(this, MainActivity::class.java)
		// From Android S a PendingIntent must state its mutability, so FLAG_IMMUTABLE is passed
		// there, while older versions get no flags.
		val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE)
		} else {
			PendingIntent.getActivity(this, 0, intent, 0);
		}

		// Title and body are null when the message has no notification part, such as a data-only
		// message.
		val builder = NotificationCompat.Builder(this, CHANNEL_ID)
			.setSmallIcon(R.mipmap.ic_launcher_round)
			.setContentTitle(remoteMessage.notification?.title)
			.setContentText(remoteMessage.notification?.body)
			.setContentIntent(pendingIntent)
			.setAutoCancel(true)
			.setFullScreenIntent(pendingIntent, true)
			.setPriority(NotificationCompat.PRIORITY_MAX)

		val compat = NotificationManagerCompat.from(applicationContext)
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// Runs for each message; creating a channel whose id already exists does not add a
			// second channel.
			compat.createNotificationChannel(
				NotificationChannel(
					CHANNEL_ID,
					CHANNEL_HUMAN_READABLE_TITLE,
					NotificationManager.IMPORTANCE_HIGH
				)
			)
			builder.setChannelId(CHANNEL_ID)
			builder.setAutoCancel(true)
		}

		// A missing data key gives a null field; each message overwrites the previous value before
		// notify is called.
		DataTransferObject.notificationBody =
			NotificationBody(
				remoteMessage.data[NOTIFICATION_ID_KEY],
				remoteMessage.data[CLIENT_ID_KEY]
			)

		compat.notify(NOTIFICATION_ID, builder.build())
	}
}
