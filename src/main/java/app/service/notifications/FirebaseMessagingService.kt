/*
 * Turns Firebase data messages into tappable high-priority notifications. onMessageReceived reads
 * the naslov, podnaslov and slug keys and drops the message unless all three are present.
 * showNotification then makes sure the channel exists and posts a notification whose PendingIntent
 * opens ActivityTekst with the slug and a notification flag.
 */
package app.service.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.lannonix.R
import app.views.ui.activities.ActivityTekst
import com.google.firebase.messaging.RemoteMessage
import kotlin.random.Random
import kotlin.text.drop

class FirebaseMessagingService : com.google.firebase.messaging.FirebaseMessagingService() {

    companion object {
        private const val NOTIFICATION_CHANNEL = "CHANNEL_FOS"
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        val data = remoteMessage.data

        val naslov = data["naslov"]
        val podnaslov = data["podnaslov"]
        val slug = data["slug"]

        if (naslov != null && podnaslov != null && slug != null) {
            showNotification(naslov, podnaslov, slug)
        }

    }

    private fun showNotification(naslov: String, podnaslov: String, slug: String) {
        createNotificationChannel()

        val intent = Intent(this, ActivityTekst::class.java)
        // SINGLE_TOP with CLEAR_TOP reuses an ActivityTekst already on top instead of stacking
        // another, and NEW_TASK is needed because a service starts the activity.
        intent.flags =
            Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP

        // One leading slash is removed, so "/a/b" becomes "a/b"; other slugs pass unchanged.
        intent.putExtra("slug", if (slug[0] == '/') slug.drop(1) else slug)
        intent.putExtra("notification", true)

        // Masking to the low 28 bits keeps the request code non-negative after toInt, and distinct
        // codes keep FLAG_UPDATE_CURRENT from overwriting an earlier notification's extras.
        val pendintIdx = (System.currentTimeMillis() and 0xfffffff).toInt()

        val pendingIntent = PendingIntent.getActivity(this, pendintIdx, intent, PendingIntent.FLAG_UPDATE_CURRENT)


        val notification = NotificationCompat.Builder(this, NOTIFICATION_CHANNEL)
            .setSmallIcon(R.mipmap.ic_launchers)
            .setContentTitle(naslov)
            .setContentText(podnaslov)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)

        with(NotificationManagerCompat.from(this)) {
            // A random id from 0 to 9999 lets successive messages show as separate notifications
            // instead of replacing one another.
            notify(Random.nextInt(0, 10000), notification.build())
        }
    }

    private fun createNotificationChannel() {
        // Channels exist only from API 26, and older versions ignore the channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = getString(R.string.channel_name)
            val descriptionText = getString(R.string.channel_description)
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(NOTIFICATION_CHANNEL, name, importance).apply {
                description = descriptionText
            }

            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            notificationManager.createNotificationChannel(channel)
        }
    }

}
