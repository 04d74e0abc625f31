/*
 * Handles home-screen widget broadcasts. Play/pause and forward buttons become calls on the shared
 * player reached through `PlayerMediaBridge`. Redraws go through `PlayerWidgetUpdater`, and widget
 * enable/disable events are reported to `AnalyticsTracker`. Play/pause opens `LyricsActivity`
 * instead of toggling when the current song has video and the floating-video flag is off.
 */
package com.fennenex.ouvirmusica.Services

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent

import com.fennenex.ouvirmusica.Activities.LyricsActivity

import unnamed.PlayerWidgetUpdater
import unnamed.FeatureFlags
import unnamed.AnalyticsTracker
import unnamed.PlayerMediaBridge

class PlayerWidgetProvider : AppWidgetProvider() {

    companion object {
        fun refreshWidgets(context: Context) {
            PlayerWidgetUpdater(context).updateWidgets(context)
        }
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {

        // `refreshWidgets` runs once per widget id, but never receives the id itself.
        appWidgetIds.forEach {
            refreshWidgets(context)
        }
    }

    /**
     * Handles only these five actions. A null intent or any other action is ignored.
     */
    override fun onReceive(context: Context, intent: Intent?) {
        when (intent?.action) {
            "com.fennenex.ouvirmusica.widget_play_pause" -> togglePlayPause(context)
            "com.fennenex.ouvirmusica.widget_forward" -> skipForward()
            AppWidgetManager.ACTION_APPWIDGET_ENABLED -> handleEnabled(context)
            AppWidgetManager.ACTION_APPWIDGET_DISABLED -> handleDisabled(context)
            // Forwarding UPDATE to the base class is what routes it to `onUpdate`.
            AppWidgetManager.ACTION_APPWIDGET_UPDATE -> super.onReceive(context, intent)
        }
    }

    private fun togglePlayPause(context: Context) {
        val playerFacade = PlayerMediaBridge.getInstance().playerFacade
        val song = playerFacade?.getCurrentSong()
        // A song with video and `FLOATING_VIDEO` disabled opens the activity. The same song with
        // the flag enabled, or a song without video, toggles playback.
        if (song != null && song.hasVideo() && !FeatureFlags.isEnabled(context, FeatureFlags.FeatureFlag.FLOATING_VIDEO)) {
            val intentToStart = Intent(context, LyricsActivity::class.java)
            // Request code 0 with `FLAG_CANCEL_CURRENT` cancels any earlier pending intent for
            // this activity before creating the new one.
            val pendingIntent = PendingIntent.getActivity(context, 0, intentToStart, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            try {
                // A cancelled intent is only logged, and playback is left unchanged.
                pendingIntent.send()
            } catch (e: PendingIntent.CanceledException) {
                e.printStackTrace()
            }

        } else
            playerFacade?.onPlayPausePressed()
    }

    private fun skipForward() {
        PlayerMediaBridge.getInstance().playerFacade?.onNextPressed()
    }

    private fun handleEnabled(context: Context) {
        refreshWidgets(context)
        AnalyticsTracker.trackWidgetEvent(context, AnalyticsTracker.WidgetState.WIDGET_ENABLED)
    }

    private fun handleDisabled(context: Context) {
        AnalyticsTracker.trackWidgetEvent(context, AnalyticsTracker.WidgetState.WIDGET_DISABLED)
    }
}
