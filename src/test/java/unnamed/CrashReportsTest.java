/*
 * Checks that CrashlyticsHelper's lifecycle, log and exception calls land in the shared
 * CrashReporter instance.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Crash reports: what the app's screens and services hand CrashlyticsHelper reaches the reporter. */
@RunWith(RobolectricTestRunner.class)
public class CrashReportsTest {

    @Test
    public void lifecycleLinesAndExceptionsReachTheReporter() {
        CrashReporter reporter = CrashReporter.getInstance();
        // The reporter is a shared instance that can keep lines from earlier tests, so only the
        // growth from this count is checked.
        int lines = reporter.getLogLines().size();
        CrashlyticsHelper.trackActivityLifeCycle("MainActivity", CrashlyticsHelper.LifeCyclePeriod.ON_START);
        // Level 42 is not a level the helper logs, so only the lifecycle line is added.
        CrashlyticsHelper.logWithLevel(42, "Tag", "dropped: no such level");
        IllegalStateException failure = new IllegalStateException("boom");
        CrashlyticsHelper.recordException(failure);

        assertEquals(lines + 1, reporter.getLogLines().size());
        // A lifecycle line is "I/ACTIVITY: " followed by the screen name, " - " and the
        // lower-cased period.
        assertEquals("I/ACTIVITY: MainActivity - on_start", reporter.getLogLines().get(lines));
        assertTrue(reporter.getExceptions().contains(failure));
    }
}
