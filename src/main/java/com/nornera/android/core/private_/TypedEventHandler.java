/*
 * An event handler that also receives event data of a matching type.
 */
package com.nornera.android.core.private_;

public interface TypedEventHandler<T extends Event, U extends EventData> extends EventHandler<T>
{
    void onEventData(U data);
}
