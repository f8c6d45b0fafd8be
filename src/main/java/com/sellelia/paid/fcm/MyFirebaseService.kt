/*
 * Handles Firebase Cloud Messaging callbacks. New tokens are stored in shared preferences, and
 * each incoming message becomes a notification that opens DashboardActivity with the message's
 * type and ids as extras. Both callbacks post their work to the main looper.
 * sendPushNotificationIntent registers the channel, builds the back stack and PendingIntent, and
 * takes a distinct notification id from a shared atomic counter. sendPushNotification builds a
 * similar notification around an empty Intent with a time-based id, and isAppIsInBackground checks
 * the running process list.
 */
package com.sellelia.paid.fcm

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.core.app.NotificationCompat
import java.util.concurrent.atomic.AtomicInteger
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.sellelia.paid.R
import com.sellelia.paid.app.SelleLiaApp
import com.sellelia.paid.ui.activities.dashboard.DashboardActivity
import com.sellelia.paid.utils.SuperConstants
import com.sellelia.paid.utils.ktx.getGetSharedPreference2

class MyFirebaseService : FirebaseMessagingService() {
    /**
     * Shared by both builders and by the channel registered on Android O and later; a different id
     * would register a separate channel.
     */
    private val NOTIF_CHANNEL_ID: String = "com.example.sellelia.channel_id_090909"

    private companion object {
        /**
         * Seeded once with the current time in seconds and shared by every instance of the service
         * in the process, so getAndIncrement gives each notification a distinct id: a seed of N
         * yields N, then N+1.
         */
        private val nextNotificationId = AtomicInteger((System.currentTimeMillis() / 1000).toInt())
    }
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Log.e("NEW TOKEN", token.toString())
        // Both runnables run on the main thread in the order they are posted, so the token is
        // first cleared and then written, and the stored value ends as the new token.
        Handler(Looper.getMainLooper()).post {
            getGetSharedPreference2(SelleLiaApp.instance).apply {
                // Clears the stored token; nothing is written under FCM_TOKEN_OLD
                getGetSharedPreference2(SelleLiaApp.instance).edit().putString(SuperConstants.FCM.FCM_TOKEN_NEW.value, "").apply()
                edit().apply()
            }
        }
        Handler(Looper.getMainLooper()).post {
            getGetSharedPreference2(SelleLiaApp.instance).apply {
                edit().putString(SuperConstants.FCM.FCM_TOKEN_NEW.value, token).apply()
            }
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Payload keys map to differently named extras: "id" becomes challengeId and
        // "invitation_id" becomes invitationId, and a key absent from the payload leaves that
        // extra null.
        var data: Map<String, String> = remoteMessage.data
        var mainIntent: Intent = Intent(this, DashboardActivity::class.java)
        mainIntent.putExtra("notificationType", data.get("notificationType"))
        mainIntent.putExtra("challengeId", data.get("id"))
        mainIntent.putExtra("invitationId", data.get("invitation_id"))

        Handler(Looper.getMainLooper()).post {
            // Title and body come only from the notification part of the message, so a data-only
            // message produces a notification with no title or text.
            sendPushNotificationIntent(remoteMessage.notification?.body, remoteMessage.notification?.title, mainIntent)
        }
    }

    private fun sendPushNotification(msg: String?, tittle: String?) {
        // This Intent has no component, action or extras, and both PendingIntents below are built
        // from it.
        var intent: Intent = Intent()
        val stackBuilder = TaskStackBuilder.create(this)
        stackBuilder.addNextIntentWithParentStack(intent)
        // The request code is always 0, so with FLAG_UPDATE_CURRENT each call updates the same
        // PendingIntent instead of creating a new one.
        val resultPendingIntent = stackBuilder.getPendingIntent(
            0,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val name: String = getString(R.string.app_name)
        val importance: Int

        val channel: NotificationChannel?

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            importance = NotificationManager.IMPORTANCE_HIGH
            channel = NotificationChannel(NOTIF_CHANNEL_ID, name, importance)
        } else {
            channel = null
        }
        val mNotificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // channel is non-null on this branch; registering an existing channel id again does
            // not add a second channel.
            mNotificationManager.createNotificationChannel(channel!!)
        }


        val pendingIntent = PendingIntent.getActivity(
            this, 0, intent,
            PendingIntent.FLAG_ONE_SHOT
        )

        // Later builder calls replace earlier ones: the title ends as tittle rather than the app
        // name, and setDefaults(DEFAULT_SOUND) further down replaces DEFAULT_ALL.
        var notificationBuilder: NotificationCompat.Builder =
            NotificationCompat.Builder(applicationContext, NOTIF_CHANNEL_ID)
                .setContentTitle(resources.getString(R.string.app_name))
                .setStyle(NotificationCompat.BigTextStyle().bigText(msg))
                .setDefaults(Notification.DEFAULT_ALL)
                .setContentTitle(tittle)
                .setChannelId(NOTIF_CHANNEL_ID)
                .setContentText(msg)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            notificationBuilder.setPriority(NotificationManager.IMPORTANCE_MAX)
        }

        notificationBuilder.setContentIntent(resultPendingIntent)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            notificationBuilder.setSmallIcon(R.drawable.notification_icon)
            notificationBuilder.setColor(resources.getColor(R.color.white));
        } else {
            notificationBuilder.setSmallIcon(R.mipmap.app_icon)
        }
        notificationBuilder.setDefaults(Notification.DEFAULT_SOUND)

        notificationBuilder.setAutoCancel(true)

        // This replaces the content intent set above, so a tap fires pendingIntent, not
        // resultPendingIntent. The notify id below is the current time in seconds, so two calls
        // within the same second share an id, and the later notification replaces the earlier one.
        notificationBuilder.setContentIntent(pendingIntent)

        // Add as notification
        mNotificationManager.notify(
            (System.currentTimeMillis() / 1000).toInt(),
            notificationBuilder.build()
        )
    }

    /**
     * Same construction as sendPushNotification, except that the back stack and the tap target
     * come from the given intent, so a tap opens DashboardActivity above any parent activities
     * declared for it, carrying the message extras.
     */
    private fun sendPushNotificationIntent(msg: String?, tittle: String?, intent: Intent) {

        val stackBuilder = TaskStackBuilder.create(this)
        stackBuilder.addNextIntentWithParentStack(intent)
        // Each notification uses its own id as request code, so every notification keeps its own
        // PendingIntent and opens with its own ids.
        val notificationId = nextNotificationId.getAndIncrement()
        val resultPendingIntent = stackBuilder.getPendingIntent(
            notificationId,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val name: String = getString(R.string.app_name)
        val importance: Int

        val channel: NotificationChannel?

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            importance = NotificationManager.IMPORTANCE_HIGH
            channel = NotificationChannel(NOTIF_CHANNEL_ID, name, importance)
        } else {
            channel = null
        }
        val mNotificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            mNotificationManager.createNotificationChannel(channel!!)
        }


        // setContentTitle(tittle) overrides the app name set just before it, and a null tittle
        // leaves the notification without a title.
        var notificationBuilder: NotificationCompat.Builder =
            NotificationCompat.Builder(applicationContext, NOTIF_CHANNEL_ID)
                .setContentTitle(resources.getString(R.string.app_name))
                .setStyle(NotificationCompat.BigTextStyle().bigText(msg))
                .setDefaults(Notification.DEFAULT_ALL)
                .setContentTitle(tittle)
                .setChannelId(NOTIF_CHANNEL_ID)
                .setContentText(msg)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            notificationBuilder.setPriority(NotificationManager.IMPORTANCE_MAX)
        }

        // Replaces the DEFAULT_ALL set on the builder above, leaving only the default sound.
        notificationBuilder.setDefaults(Notification.DEFAULT_SOUND)

        notificationBuilder.setAutoCancel(true)

        notificationBuilder.setContentIntent(resultPendingIntent)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            notificationBuilder.setSmallIcon(R.drawable.notification_icon)
            notificationBuilder.setColor(resources.getColor(R.color.white));
        } else {
            notificationBuilder.setSmallIcon(R.mipmap.app_icon)
        }

        // Add as notification
        mNotificationManager.notify(
            notificationId,
            notificationBuilder.build()
        )
    }

    /**
     * Returns true unless some process at foreground importance lists this package in its pkgList;
     * an empty process list gives true.
     */
    private fun isAppIsInBackground(context: Context): Boolean {
        var isInBackground = true
        val am = context.getSystemService(ACTIVITY_SERVICE) as ActivityManager
        val runningProcesses = am.runningAppProcesses
        for (processInfo in runningProcesses) {
            if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                for (activeProcess in processInfo.pkgList) {
                    if (activeProcess == context.packageName) {
                        isInBackground = false
                    }
                }
            }
        }
        return isInBackground
    }


}
