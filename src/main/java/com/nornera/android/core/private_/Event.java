package com.nornera.android.core.private_;

/**
 * Something that happened, posted on the EventDispatcher to the subscribers of its class.
 */
public interface Event
{
}
