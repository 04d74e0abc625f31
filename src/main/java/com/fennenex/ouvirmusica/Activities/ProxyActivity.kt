/*
 * Waits for the player service, then hands the intent's URI to AppIndexingRouter and finishes; a
 * null or empty URI just finishes.
 */
package com.fennenex.ouvirmusica.Activities

import android.net.Uri
import android.text.TextUtils
import com.fennenex.ouvirmusica.Services.PlayerService
import unnamed.AppIndexingRouter

class ProxyActivity : LetrasBaseActivity() {

    override fun onServiceReady(playerService: PlayerService) {
        super.onServiceReady(playerService)
        handleUri(intent.data)
    }

    fun handleUri(uri: Uri?) {
        if (uri != null && !TextUtils.isEmpty(uri.toString())) {
            val router = AppIndexingRouter(this)
            router.redirectToAppPage(uri)
        }

        // finish runs whether or not a route was attempted, so this activity never stays on
        // screen.
        finish()
    }
}
