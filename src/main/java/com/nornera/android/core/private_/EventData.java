package com.nornera.android.core.private_;

/**
 * Data handed directly to chosen subscriptions through EventDispatcher.dispatchTo.
 */
public interface EventData
{
}
