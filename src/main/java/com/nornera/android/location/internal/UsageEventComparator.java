package com.nornera.android.location.internal;

import java.util.Comparator;

/**
 * Orders usage events by time, oldest first.
 */
public class UsageEventComparator implements Comparator<UsageEvent>
{
    @Override
    public int compare(UsageEvent lhs, UsageEvent rhs)
    {
        return Long.compare(lhs.getTimestamp(), rhs.getTimestamp());
    }
}
