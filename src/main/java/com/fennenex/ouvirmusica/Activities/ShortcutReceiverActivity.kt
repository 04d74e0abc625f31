/*
 * Entry point for app shortcuts. It compares the intent action against three constants, records
 * which shortcut was used, and then opens search, search with bk_open_acr_on_creation set, or the
 * most-popular screen, finishing itself after each launch.
 */
package com.fennenex.ouvirmusica.Activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.fennenex.ouvirmusica.Activities.Search.SearchActivity
import unnamed.AnalyticsTracker

class ShortcutReceiverActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val action = intent.action
        // An action that matches none of the three constants starts nothing and does not finish
        // this activity.
        if (action == ACTION_SEARCH) {
            trackSource(AnalyticsTracker.ShortcutEvent.SEARCH)
            openSearch()
        } else if (action == ACTION_ACR) {
            trackSource(AnalyticsTracker.ShortcutEvent.ACR)
            openAcr()
        } else if (action == ACTION_MOST_ACCESSED) {
            trackSource(AnalyticsTracker.ShortcutEvent.MOST_ACCESSED)
            openMostPopular()
        }
    }

    private fun openAcr() {
        val intent = Intent(this, SearchActivity::class.java)
        // Opens the same SearchActivity as the plain search shortcut; this boolean extra is the
        // only difference.
        intent.putExtra("bk_open_acr_on_creation", true)
        startActivity(intent)
        finish()
    }

    private fun openMostPopular() {
        val intent = Intent(this, MostPopularActivity::class.java)
        startActivity(intent)
        finish()
    }

    private fun openSearch() {
        val intent = Intent(this, SearchActivity::class.java)
        startActivity(intent)
        finish()
    }

    private fun trackSource(shortcutEvent: AnalyticsTracker.ShortcutEvent) {
        AnalyticsTracker.trackShortcutEvent(shortcutEvent)
    }

    companion object {

        /**
         * These strings must match the actions the shortcuts send exactly, since onCreate compares
         * them with ==.
         */
        const val ACTION_SEARCH = "com.fennenex.ouvirmusica.SHORTCUT_ACTION_SEARCH"
        const val ACTION_ACR = "com.fennenex.ouvirmusica.SHORTCUT_ACTION_ACR"
        const val ACTION_MOST_ACCESSED = "com.fennenex.ouvirmusica.SHORTCUT_ACTION_MOST_ACCESSED"
    }
}
