/*
 * Declares the event bus: subscriptions are registered per Event class, post delivers an event to
 * the subscriptions of its class, and postToSubscribers and dispatchTo reach given subscriptions
 * directly. Work runs on named streams, which getStream returns and postToStream feeds with
 * runnables.
 */
package com.nornera.android.core.private_;

import androidx.annotation.NonNull;

import com.nornera.android.core.ExecutionThread;
import com.nornera.android.core.util.EventThread;

import java.util.Collection;

/**
 * Delivers events to their subscriptions, each on the stream named by the subscription.
 */
public interface EventDispatcher
{
    void start();

    void setLogger(ErrorReporter logger);

    EventThread getStream(@NonNull String streamName);

    void post(Event event);

    void postToSubscribers(Event event, Collection<? extends EventSubscription> subscriptions);

    void subscribe(Class<? extends Event> event, EventSubscription subscription);

    void unsubscribe(Class<? extends Event> event, EventSubscription subscription);

    void startExclusiveStream(@NonNull String streamName);

    void dispatchTo(EventData eventData, Collection<? extends EventSubscription> subscriptions);

    void postToStream(@NonNull String streamName, @NonNull ExecutionThread executionThread, @NonNull Runnable runnable);
}
