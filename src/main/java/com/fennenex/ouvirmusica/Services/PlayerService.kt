/*
 * Runs the music player as an Android service: `onCreate` posts a setup task to a background
 * `HandlerThread`, which builds a `PlayerFacade`, an `AudioFocusController`, a
 * `BecomingNoisyReceiver` and a `LockScreenMonitor`, then publishes them to fields under a shared
 * lock. A player-mode listener registers or releases those helpers whenever the mode changes.
 * `onDestroy` sets the destroyed flag, drops pending setup work, quits the thread and releases
 * every helper. In-process clients get the instance through `LocalBinder` and can register a
 * `CreateListener`, which is told once on the main thread when setup has finished. Public
 * accessors throw `DestroyedException` once the service is destroyed.
 */
package com.fennenex.ouvirmusica.Services

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.Looper
import android.util.Log

import com.fennenex.ouvirmusica.BroadcastReceivers.LockScreenMonitor

import unnamed.AudioFocusController
import unnamed.YoutubeWebView
import unnamed.FloatingVideoSettings
import unnamed.PlayerFacade
import unnamed.CrashlyticsHelper
import unnamed.PlayerMediaBridge

class PlayerService : Service() {

    /**
     * Runs the setup task off the main thread; `onCreate` starts it only if it is not already
     * alive.
     */
    private val handlerThread : HandlerThread = HandlerThread(" player_service_ht")
    private val mainHandler : Handler = Handler(Looper.getMainLooper())
    private var playerFacade : PlayerFacade? = null
    private var lockScreenMonitor : LockScreenMonitor? = null
    private var noisyReceiver : BecomingNoisyReceiver? = null
    private var focusController : AudioFocusController? = null
    private var handler : Handler? = null
    /**
     * Set only by the setup task and cleared never; `isReady` needs this true and `destroyed`
     * false.
     */
    private var created : Boolean = false
    private var destroyed : Boolean = false
    private var createListener : CreateListener? = null
    private var binder : IBinder? = LocalBinder()
    /**
     * Guards `onCreate`, `onDestroy` and the setup task's checkpoints, so a teardown cannot
     * interleave with publishing the fields.
     */
    private val lock = Object()


    override fun onCreate() {
        synchronized(lock) {
            super.onCreate()

            if (!handlerThread.isAlive)
                handlerThread.start()


            YoutubeWebView(this)


            val handler = Handler(handlerThread.looper)
            handler.post {
                synchronized(lock) {
                    // Bails out before building anything if `onDestroy` ran before the thread
                    // picked up this task.
                    if (isDestroyed())
                        return@post
                }

                val player = PlayerFacade(this)

                // YouTube mode registers the screen monitor and requests focus; any mode other
                // than none registers the noisy receiver. The helper fields stay null until the
                // block below publishes them, so mode changes before that reach no helper.
                player.addListener(object : PlayerFacade.NoOpPlayerListener() {
                    override fun onPlayerModeChanged(newMode: PlayerFacade.PlayerMode) {
                        if (newMode.isYoutubeMode())
                            lockScreenMonitor?.registerScreenMonitor(this@PlayerService)
                        else
                            lockScreenMonitor?.unregisterScreenMonitor(this@PlayerService)

                        if (!newMode.isNoneMode())
                            noisyReceiver?.register(this@PlayerService)
                        else
                            noisyReceiver?.unregister(this@PlayerService)

                        if (newMode.isYoutubeMode())
                            focusController?.requestFocus(this@PlayerService)
                        else
                            focusController?.abandonFocus(this@PlayerService)
                    }
                })

                synchronized(lock) {
                    if (isDestroyed())
                        return@post
                }

                val focusController = AudioFocusController()

                // Both gain and loss call `refreshPlayer`, which throws if the service is
                // destroyed or the facade has no YouTube controller.
                focusController.setListener(object : AudioFocusController.Listener {
                    override fun onFocusGained() {
                        refreshPlayer()
                    }

                    override fun onFocusLost() {
                        refreshPlayer()
                    }

                })

                val noisyReceiver = BecomingNoisyReceiver()
                val lockScreenMonitor = LockScreenMonitor()

                // The last destroyed check and the field assignments share one locked block.
                // Either `onDestroy` ran first and nothing is published, or it runs afterwards and
                // releases what was published.
                synchronized(lock) {
                    if (isDestroyed())
                        return@post

                    CrashlyticsHelper.logWithLevel(Log.INFO, TAG, "service created")
                    CrashlyticsHelper.setBooleanParam(TAG, true)

                    this.playerFacade = player
                    this.focusController = focusController
                    this.noisyReceiver = noisyReceiver
                    this.lockScreenMonitor = lockScreenMonitor

                    // leave the foreground state and remove its notification
                    stopForeground(true)

                    created = true

                    if (isDestroyed())
                        return@post

                    dispatchCreated()
                }
            }

            // allow easily removing any pending tasks when service is destroyed
            this.handler = handler
        }

    }

    override fun onDestroy() {
       synchronized(lock) {
           CrashlyticsHelper.logWithLevel(Log.INFO, TAG, "service destroyed")
           CrashlyticsHelper.setBooleanParam(TAG, false)

           destroyed = true

           // Removes the setup task if it has not started yet.
           handler?.removeCallbacksAndMessages(null)
           handler = null

           // `quitSafely` lets messages already due run before stopping; below API 18 only `quit`,
           // which drops all pending ones, exists.
           if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2)
               handlerThread.quitSafely()
           else
               handlerThread.quit()

           createListener = null

           playerFacade?.release(this)
           playerFacade = null

           focusController?.setListener(null)
           focusController?.abandonFocus(this)
           focusController = null

           noisyReceiver?.unregister(this)
           noisyReceiver = null

           lockScreenMonitor?.unregisterScreenMonitor(this)
           lockScreenMonitor = null

           binder = null
           PlayerMediaBridge.getInstance().forgetPlayer()

           super.onDestroy()
       }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        checkNotDestroyed()
        // Asks the system to recreate the service if it is killed while started.
        return Service.START_STICKY
    }

    override fun onUnbind(intent: Intent?): Boolean {
        CrashlyticsHelper.logWithLevel(Log.INFO, TAG, "onUnbind")

        checkNotDestroyed()

        Log.d(TAG, "onUnbind ")
        return super.onUnbind(intent)
    }

    override fun onTaskRemoved(rootIntent: Intent?) {

        // remember whether a YouTube video was playing when the task was removed
        this.playerFacade?.apply {
            // True only when the mode is the `YOUTUBE_VIDEO` instance itself. After destroy
            // `playerFacade` is null, so this block is skipped before `checkNotDestroyed` throws.
            FloatingVideoSettings(getContext()).restoreFloatingVideo =
                    (getPlayerMode() === PlayerFacade.PlayerMode.YOUTUBE_VIDEO)
        }

        checkNotDestroyed()
        super.onTaskRemoved(rootIntent)
        this.playerFacade?.refreshNotification()

        Log.d(PlayerService::class.java.simpleName, "onTaskRemoved ")
    }

    /**
     * Runs on the main thread and clears the listener after calling it, so each registration is
     * notified at most once.
     */
    private fun dispatchCreated() {
        mainHandler.post {
            createListener?.onServiceCreated(this@PlayerService)
            createListener = null
        }
    }

    /**
     * Guaranteed not null.
     */
    val player: PlayerFacade
        get() {
            // Throws `DestroyedException` after teardown and `NullPointerException` while the
            // setup task has not yet published the facade.
            checkNotDestroyed()
            return playerFacade ?: throw NullPointerException()
        }

    public fun refreshPlayer() {
        checkNotDestroyed()
        // Throws `NullPointerException` when there is no facade or no YouTube controller yet.
        this.playerFacade?.getYoutubeController()?.refresh() ?: throw NullPointerException()
    }

    public fun setPlaybackFlag(flag: Boolean) {
        checkNotDestroyed()
        this.playerFacade?.setFullscreen(flag) ?: throw NullPointerException()
    }

    private fun checkNotDestroyed() {
        if (destroyed)
            throw DestroyedException()
    }

    public fun isDestroyed() : Boolean {
        return destroyed
    }

    public fun isReady() : Boolean {
        return !destroyed && created
    }

    /**
     * Builds a screen-on or screen-off intent aimed at this service and hands it straight to the
     * monitor. It does nothing before setup or after destroy, when the monitor is null.
     */
    public fun dispatchScreenState(isOff: Boolean) {
        val intentAction = if (isOff) Intent.ACTION_SCREEN_OFF else Intent.ACTION_SCREEN_ON

        lockScreenMonitor?.onReceive(
                this,
                Intent(this, PlayerService::class.java).apply {
                    action = intentAction
                })
    }

    override fun onBind(intent: Intent?): IBinder? {
        CrashlyticsHelper.logWithLevel(
                Log.INFO,
                PlayerService::class.java.simpleName,
                "onBind")

        checkNotDestroyed()
        // After destroy the binder is null, but the check above throws first.
        return binder
    }
    
    /**
     * Only one listener is kept, and a later call replaces it. If setup already finished it is
     * notified now; otherwise the setup task's `dispatchCreated` will notify it.
     */
    public fun registerCreateListener(listener: CreateListener) {
        this.createListener = listener

        if (created && !destroyed)
            dispatchCreated()
    }

    /**
     * Lets callers in the same process cast the returned `IBinder` and reach this instance
     * directly.
     */
    inner class LocalBinder : Binder() {
        public fun getService() : PlayerService = this@PlayerService
    }

    private class DestroyedException : RuntimeException("Trying to access a PlayerService instance already destroyed")

    public interface CreateListener {
        fun onServiceCreated(service: PlayerService)
    }

    companion object {
        private val TAG = PlayerService::class.java.simpleName
    }
}
