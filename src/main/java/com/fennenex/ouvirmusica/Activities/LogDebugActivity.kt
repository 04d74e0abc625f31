/*
 * Shows LogBuffer's in-memory log in a DebugView and keeps it current. The view's clear button
 * removes the selected tag's entries, and its share button sends that tag's text through a
 * plain-text share chooser. A listener registered in onCreate redraws the text on new entries and
 * refreshes the tag spinner when tags change. It posts each update with runOnUiThread so the view
 * is touched only on the main thread. onDestroy unregisters the listener.
 */
package com.fennenex.ouvirmusica.Activities

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.fennenex.ouvirmusica.CustomViews.DebugView
import com.fennenex.ouvirmusica.R

import unnamed.LogBuffer

class LogDebugActivity : AppCompatActivity() {

    private lateinit var debugView: DebugView
    private lateinit var logListener: LogBuffer.LogListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_log_debug)

        debugView = this.findViewById(R.id.debug_view)

        debugView.setClearButtonClick(View.OnClickListener {
            LogBuffer.removeTag(debugView.currentTag)
            // The text is redrawn at once, so the cleared tag shows as empty.
            debugView.updateLogText()
        })

        debugView.setShareButtonClick(View.OnClickListener {
            val log = LogBuffer.getText(debugView.currentTag)
            val sharingIntent = Intent()
            sharingIntent.action = Intent.ACTION_SEND
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Super user log")
            sharingIntent.putExtra(Intent.EXTRA_TEXT, log)
            sharingIntent.type = "text/plain"
            startActivity(Intent.createChooser(sharingIntent, "Share super user log"))
        })

        logListener = object : LogBuffer.LogListener {
            override fun onEntryAdded(tag: String, newLog: CharSequence) {
                // Updates are skipped once the activity is finishing, so a view being torn down is
                // not redrawn.
                if (isFinishing) {
                    return
                }
                runOnUiThread { debugView.updateLogText() }
            }

            override fun onTagsChanged(newTags: List<String>) {
                if (isFinishing) {
                    return
                }
                runOnUiThread { debugView.refreshSpinner() }
            }
        }
        LogBuffer.addListener(logListener)
    }

    override fun onDestroy() {
        // Unregistering before the superclass teardown makes LogBuffer drop its reference to this
        // activity and stop calling it.
        LogBuffer.removeListener(logListener)
        super.onDestroy()
    }
}
