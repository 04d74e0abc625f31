package unnamed

import android.annotation.SuppressLint
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.bumptech.glide.RequestManager
import com.fennenex.ouvirmusica.Services.PlayerService
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Shows the player notification (PlayerNotification on the "player" channel) for the attached
 * PlayerService and keeps it in step with the player. The close action (cancelAll) removes it and
 * tells the listeners, which pause the player.
 */
class NotificationCenter private constructor(context: Context) {

    interface Listener {
        fun onActionTriggered()
    }

    private val appContext = context.applicationContext
    private val manager = NotificationManagerCompat.from(appContext)
    private val listeners = CopyOnWriteArrayList<Listener>()
    private var imageLoader: RequestManager? = null
    private var service: PlayerService? = null
    private var notification: PlayerNotification? = null
    private var hidden = false

    private val playerListener = object : PlayerFacade.NoOpPlayerListener() {
        override fun onSongSwitched(previous: BaseSong?, current: BaseSong, autoPlay: Boolean) = refresh()
        override fun onPlayingChanged(isPlaying: Boolean) {
            if (isPlaying) hidden = false
            refresh()
        }
        override fun onSongPrepared(song: BaseSong) = refresh()
        override fun onPlayerModeChanged(newMode: PlayerFacade.PlayerMode) = refresh()
    }

    fun setImageLoader(requestManager: RequestManager) {
        imageLoader = requestManager
    }

    fun addListener(listener: Listener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    /** Follows the player of the service that has just been created. */
    fun attach(service: PlayerService) {
        this.service = service
        service.player.addListener(playerListener)
        refresh()
    }

    /** Builds the notification again from the player's current song and state. */
    @SuppressLint("MissingPermission")
    fun refresh() {
        val player = service?.takeIf { it.isReady() }?.player ?: return
        val song = player.getCurrentSong() ?: return
        val requestManager = imageLoader ?: return
        notification?.release()
        val built = PlayerNotification.Builder(appContext).build()
        built.setListener { updated -> if (!hidden) manager.notify(PLAYER_NOTIFICATION_ID, updated) }
        notification = built
        val mode = player.getPlayerMode()
        built.update(appContext, song, player.isPlayWhenReady(), player.isLoading(), !player.isInError(),
            mode.isYoutubeMode() && !player.isLoading(), mode, requestManager)
    }

    fun show() {
        hidden = false
        refresh()
    }

    fun hide() {
        hidden = true
        manager.cancel(PLAYER_NOTIFICATION_ID)
    }

    fun dismiss() = hide()

    /** Removes the player notification; a later refresh shows it again. */
    fun cancel() {
        notification?.release()
        notification = null
        manager.cancel(PLAYER_NOTIFICATION_ID)
    }

    /** The close action: every notification goes, and the player's stays away until it plays again. */
    fun cancelAll() {
        hidden = true
        cancel()
        manager.cancelAll()
        for (listener in listeners) listener.onActionTriggered()
    }

    companion object {
        const val PLAYER_NOTIFICATION_ID = 1

        @Volatile
        private var instance: NotificationCenter? = null

        @JvmStatic
        fun get(context: Context): NotificationCenter =
            instance ?: synchronized(this) { instance ?: NotificationCenter(context).also { instance = it } }

        @JvmStatic
        fun getInstance(context: Context) = get(context)

        @JvmStatic
        fun forContext(context: Context) = get(context)
    }
}
