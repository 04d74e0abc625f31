/*
 * Runs an event bus on a fixed pool of two worker EventThreads plus optional named exclusive
 * threads. Every change to and lookup in the subscriber map is posted to mainStream, and each
 * matching handler is then re-posted to the stream picked by its subscription's name, so one
 * subscription name always maps to the same thread. Handler failures are caught and re-posted as
 * UncaughtExceptionInfo events, while uncaughtException forwards to the optional ErrorReporter.
 * The shared instance comes from getInstance, pooled threads run only after start, and release
 * stops them and clears the instance.
 */
package com.nornera.android.core.private_;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.nornera.android.core.ExecutionThread;
import com.nornera.android.core.Preconditions;
import com.nornera.android.core.log.LogTags;
import com.nornera.android.core.util.EventThread;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Implementation of {@link EventDispatcher}.
 */
public class EventBus implements EventDispatcher, Thread.UncaughtExceptionHandler
{
    // -----------------------------------------------------------------------------------------------------------------
    // VARIABLES
    // -----------------------------------------------------------------------------------------------------------------

    public static final int EVENT_STREAM_COUNT = 2;

    @VisibleForTesting
    public static final String TAG = LogTags.getTag(EventBus.class);

    /**
     * Holds the shared bus; getInstance and release swap it with compareAndSet so concurrent
     * callers settle on a single instance.
     */
    public static AtomicReference<EventBus> INSTANCE = new AtomicReference<>();

    /**
     * The pooled worker threads, EVENT_STREAM_COUNT of them, created in the constructor and
     * started only by start.
     */
    @VisibleForTesting
    public final EventThread[] streams;
    /**
     * Always streams[0]; it serialises subscriber bookkeeping and fan-out, and it is also the
     * thread given to the first pooled stream name.
     */
    public final EventThread mainStream;
    /**
     * Streams owned by a single name, created and started by startExclusiveStream; getStream
     * checks here before the pool.
     */
    @VisibleForTesting
    public final ConcurrentHashMap<String, EventThread> exclusiveStreams;
    /**
     * Maps each stream name to the counter value it received on first use; its pool slot is that
     * value modulo EVENT_STREAM_COUNT.
     */
    @VisibleForTesting
    public final ConcurrentHashMap<String, Integer> streamAssignments;

    /**
     * A plain HashMap keyed by exact event class; it is only read or written inside runnables
     * posted to mainStream, never directly on the caller's thread.
     */
    @VisibleForTesting
    public final Map<Class<? extends Event>, Set<EventSubscription>> subscribers;

    /**
     * Next pool slot to hand out; read and incremented only inside synchronized getStream.
     */
    public int nextStreamIndex;

    /**
     * Optional target for uncaughtException; null means such errors are dropped.
     */
    public ErrorReporter logger;

    // -----------------------------------------------------------------------------------------------------------------
    // CONSTRUCTOR
    // -----------------------------------------------------------------------------------------------------------------

    public EventBus(Context ctx)
    {
        // The context is only validated; the bus keeps no reference to it.
        Preconditions.checkContext(ctx);
        streams = new EventThread[EVENT_STREAM_COUNT];

        for (int i = 0; i < streams.length; i++)
        {
            // Each thread receives this bus, which implements Thread.UncaughtExceptionHandler; it
            // is constructed here but not started.
            streams[i] = new EventThread("EventStreamThread" + i, this);
        }

        mainStream = streams[0];
        exclusiveStreams = new ConcurrentHashMap<>();
        streamAssignments = new ConcurrentHashMap<>();
        nextStreamIndex = 0;
        subscribers = new HashMap<>();
    }

    // -----------------------------------------------------------------------------------------------------------------
    // METHOD
    // -----------------------------------------------------------------------------------------------------------------

    public static EventThread resolveStream(EventBus bus, EventSubscription subscription)
    {
        // Delegates to the private streamOf; the posting runnables call it with EventBus.this.
        return bus.streamOf(subscription);
    }

    private void stopStreams()
    {
        // Stops pooled threads first, then every exclusive one; both maps are left populated.
        for (EventThread eventThread : streams)
        {
            eventThread.stopThread();
        }

        for (EventThread eventThread : exclusiveStreams.values())
        {
            eventThread.stopThread();
        }
    }

    @Override
    public synchronized void start()
    {
        // The constructor leaves pooled threads idle, so this call is what starts them.
        for (EventThread eventThread : streams)
        {
            eventThread.startThread();
        }

        for (EventThread eventThread : exclusiveStreams.values())
        {
            eventThread.startThread();
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex)
    {
        // With no logger set through setLogger the throwable is ignored.
        if (logger != null)
        {
            logger.report(TAG, ex);
        }
    }

    // -----------------------------------------------------------------------------------------------------------------
    // BUILDER
    // -----------------------------------------------------------------------------------------------------------------

    /**
     * Retorna a instância do singleton.
     *
     * @param ctx o contexto.
     * @return o dispatcher.
     */
    public static EventBus getInstance(Context ctx)
    {
        EventBus bus = INSTANCE.get();
        if (bus == null)
        {
            // If two threads race, both may build a bus but only the first compareAndSet wins;
            // re-reading INSTANCE makes the loser return the winner, whose threads the discarded
            // bus never started.
            INSTANCE.compareAndSet(null, new EventBus(ctx));
            bus = INSTANCE.get();
        }

        return bus;
    }

    /**
     * Libera a instância da memória.
     */
    public static void release()
    {
        EventBus b = INSTANCE.get();
        if (b != null)
        {
            b.stopStreams();
        }

        // Clears the reference only if no other thread replaced it meanwhile; when nothing was set
        // this is a no-op.
        INSTANCE.compareAndSet(b, null);
    }

    // -----------------------------------------------------------------------------------------------------------------
    // PUBLIC METHODS
    // -----------------------------------------------------------------------------------------------------------------

    @Override
    public void setLogger(ErrorReporter logger)
    {
        this.logger = logger;
    }

    @Override
    public synchronized EventThread getStream(@NonNull String streamName)
    {
        // Exclusive names win over pooled assignments, so a name that already has a pool slot
        // moves to its own thread once startExclusiveStream is called for it.
        if (exclusiveStreams.containsKey(streamName))
        {
            return exclusiveStreams.get(streamName);
        }
        else
        {
            if (streamAssignments.containsKey(streamName))
            {
                return streams[streamAssignments.get(streamName) % EVENT_STREAM_COUNT];
            }
            else
            {
                // First use of a name takes the next counter value: names a, b, c get 0, 1, 2 and
                // land on streams[0], streams[1], streams[0]. The method is synchronized so two
                // callers never share a counter value.
                streamAssignments.put(streamName, nextStreamIndex);
                return streams[(nextStreamIndex++) % EVENT_STREAM_COUNT];
            }
        }
    }

    @Override
    public void post(final Event event)
    {
        mainStream.post(new Runnable()
        {
            @Override
            public void run()
            {
                // Lookup uses the event's exact runtime class, so a handler subscribed to a
                // superclass does not receive subclass events.
                Class type = event.getClass();
                if (subscribers.containsKey(type))
                {
                    for (EventSubscription subscription : subscribers.get(type))
                    {
                        EventThread stream = resolveStream(EventBus.this, subscription);
                        // Each handler is re-posted to the stream chosen by its subscription's
                        // name, so handlers with the same name share one thread.
                        stream.post(createEventRunnable(subscription.getHandler(), subscription.getSource(), event));
                    }
                }
            }
        });
    }

    @Override
    public void postToSubscribers(final Event event, final Collection<? extends EventSubscription> subscriptions)
    {
        mainStream.post(new Runnable()
        {
            @Override
            public void run()
            {
                // Copying into a HashSet merges the explicit list with registered subscribers;
                // EventSubscription compares by identity, so the same object present in both is
                // delivered once.
                Set<EventSubscription> allSubscriptions = new HashSet<>(subscriptions);
                Class type = event.getClass();

                if (subscribers.containsKey(type))
                {
                    allSubscriptions.addAll(subscribers.get(type));
                }

                for (EventSubscription s : allSubscriptions)
                {
                    EventThread stream = resolveStream(EventBus.this, s);
                    stream.post(createEventRunnable(s.getHandler(), s.getSource(), event));
                }
            }
        });
    }

    @Override
    public void subscribe(final Class<? extends Event> event, final EventSubscription subscription)
    {
        mainStream.post(new Runnable()
        {
            @Override
            public void run()
            {
                // Sets are created lazily on first subscription, and subscribing the same object
                // twice leaves one entry.
                Set<EventSubscription> set = subscribers.get(event);

                if (set == null)
                {
                    set = new HashSet<>();
                    subscribers.put(event, set);
                }

                set.add(subscription);
            }
        });
    }

    @Override
    public void unsubscribe(final Class<? extends Event> event, final EventSubscription subscription)
    {
        mainStream.post(new Runnable()
        {
            @Override
            public void run()
            {
                Collection<EventSubscription> subscriptions = subscribers.get(event);

                if (subscriptions == null)
                {
                    return;
                }

                subscriptions.remove(subscription);

                // Dropping the empty set keeps containsKey in post false for classes with no
                // remaining subscribers.
                if (subscriptions.isEmpty())
                {
                    subscribers.remove(event);
                }
            }
        });
    }

    @Override
    public synchronized void startExclusiveStream(@NonNull String streamName)
    {
        if (!exclusiveStreams.containsKey(streamName))
        {
            // Unlike pooled streams this thread starts at once; the synchronized check means a
            // repeated call for the same name creates nothing, and all exclusive threads share one
            // thread name.
            EventThread t = new EventThread("EventStreamExclusiveThread", this);
            t.startThread();
            exclusiveStreams.put(streamName, t);
        }
    }

    @Override
    public void dispatchTo(final EventData eventData, final Collection<? extends EventSubscription> subscriptions)
    {
        mainStream.post(new Runnable()
        {
            @Override
            public void run()
            {
                // Only the given subscriptions receive the data; registered subscribers are not
                // consulted, and null entries are skipped.
                for (EventSubscription s : subscriptions)
                {
                    if (s != null)
                    {
                        EventThread stream = resolveStream(EventBus.this, s);
                        // The handler is cast to TypedEventHandler, so each subscription passed
                        // here must hold one.
                        stream.post(createDataRunnable((TypedEventHandler) s.getHandler(), s.getSource(),
                                eventData));
                    }
                }
            }
        });
    }

    @Override
    public void postToStream(@NonNull String streamName,
                             @NonNull final ExecutionThread executionThread,
                             @NonNull final Runnable runnable)
    {
        // Resolves the stream on the caller's thread, so a new name gets its slot immediately
        // rather than when mainStream runs.
        EventThread eventThread = getStream(streamName);

        eventThread.post(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    runnable.run();
                }
                catch (Throwable e)
                {
                    // Failures become UncaughtExceptionInfo events published through post, so
                    // subscribers to that class see them, with the given ExecutionThread attached.
                    post(new UncaughtExceptionInfo(Thread.currentThread(), e, executionThread));
                }
            }
        });
    }


    // -----------------------------------------------------------------------------------------------------------------
    // PRIVATE METHODS
    // -----------------------------------------------------------------------------------------------------------------

    private EventThread streamOf(EventSubscription subscription)
    {
        // Streams are keyed by subscription name only; the event type plays no part.
        return getStream(subscription.getName());
    }

    private <T extends Event, U extends EventData> Runnable createDataRunnable(@NonNull final TypedEventHandler<T, U> handler, @NonNull final ExecutionThread executionThread, final U data)
    {
        return new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    // Same failure path as createEventRunnable but calls onEventData;
                    // executionThread receives the subscription's source.
                    handler.onEventData(data);
                }
                catch (Throwable e)
                {
                    post(new UncaughtExceptionInfo(Thread.currentThread(), e, executionThread));
                }
            }
        };
    }

    private <T extends Event> Runnable createEventRunnable(final EventHandler<T> handler, @NonNull final ExecutionThread executionThread, final T event)
    {
        return new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    handler.onEvent(event);
                }
                catch (Throwable e)
                {
                    // Catching Throwable keeps the failure inside this runnable and publishes it
                    // as an event instead of rethrowing.
                    post(new UncaughtExceptionInfo(Thread.currentThread(), e, executionThread));
                }
            }
        };
    }

}
