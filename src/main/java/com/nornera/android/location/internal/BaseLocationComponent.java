/*
 * Drives a location component's lifecycle from bus events. register subscribes five listeners, for
 * pause, stop, resume, tick and finish. Each one re-posts its work onto the component's own stream
 * in the location module, where it updates the integer state and calls the matching hook a
 * subclass implements. The state field is shared by those runnables, the dispatch guards and
 * WeakEventListener, which forwards an event only while isActive holds. register must run before
 * events arrive; unregister removes the same listeners and announces this on the bus.
 */
package com.nornera.android.location.internal;

import androidx.annotation.NonNull;

import com.nornera.android.core.private_.Event;
import com.nornera.android.core.private_.EventData;
import com.nornera.android.core.private_.EventDispatcher;
import com.nornera.android.core.private_.EventSubscription;
import com.nornera.android.core.private_.UncaughtExceptionInfo;

import java.util.Collection;

public abstract class BaseLocationComponent implements Thread.UncaughtExceptionHandler
{

    /**
     * Lifecycle code: 0 after construction, 1 after register, 2 once a pause has run, 3 once a
     * stop has run, 4 after unregister, 5 once finish has run. For example, after register and
     * then a PauseEvent, state is 2 and isActive still holds.
     */
    public int state;

    public EventDispatcher eventBus;

    public TaggedEventListener<PauseEvent> pauseListener;

    public TaggedEventListener<StopEvent> stopListener;

    public TaggedEventListener<ResumeEvent> resumeListener;

    public TaggedEventListener<TickEvent> tickListener;

    public TaggedEventListener<FinishEvent> finishListener;

    public BaseLocationComponent(EventDispatcher eventBus){

        this.eventBus = eventBus;
        this.state = 0;
        // Each listener holds the component weakly, and its handleEvent casts the incoming event
        // to one type, so it must only be subscribed under that event class.
        this.pauseListener = new TaggedEventListener<>(new LifecycleEventListener(this)
        {
            public void handlePause(PauseEvent event)
            {
                eventBus.postToStream(getComponentName(), SdkModules.locationModule, new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // State moves to 2 before onPause, so the hook already sees the paused
                        // value. ComponentPausedEvent is posted only after onPause returns.
                        state = 2;
                        onPause();
                        eventBus.post(new ComponentPausedEvent());
                    }
                });
            }

            @Override
            public void handleEvent(Event event)
            {
                handlePause((PauseEvent) event);
            }
        });
        this.stopListener = new TaggedEventListener<>(new LifecycleEventListener(this)
        {
            public void handleStop(StopEvent event)
            {
                eventBus.postToStream(getComponentName(), SdkModules.locationModule, new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // Here the hook runs first and state becomes 3 afterwards, so onStop still
                        // sees the previous state and its dispatches are not yet blocked. Once
                        // state is 3, isActive is false and WeakEventListener stops forwarding
                        // later lifecycle events.
                        onStop();
                        state = 3;
                    }
                });
            }

            @Override
            public void handleEvent(Event event)
            {
                handleStop((StopEvent) event);
            }
        });
        this.resumeListener = new TaggedEventListener<>(new LifecycleEventListener(this)
        {
            public void handleResume(ResumeEvent event)
            {
                eventBus.postToStream(getComponentName(), SdkModules.locationModule, new Runnable()
                {
                    @Override
                    public void run()
                    {
                        onResume();
                    }
                });
            }

            @Override
            public void handleEvent(Event event)
            {
                handleResume((ResumeEvent) event);
            }
        });
        this.tickListener = new TaggedEventListener<>(new LifecycleEventListener(this)
        {
            public void handleTick(TickEvent event)
            {
                eventBus.postToStream(getComponentName(), SdkModules.locationModule, new Runnable()
                {
                    @Override
                    public void run()
                    {
                        onTick();
                    }
                });
            }

            @Override
            public void handleEvent(Event event)
            {
                handleTick((TickEvent) event);
            }
        });
        this.finishListener = new TaggedEventListener<>(new LifecycleEventListener(this)
        {
            public void handleFinish(FinishEvent event)
            {
                eventBus.postToStream(getComponentName(), SdkModules.locationModule, new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // State becomes 5 before onFinish, so the dispatch methods drop anything
                        // onFinish sends through them. isActive stays true, and the direct post of
                        // ComponentFinishedEvent still goes out.
                        state = 5;
                        onFinish();
                        eventBus.post(new ComponentFinishedEvent());
                    }
                });
            }

            @Override
            public void handleEvent(Event event)
            {
                handleFinish((FinishEvent) event);
            }
        });
    }

    private boolean isTerminated(){
        return state == 5;
    }

    public void dispatchEvent(Event event){
        // Events are dropped only when state is 5 or 3; in every other state, including 0 before
        // register, they reach the bus.
        if(!isTerminated() && !isPaused())
        {
            eventBus.post(event);
        }
    }

    public void register(){

        eventBus.subscribe(PauseEvent.class, pauseListener);
        eventBus.subscribe(StopEvent.class, stopListener);
        eventBus.subscribe(ResumeEvent.class, resumeListener);
        eventBus.subscribe(TickEvent.class, tickListener);
        eventBus.subscribe(FinishEvent.class, finishListener);
        // State is set only after all five subscriptions, so isStarting holds once the component
        // is listening.
        this.state = 1;

    }

    public abstract void onPause();

    public abstract void onStop();

    public abstract void onResume();

    public void onTick(){
        // Optional, to be overridden by modules that need it
    }

    public void onFinish(){
        // Optional, to be overridden by modules that need it
    }

    public boolean isStarting(){
        return state == 1;
    }

    public boolean isPaused(){
        return state == 3;
    }

    public void unregister(){

        eventBus.unsubscribe(PauseEvent.class, pauseListener);
        eventBus.unsubscribe(StopEvent.class, stopListener);
        eventBus.unsubscribe(ResumeEvent.class, resumeListener);
        eventBus.unsubscribe(TickEvent.class, tickListener);
        eventBus.unsubscribe(FinishEvent.class, finishListener);
        // State 4 makes isActive false, so work already queued through runIfActive is skipped.
        this.state = 4;
        eventBus.post(new ComponentUnregisteredEvent());

    }

    public String getComponentName(){
        // The simple class name is both the stream key for postToStream and the subscription tag,
        // so all instances of one subclass use the same key.
        return this.getClass().getSimpleName();
    }

    public void postToEventBus(@NonNull Runnable runnable){
        eventBus.postToStream(getComponentName(), SdkModules.locationModule, runnable);
    }

    @Override
    public void uncaughtException(Thread t, Throwable e)
    {
        eventBus.post(new UncaughtExceptionInfo(Thread.currentThread(), e, SdkModules.locationModule));
    }

    public void dispatchServiceEventTo(EventData eventData, Collection<? extends EventSubscription> subscriptions)
    {
        if(!isTerminated() && !isPaused())
        {
            eventBus.dispatchTo(eventData, subscriptions);
        }
    }

    public void dispatchEventTo(Event event, Collection<? extends EventSubscription> subscriptions)
    {
        if(!isTerminated() && !isPaused())
        {
            eventBus.postToSubscribers(event, subscriptions);
        }
    }

    public void runIfActive(@NonNull final Runnable runnable)
    {
        // isActive is checked when the runnable executes on the stream, not when it is queued, so
        // a state change queued ahead of it decides whether it runs.
        eventBus.postToStream(getComponentName(), SdkModules.locationModule, new Runnable()
        {
            @Override
            public void run()
            {
                if(isActive())
                {
                    runnable.run();
                }
            }
        });
    }

    public boolean isActive(){
        // Active means registered (1), paused (2) or finished (5); 0, 3 and 4 count as inactive.
        return (this.state == 2 || this.state == 1 || this.state == 5);
    }

}
