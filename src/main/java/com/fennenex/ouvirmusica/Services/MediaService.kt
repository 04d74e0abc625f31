package com.fennenex.ouvirmusica.Services

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import unnamed.MediaLibrary

/**
 * Holds the device's music library (MediaLibrary) while the app uses it; MediaServiceBridge
 * starts and binds it, then asks it to load the library.
 */
class MediaService : Service() {

    interface ServiceCreatedListener {
        fun onServiceCreated(service: MediaService)
    }

    inner class MediaBinder : Binder() {
        fun getService(): MediaService = this@MediaService
    }

    private val binder = MediaBinder()
    private val createdListeners = ArrayList<ServiceCreatedListener>()
    private var library: MediaLibrary? = null
    private var running = false
    private var ready = false

    override fun onCreate() {
        super.onCreate()
        library = MediaLibrary()
        val listeners = synchronized(createdListeners) {
            running = true
            ArrayList(createdListeners).also { createdListeners.clear() }
        }
        listeners.forEach { it.onServiceCreated(this) }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_NOT_STICKY

    override fun onBind(intent: Intent?): IBinder = binder

    override fun onDestroy() {
        running = false
        library = null
        super.onDestroy()
    }

    /** Calls [listener] once the service is created: now if it already is. */
    fun whenCreated(listener: ServiceCreatedListener) {
        synchronized(createdListeners) {
            if (!running) {
                createdListeners.add(listener)
                return
            }
        }
        listener.onServiceCreated(this)
    }

    fun isCreatedAndRunning(): Boolean = running

    /** The library; null before creation and after destruction. */
    fun getPlayer(): MediaLibrary? = library

    /** Scans the device's music into the library and tells [listener] when done. */
    fun loadPlayer(listener: MediaLibrary.MediaLibraryListener) {
        val library = this.library
        if (library == null) {
            listener.onError(MediaLibrary.MediaError.SERVICE_NOT_INITIALIZED)
            return
        }
        library.scan(this, object : MediaLibrary.MediaLibraryListener {
            override fun onLoaded() {
                ready = true
                listener.onLoaded()
            }

            override fun onError(error: MediaLibrary.MediaError) = listener.onError(error)
        })
    }

    /** True while the service runs with a loaded library that playback and edits share. */
    fun isPlaying(): Boolean = running && library?.isLoaded == true

    /** True from a finished scan until MediaServiceBridge has handed its result out. */
    fun isReady(): Boolean = ready

    fun resetReady() {
        ready = false
    }
}
