/*
 * Checks that an engagement SDK config parsed from JSON survives a save and a restore, then builds
 * with each value in place. One store writes and a second store, built on the same context, reads.
 * The values checked below must therefore come through storage, not through the first object.
 */
package com.nornera.android.engagement.private_;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EngageSdkConfigTest
{
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void fetchedConfigIsKeptAndApplied() throws Exception
    {
        EngageSdkConfigStore store = new EngageSdkConfigStore(context);
        store.parseFromJSON(new JSONObject("{\"ts\":1700000000000,\"ch\":{\"su_time\":3600000,\"bo_time\":60000},"
                + "\"en\":{\"max_db_rows\":42},\"analytics\":{\"max_db_rows\":7}}"));
        store.save(context);

        EngageSdkConfigStore restored = new EngageSdkConfigStore(context);
        restored.restore(context);
        EngageSdkConfig config = restored.build();

        assertEquals(1700000000000L, config.getTimestamp());
        assertEquals(3600000L, config.getConfigHandlerConfig().getSelfUpdateTime());
        assertEquals(60000L, config.getConfigHandlerConfig().getBackoffTime());
        // The analytics block's 7 lands in the analytics config and the en block's 42 lands in the
        // critical error config, so crossing the two mappings would fail one of these two checks.
        assertEquals(7, config.getEngageAnalyticsConfig().getMaxDatabaseRows());
        assertEquals(42, config.getCriticalErrorConfig().getMaxDatabaseRows());
    }
}
