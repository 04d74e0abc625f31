/*
 * Checks two small screens. The lock-screen video warning has to stay enabled after the plain
 * button and be disabled after closing with do-not-show-again checked, which is read back through
 * FeatureFlags.INSTANCE. The web-view fatal error dialog has to show its title, hide cancel and
 * close on OK.
 */
package com.fennenex.ouvirmusica.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;

import com.fennenex.ouvirmusica.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.FeatureFlags;

/** The lock-screen video warning and the web-view fatal error dialog. */
@RunWith(RobolectricTestRunner.class)
public class SmallScreensTest {

    /**
     * The setting that both steps of the warning test read back.
     */
    private static final FeatureFlags.ManagedSetting WARNING =
            FeatureFlags.ManagedSetting.YOU_TUBE_LOCK_SCREEN_WARNING;

    @Test
    public void lockScreenWarningKeepsShowingUnlessDoNotShowAgainIsChecked() {
        YouTubeLockScreenActivity first = Robolectric.setupActivity(YouTubeLockScreenActivity.class);
        // The plain button finishes the screen but leaves the warning enabled.
        first.findViewById(R.id.understood_button).performClick();
        assertTrue(first.isFinishing());
        assertTrue(FeatureFlags.INSTANCE.isEnabled(first, WARNING));

        // A second screen covers the other path: the box checked before close_button is what
        // disables the setting.
        YouTubeLockScreenActivity second = Robolectric.setupActivity(YouTubeLockScreenActivity.class);
        ((CheckBox) second.findViewById(R.id.do_not_show_again_check_box)).setChecked(true);
        second.findViewById(R.id.close_button).performClick();
        assertTrue(second.isFinishing());
        assertFalse(FeatureFlags.INSTANCE.isEnabled(second, WARNING));
    }

    @Test
    public void webViewFatalErrorOffersOnlyOkWhichCloses() {
        WebViewFatalErrorAlertDialogActivity dialog =
                Robolectric.setupActivity(WebViewFatalErrorAlertDialogActivity.class);
        assertEquals(dialog.getString(R.string.web_view_fatal_error_alert_title),
                dialog.titleTextView.getText().toString());
        // With cancel hidden, OK is the only way out.
        assertEquals(View.GONE, dialog.cancelButton.getVisibility());
        dialog.okButton.performClick();
        assertTrue(dialog.isFinishing());
    }
}
