/*
 * Checks that RequirementsDiagnostics, between start and stop, logs a table of integration
 * requirements under the NorneRa tag, and logs it again when a requirement changes. It also checks
 * that RequirementsChecker reports statuses that follow the store and the device. The diagnostics
 * tests set the static TIMEOUT_MS before building, sleep while the work runs off the test thread,
 * then read the last log message. Each calls stop, so a run does not carry into later tests.
 */
package com.nornera.android.engagement.private_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;

import com.nornera.android.core.private_.SharedPreferencesManager;
import com.nornera.android.engagement.InLocoEngagementOptions;
import com.nornera.android.engagement.request.PushProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RequirementsDiagnosticsTest
{
    private final Application context = RuntimeEnvironment.getApplication();

    /**
     * Returns the message of the last entry logged under the NorneRa tag, or null when nothing has
     * been logged there.
     */
    private String lastLog()
    {
        String text = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("NorneRa"))
        {
            text = item.msg;
        }
        return text;
    }

    @Test
    public void diagnosticsLogTheRequirementsTable() throws Exception
    {
        RegistrationStoreImpl store = new RegistrationStoreImpl(context);
        // TIMEOUT_MS is static, so each test sets its own value before building the diagnostics,
        // and that value stays set for whatever runs next.
        RequirementsDiagnostics.TIMEOUT_MS = 0;
        RequirementsDiagnostics diagnostics = new RequirementsDiagnostics(context, new RequirementsChecker(context, store),
                new RequirementsTableBuilder());

        diagnostics.start();
        Thread.sleep(500);

        String table = lastLog();
        assertTrue(table, table.startsWith("In Loco Engage integration requirements\n"));
        // The logged message has eight lines with the heading first, and the location row reads
        // MISSING in this environment.
        assertEquals(table, 8, table.split("\n").length);
        assertTrue(table, table.contains("| Location enabled         | MISSING |"));
        // The diagnostics are still running after the first table, until stop is called below.
        assertTrue(diagnostics.running.get());
        diagnostics.stop();
    }

    @Test
    public void diagnosticsLogTheTableAgainWhenARequirementChanges() throws Exception
    {
        // Reset preferences mean no push provider is stored yet, so that row starts as MISSING.
        SharedPreferencesManager.reset(context);
        RegistrationStoreImpl store = new RegistrationStoreImpl(context);
        RequirementsDiagnostics.TIMEOUT_MS = 100;
        RequirementsDiagnostics diagnostics = new RequirementsDiagnostics(context, new RequirementsChecker(context, store),
                new RequirementsTableBuilder());

        diagnostics.start();
        Thread.sleep(500);
        // The regex accepts any run of spaces around the cell text, so the check does not depend
        // on the table's padding.
        assertTrue(lastLog(), lastLog().matches("(?s).*\\| Push provider registered +\\| MISSING +\\|.*"));

        // A push provider is stored while the diagnostics still run, and the next logged table
        // must show that row as OK.
        store.setPushProvider(new PushProvider.Builder().setName("FCM").setToken("t").build());
        Thread.sleep(500);
        diagnostics.stop();
        assertTrue(lastLog(), lastLog().matches("(?s).*\\| Push provider registered +\\| OK +\\|.*"));
    }

    @Test
    public void requirementsFollowTheDevice()
    {
        SharedPreferencesManager.reset(context);
        // Clearing the static options instance makes getInstance below build a fresh one on the
        // reset preferences.
        InLocoEngagementOptions.instance = null;
        RegistrationStoreImpl store = new RegistrationStoreImpl(context);
        RequirementsChecker checker = new RequirementsChecker(context, store);
        // Requirements are matched through RequirementStatus equality on an id and a met flag; id
        // 5 is not reported as met at first.
        assertFalse(checker.getRequirements().contains(new RequirementStatus(5, true)));

        store.setPushProvider(new PushProvider.Builder().setName("FCM").setToken("t").build());
        // Privacy consent goes through the options singleton, which the checker reads when asked
        // again.
        InLocoEngagementOptions.getInstance(context).givePrivacyConsent(true);
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);

        // The checker is asked again after the three changes, and requirements 5, 6 and 4 are now
        // all reported as met.
        assertTrue(checker.getRequirements().contains(new RequirementStatus(5, true)));
        assertTrue(checker.getRequirements().contains(new RequirementStatus(6, true)));
        assertTrue(checker.getRequirements().contains(new RequirementStatus(4, true)));
    }
}
