package com.nornera.android.core.private_;

/**
 * A part of the SDK that an SDK's service locator holds and hands out (engagement's EngagementApi is one).
 */
public interface Component
{
}
