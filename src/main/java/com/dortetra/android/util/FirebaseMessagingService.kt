/*
 * Turns incoming data messages into notifications for a logged-in user and stores each refreshed
 * messaging token. onMessageReceived acts only when the message has data and the "isLoggedIn" flag
 * is set. It then raises the stored "badge" count, may set a subscription flag, and posts a
 * notification. Tapping that notification opens MainActivity with the message's type and body as
 * extras. onNewToken saves each new token under "firebase_token".
 */
package com.dortetra.android.util

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.media.RingtoneManager
import android.os.Build

import androidx.core.app.NotificationCompat

import com.dortetra.android.R
import com.dortetra.android.main.MainActivity
import com.google.firebase.messaging.RemoteMessage

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlin.random.Random

import app.core.InjectedMessagingService
import app.data.SecurePrefs as PreferenceManager

@AndroidEntryPoint
class FirebaseMessagingService : InjectedMessagingService() {
    @Inject
    lateinit var preferenceManager: PreferenceManager
    override fun onMessageReceived(rm: RemoteMessage) {
        val isLoggedIn = preferenceManager.sharedPreferences.getBoolean("isLoggedIn", false)
        // Both conditions are required, so a message with an empty data map or a logged-out user
        // posts nothing. The badge is read with a default of 0, so the first message stores 1;
        // apply writes it asynchronously.
        if (rm.data.isNotEmpty() && isLoggedIn) {
            (preferenceManager.editor as SharedPreferences.Editor).putInt("badge", preferenceManager.sharedPreferences.getInt("badge", 0) + 1)
            (preferenceManager.editor as SharedPreferences.Editor).apply()
            val intent = Intent(this, MainActivity::class.java).apply {
                // The flag is saved as soon as a "subscribed" message arrives, whether or not the
                // notification is ever tapped.
                if (rm.data["type"] == "subscribed"){
                    preferenceManager.putBoolean("subscription_enabled_from_admin", true)
                }
                // The extra is null when the message carries no "type".
                putExtra("navigation", rm.data["type"])
                // A missing or empty body adds no extra.
                if(rm.data["body"]?.isNotEmpty() == true) putExtra("body", rm.data["body"])
                // If MainActivity is already in the task, the activities above it are finished and
                // it receives this intent.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            // A request code of its own gives each notification its own PendingIntent, so tapping
            // an older one opens with that message's extras.
            val pendingIntent = PendingIntent.getActivity(this, Random.nextInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            val channelId = getString(R.string.default_notification_channel_id)
            val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val notificationBuilder = NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.logo)
                .setContentTitle(rm.data["title"])
                .setContentText(rm.data["body"])
                .setAutoCancel(true)
                .setPriority(Notification.PRIORITY_HIGH)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Since android Oreo notification channel is needed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(
                    channelId,
                    getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                notificationManager.createNotificationChannel(channel)
            }
            // Multiplying the time-based value by a random Int gives each message its own id, so a
            // new message usually adds a notification instead of replacing an earlier one.
            val notificationId = System.currentTimeMillis().toInt()
            notificationManager.notify(notificationId * Random.nextInt(), notificationBuilder.build())
        }
    }
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Stored so other code can read the current token under "firebase_token"; each refresh
        // overwrites the previous value.
        preferenceManager.putString("firebase_token", token)
    }
}
