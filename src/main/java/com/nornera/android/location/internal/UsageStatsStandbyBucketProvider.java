/*
 * Implements StandbyBucketProvider on top of UsageStatsManager, turning the framework's int codes
 * into the string names used by UsageEvent. The manager is fetched on Android 22 and above, but
 * bucket reads and event queries run only on Android 28 and above. Below that, the current bucket
 * is "unknown" and queries return null, which the tracker treats as nothing to report.
 */
package com.nornera.android.location.internal;

import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.nornera.android.core.Preconditions;
import com.nornera.android.core.util.Validator;

import java.util.ArrayList;
import java.util.List;

public class UsageStatsStandbyBucketProvider implements StandbyBucketProvider
{

    public UsageStatsManager usageStatsManager;

    public UsageStatsStandbyBucketProvider(Context context)
    {
        Preconditions.setContext(context);
        if (Validator.isAboveOrEqualsToAndroid22())
        {
            // The service is fetched from the application context.
            this.usageStatsManager = (UsageStatsManager) context.getApplicationContext().getSystemService(Context.USAGE_STATS_SERVICE);
        }
    }

    @Override
    public String getCurrentStandbyBucket()
    {
        if (Validator.isAboveOrEqualsAndroid28())
        {
            // On Android 28 and above the manager was fetched in the constructor, since 28 is also
            // at least 22.
            int standbyBucket = usageStatsManager.getAppStandbyBucket();
            return standbyBucketName(standbyBucket);
        }
        else
        {
            return UsageEvent.UNKNOWN;
        }
    }

    @Nullable
    @Override
    public List<UsageEvent> queryStandbyBucketEvents(long startTime, long endTime)
    {
        if (Validator.isAboveOrEqualsAndroid28())
        {
            // Returns only this app's own events in the given time range.
            UsageEvents usageEvents = usageStatsManager.queryEventsForSelf(startTime, endTime);
            List<UsageEvent> events = new ArrayList<>();
            while (usageEvents.hasNextEvent())
            {
                UsageEvents.Event e = new UsageEvents.Event();
                // getNextEvent fills the Event object that is passed in.
                usageEvents.getNextEvent(e);

                // Every framework event is converted; events that are not bucket changes get the
                // type "unknown", and the tracker drops them later.
                UsageEvent event = new UsageEvent.Builder()
                        .setEventType(eventTypeName(e.getEventType()))
                        .setStandbyBucket(standbyBucketName(e.getAppStandbyBucket()))
                        .setTimestamp(e.getTimeStamp())
                        .build();
                events.add(event);
            }
            return events;
        }
        else
        {
            // Null means querying is unsupported, which is different from an empty list meaning no
            // events.
            return null;
        }
    }

    @VisibleForTesting
    public static String standbyBucketName(int standbyBucket)
    {
        // For example, STANDBY_BUCKET_RARE gives "rare"; any code not listed here gives "unknown".
        switch (standbyBucket)
        {

            case UsageStatsManager.STANDBY_BUCKET_ACTIVE:
                return "active";
            case UsageStatsManager.STANDBY_BUCKET_WORKING_SET:
                return "working_set";
            case UsageStatsManager.STANDBY_BUCKET_FREQUENT:
                return "frequent";
            case UsageStatsManager.STANDBY_BUCKET_RARE:
                return "rare";
            default:
                return UsageEvent.UNKNOWN;
        }
    }

    @VisibleForTesting
    public static String eventTypeName(int type)
    {
        switch (type)
        {
            // Only bucket-change events get a real name; every other event type shares "unknown".
            case UsageEvents.Event.STANDBY_BUCKET_CHANGED:
                return UsageEvent.STANDBY_BUCKET_CHANGED;
            default:
                return UsageEvent.UNKNOWN;
        }
    }
}
