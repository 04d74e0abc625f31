/*
 * Handles one event of type T, a subtype of Event.
 */
package com.nornera.android.core.private_;

public interface EventHandler<T extends Event>
{
    void onEvent(T event);
}
