/*
 * Shows the logo and counts taps on it. Seven quick taps turn on super-user mode and open a share
 * sheet holding the stored registration token. The click listener set up during construction feeds
 * handleTap, and tapCount and lastTapTime carry the sequence from one tap to the next.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.preference.PreferenceManager
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.fennenex.ouvirmusica.R

class LogoView : FrameLayout {
    private var tapCount = 0
    private var lastTapTime: Long = 0
    private lateinit var logoLetrasImageView: ImageView

    constructor(context: Context) : super(context) {
        initView(context)
    }

    fun handleTap() {
        tapCount++
        val currentTime = System.currentTimeMillis()
        if (tapCount == 1) {
            lastTapTime = currentTime
        } else {
            // lastTapTime marks the first tap of the sequence, not the previous one, so all seven
            // taps must fall within 5 seconds of the first. For example, with taps at 0, 1, 2, 3,
            // 4, 5 and 6 seconds, the tap at 6 s is 6000 ms after the first, so it restarts the
            // count at one.
            if (currentTime - lastTapTime > 5000) {
                // Reset the tap count if it's been more than 5 seconds
                tapCount = 1
                lastTapTime = currentTime
            } else if (tapCount == 7) {
                // Resetting before sharing means the next tap starts a fresh sequence.
                tapCount = 0

                val token = PreferenceManager.getDefaultSharedPreferences(context)
                        .getString("REGISTRATION_TOKEN", "")

                FeatureFlags.setSuperUser(true)

                val sharingIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_SUBJECT, "Token Firebase Notification")
                    putExtra(Intent.EXTRA_TEXT, token)
                    type = "text/plain"
                }

                // The chooser lets the user pick any app that accepts plain text to send the
                // token.
                ContextCompat.startActivity(context, Intent.createChooser(sharingIntent, "Compartilhar Token Firebase"), null)
            }
        }
    }

    fun initView(context: Context) {
        inflate(context, R.layout.logo_letras, this)
        logoLetrasImageView = findViewById(R.id.logo_letras)
        setupClickListener()
    }

    fun setupClickListener() {
        logoLetrasImageView.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                handleTap()
            }
        })
    }
}
