/*
 * Pairs an event handler with the stream name and ExecutionThread used to deliver to it; EventBus
 * picks the delivery thread from the name and attaches the source to failure events.
 */
package com.nornera.android.core.private_;

import androidx.annotation.NonNull;

import com.nornera.android.core.ExecutionThread;

/**
 * No equals or hashCode override, so EventBus subscriber sets treat two subscriptions with equal
 * fields as distinct, and unsubscribe needs the same object.
 */
public class EventSubscription<EventType extends Event>
{
    // -----------------------------------------------------------------------------------------------------------------
    // VARIABLES
    // -----------------------------------------------------------------------------------------------------------------

    public final ExecutionThread source;
    public final EventHandler<EventType> handler;
    /**
     * Subscriptions with the same name are delivered on the same EventBus stream.
     */
    public final String name;

    // -----------------------------------------------------------------------------------------------------------------
    // CONSTRUCTORS
    // -----------------------------------------------------------------------------------------------------------------

    public EventSubscription(@NonNull ExecutionThread source, @NonNull String name, @NonNull EventHandler<EventType> handler)
    {
        this.source = source;
        this.name = name;
        this.handler = handler;
    }

    // -----------------------------------------------------------------------------------------------------------------
    // PUBLIC METHODS
    // -----------------------------------------------------------------------------------------------------------------

    public ExecutionThread getSource()
    {
        return source;
    }

    public String getName()
    {
        return name;
    }

    public EventHandler<EventType> getHandler()
    {
        return handler;
    }
}
