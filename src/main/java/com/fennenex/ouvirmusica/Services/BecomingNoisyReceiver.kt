package com.fennenex.ouvirmusica.Services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import unnamed.PlayerMediaBridge

/**
 * Pauses playback when the audio is about to come out of the speaker: headphones unplugged or a
 * Bluetooth headset gone. The player service registers it while something is loaded.
 */
class BecomingNoisyReceiver : BroadcastReceiver() {

    private var registered = false

    fun register(context: Context) {
        if (registered) return
        context.applicationContext.registerReceiver(this, IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY))
        registered = true
    }

    fun unregister(context: Context) {
        if (!registered) return
        context.applicationContext.unregisterReceiver(this)
        registered = false
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == AudioManager.ACTION_AUDIO_BECOMING_NOISY)
            PlayerMediaBridge.getInstance().playerFacade?.pausePlayback()
    }
}
