package com.fennenex.ouvirmusica

import android.app.Application
import android.content.Context
import android.os.Build
import com.fennenex.utillibrary.IO.VolleyProvider
import com.facebook.FacebookSdk
import com.google.firebase.FirebaseApp
import unnamed.FcmHandler
import unnamed.NotificationChannels
import unnamed.RemoteConfigManager
import unnamed.SongHitsManager

/**
 * The application: keeps the context that the app's helpers reach through LetrasApp.getContext(),
 * and starts the services the program expects at start.
 */
class LetrasApp : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        FirebaseApp.initializeApp(this)
        RemoteConfigManager.initialize(this)
        VolleyProvider.init(this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannels.createChannels(this)
        }
        FacebookSdk.sdkInitialize(this)
        // Hits stored in an earlier run are sent once they are loaded.
        SongHitsManager.initialize(object : SongHitsManager.CompletionListener {
            override fun onComplete() = SongHitsManager.flush()
        })
        FcmHandler.registerFcmToken(this, false)
    }

    companion object {
        private lateinit var instance: LetrasApp

        @JvmStatic
        fun getContext(): Context = instance
    }
}
