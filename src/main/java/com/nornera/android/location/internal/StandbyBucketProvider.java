package com.nornera.android.location.internal;

import java.util.List;

/**
 * Source of the app's standby bucket and of its bucket changes.
 */
public interface StandbyBucketProvider
{
    String getCurrentStandbyBucket();

    List<UsageEvent> queryStandbyBucketEvents(long startTime, long endTime);
}
