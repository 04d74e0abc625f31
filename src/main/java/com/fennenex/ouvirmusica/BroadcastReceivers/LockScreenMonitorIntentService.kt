/*
 * Turns queued screen broadcasts into a 0/1 screen state on the job's worker thread and forwards
 * each change to the connected player on the main thread. enqueueScreenEvent queues the intent.
 * onHandleWork maps its action to a state and writes it into LockScreenMonitor.screenOnState. It
 * posts a ServiceStateRunnable only when the value actually differs.
 */
package com.fennenex.ouvirmusica.BroadcastReceivers

import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.core.app.JobIntentService
import unnamed.PlayerMediaBridge

class LockScreenMonitorIntentService : JobIntentService() {

    /**
     * Bound to the main looper so the player call runs there, not on the worker thread.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    override fun onHandleWork(intent: Intent) {
        val newScreenPlayPauseState = when (intent.action) {
            Intent.ACTION_SCREEN_OFF -> {
                0
            }
            Intent.ACTION_SCREEN_ON -> {
                val keyguardManager =
                    baseContext.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager?
                if (keyguardManager != null && keyguardManager.inKeyguardRestrictedInputMode()) {
                    0
                } else {
                    1
                }
            }
            Intent.ACTION_USER_PRESENT -> {
                1
            }
            else -> {
                // Any other action keeps the current state, so the check below posts nothing.
                LockScreenMonitor.screenOnState
            }
        }
        // Example: SCREEN_OFF sets 0. SCREEN_ON while locked computes 0 again and posts nothing.
        // USER_PRESENT gives 1 and posts once.
        if (newScreenPlayPauseState != LockScreenMonitor.screenOnState) {
            LockScreenMonitor.screenOnState = newScreenPlayPauseState
            handler.post(ServiceStateRunnable(newScreenPlayPauseState))
        }
    }

    /**
     * Holds the state as it was when posted, so later writes to screenOnState do not change what
     * it sends.
     */
    class ServiceStateRunnable(private val screenState: Int?) : Runnable {
        override fun run() {
            // Passes true for state 0 (off or locked), false for 1 or null.
            PlayerMediaBridge.get().connectedPlayer?.setPlaybackFlag(screenState == 0)
        }
    }

    companion object {

        private const val JOB_ID = 1700

        fun enqueueScreenEvent(context: Context, work: Intent) {
            // enqueueWork expects the same job id on every call for this service class.
            JobIntentService.enqueueWork(context, LockScreenMonitorIntentService::class.java, JOB_ID, work)
        }
    }
}
