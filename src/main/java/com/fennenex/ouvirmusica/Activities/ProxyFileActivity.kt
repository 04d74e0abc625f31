/*
 * Opens a media file delivered through a view intent and starts playing it, asking for storage
 * permission first. handleIntent runs when the player service is ready and again on each new
 * intent, and any intent that is not a view intent just finishes the activity. If permission is
 * missing, the request goes through ActivityRestarter; a later grant runs openIntent again, and a
 * denial finishes the activity. A resolved song is handed to PlaybackLauncher, tagged with a
 * lyrics source that depends on where the song came from.
 */
package com.fennenex.ouvirmusica.Activities

import android.Manifest
import android.content.Intent
import com.fennenex.ouvirmusica.Services.PlayerService
import unnamed.ActivityRestarter
import unnamed.AnalyticsTracker
import unnamed.FileIntentManager
import unnamed.MediaItem
import unnamed.PlaybackLauncher

class ProxyFileActivity : LetrasBaseActivity() {

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes handleIntent read the new intent instead of the one that first started
        // the activity.
        setIntent(intent)
        handleIntent()
    }

    private fun handleIntent() {
        if (FileIntentManager.isViewIntent(intent)) {
            openIntent(intent)
        } else {
            finish()
        }
    }

    private fun openIntent(intent: Intent) {
        // Consume the action before handling the intent
        intent.action = null

        val storagePermission = ActivityRestarter.hasPermissions(this, *storagePermissions)

        if (!storagePermission) {
            ActivityRestarter.requestPermissions(this, storagePermissions, REQUEST_CODE_STORAGE, object : ActivityRestarter.PermissionCallback {
                override fun shouldRequestPermissions(): Boolean {
                    // The request goes ahead only while the activity is not finishing and the
                    // permission is still missing.
                    return (!this@ProxyFileActivity.isFinishing &&
                            !ActivityRestarter.hasPermissions(this@ProxyFileActivity, *storagePermissions))
                }

                override fun onPermissionsGranted(permissions: MutableList<String>): Boolean {
                    val isStoragePermissionOk: Boolean = ActivityRestarter.hasPermissions(this@ProxyFileActivity, *storagePermissions)
                    if (isStoragePermissionOk) {
                        // Runs openIntent again with the same intent, whose action is already
                        // cleared, and this time it gets past the permission check.
                        reopenIntent(this@ProxyFileActivity, intent)
                    }
                    return isStoragePermissionOk
                }

                override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, results: IntArray) {
                    val isStoragePermissionOk = ActivityRestarter.hasPermissions(this@ProxyFileActivity, *storagePermissions)

                    if (!isStoragePermissionOk) {
                        // When permission is still missing after the dialog, the callback
                        // unregisters itself and then closes the activity.
                        ActivityRestarter.removeCallback(this)
                        this@ProxyFileActivity.finish()
                    }
                }
            })
            return
        }

        val song = FileIntentManager.resolveIntent(this, intent)
        if (song != null) {
            // Maps the song's origin to an analytics source: LOCAL becomes FILE_EXPLORER,
            // LOCAL_STREAM becomes CONTENT_PROVIDER, and any other source becomes EXTERNAL_SONG.
            val analyticsLyricsSource = when (song.source) {
                MediaItem.ArtistSource.LOCAL -> AnalyticsTracker.LyricsSource.FILE_EXPLORER
                MediaItem.ArtistSource.LOCAL_STREAM -> AnalyticsTracker.LyricsSource.CONTENT_PROVIDER
                else -> AnalyticsTracker.LyricsSource.EXTERNAL_SONG
            }

            PlaybackLauncher.createForSong(this, song, 0, false, true)
                    .setPageSourceAndNotify(analyticsLyricsSource)
        } else {
            // An intent that resolves to no song closes the activity without playing anything.
            finish()
        }
    }

    override fun onServiceReady(playerService: PlayerService) {
        super.onServiceReady(playerService)
        handleIntent()
    }

    companion object {
        /**
         * Passed with the permission request so that its result can be told apart from other
         * requests.
         */
        const val REQUEST_CODE_STORAGE = 6541

        private val STORAGE_PERMISSIONS = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)

        private val storagePermissions: Array<String>
        get() = STORAGE_PERMISSIONS

        private fun reopenIntent(activity: ProxyFileActivity, intent: Intent) {
            activity.openIntent(intent)
        }
    }
}
