/*
 * Keeps one repeating alarm scheduled under request code 823745824, with a delay that adapts to
 * recent firing history. Firings arrive as CustomActionEvents and are reported as actions. Each
 * periodic firing adds its time to a heap kept in memory and persisted through contextSource.
 * Place events either compute a delay from that heap or clear it and ask JitteredScheduler for the
 * time to the next meaningful time. Config and limited-mode changes re-run the same choice. Each
 * handler requires isBackgroundActive; when it fails, onResume cancels the alarms and clears the
 * context source.
 */
package com.nornera.android.location.internal;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.nornera.android.core.Preconditions;
import com.nornera.android.core.log.Logger;
import com.nornera.android.core.log.LogTags;
import com.nornera.android.core.private_.AlarmRequest;
import com.nornera.android.core.private_.ScheduleRequest;
import com.nornera.android.core.private_.Clock;
import com.nornera.android.core.private_.ConsentState;
import com.nornera.android.core.private_.Event;
import com.nornera.android.core.private_.EventDispatcher;
import com.nornera.android.core.schedulers.alarm.AlarmSchedulerManager;
import com.nornera.android.core.util.Validator;
import com.nornera.android.location.InLocoOptions;
import com.nornera.android.location.LocationActions;
import com.nornera.android.location.LocationReceiver;
import com.nornera.android.location.LocationReceiverJobService;

import java.util.PriorityQueue;
import java.util.Queue;
import java.util.concurrent.TimeUnit;

public class PeriodicLocationScheduler extends BaseLocationComponent
{

    public static final String TAG = LogTags.getTag(PeriodicLocationScheduler.class);

    /**
     * Used as the flex interval of every alarm scheduled by scheduleAlarm.
     */
    @VisibleForTesting
    public static final long MAX_DELAY_MS = TimeUnit.MINUTES.toMillis(30L);

    public Clock clock;

    /**
     * Used for every schedule and cancel call by request code.
     */
    public AlarmSchedulerManager scheduler;

    public ConfigHandler configHandler;

    public ConsentState powerState;

    public static class Builder
    {

        public Context context;

        public Clock clock;

        public AlarmSchedulerManager scheduler;

        public ConfigHandler configHandler;

        public EventDispatcher eventDispatcher;

        public ConsentState consentState;

        public Builder(Context context, EventDispatcher eventDispatcher)
        {
            this.context = context;
            this.eventDispatcher = eventDispatcher;
        }

        public Builder setConfigHandler(ConfigHandler configHandler)
        {
            this.configHandler = configHandler;
            return this;
        }

        public Builder setClock(Clock clock)
        {
            this.clock = clock;
            return this;
        }

        public Builder setScheduler(AlarmSchedulerManager scheduler)
        {
            this.scheduler = scheduler;
            return this;
        }

        public Builder setConsentState(ConsentState powerState)
        {
            this.consentState = powerState;
            return this;
        }

        public PeriodicLocationScheduler build()
        {
            return new PeriodicLocationScheduler(this);
        }

        public static EventDispatcher getEventDispatcher(Builder builder)
        {
            return builder.eventDispatcher;
        }

        public static Context getContext(Builder builder)
        {
            return builder.context;
        }

        public static Clock getClock(Builder builder)
        {
            return builder.clock;
        }

        public static AlarmSchedulerManager getScheduler(Builder builder)
        {
            return builder.scheduler;
        }

        public static ConfigHandler getConfigHandler(Builder builder)
        {
            return builder.configHandler;
        }

        public static ConsentState getConsentState(Builder builder)
        {
            return builder.consentState;
        }
    }

    @VisibleForTesting
    public VisitPredictionConfig config;

    @VisibleForTesting
    public ContextSource contextSource;

    /**
     * Built from the config's meaningful times, and rebuilt whenever applyConfig installs a
     * different config.
     */
    @VisibleForTesting
    public JitteredScheduler predictor;

    /**
     * Min-heap of past trigger times in ms, with the oldest at the head. It is persisted through
     * contextSource after each trigger and reloaded in register.
     */
    @NonNull
    @VisibleForTesting
    public Queue<Long> pendingTimes;

    @VisibleForTesting
    public PeriodicLocationScheduler(Builder builder)
    {
        super(Builder.getEventDispatcher(builder));

        // The context must be stored before contextSource is created from
        // Preconditions.getContext.
        Preconditions.setContext(Builder.getContext(builder));

        this.clock = Builder.getClock(builder);
        this.scheduler = Builder.getScheduler(builder);
        this.configHandler = Builder.getConfigHandler(builder);
        this.powerState = Builder.getConsentState(builder);
        this.config = loadConfig();
        this.contextSource = new ContextSource(Preconditions.getContext());
        this.predictor = new JitteredScheduler(config.getMeaningfulTimes());

        predictionListener = new TaggedEventListener<>(new EventCallback(this)
        {
            public void handle(CustomActionEvent customAction)
            {
                if (isBackgroundActive())
                {
                    handleAlarmAction(customAction.getAction());
                }
            }

            @Override
            public void onEvent(Event event)
            {
                handle((CustomActionEvent) event);
            }
        });

        placeListener = new TaggedEventListener<>(new EventCallback(this)
        {
            public void handle(PlaceEvent placeEvent)
            {
                if (isBackgroundActive())
                {
                    requestByType(placeEvent.getType());
                }
            }

            @Override
            public void onEvent(Event event)
            {
                handle((PlaceEvent) event);
            }
        });

        wakeupListener = new TaggedEventListener<>(new EventCallback(this)
        {
            public void handle(VisitsModeUpdate update)
            {
                applyConfig(((PredictionUpdate) update).getConfig());
            }

            @Override
            public void onEvent(Event event)
            {
                handle((VisitsModeUpdate) event);
            }
        });

        stateListener = new TaggedEventListener<>(new EventCallback(this)
        {
            public void handle(LimitedModeEvent stateEvent)
            {
                updateSchedule();
            }

            @Override
            public void onEvent(Event event)
            {
                handle((LimitedModeEvent) event);
            }
        });

        // PriorityQueue rejects an initial capacity below 1, so getMaxRunsPerInterval must be at
        // least 1 here and in resetSchedule. register replaces this empty heap with the persisted
        // one.
        this.pendingTimes = new PriorityQueue<>(config.getMaxRunsPerInterval());
    }

    /**
     * Example with max runs 5, threshold 3, default 5 min, max 60 min. Five live triggers, the
     * oldest 20 min ago, give 20 + 60 - 20 = 40 min. Three give the backoff 5 × 2 = 10 min, and
     * four give 20 min. Fewer than three use computeDelayFor. The result is capped at the max and
     * then raised to at least the default, so the default wins if it exceeds the max.
     */
    private long computeDelay()
    {
        long finalDelay;
        pruneExpired();
        int size = pendingTimes.size();
        if (size >= config.getMaxRunsPerInterval())
        {
            // The heap head is the oldest trigger, and pruneExpired has just removed anything
            // older than the max latency, so this delay measures until the oldest trigger leaves
            // the window.
            finalDelay = pendingTimes.peek() +
                    config.getMaxSleepLatency() -
                    System.currentTimeMillis();
        } else
        {
            int threshold = config.getExponentialThreshold();
            finalDelay = size >= threshold ?
                    computeBackoff(size, threshold) :
                    computeDelayFor(size);
        }

        return Math.max(
                Math.min(
                        config.getMaxSleepLatency(),
                        finalDelay),
                config.getDefaultSleepLatency());
    }

    /**
     * Clamped in the opposite order from computeDelay: raised to the default first, then capped at
     * the max, so the max wins if the two conflict.
     */
    private long computeNextInterval()
    {
        long finalDelay = predictor.millisUntilNext();
        return Math.min(
                config.getMaxSleepLatency(),
                Math.max(
                        config.getDefaultSleepLatency(),
                        finalDelay));
    }

    /**
     * A size of 0 counts as 1. With transit backoff 0 the delay is flat; otherwise it grows
     * linearly, for example size 2 with a 5 min default gives 10 min.
     */
    private long computeDelayFor(int size)
    {
        size = size <= 0 ? 1 : size;
        return config.getTransitBackoff() == 0 ?
                config.getDefaultSleepLatency() :
                size * config.getDefaultSleepLatency();
    }

    /**
     * The exponent size - threshold + 1 is at least 1 here, because callers pass size >=
     * threshold. The double power is truncated to long before multiplying.
     */
    private long computeBackoff(int size, int threshold)
    {
        return config.getDefaultSleepLatency() * (long) (Math.pow(2.0, size - threshold + 1));
    }

    /**
     * Because the heap head is always the oldest time, removal can stop at the first entry still
     * inside the window.
     */
    private void pruneExpired()
    {
        while (!pendingTimes.isEmpty())
        {
            if (isExpired(pendingTimes.peek()))
            {
                pendingTimes.poll();
            } else
            {
                return;
            }
        }
    }

    /**
     * Returns 1 when the wakeup alarm is disabled in the config, otherwise 0.
     */
    private int getPendingIntentFlags()
    {
        return !config.getUseWakeupAlarm() ? 1 : 0;
    }

    /**
     * The timestamp is read before any reset. Only the periodic alarm action records a trigger and
     * passes the stored schedule reason as context. The recovery alarm and boot only reset the
     * context source. A null or unknown action dispatches nothing.
     */
    private void handleAlarmAction(String action)
    {
        if (action != null)
        {
            String context = null;
            long timestamp = clock.currentTimeMillis();
            String actionName;
            switch (action)
            {
                case "com.nornera.android.YX7U1M9MF8KLAKRJMY7A":
                    context = contextSource.getScheduleReason();
                    // The recorded trigger uses System.currentTimeMillis, while the dispatched
                    // action uses the injected clock's timestamp read above.
                    recordTrigger(System.currentTimeMillis());
                    actionName = "alarm";
                    break;
                case "com.nornera.android.TZFJN0TP8SSVZ739B3I5":
                    resetTimeProvider();
                    actionName = "recovery_alarm";
                    break;
                case Intent.ACTION_BOOT_COMPLETED:
                    resetTimeProvider();
                    actionName = "boot_completed";
                    break;
                default:
                    actionName = "unknown";
            }

            // "unknown" marks the default branch, so only the three known actions are dispatched.
            if (!actionName.equals("unknown"))
            {
                dispatchEvent(new ActionEvent(actionName, timestamp, context));
            }
        }
    }

    /**
     * Short-circuits, so the options lookup runs only after the config, consent and permission
     * checks pass.
     */
    private boolean isBackgroundActive()
    {
        return config.getEnabled() && powerState.isTrackingAllowed() && isTerminated() &&
                InLocoOptions.getInstance(Preconditions.getContext()).isBackgroundWakeupEnabled();
    }

    /**
     * The history is emptied in memory, the periodic alarm is cancelled and the context source is
     * reset. Only then is the delay computed, and its reason stored before scheduling. The reason
     * is "predictor" only when the delay equals the max latency.
     */
    private void resetSchedule()
    {
        pendingTimes = new PriorityQueue<>(config.getMaxRunsPerInterval());
        // 823745824 is the request code of the periodic alarm set in scheduleAlarm
        scheduler.cancel(823745824);
        contextSource.reset();
        long nextDelay = computeNextInterval();
        contextSource.setScheduleReason(nextDelay == config.getMaxSleepLatency() ?
                "predictor" :
                "meaningful_time");
        scheduleAlarm(nextDelay);
    }

    /**
     * Any limited-mode event reschedules for the stored place type, or falls back to onResume.
     */
    private void updateSchedule()
    {
        if (isBackgroundActive())
        {
            int contextType = contextSource.getPlaceType();
            requestByType(contextType);
        }
        else
        {
            onResume();
        }
    }

    @Override
    public void onPause()
    {
        // When background work is not allowed, onResume also cancels the periodic alarm and clears
        // the context source.
        dispatchEvent(new DetectionEvent(1, wakeupListener));
        // Request codes 5 and 6 are cancelled on every pause; the periodic alarm is cancelled only
        // when onResume runs.
        scheduler.cancel(5);
        scheduler.cancel(6);

        if (!isBackgroundActive())
        {
            onResume();
        }
    }

    @Override
    public void onStop()
    {
        eventBus.unsubscribe(CustomActionEvent.class, predictionListener);
        eventBus.unsubscribe(PlaceEvent.class, placeListener);
        eventBus.unsubscribe(PredictionUpdate.class, wakeupListener);
        eventBus.unsubscribe(LimitedModeEvent.class, stateListener);
        // Only the in-memory heap is cleared; the times persisted in contextSource are not touched
        // here.
        pendingTimes.clear();
        unregister();
    }

    /**
     * Stops all scheduling: cancels the periodic alarm and the two other request codes, then
     * clears the context source. This is the fallback whenever background work is not allowed.
     */
    @Override
    public void onResume()
    {
        scheduler.cancel(823745824);
        scheduler.cancel(5);
        scheduler.cancel(6);
        contextSource.clear();
    }

    /**
     * A location permission check, used as one of the conditions of isBackgroundActive.
     */
    @VisibleForTesting
    public boolean isTerminated()
    {
        return LocationEnvironmentChecker.hasLocationPermission(Preconditions.getContext());
    }

    /**
     * A null config from the handler becomes a default instance.
     */
    @NonNull
    private VisitPredictionConfig loadConfig()
    {
        VisitPredictionConfig config = configHandler.getVisitPredictionConfig();
        return config != null ? config : new VisitPredictionConfig();
    }

    @Override
    public void register()
    {
        super.register();
        eventBus.subscribe(PredictionUpdate.class, wakeupListener);
        eventBus.subscribe(CustomActionEvent.class, predictionListener);
        eventBus.subscribe(PlaceEvent.class, placeListener);
        eventBus.subscribe(LimitedModeEvent.class, stateListener);
        // The persisted trigger history replaces the heap built in the constructor, so the delay
        // calculations see firings from before this instance existed.
        this.pendingTimes = contextSource.getTriggerTimes();
    }

    /**
     * An equal config changes nothing. A new one rebuilds the predictor and then reschedules or
     * cancels. The heap keeps its entries under the new limits.
     */
    private void applyConfig(VisitPredictionConfig config)
    {
        if (!this.config.equals(config))
        {
            this.config = config;
            this.predictor = new JitteredScheduler(config.getMeaningfulTimes());
            if (isBackgroundActive())
            {
                requestByType(contextSource.getPlaceType());
            } else
            {
                onResume();
            }
        }
    }

    private void resetTimeProvider()
    {
        contextSource.reset();
    }

    /**
     * Strictly older than now minus the max latency; a time exactly at that edge stays in the
     * heap.
     */
    private boolean isExpired(long triggerTimeMillis)
    {
        return triggerTimeMillis < System.currentTimeMillis() - config.getMaxSleepLatency();
    }

    private void scheduleAlarm(long delayLengthMillis)
    {
        // The interval and the initial delay both use the computed delay, so the first firing and
        // later repeats share it.
        ScheduleRequest.Builder builder = new ScheduleRequest.Builder()
                .setId(823745824)
                .setAction("com.nornera.android.YX7U1M9MF8KLAKRJMY7A")
                .setName(LocationActions.getTag("com.nornera.android.YX7U1M9MF8KLAKRJMY7A"))
                .setFlexInterval(MAX_DELAY_MS)
                .setInterval(delayLengthMillis)
                .setInitialDelay(delayLengthMillis)
                .setReceiverClass(LocationReceiver.class)
                .setFlags(getPendingIntentFlags());
        // The job service class is added only on Android 8.0 (API 26) and above.
        if (Validator.isAboveOrEqualsAndroid26())
        {
            builder.setJobServiceClass(LocationReceiverJobService.class);
        }

        scheduler.schedule(AlarmRequest.from(builder.build()));
    }

    private void requestByType(int type)
    {
        // Place types 1 and 3 reschedule from the trigger history, types 2 and 4 start a new schedule
        switch (type)
        {
            case 1:
            case 3:
                contextSource.setScheduleReason("predictor");
                scheduleAlarm(computeDelay());
                break;
            case 2:
            case 4:
                resetSchedule();
                break;
            default:
                return;
        }
    }

    /**
     * Pruning before the add keeps only times inside the window. The whole heap is persisted after
     * every trigger so register can restore it.
     */
    private void recordTrigger(long timestamp)
    {
        pruneExpired();
        pendingTimes.add(timestamp);
        contextSource.setTriggerTimes(pendingTimes);
    }

    /**
     * Receives CustomActionEvents, the alarm and boot actions handled by handleAlarmAction.
     */
    @VisibleForTesting
    public TaggedEventListener<CustomActionEvent> predictionListener;

    @VisibleForTesting
    public TaggedEventListener<PlaceEvent> placeListener;

    @VisibleForTesting
    public TaggedEventListener<VisitsModeUpdate> wakeupListener;

    @VisibleForTesting
    public TaggedEventListener<LimitedModeEvent> stateListener;

}
