/*
 * Shows a warning screen that can appear over the lock screen and turns the display on. The close
 * and understood buttons both call saveChoiceAndFinish, which turns off the
 * YOU_TUBE_LOCK_SCREEN_WARNING setting only when the "do not show again" box is checked, then
 * finishes. onDestroy clears the permission image before the activity is torn down.
 */
package com.fennenex.ouvirmusica.Activities

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.fennenex.ouvirmusica.R

import unnamed.FeatureFlags
import unnamed.ImageViewUtils

class YouTubeLockScreenActivity : AppCompatActivity() {

    private lateinit var closeButton: View
    private lateinit var understoodButton: View
    private lateinit var doNotShowAgainCheckBox: CheckBox
    private lateinit var permissionImageView: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flags are added before setContentView, so the window is already set to show over the
        // lock screen when content is attached.
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
        setContentView(R.layout.activity_youtube_lockscreen)
        closeButton = findViewById(R.id.close_button)
        understoodButton = findViewById(R.id.understood_button)
        doNotShowAgainCheckBox = findViewById(R.id.do_not_show_again_check_box)
        permissionImageView = findViewById(R.id.permission_image)
        closeButton.setOnClickListener { saveChoiceAndFinish() }
        understoodButton.setOnClickListener { saveChoiceAndFinish() }
        // Window.statusBarColor exists only from Lollipop on, so older devices keep the default
        // status bar color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val statusColor = ContextCompat.getColor(this, R.color.purple_status_bar_color)
            window.statusBarColor = statusColor
        }
    }

    override fun onDestroy() {
        // The image view is cleared before super.onDestroy, while the view still exists.
        ImageViewUtils.clear(permissionImageView)
        super.onDestroy()
    }

    private fun saveChoiceAndFinish() {
        // If the box is unchecked, the setting is left as it is, and closing only dismisses this
        // one showing.
        if (doNotShowAgainCheckBox.isChecked) {
            FeatureFlags.set(this, FeatureFlags.ManagedSetting.YOU_TUBE_LOCK_SCREEN_WARNING, false)
        }
        finish()
    }
}
