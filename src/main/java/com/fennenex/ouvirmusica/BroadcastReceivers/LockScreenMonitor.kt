/*
 * Tracks whether the screen is on and unlocked, and tells the connected player whenever that
 * changes. registerScreenMonitor registers this receiver on the application context, seeds the
 * shared screenOnState and pushes the first flag. After that, each broadcast goes to
 * LockScreenMonitorIntentService, which writes to the same screenOnState. isScreenOnAndUnlocked
 * answers from screenOnState whenever it is set, so unregisterScreenMonitor resets it to null to
 * make later calls query the system again.
 */
package com.fennenex.ouvirmusica.BroadcastReceivers

import android.app.KeyguardManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.PowerManager
import unnamed.PlayerMediaBridge

class LockScreenMonitor : BroadcastReceiver() {

    /**
     * A screen-on broadcast can still arrive with the keyguard up, so user-present is needed to
     * see the unlock.
     */
    private val intentFilter = IntentFilter().apply {
        addAction(Intent.ACTION_SCREEN_ON)
        addAction(Intent.ACTION_SCREEN_OFF)
        addAction(Intent.ACTION_USER_PRESENT)
    }

    fun registerScreenMonitor(context: Context) {
        val applicationContext = context.applicationContext
        applicationContext.registerReceiver(
            this,
            intentFilter
        )
        // Before the first registration screenOnState is null, so the value comes from the power
        // and keyguard services. A value left from an earlier registration is kept as it is. The
        // flag passed is true when the state is 0 (off or locked).
        screenOnState = if (isScreenOnAndUnlocked(applicationContext)) 1 else 0
        PlayerMediaBridge.get().connectedPlayer?.setPlaybackFlag(screenOnState == 0)
    }

    fun unregisterScreenMonitor(context: Context) {
        try {
            // If the receiver is not registered, this throws IllegalArgumentException and
            // screenOnState keeps its old value.
            context.applicationContext.unregisterReceiver(this)
            screenOnState = null
        } catch (exception: IllegalArgumentException) {
            exception.printStackTrace()
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Each broadcast is passed unchanged to the job service, whose onHandleWork maps it to a
        // state on a worker thread.
        LockScreenMonitorIntentService.enqueueScreenEvent(context, intent)
    }

    companion object {
        // 1 = screen on and unlocked, 0 = screen off or locked, null = not monitored
        var screenOnState: Int? = null

        @JvmStatic
        fun isScreenOn(context: Context): Boolean {
            val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
            // isInteractive exists from KITKAT_WATCH on; older versions fall back to the
            // deprecated isScreenOn.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                powerManager.isInteractive
            } else {
                @Suppress("DEPRECATION")
                powerManager.isScreenOn
            }
        }

        @JvmStatic
        fun isScreenOnAndUnlocked(context: Context): Boolean {
            // A non-null cached state wins, so the services below are only consulted while
            // screenOnState is null.
            screenOnState?.let {
                return it == 1
            }
            return if (isScreenOn(context)) {
                val keyguardManager =
                    context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager?
                if (keyguardManager != null && keyguardManager.inKeyguardRestrictedInputMode()) {
                    false
                } else {
                    true
                }
            } else {
                false
            }
        }
    }
}
