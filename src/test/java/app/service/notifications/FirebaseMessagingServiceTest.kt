/*
 * Robolectric tests that hand data messages to FirebaseMessagingService and check what the shadow
 * NotificationManager recorded. A message carrying naslov, podnaslov and slug must post one
 * notification whose tap opens ActivityTekst, and a message without slug must post nothing.
 */
package app.service.notifications

import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import app.app
import app.freshApp
import app.views.ui.activities.ActivityTekst
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FirebaseMessagingServiceTest {

    @Before
    fun setUp() = freshApp()

    /**
     * A getter, so each read lists every notification posted up to that moment.
     */
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    private fun receive(vararg data: Pair<String, String>) {
        // setupService creates the service through its lifecycle; the message is then passed to
        // onMessageReceived directly, with no Firebase delivery involved.
        val service = Robolectric.setupService(FirebaseMessagingService::class.java)
        service.onMessageReceived(RemoteMessage.Builder("app@fcm").setData(mapOf(*data)).build())
    }

    @Test
    fun aNewsMessagePostsANotificationThatOpensTheArticle() {
        receive("naslov" to "Novi most", "podnaslov" to "Otvoren za saobraćaj", "slug" to "/infos/drustvo/novi-most")
        // single fails unless exactly one notification was posted.
        val notification = notifications.single()
        assertEquals("CHANNEL_FOS", notification.channelId)
        assertEquals("Novi most", notification.extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals("Otvoren za saobraćaj", notification.extras.getString(NotificationCompat.EXTRA_TEXT))
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(ActivityTekst::class.java.name, tap.component?.className)
        // The slug arrives without its leading slash: /infos/drustvo/novi-most is sent and
        // infos/drustvo/novi-most is expected.
        assertEquals("infos/drustvo/novi-most", tap.getStringExtra("slug"))
        assertTrue(tap.getBooleanExtra("notification", false))
    }

    @Test
    fun aMessageWithoutSlugPostsNothing() {
        receive("naslov" to "Novi most", "podnaslov" to "Otvoren za saobraćaj")
        assertTrue(notifications.isEmpty())
    }
}
