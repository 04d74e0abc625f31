package com.fennenex.ouvirmusica

import android.app.Application
import android.content.Context

/** The application: keeps the context that the app's helpers reach through LetrasApp.getContext(). */
class LetrasApp : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        private lateinit var instance: LetrasApp

        @JvmStatic
        fun getContext(): Context = instance
    }
}
