/*
 * Calls LockScreenMonitorIntentService.onHandleWork directly with screen intents and checks the
 * isFullscreen flag of a player started by PlayerTestHost after each one. The main looper is idled
 * after every intent, so any work the service posts to the main thread runs before the flag is
 * read.
 */
package com.fennenex.ouvirmusica.BroadcastReceivers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.PlayerFacade;
import unnamed.PlayerMediaBridge;
import unnamed.PlayerTestHost;

/**
 * The screen turning off or locking reaches the player service's playback flag
 * through LockScreenMonitorIntentService, and unlocking clears it; a screen that comes on still
 * locked changes nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class LockScreenMonitorTest {

    @After
    public void forgetPlayer() {
        // The static screen-on state and the player held by PlayerMediaBridge both outlive a test,
        // so each is cleared to keep tests independent.
        LockScreenMonitor.Companion.setScreenOnState(null);
        PlayerMediaBridge.get().forgetPlayer();
    }

    @Test
    public void theScreenLockSetsThePlaybackFlagAndTheUnlockClearsIt() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        PlayerFacade player = PlayerTestHost.start();
        LockScreenMonitorIntentService work = Robolectric.buildService(LockScreenMonitorIntentService.class).create().get();
        // The screen-on state is seeded before the first intent, so the monitor has a prior state
        // to compare against.
        LockScreenMonitor.Companion.setScreenOnState(1);

        work.onHandleWork(new Intent(Intent.ACTION_SCREEN_OFF));
        ShadowLooper.idleMainLooper();
        assertTrue(player.isFullscreen());

        // Restricted input mode makes the shadowed keyguard report locked, so the SCREEN_ON that
        // follows arrives while still locked and must leave the flag set.
        shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setinRestrictedInputMode(true);
        work.onHandleWork(new Intent(Intent.ACTION_SCREEN_ON));
        ShadowLooper.idleMainLooper();
        assertTrue(player.isFullscreen());

        // USER_PRESENT, the unlock, is the only step here that clears the flag.
        work.onHandleWork(new Intent(Intent.ACTION_USER_PRESENT));
        ShadowLooper.idleMainLooper();
        assertFalse(player.isFullscreen());
    }
}
