/*
 * Registers the app's notification channels with the system, one for each Channel entry, using
 * localized names from string resources. createChannels fetches the NotificationManager and
 * Resources once and passes both to a per-channel method. Each of those builds a
 * NotificationChannel from the entry's id and title and submits it.
 */
package unnamed

import android.annotation.TargetApi
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.res.Resources
import android.os.Build
import androidx.annotation.StringRes
import com.fennenex.ouvirmusica.R

/**
 * This class takes care of the creation or update of all the given notification channels
 */
@TargetApi(Build.VERSION_CODES.O)
object NotificationChannels {

    /**
     * NotificationChannel needs API 26 or later, as the TargetApi mark on the object shows.
     * Calling this again with the same ids does not add duplicate channels.
     */
    @JvmStatic
    fun createChannels(context: Context) {
        val notificationManager: NotificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val resources: Resources = context.resources

        createPlayerChannel(notificationManager, resources)
        createNewsChannel(notificationManager, resources)
    }

    fun createNewsChannel(notificationManager: NotificationManager, resources: Resources) {
        val id = Channel.NEWS.id
        val channelName = resources.getString(Channel.NEWS.title)
        // Uses default importance, unlike the player channel, whose low importance posts without
        // sound.
        val channel = NotificationChannel(id, channelName, NotificationManager.IMPORTANCE_DEFAULT)
        notificationManager.createNotificationChannel(channel)
    }

    fun createPlayerChannel(notificationManager: NotificationManager, resources: Resources) {
        val id = Channel.PLAYER.id
        val channelName = resources.getString(Channel.PLAYER.title)
        val channel = NotificationChannel(id, channelName, NotificationManager.IMPORTANCE_LOW)
        notificationManager.createNotificationChannel(channel)
    }

    /**
     * Enum class containing all the different channels that could exist.
     */
    enum class Channel(
        var id: String,
        @param:StringRes val title: Int
    ) {
        /**
         * The system stores channels under these ids, so changing an id creates a separate
         * channel.
         */
        PLAYER("player", R.string.notification_channel_player),
        NEWS("news", R.string.notification_channel_news);
    }
}
