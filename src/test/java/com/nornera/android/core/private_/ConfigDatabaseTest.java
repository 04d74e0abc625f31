/*
 * Checks config persistence and update-time limits. TestConfig, a minimal ConfigDatabase, is
 * parsed from JSON, saved to SharedPreferences and reloaded by constructing a new instance, which
 * must restore the saved fields. clear must bring back null defaults, both for the cleared
 * instance and for a fresh one. TestSdkConfig and its Builder give ConfigLimits a concrete
 * BaseSdkConfig to validate and normalize.
 */
package com.nornera.android.core.private_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.nornera.android.core.Preconditions;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ConfigDatabaseTest
{
    /**
     * The smallest concrete config store; the SDK parts each have their own.
     */
    public static class TestConfig extends ConfigDatabase
    {
        public TestConfig(Context context)
        {
            super(context, 1);
        }

        @Override
        public String getUniqueName()
        {
            // This name keys the stored entry, which the test reads back through
            // ModelPrefs.getPrefixedName("TestConfig").
            return "TestConfig";
        }
    }

    public static class TestSdkConfig extends BaseSdkConfig
    {
        public TestSdkConfig(Builder builder)
        {
            super(builder);
        }

        @Override
        public Builder toBuilder()
        {
            // Copies only the config handler settings into a new builder.
            return new Builder().setConfigHandlerConfig(getConfigHandlerConfig());
        }

        public static class Builder extends BaseSdkConfig.Builder<Builder>
        {
            @Override
            public Builder self()
            {
                return this;
            }
        }
    }

    private Context context;

    @Before
    public void setUp()
    {
        context = RuntimeEnvironment.getApplication();
        Preconditions.setContext(context);
        // Reset so each test starts with no saved config.
        SharedPreferencesManager.reset(context);
    }

    @Test
    public void aConfigIsSavedEncryptedAndRestored() throws Exception
    {
        TestConfig config = new TestConfig(context);
        config.parseFromJSON(new JSONObject("{\"ts\":1234,\"ch\":{\"su_time\":7200000,\"bo_time\":900000},"
                + "\"privacy\":{\"opt_out\":true}}"));
        assertTrue(config.save(context));

        String stored = SharedPreferencesManager.getInstance(context)
                .getEntry(ModelPrefs.getPrefixedName("TestConfig"))
                .getStringOrDefault(PersistableModel.KEY_OBJECT, null);
        // The stored string must not contain the plain key opt_out, since the test expects the
        // object to be saved encrypted.
        assertFalse(stored.contains("opt_out"));

        // A new instance loads what was saved: the timestamp, the opt-out flag and the channel
        // self-update time.
        TestConfig restored = new TestConfig(context);
        assertEquals(Long.valueOf(1234), restored.getTimestamp());
        assertEquals(Boolean.TRUE, restored.privacyConfig.optOut);
        assertEquals(7200000L, restored.channelConfig.toRange().getSelfUpdateTime());
    }

    @Test
    public void clearingAConfigBringsBackItsDefaults() throws Exception
    {
        TestConfig config = new TestConfig(context);
        config.parseFromJSON(new JSONObject("{\"ts\":1234}"));
        config.save(context);

        // After clear, both this instance and a newly loaded one have a null timestamp.
        config.clear(context);

        assertNull(config.getTimestamp());
        assertNull(new TestConfig(context).getTimestamp());
    }

    @Test
    public void updateTimesOutsideTheLimitsAreClamped()
    {
        ConfigLimits limits = new ConfigLimits();
        // A one-minute self-update time (60000 ms) and a 30-day backoff fall outside ConfigLimits,
        // so isValid is false.
        TestSdkConfig config = new TestSdkConfig(new TestSdkConfig.Builder()
                .setConfigHandlerConfig(new ConfigHandlerConfig(60000L, TimeUnit.DAYS.toMillis(30))));
        assertFalse(limits.isValid(config));

        // normalize returns a builder, which is cast to the subclass builder so a TestSdkConfig
        // can be built from it.
        ConfigHandlerConfig clamped = new TestSdkConfig((TestSdkConfig.Builder) limits.normalize(config)).getConfigHandlerConfig();

        // The too-short self-update time is raised to MIN_UNLOCK_TIME_MILLIS, and the too-long
        // backoff is lowered to MAX_BACKOFF_WINDOW_MILLIS.
        assertEquals(ConfigLimits.MIN_UNLOCK_TIME_MILLIS, clamped.getSelfUpdateTime());
        assertEquals(ConfigLimits.MAX_BACKOFF_WINDOW_MILLIS, clamped.getBackoffTime());
        assertTrue(limits.isValid(new TestSdkConfig((TestSdkConfig.Builder) limits.normalize(config))));
    }
}
