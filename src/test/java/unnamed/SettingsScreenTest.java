/*
 * Opens the settings screen through the intent the app's router builds, then flips switches and
 * checks through FeatureFlags that each change is stored and shown again by a new instance of the
 * screen; the report button must start the contact screen.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.CompoundButton;

import com.fennenex.ouvirmusica.Activities.ContactActivity;
import com.fennenex.ouvirmusica.Activities.InternalActivity;
import com.fennenex.ouvirmusica.LetrasApp;
import com.fennenex.ouvirmusica.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The settings screen, as the more tab opens it: its switches persist and its buttons lead on. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {

    private InternalActivity open() {
        // The router's intent for the SETTINGS item picks which screen InternalActivity hosts.
        Intent intent = new AppIndexingRouter(LetrasApp.getContext()).createInternalIntent(NavigationItem.NavItemType.SETTINGS);
        InternalActivity activity = Robolectric.buildActivity(InternalActivity.class, intent).setup().get();
        // Idling runs work posted during setup before the views are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void switchesPersistAndShowTheSavedState() {
        InternalActivity activity = open();
        CompoundButton artistAutoPlay = activity.findViewById(R.id.settings_artist_video_autoplay_switch);
        // Autoplay starts checked, so one click turns the stored flag off.
        assertTrue(artistAutoPlay.isChecked());
        artistAutoPlay.performClick();
        assertFalse(FeatureFlags.isEnabled(activity, FeatureFlags.ManagedSetting.ARTIST_VIDEO_AUTO_PLAY));

        CompoundButton notifications = activity.findViewById(R.id.settings_suggestions_notification_switch);
        // Notifications are switched off by one click too, so their default is on.
        notifications.performClick();
        assertFalse(FeatureFlags.isEnabled(activity, FeatureFlags.ManagedSetting.SUGGESTION_NOTIFICATION));

        // A second activity reads the stored value, so its switch must come up unchecked.
        InternalActivity again = open();
        assertFalse(((CompoundButton) again.findViewById(R.id.settings_artist_video_autoplay_switch)).isChecked());
    }

    @Test
    public void reportButtonOpensTheContactScreen() {
        InternalActivity activity = open();
        activity.findViewById(R.id.settings_report_issue).performClick();
        assertEquals(ContactActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
