package com.nornera.android.location.internal;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.nornera.android.core.Preconditions;
import com.nornera.android.core.log.LogTags;
import com.nornera.android.core.util.CalendarUtils;
import com.nornera.android.core.util.Validator;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Component that answers {@link StandbyBucketRequest}s with a {@link StandbyBucketEvent} holding the app's
 * current standby bucket and reports the daily standby bucket transitions to the {@link EventManager}.
 * <p>
 * Transitions are only reported on Android P and above.
 */
public class StandbyBucketTracker extends BaseLocationComponent
{

    /**
     * Tag used when logging from this component.
     */
    @SuppressWarnings("unused")
    public static final String TAG = LogTags.getTag(StandbyBucketTracker.class);

    /**
     * Subscribed in register() and unsubscribed in onStop(); the same instance must be used for
     * both.
     */
    @VisibleForTesting
    public TaggedEventListener<StandbyBucketRequest> requestListener;
    @VisibleForTesting
    public StandbyBucketPreferences preferences;
    public StandbyBucketProvider usageStatsProvider;
    public com.nornera.android.core.private_.Clock clock;
    public EventManager analyticsLogger;
    @VisibleForTesting
    public static final DateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    /**
     * Bucket at the end of the last processed day; saveReportState persists it so the next run
     * starts from it.
     */
    public String currentStandbyBucket;

    @VisibleForTesting
    public StandbyBucketTracker(Builder builder)
    {
        super(Builder.getEventDispatcher(builder));
        Context context = Builder.getContext(builder);
        Preconditions.setContext(context);
        usageStatsProvider = Builder.getUsageStatsProvider(builder);
        clock = Builder.getClock(builder);
        analyticsLogger = Builder.getAnalyticsLogger(builder);
        preferences = new StandbyBucketPreferences(Preconditions.getContext());
        // Each request is answered only to its own listener, not to every subscriber.
        requestListener = new TaggedEventListener<>(new EventCallback<StandbyBucketRequest>(this)
        {
            @Override
            public void onEvent(StandbyBucketRequest event)
            {
                dispatchStandbyBucket(event.getListener());
            }
        });
    }

    // region Lifecycle

    @Override
    public void register()
    {
        super.register();
        eventBus.subscribe(StandbyBucketRequest.class, requestListener);
    }

    @Override
    public void onResume()
    {
    }

    @Override
    public void onPause()
    {
        // Transitions are reported when the component pauses; onResume does nothing.
        reportStandbyBucketTransitions();
    }

    /**
     * Will unregister from all events and listeners.
     */
    @Override
    public void onStop()
    {
        eventBus.unsubscribe(StandbyBucketRequest.class, requestListener);
        unregister();
    }

    // endregion

    /**
     * Dispatches realtime {@link StandbyBucketEvent}s from the {@link StandbyBucketProvider}. Events are dispatched to
     * anyone who makes a {@link StandbyBucketRequest}
     */
    private void dispatchStandbyBucket(TaggedEventListener<StandbyBucketEvent> requestListener)
    {
        String standbyBucket = usageStatsProvider.getCurrentStandbyBucket();
        StandbyBucketEvent event = new StandbyBucketEvent(standbyBucket);
        // Sent to the requester alone, so other listeners of StandbyBucketEvent receive nothing.
        dispatchEventTo(event, Collections.singleton(requestListener));
    }

    /**
     * Reports the standby bucket transitions of every day between the resolved start time and now
     */
    private void reportStandbyBucketTransitions()
    {
        // Below Android P nothing is reported and no report state is touched.
        if (!isTerminated())
        {
            return;
        }

        // now
        Calendar today = CalendarUtils.fromMillis(clock.currentTimeMillis());
        // Calling this may save the first report state as a side effect.
        Calendar startTime = resolveStartTime(today);

        // report only when the start time is before now, otherwise do nothing
        if (startTime.before(today))
        {
            // A null result means the provider could not query, so no report is made and no state
            // is saved; the next pause retries from the same start.
            List<UsageEvent> usageEvents = queryStandbyBucketEvents(startTime, today);
            if (usageEvents != null)
            {
                // Must run before saveReportState, because it sets currentStandbyBucket to the
                // bucket of the last transition.
                emitDailyAnalytics(startTime, today, usageEvents);

                // The query end time becomes now, so the next query starts here and events are not
                // counted twice.
                saveReportState(currentStandbyBucket, formatPreviousDay(today), today.getTimeInMillis());
            }
        }
    }

    @VisibleForTesting
    public boolean isTerminated()
    {
        return Validator.isAboveOrEqualsAndroid28();
    }

    private String formatPreviousDay(Calendar today)
    {
        // One day before the given time, formatted with DATE_FORMAT.
        Calendar previousDay = CalendarUtils.addDays(today, -1);
        return CalendarUtils.format(previousDay, DATE_FORMAT);
    }

    /**
     * The first time we perform no analytics report. We store the previous day and wait until full 24 hours
     * have passed before we can report that day's events.
     *
     * @param today the current time
     * @return the startTime we should use when querying the usage stats events
     */
    private Calendar resolveStartTime(Calendar today)
    {
        String stored = preferences.getReportedDay();

        // On the very first run only the current bucket and yesterday are stored; returning today
        // makes the caller's before() check fail, so nothing is reported.
        if (stored == null)
        {
            // First report or monitor
            saveReportState(
                    usageStatsProvider.getCurrentStandbyBucket(),
                    formatPreviousDay(today),
                    clock.currentTimeMillis()
            );

            // nothing to report this time
            return today;
        }
        else
        {
            // A stored day that cannot be parsed falls back to CalendarUtils.newCalendar().
            Calendar reportedDay = CalendarUtils.parse(stored, DATE_FORMAT);
            if (reportedDay == null)
            {
                reportedDay = CalendarUtils.newCalendar();
            }

            // The start is never earlier than three days before now; a day reported a week ago
            // still only yields the last three days.
            Calendar aYear = CalendarUtils.addDays(today, -3);
            Calendar nextDay = CalendarUtils.addDays(reportedDay, 1);
            return CalendarUtils.max(nextDay, aYear);
        }
    }

    @Nullable
    private List<UsageEvent> queryStandbyBucketEvents(Calendar startTime, Calendar endTime)
    {
        // never query before the end time of the last query
        long effectiveStartTime = Math.max(preferences.getQueryEndTime(), startTime.getTimeInMillis());

        List<UsageEvent> usageEvents = usageStatsProvider.queryStandbyBucketEvents(
                effectiveStartTime,
                endTime.getTimeInMillis()
        );
        if (usageEvents == null)
        {
            return null;
        }

        // An empty list is valid and still produces one report per day with no transitions.
        return filterStandbyBucketEvents(usageEvents);
    }

    /**
     * Will remove every non {@link UsageEvent#STANDBY_BUCKET_CHANGED} event and sort them by timestamp ascending
     */
    private List<UsageEvent> filterStandbyBucketEvents(List<UsageEvent> usageEvents)
    {
        List<UsageEvent> standbyBucketEvents = new ArrayList<>();
        for (UsageEvent next : usageEvents)
        {
            // Only bucket changes count; the provider maps every other event type to "unknown".
            if (UsageEvent.STANDBY_BUCKET_CHANGED.equals(next.getEventType()))
            {
                standbyBucketEvents.add(next);
            }
        }
        // Sorted ascending because emitDailyAnalytics walks the list once with a single index and
        // assumes time order.
        Collections.sort(standbyBucketEvents, new UsageEventComparator());
        return standbyBucketEvents;
    }

    /**
     * Emits daily analytics based on the events found on each {@link Calendar} day (24h)
     */
    private void emitDailyAnalytics(Calendar startTime, Calendar endTime, List<UsageEvent> usageEvents)
    {

        int eventIndex = 0;
        // Defaults to "unknown" when no bucket has been stored yet.
        String initialStandbyBucket = preferences.getStandbyBucket();
        String previousKnownStandbyBucket = initialStandbyBucket;
        currentStandbyBucket = initialStandbyBucket;
        int eventSize = usageEvents.size();

        // iterate on the chosen analytics interval to get at least a daily event report
        while (startTime.before(endTime))
        {
            // Each report covers exactly 24 hours from startTime; the last one may run past
            // endTime.
            Calendar endOfDay = CalendarUtils.addDays(startTime, 1);
            long endOfDayTimeInMillis = endOfDay.getTimeInMillis();
            SortedMap<Integer, String> transitions = new TreeMap<>();

            // collect the transitions that happened before the end of the current day, keyed by hour of day
            while (eventIndex < eventSize && usageEvents.get(eventIndex).getTimestamp() < endOfDayTimeInMillis)
            {
                currentStandbyBucket = usageEvents.get(eventIndex).getStandbyBucket();
                int hourOfDay = CalendarUtils.getHourOfDay(usageEvents.get(eventIndex).getTimestamp());
                // Several transitions in the same hour keep only the last: changes at 10:05 to
                // "frequent" and 10:40 to "rare" give {10: "rare"}.
                transitions.put(hourOfDay, currentStandbyBucket);
                eventIndex++;
            }

            // A report is emitted for every day, even without transitions; the initial bucket is
            // the one in effect when the day began.
            StandbyBucketAnalyticsEvent report = new StandbyBucketAnalyticsEvent.Builder()
                    .setInitialStandbyBucket(previousKnownStandbyBucket)
                    .setEventDate(CalendarUtils.format(startTime, DATE_FORMAT))
                    .setTransitions(transitions)
                    .build();

            analyticsLogger.track(report);

            // With no transition today, the bucket carries into the next day unchanged.
            previousKnownStandbyBucket = currentStandbyBucket;
            startTime = endOfDay;
        }
    }

    private void saveReportState(String standbyBucket, String reportedDate, long queryEndTime)
    {
        // The three values are written in separate saves, each opening the registry again.
        preferences.saveStandbyBucket(standbyBucket);
        preferences.saveReportedDay(reportedDate);
        preferences.saveQueryEndTime(queryEndTime);
    }

    public static class Builder
    {

        /**
         * context and eventDispatcher come from the constructor; the other fields must be set before
         * build().
         */
        public Context context;
        public StandbyBucketProvider usageStatsProvider;
        public com.nornera.android.core.private_.Clock clock;
        public com.nornera.android.core.private_.EventDispatcher eventDispatcher;
        public EventManager analyticsLogger;

        public Builder(Context context, com.nornera.android.core.private_.EventDispatcher eventDispatcher)
        {
            this.context = context;
            this.eventDispatcher = eventDispatcher;
        }

        public StandbyBucketTracker build()
        {
            return new StandbyBucketTracker(this);
        }

        public static Context getContext(Builder builder)
        {
            return builder.context;
        }

        public static StandbyBucketProvider getUsageStatsProvider(Builder builder)
        {
            return builder.usageStatsProvider;
        }

        public Builder setUsageStatsProvider(StandbyBucketProvider usageStatsProvider)
        {
            this.usageStatsProvider = usageStatsProvider;
            return this;
        }

        public Builder setClock(com.nornera.android.core.private_.Clock clock)
        {
            this.clock = clock;
            return this;
        }

        public Builder setAnalyticsLogger(EventManager analyticsLogger)
        {
            this.analyticsLogger = analyticsLogger;
            return this;
        }

        public static com.nornera.android.core.private_.Clock getClock(Builder builder)
        {
            return builder.clock;
        }

        public static EventManager getAnalyticsLogger(Builder builder)
        {
            return builder.analyticsLogger;
        }

        public static com.nornera.android.core.private_.EventDispatcher getEventDispatcher(Builder builder)
        {
            return builder.eventDispatcher;
        }
    }
}
